package app.ads.sdk;

import android.app.Activity;

/**
 * A token-keyed ad dialog: shown for a count and package id, it reports its result under the token.
 */
public interface AdLoadCallbackHolder {
    void show(Activity activity, int count, String pkgId, AdDialogListener listener);

    void dispose();

    interface AdDialogListener {
        void onDialogClose();

        void onResult(String token, String data);
    }
}
