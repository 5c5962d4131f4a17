package app.ads.wrappers;

import com.bytedance.sdk.openadsdk.TTInteractionAd;

/**
 * A loaded interaction ad of a tracked slot. The type has nothing to show or click through, so the wrapper
 * only carries the ad with its slot and type.
 */
public class InteractionAdWrapper implements TTInteractionAd {
    private final TTInteractionAd ad;
    private final String slotId;
    private final int adType;

    public InteractionAdWrapper(TTInteractionAd ad, String slotId, int adType) {
        this.ad = ad;
        this.slotId = slotId;
        this.adType = adType;
    }
}
