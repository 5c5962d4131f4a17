/*
 * Keeps one draggable floating view on whichever Activity is in front, by listening to Activity
 * lifecycle events once registerLifecycle has been called. That method also registers a
 * ResultForwarder with QfqSdkManager; a true result sets a VelmeTro listener whose onReady creates
 * the view in the tracked container and gives it a debounced click handler. Start and resume move
 * the view into that Activity's android.R.id.content FrameLayout, while pause and stop take it
 * out. An Activity created with a matching intent extra is marked in pausedActivity so it never
 * receives the view. The container and Activities are held weakly, while the view is held strongly
 * and reused.
 */
package app.floatwindow2;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;

import com.blankj.utilcode.util.ClickUtils;

import java.lang.ref.WeakReference;

import app.ads.VelmeTro;
import adevent.AdSettingsListener;
import codec.StringDecoder;
import app.home.pager.BaseApplication;
import app.sdk.init.QfqSdkManager;
import app.floatwindow.DraggableFloatView;
import app.ads2.ActivityUtils2;
import app.util6.LinkLauncher;

/**
 * 全局悬浮窗管理器：核心职责是在 Activity 生命周期中自动 attach / detach 悬浮视图。
 *
 * <p>设计要点：</p>
 * <ul>
 *   <li>单例 + 双重检锁，确保全局只有一份实例</li>
 *   <li>WeakReference 持有 FrameLayout 容器和 Activity，防止内存泄漏</li>
 *   <li>实现 FloatView 接口，统一 attach / detach / markActivity 等行为</li>
 *   <li>通过 registerLifecycle 绑定 Activity 生命周期</li>
 * </ul>
 */
public class FloatWindowManager implements FloatView {

    /** 单例实例 */
    private static FloatWindowManager instance;

    /** 当前可见 Activity 的内容根 FrameLayout 的弱引用，用于向其中添加悬浮视图 */
    private WeakReference<FrameLayout> containerRef;

    /** 当前前台 Activity 的弱引用 */
    private WeakReference<Activity> currentActivity;

    /** 悬浮视图实例 */
    private DraggableFloatView floatView;

    /**
     * Marked Activity set by markActivity and skipped by attachToActivity. releaseActivity clears
     * it when any marked Activity is destroyed, not only this one.
     */
    private WeakReference<Activity> pausedActivity;

    private final String tag;

    /** 私有构造：初始化日志 TAG */
    private FloatWindowManager() {
        tag = FloatWindowManager.class.getSimpleName();
    }

    /**
     * 获取 Activity 的内容根布局 FrameLayout。
     * 通过 android.R.id.content 定位，返回的是包裹 Activity 全部视图的根容器。
     */
    private FrameLayout findContentView(Activity activity) {
        // A null Activity, or any exception from the window lookup or the FrameLayout cast, yields
        // null, which callers treat as no container.
        if (activity == null) {
            return null;
        }
        try {
            return activity.getWindow()
                    .getDecorView()
                    .findViewById(android.R.id.content);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 根据回调结果决定是否注册广告监听，监听就绪后创建悬浮视图并设置点击事件。
     */
    private void showFloat(AdListener2 adListener, boolean guest) {
        // A false result does nothing, while a true one installs a new listener. Because
        // attachView builds the view only once, repeated onReady calls just replace the click
        // listener.
        if (guest) {
            VelmeTro.setTurnListener(new AdSettingsListener() {
                @Override
                public void onReady() {
                    attachView(BaseApplication.instance.getApplicationContext());
                    // Clicks within 800 ms of the previous one are dropped. The handler reports
                    // with the last resumed Activity, which may be null once it has been
                    // collected.
                    setClickListener(new ClickUtils.OnDebouncingClickListener(800) {
                        @Override
                        public void onDebouncingClick(View v) {
                            LinkLauncher.reportEventTypeTwo(getActivity());
                        }
                    });
                }

                @Override
                public boolean shouldOverride(String url) {
                    // URL decisions go to the caller's AdListener2 when one was supplied, and
                    // otherwise to AdSettingsListener's defaults.
                    if (adListener != null) {
                        return adListener.shouldOverride(url);
                    }
                    return super.shouldOverride(url);
                }

                @Override
                public boolean shouldIntercept(String url) {
                    if (adListener != null) {
                        return adListener.shouldIntercept(url);
                    }
                    return super.shouldIntercept(url);
                }
            });
        }
    }

    /**
     * Nothing here runs until this is called, and each call adds another set of lifecycle
     * callbacks and another ResultForwarder.
     */
    public void registerLifecycle(final Application application, final AdListener2 adListener) {
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {

            @Override
            public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
                markActivity(activity);
            }

            @Override
            public void onActivityStarted(@NonNull Activity activity) {
                // Attach runs on both start and resume; the second call returns early because the
                // view's parent already equals this container.
                attachToActivity(activity);
            }

            @Override
            public void onActivityResumed(@NonNull Activity activity) {
                // Recorded only on resume and before attaching, so the click handler reports
                // against the Activity most recently brought to the front.
                currentActivity = new WeakReference<Activity>(activity);
                attachToActivity(activity);
            }

            @Override
            public void onActivityPaused(@NonNull Activity activity) {
                // Pause and stop both detach, and the second call finds nothing left to remove.
                detachFrom(activity);
            }

            @Override
            public void onActivityStopped(@NonNull Activity activity) {
                detachFrom(activity);
            }

            @Override
            public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(@NonNull Activity activity) {
                // Only the mark is cleared here; the view and container references are left to the
                // pause and stop handlers.
                releaseActivity(activity);
            }
        });

        // 注册结果回调：结果返回后决定是否展示悬浮视图
        QfqSdkManager.getInstance().addCallback(new ResultForwarder(this, adListener));
    }

