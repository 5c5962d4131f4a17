/*
 * Intercepts feed load callbacks: the load is counted by AdTracker first, then every ad in the
 * list is re-wrapped as a FeedAdWrapper with this slot id and ad type and the new list goes to the
 * wrapped listener.
 */
package app.ads.listeners;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFeedAd;

import java.util.ArrayList;
import java.util.List;

import app.ads.tracking.AdTracker;

import app.ads.wrappers.FeedAdWrapper;

public class FeedAdListenerWrapper extends ResultItem<TTAdNative.FeedAdListener> implements TTAdNative.FeedAdListener {
    public FeedAdListenerWrapper(TTAdNative.FeedAdListener listener, String slotId, int adType) {
        super(listener, slotId, adType);
    }

    @Override
    public void onFeedAdLoad(List<TTFeedAd> list) {
        AdTracker.trackLoad(slotId, adType);
        // A fresh list is built rather than editing the SDK's list in place; null or empty input
        // gives an empty list, and null items stay null.
        List<TTFeedAd> l2 = new ArrayList<>();
        if (list != null && !list.isEmpty()) {
            for (TTFeedAd t : list) {
                l2.add(t == null ? null : new FeedAdWrapper(t, slotId, adType));
            }
        }
        if (listener != null) {
            listener.onFeedAdLoad(l2);
        }
    }
}
