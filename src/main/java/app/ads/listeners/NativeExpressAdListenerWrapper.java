/*
 * Intercepts native express ad loads: the load is recorded with AdTracker, and each ad is
 * re-wrapped as a NativeExpressAdWrapper tagged with the slot id and ad type before the list goes
 * to the wrapped listener.
 */
package app.ads.listeners;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.ArrayList;
import java.util.List;

import app.ads.tracking.AdTracker;

import app.ads.wrappers.NativeExpressAdWrapper;

public class NativeExpressAdListenerWrapper extends ResultItem<TTAdNative.NativeExpressAdListener> implements TTAdNative.NativeExpressAdListener {
    public NativeExpressAdListenerWrapper(TTAdNative.NativeExpressAdListener listener, String slotId, int adType) {
        super(listener, slotId, adType);
    }

    @Override
    public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
        AdTracker.trackLoad(slotId, adType);
        // The listener always receives this new list, never null. Input of two ads with the second
        // null gives a two-item list holding one wrapper and one null.
        List<TTNativeExpressAd> list2 = new ArrayList<>();
        if (list != null && !list.isEmpty()) {
            for (TTNativeExpressAd t : list) {
                list2.add(t == null ? null : new NativeExpressAdWrapper(t, slotId, adType));
            }
        }
        if (listener != null) {
            listener.onNativeExpressAdLoad(list2);
        }
    }
}
