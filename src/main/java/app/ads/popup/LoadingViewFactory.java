/*
 * Supplies the view that the Ads loader shows for a handle's loading state. It reuses the passed
 * view when that view is already a GlobalLoadingStatusView and builds a new one otherwise. The
 * built view is a vertical LinearLayout holding a full-size RelativeLayout, which centres a
 * rounded translucent box containing a spinner and a line of text. Each call passes the state to
 * applyStatus, so the same view object is updated in place across calls instead of being rebuilt.
 */
package app.ads.popup;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import loader.Ads;

import app.ads2.ActivityUtils2;

import codec.StringDecoder;

public class LoadingViewFactory implements Ads.ViewFactory {
    @Override
    public View getView(Ads.Handle handle, View view, int state) {
        GlobalLoadingStatusView loadingStatusView = null;
        // Any other kind of view, or null, fails the instanceof test and leaves loadingStatusView
        // null, so a fresh view is created below from the handle's context and task.
        if (view instanceof GlobalLoadingStatusView) {
            loadingStatusView = (GlobalLoadingStatusView) view;
        }
        //  如果没配置，那就创建默认的
        if (loadingStatusView == null) {
            loadingStatusView = new GlobalLoadingStatusView(handle.getContext(), handle.getTask());
        }
        // Runs for reused and newly built views alike, so a reused view receives every new state.
        loadingStatusView.applyStatus(state);
        return loadingStatusView;
    }

    /**
     * 全局默认的加载状态视图
     */
    public class GlobalLoadingStatusView extends LinearLayout {
        public GlobalLoadingStatusView(Context context, Runnable act) {
            super(context);
            setOrientation(VERTICAL);
            setGravity(Gravity.CENTER_HORIZONTAL);
            addView(buildContent(context));
        }

        /**
         * Only state 2 changes anything: it sets the view GONE. Nothing here makes the view
         * visible again, so any other state leaves visibility as it was.
         */
        public void applyStatus(int loadingStatus) {
            switch (loadingStatus) {
                case 2:
                    setVisibility(GONE);
                    break;
            }
        }

        /**
         * Builds this tree: a match-parent RelativeLayout, then a horizontal LinearLayout centred
         * both ways, then a ProgressBar followed by a TextView, so the spinner sits to the left of
         * the text.
         */
        private View buildContent(Context context) {
            RelativeLayout relativeLayout = new RelativeLayout(context);
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            relativeLayout.setLayoutParams(layoutParams);

            GradientDrawable gradientDrawable = new GradientDrawable();
            //设置圆角
            gradientDrawable.setCornerRadius(ActivityUtils2.dp2px(context, 6));
            //设置半透明黑色
            gradientDrawable.setColor(0xC0000000);

            LinearLayout linearLayout = new LinearLayout(context);
            linearLayout.setBackground(gradientDrawable);
            linearLayout.setOrientation(LinearLayout.HORIZONTAL);
            // The same 10dp padding on all four sides keeps the spinner and text inside the 6dp
            // rounded corners of the background.
            int paddingLinearLayout = ActivityUtils2.dp2px(context, 10);
            linearLayout.setPadding(paddingLinearLayout, paddingLinearLayout, paddingLinearLayout, paddingLinearLayout);
            RelativeLayout.LayoutParams linearLayoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            linearLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            linearLayoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
            linearLayout.setLayoutParams(linearLayoutParams);

            // Uses the inverse Holo Light spinner style, sized to a fixed 25dp square with 5dp
            // margins to its left and right.
            ProgressBar progressBar = new ProgressBar(context, null, 0, android.R.style.Widget_Holo_Light_ProgressBar_Inverse);
            LinearLayout.LayoutParams progressBarLayoutParams = new LinearLayout.LayoutParams(ActivityUtils2.dp2px(context, 25), ActivityUtils2.dp2px(context, 25));
            progressBarLayoutParams.gravity = Gravity.CENTER;
            progressBarLayoutParams.setMargins(ActivityUtils2.dp2px(context, 5), 0, ActivityUtils2.dp2px(context, 5), 0);
            progressBar.setLayoutParams(progressBarLayoutParams);

            TextView textView = new TextView(context);
            // Height is fixed at 30dp while width wraps the text, and Gravity.CENTER keeps the
            // 16sp text vertically centred in that band.
            LinearLayout.LayoutParams textViewLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ActivityUtils2.dp2px(context, 30));
            textView.setTextColor(0xFFFFFFFF);
            // The label text comes from StringDecoder.decode rather than from a string literal.
            textView.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
            textView.setTextSize(16);
            textView.setGravity(Gravity.CENTER);
            textView.setPadding(ActivityUtils2.dp2px(context, 5),0,ActivityUtils2.dp2px(context, 5),0);
            textView.setLayoutParams(textViewLayoutParams);

            linearLayout.addView(progressBar);
            linearLayout.addView(textView);
            relativeLayout.addView(linearLayout);

            //  可触摸，否则点击穿透
            relativeLayout.setClickable(true);
            // Making the full-size layout focusable, together with setClickable, lets it take
            // touches and focus for the whole area it covers.
            relativeLayout.setFocusableInTouchMode(true);
            relativeLayout.setFocusable(true);
            return relativeLayout;
        }

    }
}
