/*
 * Shows a progress bar inside the shared loading view. attach inflates the view through the base
 * class and finds the bar; show adds the view at index 1 and, after 250 ms, switches the bar to a
 * success or failure display depending on the state; dismiss cancels that pending switch and
 * removes the view. View changes go through the activity's runOnUiThread. attach must run before
 * show or dismiss, since both read the view, the bar and the weak references it sets.
 */
package ui.loading;

import android.view.ViewGroup;

import app.sdk.core.R;
import app.sdk.core.widget.progress.view.ProgressBarView;

/**
 * 进度条 view
 */
public class ProgressOverlay extends BaseOverlay {

    /**
     * Found in attach from the inflated layout and null until attach has run.
     */
    private ProgressBarView progressView;

    @Override
    public void attach(ViewGroup parentView) {
        super.attach(parentView);
        progressView = (ProgressBarView) loadingView.findViewById(R.id.progress);
    }

    @Override
    public void show(int state) {
        {
            // Each call replaces pendingTask, so dismiss can cancel only the most recent scheduled
            // status change.
            this.pendingTask = new Runnable() {
                @Override
                public void run() {
                    // STATE_SHOWING leaves the bar unchanged, STATE_LOADING moves it to success
                    // and STATE_HIDDEN moves it to failure.
                    switch (state) {
                        case STATE_SHOWING:
                            break;
                        case STATE_LOADING:
                            activityRef.get().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // The status check keeps a repeated call from replaying the
                                    // success display.
                                    if (progressView.getStatus() != ProgressBarView.Status.LoadSuccess) {
                                        progressView.setStatus(ProgressBarView.Status.LoadSuccess);
                                        progressView.showSuccess();
                                    }
                                }
                            });
                            break;
                        case STATE_HIDDEN:
                            activityRef.get().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    if (progressView.getStatus() != ProgressBarView.Status.LoadFail) {
                                        progressView.setStatus(ProgressBarView.Status.LoadFail);
                                        progressView.showFail();
                                    }
                                }
                            });
                            break;
                    }
                }
            };
        }
        // The status change is delayed by 250 ms, giving dismiss a window to cancel it before it
        // runs.
        handler.schedule(pendingTask, 250L);
        //添加视图
        if (parentRef != null && parentRef.get() != null) {
            activityRef.get().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    parentRef.get().addView(loadingView, 1, new ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                }
            });
        }
    }

    @Override
    public void dismiss() {
        // Cancelling first keeps a delayed status change from touching a bar that is being
        // removed.
        if (pendingTask != null && handler != null) {
            handler.cancel(pendingTask);
        }
        if (progressView != null) {
            progressView.clearAnimation();
        }
        if (parentRef != null && parentRef.get() != null) {
            activityRef.get().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    parentRef.get().removeView(loadingView);
                }
            });
        }
    }
}
