/*
 * Intercepts banner load callbacks: each load is recorded with AdTracker under this slot id and ad
 * type, and the ad then reaches the wrapped listener inside a BannerAdWrapper carrying the same
 * tags.
 */
package app.ads.listeners;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTBannerAd;

import app.ads.tracking.AdTracker;

import app.ads.wrappers.BannerAdWrapper;

/**
 * 横幅监听拦截
 */
public class BannerAdListenerWrapper extends ResultItem<TTAdNative.BannerAdListener> implements TTAdNative.BannerAdListener {
    public BannerAdListenerWrapper(TTAdNative.BannerAdListener listener, String slotId, int adType) {
        super(listener, slotId, adType);
    }

    public void onBannerAdLoad(TTBannerAd bannerAd) {
        AdTracker.trackLoad(slotId, adType);
        // The load is tracked even when no listener was given, and a null ad is passed on as null
        // instead of being wrapped.
        if (listener != null) {
            listener.onBannerAdLoad(bannerAd == null ? null : new BannerAdWrapper(bannerAd, slotId, adType));
        }
    }
}
