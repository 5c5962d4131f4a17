/*
 * Frame that hosts a feed ad. loadFeed records the feed id, and reload asks the registered
 * AdProvider to fill this frame with a banner, reporting to the listener set beforehand.
 */
package ads.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import app.ads6.AdListeners;
import app.reward.popup.DisplayConfig;
import app.router.AdProvider;
import app.router.AppContext;

/**
 * The feed ad slot of the reward dialogs: loads the feed named by its id into itself through the AdProvider.
 */
public class FeedView extends FrameLayout {
    private AdListeners.BannerAdListener listener;
    private String feedId;

    public FeedView(Context context) {
        super(context);
    }

    public FeedView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Set this before loading, because each load passes the listener held at that moment.
     */
    public void setListener(AdListeners.BannerAdListener listener) {
        this.listener = listener;
    }

    public void loadFeed(String feedId) {
        this.feedId = feedId;
        reload();
    }

    public void reload() {
        AdProvider provider = AppContext.getAdProvider();
        // Does nothing without a provider, without a feed id from loadFeed, or unless the view was
        // created with an Activity context.
        if (provider == null || feedId == null || !(getContext() instanceof Activity)) {
            return;
        }
        provider.loadBanner(new DisplayConfig((Activity) getContext(), this), listener);
    }

    public void load() {
        reload();
    }

    public void loadAd() {
        reload();
    }

    public void clear() {
        // Keeps the feed id, so a later reload fills the frame again.
        removeAllViews();
    }
}
