package app.ads2;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import app.ads.popup.RewardTipsView;

/**
 * The reward tips shown over the page while a reward video plays: added on start, shown when the
 * video shows, hidden on release and removed on stop.
 */
public class OverlayLifecycle {
    private final Activity activity;
    private RewardTipsView tipsView;

    public OverlayLifecycle(Activity activity) {
        this.activity = activity;
    }

    public void start() {
        if (activity == null || tipsView != null) {
            return;
        }
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        tipsView = new RewardTipsView(activity);
        tipsView.setVisibility(View.INVISIBLE);
        decor.addView(tipsView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public void resume() {
        if (tipsView != null) {
            tipsView.setVisibility(View.VISIBLE);
        }
    }

    public void release() {
        if (tipsView != null) {
            tipsView.setVisibility(View.GONE);
        }
    }

    public void stop() {
        if (tipsView != null && tipsView.getParent() instanceof ViewGroup) {
            ((ViewGroup) tipsView.getParent()).removeView(tipsView);
        }
        tipsView = null;
    }
}
