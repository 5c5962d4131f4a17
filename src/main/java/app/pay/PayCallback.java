package app.pay;

import app.text.StringDecoder;

/**
 * Payment result callback.
 * Business layer implements this to handle payment outcomes.
 */
public interface PayCallback {

    String RESULT_01 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String RESULT_02 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String RESULT_03 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String RESULT_04 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String RESULT_05 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String RESULT_06 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String RESULT_07 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String RESULT_08 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String RESULT_09 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String RESULT_10 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String RESULT_11 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String RESULT_12 = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Payment completed.
     *
     * @param success true if payment succeeded
     * @param code    result code
     * @param message human-readable message
     */
    void onPayResult(boolean success, String code, String message);
}
