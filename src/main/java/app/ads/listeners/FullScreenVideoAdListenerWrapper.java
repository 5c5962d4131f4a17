/*
 * Intercepts full-screen video callbacks for one slot: loads are recorded with AdTracker and the
 * ad is wrapped in a FullScreenVideoAdWrapper. Cache callbacks pass straight through, with the ad
 * wrapped where one is given.
 */
package app.ads.listeners;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;

import app.ads.tracking.AdTracker;

import app.ads.wrappers.FullScreenVideoAdWrapper;

public class FullScreenVideoAdListenerWrapper extends ResultItem<TTAdNative.FullScreenVideoAdListener> implements TTAdNative.FullScreenVideoAdListener {
    public FullScreenVideoAdListenerWrapper(TTAdNative.FullScreenVideoAdListener listener, String slotId, int adType) {
        super(listener, slotId, adType);
    }

    /**
     * Cache events are not tracked; only onFullScreenVideoAdLoad reports to AdTracker.
     */
    @Override
    public void onFullScreenVideoCached() {
        if (null != listener) {
            listener.onFullScreenVideoCached();
        }
    }

    @Override
    public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
        AdTracker.trackLoad(slotId, adType);
        if (listener != null) {
            listener.onFullScreenVideoAdLoad(ad == null ? null : new FullScreenVideoAdWrapper(ad, slotId, adType));
        }
    }

    @Override
    public void onFullScreenVideoCached(TTFullScreenVideoAd ttFullScreenVideoAd) {
        // The ad is wrapped here as well, so the listener sees a wrapper in both the load callback
        // and the cache callback; null stays null.
        if (listener != null) {
            listener.onFullScreenVideoCached(ttFullScreenVideoAd == null ? null : new FullScreenVideoAdWrapper(ttFullScreenVideoAd, slotId, adType));
        }
    }
}
