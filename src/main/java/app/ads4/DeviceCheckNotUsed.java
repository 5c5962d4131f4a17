/*
 * Adapts the inherited interstitial show, which takes a NativeAd2.Listener, to the InteractionAd
 * callback: shows, clicks, dismissal and errors are forwarded, and show and close carry the slot's
 * ad id.
 */
package app.ads4;

import android.app.Activity;

import app.ads.sdk.InteractionAd;
import app.ads.sdk.NativeAd2;
import app.sdk.core.ads.model.AdInfo2;
import app.sdk.core.ads.model.AdSlot2;

/**
 * Interaction ad of the second network: its interstitial, reported through the interaction
 * callback.
 */
public class DeviceCheckNotUsed extends InterstitialAdapter implements InteractionAd {

    public DeviceCheckNotUsed(AdSlot2 slot, AdInfo2 info, Activity activity) {
        super(slot, info, activity);
    }

    /**
     * keepLoading is dropped, so both show methods end in the same listener-based show.
     */
    @Override
    public void show(Callback callback, boolean keepLoading) {
        show(callback);
    }

    @Override
    public void show(Callback callback) {
        // The id is read before the ad shows; the listener hands it to onAdShow and onAdClose.
        final String adId = getSourceInfo().getAdId();
        show(new NativeAd2.Listener() {
            @Override
            public void onAdShow() {
                callback.onAdShow(adId);
            }

            @Override
            public void onAdClicked() {
                // A click on the interstitial is reported as the callback's video bar click.
                callback.onAdVideoBarClick();
            }

            @Override
            public void onDismiss() {
                callback.onAdClose(adId);
            }

            @Override
            public void onError(int code, String message) {
                callback.onError(code, message);
            }
        });
    }
}
