/*
 * Base class for fragments: it inflates the subclass layout, pads the toolbar area by the
 * status-bar inset, and tracks visibility from hide/show, pause/resume and user-visible-hint
 * callbacks. It also runs a serial task queue. postTask2 appends a Runnable, scheduleNextTask
 * posts runNextTask 300 ms later, and the head task stays queued until scheduleFinishTask posts
 * finishTask 100 ms later, which pops it and schedules the next. The queue runs only while visible
 * and, when needsAuthentication returns true, once LiveFlag is enabled. The handler is created in
 * onCreateView, so queue methods need the view to exist first.
 */
package app.base.dialog;

import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import app.common.TextViewProvider;

import app.util5.ScreenUtil;

import app.share.LiveFlag;

import app.R;
import app.ui.toolbar.ToolbarView;

/**
 * Fragment的基类
 */
public abstract class BaseFragment extends Fragment implements TextViewProvider {
    /**
     * FIFO queue whose head is the task in progress; it is removed only by finishTask, so
     * canRunTask still sees size > 0 while the head runs.
     */
    private List<Runnable> pendingTasks = new ArrayList<>();
    public View contentView;
    /**
     * A value of 1 blocks scheduleNextTask from posting a second runNextTask, so at most one task
     * is in flight at a time.
     */
    private int queueState; //0:not running;1:running
    /**
     * Assigned in onCreateView, so postTask2 and scheduleFinishTask rely on that having run.
     */
    public Handler handler;

    /**
     * 记录fragment的可见状态
     */
    public boolean visible;
    public SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Forwards only real changes: onResume followed by setUserVisibleHint(true) calls
     * onFragmentVisible once.
     */
    private void updateVisible(boolean currentVisible) {
        if (visible != currentVisible) {
            visible = currentVisible;
            onFragmentVisible(currentVisible);
        }
    }

    private void applyToolbarInset() {
        if (shouldPadToolbar() && shouldPadContent()) {
            addStatusBarPadding(findToolbarContainer());
        }
    }

    /**
     * contentView 创建后调用，子类在此进行初始化
     */
    public abstract void onCreateView(@Nullable Bundle savedInstanceState);

