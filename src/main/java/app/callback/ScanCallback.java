/*
 * Passes the outcome of the ad shown before saving to the save dialog's onResult. onResponse
 * forwards the success flag and message as they are. Skip, finish, click and show events are
 * ignored.
 */
package app.callback;

import app.ads6.AdListeners;
import app.identify.dialog.IdentifySaveDialogActivity;

/**
 * Hands the end of the ad shown before saving back to the save dialog.
 */
public class ScanCallback implements AdListeners.AdListener2 {

    private final IdentifySaveDialogActivity activity;

    public ScanCallback(IdentifySaveDialogActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(boolean success, String msg) {
        activity.onResult(success, msg);
    }

    @Override
    public void onSkip() {
    }

    @Override
    public void onFinish(boolean skip) {
    }

    @Override
    public void onError(int errorCode, String msg) {
        // The error code is dropped; the dialog only learns that the ad failed, plus the message.
        activity.onResult(false, msg);
    }

    @Override
    public void onAdClicked() {
    }

    @Override
    public void onAdShow() {
    }
}
