package app.util6;

import android.app.Activity;
import android.view.View;
import android.view.WindowManager;

/**
 * The screens' FLAG_SECURE: tells whether a window may be shown as it is, and lifts the flag where an ad is shown.
 */
public class SecureWindowHelper {
    public interface Callback {
        void onResult(boolean value);
    }

    public static void applySecureFlag(WindowManager.LayoutParams params, Callback callback) {
        callback.onResult((params.flags & WindowManager.LayoutParams.FLAG_SECURE) == 0);
    }

    public static void clearView(View view) {
        if (view != null && view.getContext() instanceof Activity) {
            ((Activity) view.getContext()).getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
        }
    }
}
