package app.ads.wrappers;

import com.bytedance.sdk.openadsdk.TTSplashAd;

/**
 * A loaded splash ad of a tracked slot. The type has nothing to show or click through, so the wrapper
 * only carries the ad with its slot and type.
 */
public class SplashAdWrapper implements TTSplashAd {
    private final TTSplashAd ad;
    private final String slotId;
    private final int adType;

    public SplashAdWrapper(TTSplashAd ad, String slotId, int adType) {
        this.ad = ad;
        this.slotId = slotId;
        this.adType = adType;
    }
}
