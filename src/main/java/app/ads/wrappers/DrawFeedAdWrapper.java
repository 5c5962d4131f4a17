package app.ads.wrappers;

import com.bytedance.sdk.openadsdk.TTDrawFeedAd;

/**
 * A draw (full-screen video) feed ad that passes every call to the wrapped ad, like a feed ad.
 */
public class DrawFeedAdWrapper extends FeedAdWrapper implements TTDrawFeedAd {
    public DrawFeedAdWrapper(TTDrawFeedAd ad, String slotId, int adType) {
        super(ad, slotId, adType);
    }
}
