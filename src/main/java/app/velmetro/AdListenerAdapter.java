/*
 * Adapts AdListeners.AdListener2 callbacks: every event except onFinish is forwarded to the
 * matching AdStateHelper static method along with this listener, and onFinish sends its success
 * flag to CountResultActivity.trackFlag.
 */
package app.velmetro;

import app.ads6.AdListeners;
import app.ads6.AdStateHelper;
import app.count.crop.CountResultActivity;

public final class AdListenerAdapter implements AdListeners.AdListener2 {
    /**
     * Shared instance; the class holds no fields, so one object can be registered anywhere.
     */
    public static final AdListenerAdapter INSTANCE = new AdListenerAdapter();

    @Override
    public void onAdClicked() {
        // Passes itself as the first argument, as every AdStateHelper forward in this class does.
        AdStateHelper.notifyClick(this);
    }

    @Override
    public void onAdShow() {
        AdStateHelper.notifyShown(this);
    }

    @Override
    public void onSkip() {
        // A skip is reported through notifyDone, the same path as a completed ad.
        AdStateHelper.notifyDone(this);
    }

    @Override
    public void onError(int errorCode, String errorMsg) {
        // The code and message are passed through unchanged.
        AdStateHelper.notifyError(this, errorCode, errorMsg);
    }

    @Override
    public void onResponse(boolean hasAd, String msg) {
        AdStateHelper.notifyResult(this, hasAd, msg);
    }

    @Override
    public final void onFinish(boolean success) {
        CountResultActivity.trackFlag(success);
    }

}