    /**
     * Becoming visible restarts the queue, because a blocked runNextTask resets queueState to 0
     * and leaves its task waiting; overrides should keep the super call.
     */
    public void onFragmentVisible(boolean isVisible) {
        visible = isVisible;
        if (visible) {
            scheduleNextTask();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        updateVisible(!hidden);
    }

    @Override
    public void onPause() {
        super.onPause();
        updateVisible(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        updateVisible(true);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        updateVisible(isVisibleToUser);
    }

    /**
     * 获取当前class的类名
     *
     * @return String
     */
    public String getClassName() {
        return this.getClass().getName();
    }

    public Context getApplicationContext() {
        if (getActivity() != null) {
            return getActivity().getApplicationContext();
        } else {
            return getContext();
        }
    }

    @Deprecated
    public boolean isFragmentDestory() {
        return isActivityGone();
    }

    public boolean isActivityGone() {
        // True when the fragment is not added, is detached, or its activity is missing, finishing
        // or destroyed.
        if (!isAdded() || isDetached() || getActivity() == null || getActivity().isFinishing() || getActivity().isDestroyed()) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Searches only inside contentView, so this returns null before onCreateView and after
     * onDestroy.
     */
    public  <T extends View> T findViewById(@IdRes int viewId) {
        if (contentView != null) {
            return contentView.findViewById(viewId);
        } else {
            return null;
        }
    }

    @Override
    public <T extends View> T findView(int viewId) {
        return findViewById(viewId);
    }

    public TextView setTextView(int viewId, CharSequence text) {
        TextView textView = findViewById(viewId);
        if (textView != null) {
            textView.setText(text);
        }
        return textView;
    }

    @Override
    public Resources getTextResources() {
        return getResources();
    }

    /**
     * 开始执行队列中的任务
     */
    public void scheduleNextTask() {
        // An empty queue returns to idle so the next postTask2 can start it.
        if (pendingTasks.isEmpty()) {
            queueState = 0;
            return;
        }
        // Example: postTask2(a) then postTask2(b) posts one run for a; b only waits until a's
        // finishTask calls back here.
        if (queueState == 0) {
            queueState = 1;
            handler.postDelayed(this::runNextTask, 300);
        }
    }

    /**
     * A task must call scheduleFinishTask when it is done. Otherwise the state stays 1 and the
     * queue stalls. A throwing task is logged and then finished like a completed one.
     */
    private void runNextTask() {
        if (canRunTask()) {
            try {
                pendingTasks.get(0).run();
            } catch (Exception e) {
                Log.e(getClass().getSimpleName(), "queued task failed", e);
                // Finishing after a throw pops the failed head so later tasks still run.
                scheduleFinishTask();
            }
        }
    }

    private void goBack(View v) {
        getActivity().onBackPressed();
    }

    private void finishTask() {
        // A finish that arrives while idle leaves the queue untouched.
        if (queueState == 1) {
            if (pendingTasks.size() > 0) {
                try {
                    pendingTasks.remove(0);
                } catch (Exception e) {
                }
            }
            // Reset before scheduleNextTask so that call can post the next run.
            queueState = 0;
            scheduleNextTask();
        }
    }

    public void scheduleFinishTask() {
        handler.postDelayed(this::finishTask, 100);
    }

    public void postTask2(Runnable runnable) {
        pendingTasks.add(runnable);
        scheduleNextTask();
    }

    public void cancelAnimation(@Nullable View view) {
        if (view == null || view.getAnimation() == null) {
            return;
        }
        view.getAnimation().cancel();
        view.clearAnimation();
    }

    public void removeChildView(@Nullable View view) {
        if (contentView != null && view != null) {
            ((ViewGroup) contentView).removeView(view);
        }
    }


    @Override
    public void onDestroyView() {
        // Detaches the LiveFlag observer before super tears the view down.
        LiveFlag.getInstance().detach(getViewLifecycleOwner());
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        if (handler != null) {
            // Drops pending runNextTask and finishTask posts so no queued work runs after destroy.
            handler.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
        contentView = null;
    }

    public void startRefreshing() {
        swipeRefreshLayout.measure(0, 0);
        swipeRefreshLayout.setRefreshing(true);
    }

    public void stopRefreshing() {
        if (swipeRefreshLayout != null) {
            // Re-enables the pull gesture that initSwipeRefresh turned off.
            swipeRefreshLayout.setEnabled(true);
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    public void log(String message) {
    }

    /**
     * 初始化刷新控件
     */
    public void initSwipeRefresh() {
        // Layouts without R.id.swipeLayout leave the field null, which stopRefreshing tolerates.
        swipeRefreshLayout = findViewById(R.id.swipeLayout);
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setEnabled(false);
            swipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright,
                    android.R.color.holo_green_light,
                    android.R.color.holo_orange_light,
                    android.R.color.holo_red_light);
        }
    }

    /**
     * 设置标题栏标题及返回按钮
     */
    public ToolbarView setupToolbar(String title, boolean backAllowed, @DrawableRes int backIcon) {
        ToolbarView toolbar = findViewById(R.id.view_toolbar);
        if (toolbar != null) {
            TextView titleTv = toolbar.getTitleTv();
            if (titleTv != null) {
                titleTv.setText(title);
            }
            if (backAllowed) {
                // The back click goes through goBack to the activity's onBackPressed.
                toolbar.setBackIcon(backIcon, this::goBack);
            }
        }
        return toolbar;
    }

    @Deprecated
    public boolean shouldPadToolbar() {
        return true;
    }

    public boolean shouldPadContent() {
        return true;
    }

    public View findToolbarContainer() {
        View toolbarContainer = findViewById(R.id.ll_toolbar);
        if (toolbarContainer == null) {
            toolbarContainer = findViewById(R.id.view_toolbar);
        }
        // Falls back from ll_toolbar to view_toolbar, then to the whole contentView.
        return toolbarContainer != null ? toolbarContainer : contentView;
    }

    public void addStatusBarPadding(View view) {
        if (view == null) {
            return;
        }
        // Adds the inset on top of the existing top padding and keeps the other sides; it runs on
        // each freshly inflated view.
        view.setPadding(view.getPaddingStart(),
                view.getPaddingTop() + ScreenUtil.getTopInset(getActivity()),
                view.getPaddingEnd(),
                view.getPaddingBottom());
    }

    @ColorInt
    public int getThemeColor(@ColorRes int resId) {
        // Without an activity, the color resolves with no theme.
        return getResources().getColor(resId, getActivity() == null ? null : getActivity().getTheme());
    }

    public void setToolbarMenuListener(Toolbar.OnMenuItemClickListener listener, int menuRes) {
        ToolbarView toolbar = findViewById(R.id.view_toolbar);
        if (toolbar != null) {
            toolbar.setMenuItemClickListener(listener, menuRes);
        }
    }

    public <T extends Serializable> T getSerializableArg(String key, Class<T> serializableClass) {
        if (getArguments() == null) return null;
        // Android 13 开始加入
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // Uses the typed overload on API 33 and above; older versions fall back to an
            // unchecked cast.
            return getArguments().getSerializable(key, serializableClass);
        } else {
            return (T) getArguments().getSerializable(key);
        }
    }

    public <T extends Parcelable> T getParcelableArg(String key, Class<T> parcelableClass) {
        if (getArguments() == null) return null;

        // Android 13 开始引入新的重载
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            return getArguments().getParcelable(key, parcelableClass);
        } else {
            return getArguments().getParcelable(key);
        }
    }

    @LayoutRes
    public abstract int getContentLayoutId();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Not attached to container here; the fragment manager adds the returned view.
        contentView = inflater.inflate(getContentLayoutId(), container, false);
        applyToolbarInset();
        // Created before the subclass hook so tasks posted from onCreateView(Bundle) find a
        // handler.
        handler = new Handler();
        onCreateView(savedInstanceState);
        observeUserState();
        return contentView;
    }

    public void observeUserState() {
        if (needsAuthentication()) {
            // Each LiveFlag result goes to onPageReady until it detaches the observer.
            LiveFlag.getInstance().attach(getViewLifecycleOwner(), result -> onPageReady(result));
        }
    }

    /**
     * Default false, so the queue ignores LiveFlag unless a subclass overrides this.
     */
    public boolean needsAuthentication() {
        return false;
    }

    private boolean canRunTask() {
        if (visible && pendingTasks.size() > 0 && (!needsAuthentication() || LiveFlag.getInstance().isEnabled())) {
            return true;
        }
        // A blocked run returns to idle so a later scheduleNextTask can retry the same head.
        queueState = 0;
        return false;
    }

    private void onPageReady(Boolean result) {
        // Null or false is ignored; true detaches the observer and restarts the queue.
        if (result != null && result) {
            LiveFlag.getInstance().detach(getViewLifecycleOwner());
            scheduleNextTask();
        }
    }

}
