/*
 * renderFeed is a single static call that keeps no state. It resets the container, fills it from
 * the TTFeedAd, and then hands the binding to the NativeAdLoader rather than to the ad, so the
 * loader passed in is what records interactions.
 */
package app.ads.callback;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.TTFeedAd;

import java.util.Collections;
import java.util.List;

import app.ads.sdk.NativeAdLoader;
import vch.qqf.common.loader.QfqAdLoader;

/**
 * Draws a loaded feed ad into its container (the network's own view, or its title and text) and
 * binds the container for the ad's shows and clicks.
 */
public class FeedRenderer {

    public static void renderFeed(Activity activity, int adId, ViewGroup container, TTFeedAd ad,
                                  NativeAdLoader adLoader, QfqAdLoader.QfqFeedCallback callback) {
        // If the activity, container or ad is missing, the method returns without touching the
        // container.
        if (activity == null || container == null || ad == null) {
            return;
        }
        // Clearing first makes a second render replace the earlier ad instead of stacking under
        // it.
        container.removeAllViews();
        View adView = ad.getAdView();
        if (adView != null) {
            ViewParent parent = adView.getParent();
            // A View can have only one parent, and addView throws IllegalStateException if it is
            // still attached, for example to a container from an earlier render.
            if (parent instanceof ViewGroup) {
                ((ViewGroup) parent).removeView(adView);
            }
            container.addView(adView);
        } else {
            // Used when the ad supplies no ready-made view: the title sits above the description
            // in a plain vertical layout.
            LinearLayout content = new LinearLayout(activity);
            content.setOrientation(LinearLayout.VERTICAL);
            TextView title = new TextView(activity);
            title.setText(ad.getTitle());
            TextView description = new TextView(activity);
            description.setText(ad.getDescription());
            content.addView(title);
            content.addView(description);
            container.addView(content);
        }
        // The same one-element list is passed as both click views and creative views, so a tap
        // anywhere in the container counts. The markers, listener and binder are null.
        List<View> clickViews = Collections.singletonList(container);
        adLoader.registerViewForInteraction(activity, container, clickViews, clickViews, null, null, null);
    }
}
