package client.module.main.ad.view;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import app.bridge.ResultItem;

/**
 * An ad that a web page places over itself: laid out where the page asks (item's left, top and width in dp) and
 * removed from its parent when dismissed.
 */
abstract class PageAdView extends FrameLayout {
    protected final Activity activity;

    PageAdView(Activity activity, ResultItem item) {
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

    public void dismiss() {
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
    }
}
