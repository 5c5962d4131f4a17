package app.ads.wrappers;

import com.bytedance.sdk.openadsdk.TTSplashAd;

/**
 * A loaded splash ad as the load-listener wrapper hands it on. The type has no methods, so there is
 * nothing to pass to the ad.
 */
public class SplashAdWrapper implements TTSplashAd {
    public SplashAdWrapper(TTSplashAd ad, String slotId, int adType) {
    }
}
