package app.ads.sdk;

import android.app.Activity;

/**
 * Shows the reward dialog page for a request (its type and JSON data); the listener hears the
 * result and the dialog's close.
 */
public interface AdLoader {
    void requestAd(Activity activity, int dataSourceType, String jsonData, LoadListener listener);

    void release();

    interface LoadListener {
        void onResult(String message);

        void onDialogClose();
    }
}
