package app.ads.wrappers;

import com.bytedance.sdk.openadsdk.TTBannerAd;

/**
 * A loaded banner ad as the load-listener wrapper hands it on. The type has no methods, so there is
 * nothing to pass to the ad.
 */
public class BannerAdWrapper implements TTBannerAd {
    public BannerAdWrapper(TTBannerAd ad, String slotId, int adType) {
    }
}
