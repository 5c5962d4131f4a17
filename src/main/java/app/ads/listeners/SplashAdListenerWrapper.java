/*
 * Intercepts splash ad callbacks: a load is recorded with AdTracker and the ad is handed on inside
 * a SplashAdWrapper with the slot id and ad type.
 */
package app.ads.listeners;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTSplashAd;

import app.ads.tracking.AdTracker;

import app.ads.wrappers.SplashAdWrapper;

public class SplashAdListenerWrapper extends ResultItem<TTAdNative.SplashAdListener> implements TTAdNative.SplashAdListener {
    public SplashAdListenerWrapper(TTAdNative.SplashAdListener listener, String slotId, int adType) {
        super(listener, slotId, adType);
    }

    @Override
    public void onSplashAdLoad(TTSplashAd ttSplashAd) {
        AdTracker.trackLoad(slotId,adType);
        if (listener != null) {
            listener.onSplashAdLoad(ttSplashAd == null ? null : new SplashAdWrapper(ttSplashAd, slotId,adType));
        }
    }

    @Override
    public void onTimeout() {
        if (listener != null) {
            listener.onTimeout();
        }
    }
}
