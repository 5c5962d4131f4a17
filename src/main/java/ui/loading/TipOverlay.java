/*
 * Shows a text tip over an activity's content view through one shared instance. showTip posts to
 * the UI thread, finds the content view, attaches the view there with the text and shows it. show
 * blocks touches, moves the view from any old parent to index 1 and schedules a dismiss after 6000
 * ms; dismiss cancels that timer and removes the view. Because the instance holds the single view
 * and references, a new tip replaces the previous one and restarts its timer.
 */
package ui.loading;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.sdk.core.R;

/**
 * 提示弹窗 单例
 */
public class TipOverlay extends BaseOverlay {

    /**
     * volatile lets the double-checked lock in getInstance publish a fully built instance to other
     * threads.
     */
    private static volatile TipOverlay INSTANCE;

    private TextView tipView;

    private TipOverlay() {
    }

    public static TipOverlay getInstance() {
        if (INSTANCE == null) {
            synchronized (TipOverlay.class) {
                if (INSTANCE == null) INSTANCE = new TipOverlay();
            }
        }
        return INSTANCE;
    }

    @Override
    public void attach(ViewGroup parentView) {
        // The base attach keeps loadingView unless the parent's context has changed, so tipView is
        // looked up again on every attach.
        super.attach(parentView);
        //获取 view 资源
        tipView = (TextView) loadingView.findViewById(R.id.tip);
        //显示
        tipView.setVisibility(View.VISIBLE);
    }

    @Override
    public void show(int state) {
        //拦截事件防止点击
        loadingView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning true consumes each touch, so taps never reach views beneath the tip.
                return true;
            }
        });
        //添加视图
        if (parentRef != null && parentRef.get() != null) {
            activityRef.get().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (loadingView.getParent() != null) {
                        ((ViewGroup) loadingView.getParent()).removeView(loadingView);
                    }
                    // Index 1 places the overlay after the parent's first child.
                    parentRef.get().addView(loadingView, 1, new ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                }
            });
            // Cancelling the earlier timer makes a tip shown again stay for the full 6000 ms
            // instead of closing on the old schedule.
            if (pendingTask != null) {
                handler.cancel(pendingTask);
            }
            this.pendingTask = new Runnable() {
                @Override
                public void run() {
                    dismiss();
                }
            };
            handler.schedule(pendingTask, 6000L);
        }
    }

    @Override
    public void dismiss() {
        if (pendingTask != null && handler != null) {
            handler.cancel(pendingTask);
        }
        if (parentRef != null && parentRef.get() != null) {
            activityRef.get().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (loadingView.getParent() != null) {
                        ((ViewGroup) loadingView.getParent()).removeView(loadingView);
                    }
                }
            });
        }
    }

    /**
     * 展示提示框
     */
    public void showTip(Activity activity, String tip) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ViewGroup parentLayout = (ViewGroup) activity.getWindow().getDecorView().findViewById(android.R.id.content);
                // Returns without showing anything when the window has no content view.
                if (parentLayout == null) return;
                TipOverlay tipOverlay = TipOverlay.getInstance();
                tipOverlay.attachTip(parentLayout, tip);
                tipOverlay.show(STATE_SHOWING);
            }
        });
    }

    public void attachTip(ViewGroup parentView, String tip) {
        attach(parentView);
        //设置数据
        tipView.setText("" + tip);
    }

    /**
     * 隐藏提示框
     */
    public void dismissOnActivity(Activity activity) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                TipOverlay tipOverlay = TipOverlay.getInstance();
                // dismiss itself posts the removal to the UI thread of the activity stored at
                // attach, not necessarily this activity.
                tipOverlay.dismiss();
            }
        });
    }

}
