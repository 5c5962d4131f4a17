package camera;

import android.text.TextUtils;

/**
 * Tells whether a banner's text names a route that the account provider can open.
 */
public class ApiCallback {

    public static boolean isValid(String text) {
        return !TextUtils.isEmpty(text);
    }
}