    /**
     * 从 Activity 中移除悬浮视图。在 Activity onPaused / onStopped 时调用。
     *
     * <p>流程：判空 → 已 attach 时从容器移除 → 容器匹配则清除引用</p>
     */
    @Override
    public void detachFrom(Activity activity) {
        // Without a created view there is nothing to remove, and containerRef is kept as it was.
        if (floatView == null) {
            return;
        }
        // 获取该 Activity 的根容器
        FrameLayout contentView = findContentView(activity);

        // 从容器中移除（如果确实已添加）
        if (floatView != null && contentView != null && ViewCompat.isAttachedToWindow(floatView)) {
            contentView.removeView(floatView);
        }

        // 如果当前追踪的容器就是刚才移除的容器，清除引用
        if (getContainer() == contentView) {
            // Only the tracked container is forgotten, so pausing an Activity other than the one
            // holding the view leaves containerRef alone. When both values are null, the
            // assignment changes nothing.
            containerRef = null;
        }
    }

    /**
     * Activity 销毁时调用：若该 Activity 带有标记，则清除 pausedActivity 引用。
     */
    @Override
    public void releaseActivity(Activity activity) {

        // hasFloatExtra re-reads the destroyed Activity's intent rather than comparing it with the
        // stored reference.
        if (hasFloatExtra(activity)) {
            pausedActivity = null;
        }

    }

    /**
     * 向当前绑定的容器中添加子视图，无容器时忽略。
     */
    private void addToContainer(View child) {
        // No-op when containerRef is unset or its FrameLayout has been collected; a later
        // attachToActivity adds the parentless view.
        if (getContainer() == null) {
            return;
        }
        getContainer().addView(child);
    }

