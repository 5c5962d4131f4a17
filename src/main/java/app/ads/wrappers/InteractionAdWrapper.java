package app.ads.wrappers;

import com.bytedance.sdk.openadsdk.TTInteractionAd;

/**
 * A loaded interaction ad as the load-listener wrapper hands it on. The type has no methods, so there is
 * nothing to pass to the ad.
 */
public class InteractionAdWrapper implements TTInteractionAd {
    public InteractionAdWrapper(TTInteractionAd ad, String slotId, int adType) {
    }
}
