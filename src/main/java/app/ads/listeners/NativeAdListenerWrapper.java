/*
 * Intercepts native ad loads: AdTracker records the load, then each returned ad is wrapped in a
 * NativeAdWrapper carrying the slot id and ad type, and the rebuilt list is delivered to the
 * wrapped listener.
 */
package app.ads.listeners;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeAd;

import java.util.ArrayList;
import java.util.List;

import app.ads.tracking.AdTracker;

import app.ads.wrappers.NativeAdWrapper;

public class NativeAdListenerWrapper extends ResultItem<TTAdNative.NativeAdListener> implements TTAdNative.NativeAdListener {
    public NativeAdListenerWrapper(TTAdNative.NativeAdListener listener, String slotId, int adType) {
        super(listener, slotId, adType);
    }

    @Override
    public void onNativeAdLoad(List<TTNativeAd> list) {
        AdTracker.trackLoad(slotId, adType);
        // The result is always a new list: null or empty input gives an empty one, and a null
        // entry stays null at the same index.
        List<TTNativeAd> l2 = new ArrayList<>();
        if (list != null && !list.isEmpty()) {
            for (TTNativeAd t : list) {
                l2.add(t == null ? null : new NativeAdWrapper(t, slotId, adType));
            }
        }
        if (listener != null) {
            listener.onNativeAdLoad(l2);
        }
    }
}
