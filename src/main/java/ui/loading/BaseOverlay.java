package ui.loading;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.lang.ref.WeakReference;

import app.sdk.core.R;

import app.ads5.TaskHandler;

/**
 * 弹窗父类
 */
public abstract class BaseOverlay {

    public static final int STATE_SHOWING = 1;
    public static final int STATE_LOADING = 2;
    public static final int STATE_HIDDEN = 3;

    //资源
    public WeakReference<ViewGroup> parentRef = null;
    public WeakReference<Activity> activityRef = null;
    public View loadingView;
    public TaskHandler handler = new TaskHandler();
    public Runnable pendingTask;

    /**
     * 添加到父ViewGroup
     */
    public void attach(ViewGroup parentView) {
        // Held weakly so the overlay does not keep the views or the activity from being collected.
        parentRef = new WeakReference<>(parentView);
        // The parent's context must be an Activity, or the cast fails.
        activityRef = new WeakReference<>((Activity) parentRef.get().getContext());
        //填充视图
        if (loadingView == null || loadingView.getContext() != parentRef.get().getContext()) {
            // A view made for an earlier activity is taken off its old parent before it is replaced.
            if (loadingView != null && loadingView.getParent() != null) {
                ((ViewGroup) loadingView.getParent()).removeView(loadingView);
            }
            LayoutInflater inflater = LayoutInflater.from(parentRef.get().getContext());
            // The view is inflated once per parent context with no root, so callers supply layout params when adding
            // it.
            loadingView = inflater.inflate(R.layout.qfq_view_loading, null);
        }
    }


    public abstract void show(int status);

    public abstract void dismiss();
}
