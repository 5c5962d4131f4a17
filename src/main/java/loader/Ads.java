/*
 * Puts a full-screen status view over an activity's content while an ad loads and swaps it when
 * loading ends. getInstance shares one Ads whose ViewFactory decides the view for each state.
 * createHandle gives each activity its own Handle, whose start and stop call apply with
 * STATUS_LOADING or STATUS_DONE.
 */
package loader;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import app.ads.popup.LoadingViewFactory;

/**
 * Shows a loading view over a page while an ad loads. The view comes from a ViewFactory, by
 * default the app's LoadingViewFactory.
 */
public class Ads {
    public static final int STATUS_LOADING = 1;
    public static final int STATUS_DONE = 2;

    private static final Ads INSTANCE = new Ads(new LoadingViewFactory());

    private final ViewFactory factory;

    public interface ViewFactory {
        /**
         * Gets the view currently shown (null at first) as convertView; returning that same view
         * keeps it in place, returning another replaces it, and returning null removes it.
         */
        View getView(Handle handle, View convertView, int state);
    }

    private Ads(ViewFactory factory) {
        this.factory = factory;
    }

    public static Ads getInstance() {
        return INSTANCE;
    }

    public Handle createHandle(Activity activity) {
        return new Handle(activity, factory);
    }

    public static class Handle {
        private final Activity activity;
        private final ViewFactory factory;
        private View statusView;
        private final Runnable task = null;

        Handle(Activity activity, ViewFactory factory) {
            this.activity = activity;
            this.factory = factory;
        }

        public Context getContext() {
            return activity;
        }

        public Runnable getTask() {
            return task;
        }

        public void start() {
            apply(STATUS_LOADING);
        }

        public void stop() {
            apply(STATUS_DONE);
        }

        private void apply(int state) {
            // A finishing or missing activity is left alone, so no view is added to a page that is
            // going away.
            if (activity == null || activity.isFinishing()) {
                return;
            }
            View view = factory.getView(this, statusView, state);
            if (view != statusView) {
                ViewGroup content = activity.findViewById(android.R.id.content);
                // The old view is detached from whatever parent holds it before the new one is
                // added, so status views don't pile up on the page.
                if (statusView != null && statusView.getParent() instanceof ViewGroup) {
                    ((ViewGroup) statusView.getParent()).removeView(statusView);
                }
                statusView = view;
                if (content != null && view != null) {
                    content.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT));
                }
            }
        }
    }
}
