package client.module.main.ad.view;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import app.ads.sdk.AdView;
import app.ads6.AdListeners;
import app.bridge.ResultItem;
import app.reward.popup.DisplayConfig;
import app.router.AdProvider;
import app.router.AppContext;

/**
 * The feed ad that a web page places over itself: laid out where the page asks and filled by the AdProvider.
 */
public class FullScreenAdView extends FrameLayout {
    private final Activity activity;

    public FullScreenAdView(Activity activity, ResultItem item) {
        super(activity);
        this.activity = activity;
        float dp = getResources().getDisplayMetrics().density;
        ViewGroup.MarginLayoutParams lp = new ViewGroup.MarginLayoutParams(
                item.valueC > 0 ? (int) (item.valueC * dp) : ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.leftMargin = (int) (item.valueA * dp);
        lp.topMargin = (int) (item.valueB * dp);
        setLayoutParams(lp);
    }

    public void setListen(AdView.AdListener2 listener) {
        AdProvider provider = AppContext.getAdProvider();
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

    public void dismiss() {
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
    }
}
