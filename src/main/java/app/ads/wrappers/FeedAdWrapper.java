package app.ads.wrappers;

import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationExpressRenderListener;

/**
 * A feed ad that passes every call to the wrapped ad.
 */
public class FeedAdWrapper extends NativeAdWrapper implements TTFeedAd {
    private final TTFeedAd feedAd;

    public FeedAdWrapper(TTFeedAd ad, String slotId, int adType) {
        super(ad, slotId, adType);
        this.feedAd = ad;
    }

    @Override
    public void setExpressRenderListener(MediationExpressRenderListener listener) {
        feedAd.setExpressRenderListener(listener);
    }

    @Override
    public void render() {
        feedAd.render();
    }
}
