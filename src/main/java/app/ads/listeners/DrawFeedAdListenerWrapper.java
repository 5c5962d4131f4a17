/*
 * Intercepts draw-feed load callbacks: it records the load with AdTracker, then rebuilds the ad
 * list with each entry inside a DrawFeedAdWrapper tagged with the slot id and ad type before
 * handing it to the wrapped listener.
 */
package app.ads.listeners;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTDrawFeedAd;

import java.util.ArrayList;
import java.util.List;

import app.ads.tracking.AdTracker;

import app.ads.wrappers.DrawFeedAdWrapper;

public class DrawFeedAdListenerWrapper extends ResultItem<TTAdNative.DrawFeedAdListener> implements TTAdNative.DrawFeedAdListener {
    public DrawFeedAdListenerWrapper(TTAdNative.DrawFeedAdListener listener, String slotId, int adType) {
        super(listener, slotId, adType);
    }

    @Override
    public void onDrawFeedAdLoad(List<TTDrawFeedAd> list) {
        AdTracker.trackLoad(slotId, adType);
        // A null or empty input still yields a new empty list, so the listener always gets a list;
        // null entries keep their place, so [a, null] becomes [wrapped a, null].
        List<TTDrawFeedAd> l2 = new ArrayList<>();
        if (list != null && !list.isEmpty()) {
            for (TTDrawFeedAd t : list) {
                l2.add(t == null ? null : new DrawFeedAdWrapper(t, slotId, adType));
            }
        }
        if (listener != null) {
            listener.onDrawFeedAdLoad(l2);
        }
    }
}
