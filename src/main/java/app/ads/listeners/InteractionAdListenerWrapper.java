/*
 * Intercepts interaction ad loads: each one is recorded with AdTracker under the slot id and ad
 * type, and the ad is then passed on inside an InteractionAdWrapper.
 */
package app.ads.listeners;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTInteractionAd;

import app.ads.tracking.AdTracker;

import app.ads.wrappers.InteractionAdWrapper;

/**
 * 互动广告监听拦截
 */
public class InteractionAdListenerWrapper extends ResultItem<TTAdNative.InteractionAdListener> implements TTAdNative.InteractionAdListener {
    public InteractionAdListenerWrapper(TTAdNative.InteractionAdListener listener, String slotId, int adType) {
        super(listener, slotId, adType);
    }

    public void onInteractionAdLoad(TTInteractionAd ad) {
        AdTracker.trackLoad(slotId, adType);
        // Tracking happens before this check, so a load is counted even with no listener; a null
        // ad is forwarded as null.
        if (listener != null) {
            listener.onInteractionAdLoad(ad == null ? null : new InteractionAdWrapper(ad, slotId, adType));
        }
    }
}
