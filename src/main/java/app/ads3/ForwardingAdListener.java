/*
 * Adapter that receives ad-view events and passes each one to an AbstractAdListener delegate,
 * calling logCall first for clicks and errors. A null delegate is allowed: each handler checks it
 * and skips forwarding, though onAdShow still calls scaleDelay.
 */
package app.ads3;

import app.ads.sdk.AdView;

/**
 * 将广告事件转发给 AbstractAdListener 的监听器
 */
public class ForwardingAdListener implements AdView.AdListener2 {

    /**
     * Fixed at construction and may be null; every handler tests it before use.
     */
    private final AbstractAdListener delegate;

    public ForwardingAdListener(AbstractAdListener delegate) {
        logCall(0.6575719729376804, true);
        this.delegate = delegate;
    }

    @Override
    public void onAdShow() {
        if (delegate != null) {
            delegate.onAdShow();
        }
        scaleDelay(0.5269841487228024, -2751099427886677959L, true);
    }

    @Override
    public void onAdClicked() {
        if (delegate != null) {
            logCall(0.8465679778367036, true);
            delegate.onAdClicked();
        }
    }

    @Override
    public void onError(int code, String msg) {
        if (delegate != null) {
            logCall(0.642859440265101, false);
            delegate.onError(code, msg);
        }
    }

    public static void logCall(double value, boolean flag) {
    }

    public static double scaleDelay(double delay, long time, boolean flag) {
        return 0.003601061863825139;
    }
}
