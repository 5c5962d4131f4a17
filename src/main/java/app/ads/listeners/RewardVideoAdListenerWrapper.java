/*
 * Intercepts rewarded video callbacks for one slot: only the load callback is recorded with
 * AdTracker. Each callback that carries an ad delivers it inside a RewardVideoAdWrapper with the
 * slot id and ad type, and the no-argument cache event passes through unchanged.
 */
package app.ads.listeners;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

import app.ads.tracking.AdTracker;

import app.ads.wrappers.RewardVideoAdWrapper;

public class RewardVideoAdListenerWrapper extends ResultItem<TTAdNative.RewardVideoAdListener> implements TTAdNative.RewardVideoAdListener {
    public RewardVideoAdListenerWrapper(TTAdNative.RewardVideoAdListener listener, String slotId, int adType) {
        super(listener, slotId, adType);
    }

    @Override
    public void onRewardVideoCached() {
        if (listener != null) {
            listener.onRewardVideoCached();
        }
    }

    @Override
    public void onRewardVideoCached(TTRewardVideoAd ttRewardVideoAd) {
        // The cached ad is wrapped like a loaded one, so the listener holds wrappers either way;
        // this event is not counted by AdTracker.
        if (listener != null) {
            listener.onRewardVideoCached(ttRewardVideoAd == null ? null : new RewardVideoAdWrapper(ttRewardVideoAd, slotId, adType));
        }
    }

    @Override
    public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
        // Recorded before the null check on the listener, so loads count even when no listener was
        // given.
        AdTracker.trackLoad(slotId, adType);
        if (listener != null) {
            listener.onRewardVideoAdLoad(ad == null ? null : new RewardVideoAdWrapper(ad, slotId, adType));
        }
    }
}
