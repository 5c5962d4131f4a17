/*
 * Asks the app's AdProvider to show a banner in this view and relays the banner's error, show,
 * click and close events to the caller's BannerAd.LoadCallback. When the ad closes, the view also
 * takes itself out of its parent. Its size and position come from PageAdView.
 */
package client.module.main.ad.view;

import android.app.Activity;

import app.ads.sdk.BannerAd;
import app.ads6.AdListeners;
import app.bridge.ResultItem;
import app.reward.popup.DisplayConfig;
import app.router.AdProvider;
import app.router.AppContext;

/**
 * The closable banner ad that a web page places over itself: laid out where the page asks, filled by the AdProvider
 * and gone when closed.
 */
public class CloseableAdView extends PageAdView {
    public CloseableAdView(Activity activity, ResultItem item) {
        super(activity, item);
    }

    public void setListen(BannerAd.LoadCallback callback) {
        AdProvider provider = AppContext.getAdProvider();
        // With no provider, the callback gets error -1 with a null message at once and no ad is
        // requested.
        if (provider == null) {
            callback.onError(-1, null);
            return;
        }
        provider.showBanner(new DisplayConfig(activity, this), new AdListeners.FullScreenAdListener() {
            @Override
            public void onError(int error, String msg) {
                callback.onError(error, msg);
            }

            @Override
            public void onAdShow() {
                callback.onAdShow();
            }

            @Override
            public void onAdClicked() {
                callback.onAdClicked();
            }

            @Override
            public void onAdClose() {
                // The caller hears of the close before the view leaves its parent, so at that
                // moment the view is still attached.
                callback.onAdClose();
                dismiss();
            }

            // Completion is not passed on; LoadCallback gets no call for it.
            @Override
            public void onAdComplete() {
            }
        });
    }
}
