package app.ads.wrappers;

import com.bytedance.sdk.openadsdk.TTBannerAd;

/**
 * A loaded banner ad of a tracked slot. The type has nothing to show or click through, so the wrapper
 * only carries the ad with its slot and type.
 */
public class BannerAdWrapper implements TTBannerAd {
    private final TTBannerAd ad;
    private final String slotId;
    private final int adType;

    public BannerAdWrapper(TTBannerAd ad, String slotId, int adType) {
        this.ad = ad;
        this.slotId = slotId;
        this.adType = adType;
    }
}
