/*
 * Stand-in for the QR scanner library's result callback: result code 0 success (values under
 * "INTENT_KEY_RESULT_SUCCESS"), 1 error ("INTENT_KEY_RESULT_ERROR"), 2 cancelled.
 */
package scancallback;

import android.content.Intent;

public interface StringDecoder {

    void onResult(int resultCode, Intent result);
}
