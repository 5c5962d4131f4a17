/*
 * Relays each AdListener2 callback to the matching static AdStateHelper notify method, passing
 * this forwarder as the first argument along with any result or error values. onFinish alone goes
 * to IdentifyResultActivity2.noOpFlag instead. The class keeps no state, so the shared INSTANCE
 * can serve every caller.
 */
package app.ads.events;

import app.ads6.AdListeners;
import app.ads6.AdStateHelper;

import app.history.detail.IdentifyResultActivity2;

public final class AdEventForwarder implements AdListeners.AdListener2 {
    public static final AdEventForwarder INSTANCE = new AdEventForwarder();

    @Override
    public final void onFinish(boolean finished) {
        IdentifyResultActivity2.noOpFlag(finished);
    }

    @Override
    public void onAdShow() {
        AdStateHelper.notifyShown(this);
    }

    @Override
    public void onAdClicked() {
        AdStateHelper.notifyClick(this);
    }

    @Override
    public void onResponse(boolean success, String message) {
        AdStateHelper.notifyResult(this, success, message);
    }

    @Override
    public void onSkip() {
        AdStateHelper.notifyDone(this);
    }

    @Override
    public void onError(int i, String str) {
        AdStateHelper.notifyError(this, i, str);
    }
}
