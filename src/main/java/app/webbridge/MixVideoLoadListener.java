package app.webbridge;

import app.ads6.AdListeners;

/**
 * Hands a mixed video ad's outcome back to the page that asked for it.
 */
public class MixVideoLoadListener implements AdListeners.RewardVideoListener {
    private final BaseWebBridge bridge;

    public MixVideoLoadListener(BaseWebBridge bridge) {
        this.bridge = bridge;
    }

    @Override
    public void onResponse(boolean isVerify, String reason) {
        bridge.notifyResult(isVerify, reason);
    }
}
