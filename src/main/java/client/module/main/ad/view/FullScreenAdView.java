/*
 * Loads a feed ad into this view through the AdProvider and relays the error, click and show
 * events to the caller's AdView.AdListener2. Unlike CloseableAdView it handles no close event, so
 * nothing here calls dismiss.
 */
package client.module.main.ad.view;

import android.app.Activity;

import app.ads.sdk.AdView;
import app.ads6.AdListeners;
import app.bridge.ResultItem;
import app.reward.popup.DisplayConfig;
import app.router.AdProvider;
import app.router.AppContext;

/**
 * The feed ad that a web page places over itself: laid out where the page asks and filled by the AdProvider.
 */
public class FullScreenAdView extends PageAdView {
    public FullScreenAdView(Activity activity, ResultItem item) {
        super(activity, item);
    }

    public void setListen(AdView.AdListener2 listener) {
        AdProvider provider = AppContext.getAdProvider();
        // With no provider, the listener gets error -1 with a null message at once and no ad is
        // loaded.
        if (provider == null) {
            listener.onError(-1, null);
            return;
        }
        provider.loadFeedAd(new DisplayConfig(activity, this), new AdListeners.AdInteractionListener() {
            @Override
            public void onError(int errorCode, String msg) {
                listener.onError(errorCode, msg);
            }

            @Override
            public void onAdClicked() {
                listener.onAdClicked();
            }

            @Override
            public <T> void onAdShow(T msg) {
                listener.onAdShow();
            }
        });
    }
}