    /**
     * 创建 DraggableFloatView 的布局参数。
     * 宽高均为 WRAP_CONTENT，右侧居中（END | CENTER_VERTICAL）。
     */
    private FrameLayout.LayoutParams createLayoutParams() {
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT
        );
        // END places the view on the right in left-to-right layouts and on the left in
        // right-to-left ones.
        layoutParams.gravity = Gravity.END | Gravity.CENTER_VERTICAL;
        return layoutParams;
    }

    /**
     * 获取内部弱引用中的 FrameLayout 容器。
     */
    private FrameLayout getContainer() {
        if (containerRef == null) {
            return null;
        }
        return containerRef.get();
    }

    /** 获取当前前台 Activity，弱引用可能已被回收时返回 null */
    private Activity getActivity() {
        if (currentActivity == null) {
            return null;
        }
        return currentActivity.get();
    }

    public static FloatWindowManager getInstance() {
        // Lazy creation; the second null check inside the class lock stops two racing first
        // callers from each building an instance.
        if (instance == null) {
            synchronized (FloatWindowManager.class) {
                if (instance == null) {
                    instance = new FloatWindowManager();
                }
            }
        }
        return instance;
    }

    /** 空实现 */
    @Override
    public void remove() {
    }

    /**
     * 将悬浮视图绑定到指定 Activity 的内容根容器上。
     * 容器未变化时直接返回，避免重复添加。
     */
    @Override
    public void attachToActivity(Activity activity) {
        // 带标记的 Activity 跳过处理
        if (pausedActivity != null && pausedActivity.get() == activity) {
            // A marked Activity gets no view, and containerRef keeps pointing at the previous
            // container.
            return;
        }

        FrameLayout contentView = findContentView(activity);
        if (contentView == null || floatView == null) {
            // The container is recorded even without a view. Example: an Activity resumes before
            // the SDK result, so floatView is null and its content view is remembered; onReady
            // later builds the view straight into it. A null lookup stores a reference to null,
            // which getContainer reports as no container.
            containerRef = new WeakReference<FrameLayout>(contentView);
            return;
        }
        // 旧容器已经是当前目标容器 → 无需重复处理
        if (floatView.getParent() == contentView) {
            // Returning when the view is already a child of this container keeps repeated start
            // and resume calls from re-adding it.
            return;
        }

        // ===== 旧容器曾有悬浮视图，先移除 =====
        if (floatView.getParent() != null) {
            // 从旧容器中移除悬浮视图
            ((ViewGroup) floatView.getParent()).removeView(floatView);
        }
        // 绑定到新容器
        containerRef = new WeakReference<FrameLayout>(contentView);
        // The old parent gives up the view first because addView throws IllegalStateException for
        // a child that still has a parent.
        addToContainer(floatView);
    }

    /**
     * 设置悬浮视图的统一点击监听器。
     */
    @Override
    public void setClickListener(View.OnClickListener listener) {
        // Ignored until attachView has built the view; showFloat calls attachView just before
        // this.
        if (floatView != null) {
            floatView.setClickListener(listener);
        }
    }

    /**
     * 初始化悬浮视图实例。
     * 首次调用时创建视图并添加到当前容器；已创建时直接返回。
     */
    @Override
    public void attachView(Context context) {

        // Later calls return at once and ignore their context, so the view keeps the context from
        // its first call.
        if (floatView != null) {
            return;
        }

        // ===== 首次创建场景 =====

        // 创建自定义可拖拽悬浮视图
        floatView = new DraggableFloatView(context);
        // If no container is tracked yet, the addToContainer call below does nothing, and the next
        // attachToActivity adds the parentless view.
        FrameLayout.LayoutParams params = createLayoutParams();
        floatView.setLayoutParams(params);
        // 设置 Z 轴确保始终在最上层（覆盖 Activity 内容）
        floatView.setTranslationZ(ActivityUtils2.dp2px(context, 2.0F));
        // 添加到容器
        addToContainer(floatView);

    }

    /**
     * 判断 Activity 的启动 Intent 是否携带指定 extra，且其值以指定后缀结尾。
     */
    private boolean hasFloatExtra(Activity activity) {
        // False for a null Activity or intent, a missing or empty extra, or a value that does not
        // end with the decoded suffix.
        if (activity == null) {
            return false;
        }
        Intent intent = activity.getIntent();
        if (intent == null) {
            return false;
        }
        String extra = intent.getStringExtra(StringDecoder.decode(new byte[]{}, new byte[]{}));
        return !TextUtils.isEmpty(extra) && extra.endsWith(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * 记录当前托管的 Activity 引用。用于判定是否跳过生命周期事件。
     */
    @Override
    public void markActivity(Activity activity) {
        if (hasFloatExtra(activity)) {
            // Only creation marks an Activity, and a later marked Activity replaces the earlier
            // one in pausedActivity.
            pausedActivity = new WeakReference<>(activity);
        }
    }

    /**
     * 将回调结果转发给 showFloat。
     */
    public void showFloatFor(AdListener2 adListener, boolean success) {
        // Public route for ResultForwarder into the private showFloat, passing the result flag as
        // guest.
        showFloat(adListener, success);
    }
}
