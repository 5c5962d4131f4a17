/*
 * Abstract base screen that sets up the window, layout and toolbar in a fixed order inside
 * onCreate, then hands control to the subclass through initViews. Subclasses steer behaviour by
 * overriding hook methods (layout ID, status bar colours, padding, back handling, orientation,
 * transitions), and onCreate reads these hooks while building the screen. It also runs a
 * one-at-a-time task queue on the main-thread handler that advances only while the screen is
 * resumed. Text helpers are forwarded to TextViewFactory and StringFormatter with the activity
 * itself as the host, and a single reusable loading dialog can be shown and dismissed on demand.
 */
package app.base.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import textutil.StringFormatter;
import textutil.TextViewProvider;
import textutil.TextViewFactory;

import app.util5.GradientUtils;
import app.util5.ScreenUtil;

import app.ui.toolbar.ToolbarView;
import identify.loading.LoadingDialogFragment2;
import app.core.common.R;

public abstract class BaseActivity extends AppCompatActivity implements TextViewProvider {
    /**
     * 0 means idle, so a new run may be posted; 1 means a run of the head task is posted or in
     * progress, which blocks further posting until finishCurrentTask or hasPendingTask resets it.
     */
    private int animState = 0; 
    /**
     * Starts true so queued tasks wait until the first onResume; onPause sets it back to true.
     */
    public boolean paused = true;
    /**
     * FIFO queue whose head at index 0 is the task being run; finishCurrentTask is the only place
     * that removes it.
     */
    private List<Runnable> pendingTasks = new ArrayList<>();
    /**
     * Created in onCreate, so the scheduling methods need onCreate to have run before they post.
     */
    public Handler handler;
    @Deprecated
    public WeakReference<BaseActivity> legacyActivityRef;
    /**
     * Set to this activity in onCreate; applyStatusBarPadding passes its referent to ScreenUtil.
     */
    public WeakReference<BaseActivity> activityRef ;

    // 标题文本
    @Deprecated
    public String getLegacyTitle() {
        return null;
    }

    // 子类必须提供布局ID
    @LayoutRes
    public abstract int getLayoutResId();

    // 初始化视图
    public abstract void initViews(@Nullable Bundle savedInstanceState);
    
    
    // 是否需要处理状态栏 Padding (已弃用)
    // 如果需要完全沉浸，需在子类页面返回 false。
    @Deprecated
    public boolean isStatusBarPaddingEnabled() {
        return true;
    }
    // 是否需要对 Toolbar 进行 Padding 调整
    public boolean isToolbarPaddingEnabled() {
        return true; // 默认开启，自动处理 Toolbar 避让
    }
    
    // 是否需要返回按钮 (默认开启)
    public boolean isBackIconEnabled() {
        return true;
    }

    // 获取状态栏颜色
    public int getStatusBarColor() {
        // Goes through the overridden getResources, so the colour is read from the
        // font-scale-normalised resources when that path applies.
        return getResources().getColor(R.color.main_theme_color);
    }
    
    
    // 获取状态栏渐变色数组 (子类复写)
    public int[] getStatusBarColors() {
        return null;
    }

    // 获取返回按钮图标资源
    public int getBackIconRes() {
        return R.mipmap.default_btn_back_white;
    }

    // 为 true 时取消页面切换动画
    public boolean isTransitionEnabled() {
        return false;
    }

    // 是否将字体缩放固定为默认值
    public boolean shouldApplyFontScale() {
        return true;
    }

    /**
     * Returning false makes both onBackPressed and the back key in onKeyDown do nothing, and every
     * toolbar back click set up here ends in onBackPressed, so those clicks are blocked too.
     */
    public boolean allowBackPress() {
        return true;
    }

    
    @Override
    public Resources getResources() {
        // Only a non-default scale triggers the swap: at fontScale 1.3 the resources come from a
        // context built on a Configuration reset by setToDefaults, whose fontScale is 1, so text
        // sizes match scale 1.0; at exactly 1.0 the normal resources are returned. A new
        // configuration context is created on every such call.
        if (shouldApplyFontScale() && super.getResources().getConfiguration().fontScale != 1.0f) {
            Configuration config = new Configuration();
            config.setToDefaults();
            Context context = createConfigurationContext(config);
            return context.getResources();
        }
        return super.getResources();
    }
    /**
     * Asks the platform whether the current theme is translucent or floating by reading the
     * internal Window styleable array and calling the hidden ActivityInfo.isTranslucentOrFloating
     * through reflection; any failure, including missing members, yields false.
     */
    private boolean isTranslucentTheme() {
        try {
            @SuppressLint("PrivateApi")
            Class<?> stylesClass = Class.forName("com.android.internal.R$styleable");
            Field windowField = stylesClass.getField("Window");
            int[] windowStyles = (int[]) windowField.get(null);
            
            TypedArray typedArray = obtainStyledAttributes(windowStyles);
            Method isTranslucentOrFloating = ActivityInfo.class.getMethod("isTranslucentOrFloating", TypedArray.class);
            isTranslucentOrFloating.setAccessible(true);
            boolean result = (boolean) isTranslucentOrFloating.invoke(null, typedArray);
            typedArray.recycle();
            isTranslucentOrFloating.setAccessible(false);
            return result;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }
    
    private boolean hasPendingTask() {
        if (!paused && pendingTasks.size() > 0) {
            return true;
        }
        // Reaching here while paused or with an empty queue clears animState, so the
        // scheduleNextTask call in onResume can post the head task again instead of finding the
        // state stuck at 1.
        animState = 0; // 重置状态
        return false;
    }

    /**
     * The head task runs but stays in the list; a throwing task is logged and then finished like a
     * completed one.
     */
    private void runNextTask() {
        // A task that completes normally must call scheduleCleanup itself; otherwise animState
        // stays 1 and no later task is posted.
        if (hasPendingTask()) {
            try {
                pendingTasks.get(0).run();
            } catch (Exception e) {
                Log.e(getClass().getSimpleName(), "queued task failed", e);
                scheduleCleanup();
            }
        }
    }

    /**
     * Subclasses override this to pick another orientation; onCreate requests it only when it
     * differs from the current request.
     */
    public int getDefaultOrientation() {
        return ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
    }
    
    public void applyWindowBackground() {
        int[] colors = getStatusBarColors();
        // A null or empty array leaves the status bar colour set in onCreate untouched.
        if (colors != null && colors.length > 0) {
            View rootView = findViewById(android.R.id.content);
            if (colors.length == 1) {
                rootView.setBackgroundColor(colors[0]);
            } else {
                // 使用工具类创建渐变
                Drawable gradient = GradientUtils.createGradientTopBottom(colors);
                rootView.setBackground(gradient);
            }
            
            // 渐变时 StatusBar 设置为透明
            if (getWindow() != null) {
                // One colour paints the status bar that same colour; with two or more the bar
                // becomes 0, fully transparent, so the gradient on the content view, which is laid
                // out under the bar, shows through.
                getWindow().setStatusBarColor(colors.length == 1 ? colors[0] : 0);
            }
        }
    }
    
    
     // ---------- 工具方法 ----------
    // 获取 Intent 序列化对象（兼容 Android 13）
    public <T extends Serializable> T getSerializableExtraCompat(String key, Class<T> clazz) {
        if (getIntent() == null) return null;
        // The typed overload exists only from API 33; older versions use the untyped getter with
        // an unchecked cast, and clazz is not consulted there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            return getIntent().getSerializableExtra(key, clazz);
        } else {
            return (T) getIntent().getSerializableExtra(key);
        }
    }

    // 获取 Intent Parcelable 对象（兼容 Android 13）
    public <T extends Parcelable> T getParcelableExtraCompat(String key, Class<T> clazz) {
        if (getIntent() == null) return null;
        // Same API 33 split as above, for Parcelable extras.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {           
            return getIntent().getParcelableExtra(key, clazz);
        } else {
            return getIntent().getParcelableExtra(key);
        }
    }

    // 判断 Activity 是否已销毁或结束
    public boolean isDestroyedOrFinishing() {
        // Also true while a finish is in progress, before onDestroy has run.
        return isFinishing() || isDestroyed();
    }

    // 兼容旧接口
    @Deprecated
    public boolean isDestroyedCompat() {
        return isDestroyedOrFinishing();
    }

    // 获取类名
    public String getClassName2() {
        return getClass().getName();
    }

    // 获取 Resources
    @Override
    public Resources getHostResources() {
        // Delegates to the overridden getResources so callers using this provider get the same
        // font-scale handling.
        return getResources();
    }
    
    public void cancelViewAnimation(View view) {
        // Does nothing when the view is null or has no animation attached.
        if (view != null && view.getAnimation() != null) {
            view.getAnimation().cancel();
            view.clearAnimation();
        }
    }
    // ---------- Activity 生命周期 ----------
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Paired with the same call in finish, so the hook affects both the opening and the
        // closing transition.
        if (isTransitionEnabled()) {overridePendingTransition(0, 0);}
        
        // 1. 全局设置：开启沉浸式状态栏 (默认)
        Window window = getWindow();
        if (window != null) {
            // 布局延伸到状态栏下方
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            //同时确保清除了半透明标志
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

            // 添加 FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            
            // 设置状态栏颜色
            window.setStatusBarColor(getStatusBarColor());
        }
        // The orientation workaround applies only on API 26 (O) with a translucent or floating
        // theme; there the stored orientation is reset through reflection instead of being
        // requested, and the setRequestedOrientation override ignores requests in the same case.
        boolean useOrientationFix = Build.VERSION.SDK_INT == Build.VERSION_CODES.O && isTranslucentTheme();
        
        if (useOrientationFix) {
            forceUnspecifiedOrientation();
        } else if (getRequestedOrientation() != getDefaultOrientation()) {
            setRequestedOrientation(getDefaultOrientation());
        }
        
        
        super.onCreate(savedInstanceState);
        legacyActivityRef = new WeakReference<>(this);
        activityRef = new WeakReference<>(this);
        handler = new Handler();
        
        // Order matters: the layout must be inflated before applyWindowBackground, the padding
        // step and toolbar setup look up views, and initViews runs last so subclasses see a fully
        // configured screen.
        setContentView(getLayoutResId());
        applyWindowBackground();
        // 2. 动态调整 Padding (统一在 Base 处理)
        applyStatusBarPadding();
        // 自动初始化 Toolbar 返回键 (如果子类有 Toolbar)
        setupToolbarBackIcon();
        initViews(savedInstanceState);
       
    }

    @Override
    public void onDestroy() {
        if (handler != null) {
            // Dropping every pending callback means queued task runs and cleanups posted earlier
            // never fire after destruction.
            handler.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
    }

    @Override
    public void finish() {
        super.finish();
        // overridePendingTransition must follow finish to affect the closing animation, hence the
        // call after super.finish.
        if (isTransitionEnabled()) {
            overridePendingTransition(0, 0);
        }
    }

    // onBackPressed 方法
    @Override
    public void onBackPressed() {
        if(!allowBackPress()) {return;}
        super.onBackPressed();
    }

    // 重写 onKeyDown 方法
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            // Returning true consumes the back key so the framework does not handle it.
            if(!allowBackPress()) {return true;}
        }
        return super.onKeyDown(keyCode, event);
    }
    @Override
    public void onPause() {
        super.onPause();
        // Pausing does not cancel a run that is already posted; when it fires, hasPendingTask sees
        // paused and resets animState instead of running the task.
        paused = true;
    }
    
    

    
    // ---------- 任务调度 ----------
    public void scheduleNextTask() {
        // Example: with the screen resumed, enqueueTask(A) sets animState to 1 and posts A after
        // 300 ms; enqueueTask(B) then only appends, since animState is 1. A runs and calls
        // scheduleCleanup; 100 ms later A is removed, animState returns to 0 and B is posted with
        // its own 300 ms delay.
        if (pendingTasks.isEmpty()) {
            animState = 0;
            return;
        }

        if (animState == 0) {
            animState = 1;
            // 延迟执行队首任务
            handler.postDelayed(() -> {
                runNextTask();
            }, 300); // 300ms 延迟
        }
    }

    public void scheduleCleanup() {
        // Tasks call this when done to advance the queue; runNextTask also calls it when a task
        // throws.
        handler.postDelayed(() -> {
            finishCurrentTask();
        }, 100); // 100ms 后执行清理
    }

    private void finishCurrentTask() {
        // Does nothing when animState is 0, so a cleanup that arrives after hasPendingTask has
        // reset the state removes no task.
        if (animState == 1) {
            if (pendingTasks.size() > 0) {
                try {
                    pendingTasks.remove(0);
                } catch (Exception e) {
                }
            }

            animState = 0;
            scheduleNextTask();
        }
    }

    /**
     * Appends and tries to schedule; if a run is already pending, the task just waits its turn.
     * This may post to handler, so it must be called after onCreate.
     */
    public void enqueueTask(Runnable task) {
        pendingTasks.add(task);
        scheduleNextTask();
    }
    @Override
    public void onResume() {
        super.onResume();
        paused = false;
        // Restarts the queue on the first resume and after every pause.
        scheduleNextTask();
    }
    
    
    // 通过反射将当前 ActivityInfo 的屏幕方向重置为未指定
    private boolean forceUnspecifiedOrientation() {
        try {
            // Overwrites screenOrientation in the activity's own ActivityInfo field; returns false
            // when any reflection step fails, leaving the orientation as declared.
            Field field = Activity.class.getDeclaredField("mActivityInfo");
            field.setAccessible(true);
            ActivityInfo info = (ActivityInfo) field.get(this);
            info.screenOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
            field.setAccessible(false);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }
    
    @Override
    public void setRequestedOrientation(int requestedOrientation) {
        // Recomputed on each call, so the reflective theme check runs every time an orientation is
        // requested.
        boolean isBug = Build.VERSION.SDK_INT == Build.VERSION_CODES.O && isTranslucentTheme();
        if (!isBug) {
            super.setRequestedOrientation(requestedOrientation);
        }
    }
    @Override
    public <T extends View> T findViewCompat(int viewId) {
        return findViewById(viewId);
    }
    
    
    /**
     * 核心状态栏填充逻辑
     * 针对于指定的含有背景色或渐变的 View，动态修改其 PaddingTop
     */
    private void applyStatusBarPadding() {
        // Both hooks must return true; if either returns false, all padding is skipped.
        if (!isStatusBarPaddingEnabled()) return;
        if(!isToolbarPaddingEnabled()) return;
        // 仅处理 Toolbar (来自 ll_toolbar 或自定义 Toolbar 容器)
        View targetView = getToolbarView();

        // Fallback target: the first child of the content frame, which is the inflated layout
        // root, used only if it is a ViewGroup.
        if (targetView == null) {
            // 如果没有显式的 Toolbar 容器，尝试适配 Content 的第一个子 View
            // 1. 尝试获取 Content 容器
            ViewGroup contentContainer = (ViewGroup) findViewById(android.R.id.content);
            // 2. 检查 Content 容器是否有子 View
            if (contentContainer.getChildCount() > 0) {
                // 3. 获取 Content 容器的第一个子 View (通常是 XML 中的根布局)
                View actualRootView = contentContainer.getChildAt(0);
                // 必须是 ViewGroup 容器 (如 LinearLayout 等) 才安全进行 Padding
                if (actualRootView instanceof ViewGroup) {
                    targetView = actualRootView;
                }
            }
        }

        // 执行 Padding 设置
        if (targetView != null) {
            // 获取状态栏高度
            int statusHeight = ScreenUtil.getTopInset(activityRef.get());
            
            // 保持原有 Start、End 和 Bottom，只增加 Top
            targetView.setPadding(
                targetView.getPaddingStart(),
                targetView.getPaddingTop() + statusHeight, 
                targetView.getPaddingEnd(),
                targetView.getPaddingBottom()
            );
           
        }
    }
    
    // 获取布局内的 Toolbar 视图
    public View getToolbarView() {
        // ll_toolbar takes precedence over view_toolbar when both exist.
        View toolbar = findViewById(R.id.ll_toolbar);
        if (toolbar == null) {
            toolbar = findViewById(R.id.view_toolbar);
        }
        return toolbar;
    }
    
    public ToolbarView setupToolbarBackIcon() {
        // Unlike setupToolbar, this respects isBackIconEnabled and has no plain Toolbar fallback.
        ToolbarView toolbarView = (ToolbarView) findViewById(R.id.view_toolbar);
        if (toolbarView != null && isBackIconEnabled()) {
            toolbarView.setBackIcon(getBackIconRes(), v -> onBackButtonClick(v));
        }
        return toolbarView;
    }
    
    private void onBackButtonClick(View v) {
        onBackPressed();
    }
    
    // 初始化 Toolbar
    public void setupToolbar() {
        // Installs the back icon regardless of isBackIconEnabled; a custom ToolbarView takes
        // priority over a plain Toolbar with ID toolbar.
        ToolbarView toolbarView  = (ToolbarView) findViewById(R.id.view_toolbar);
        if (toolbarView != null) {
            // 使用自定义 ToolbarView
            toolbarView.setBackIcon(getBackIconRes(), v -> onNavIconClick(v));
        } else {
            // 使用普通 AppCompatToolbar
            Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
            if(toolbar != null) {
                toolbar.setNavigationIcon(getBackIconRes());
                toolbar.setNavigationOnClickListener(v->onBackNavClick(v));
            }
        }    
    }
    
    private void onNavIconClick(View v) {
        onBackPressed();
    }
    
    private void onBackNavClick(View v) {
        onBackPressed();
    }
    
    
    // 设置 Toolbar 菜单点击监听
    public void setToolbarMenuListener(Toolbar.OnMenuItemClickListener listener,int menuRes) {
        ToolbarView toolbarView  = (ToolbarView) findViewById(R.id.view_toolbar);
        // Only the custom ToolbarView is handled; a plain Toolbar gets no listener here.
        if (toolbarView != null) {
            toolbarView.setMenuItemClickListener(listener,menuRes);
        } 
    }
    
    public void clearToolbar() {
        ToolbarView toolbarView  = (ToolbarView) findViewById(R.id.view_toolbar);
        // Uses the same lookup order as setupToolbar, so it removes whichever back control that
        // method installed.
        if (toolbarView != null) {
            // 去除返回按钮
            toolbarView.clearBackIcon();
        } else {
            Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
            if(toolbar != null) {
                toolbar.setNavigationIcon(null);
                toolbar.setNavigationOnClickListener(null);
            }
        }
    }
    
    /**
     * 设置状态栏字体颜色：
     * true  - 深色字（适用于浅色背景）
     * false - 白色字（适用于深色背景）（默认）
     */
    public void setLightStatusBar(boolean lightStatusBar) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            if (lightStatusBar) {
                // Replaces the whole visibility flag set, so the layout-fullscreen and stable
                // flags from onCreate are repeated in both branches to keep content laid out under
                // the status bar.
                window.getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN 
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                );
            } else {
                window.getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN 
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                );
            }
        }
    }

    // ---------- 文本工具 ----------
    @Override
    public TextView setTextView(int viewId, CharSequence text) {
        // Each text helper forwards to TextViewFactory or StringFormatter, passing this activity
        // as the view and resource host.
        return TextViewFactory.setTextView(this, viewId, text);
    }

    @Override
    public TextView setFormattedTextView(int viewId, String format, Object... args) {
        return TextViewFactory.setFormattedTextView(this, viewId, format, args);
    }

    @Override
    public String formatString(String format, Object... args) {
        return StringFormatter.formatString(this, format, args);
    }

    @Override
    public TextView setTextViewRes(int viewId, int resId) {
        return TextViewFactory.setTextViewRes(this, viewId, resId);
    }

    @Override
    public String selectString(boolean condition, String first, String second) {
        return StringFormatter.selectString(this, condition, first, second);
    }

    @Override
    public String resolveString(String key) {
        return StringFormatter.resolveString(this, key);
    }

    @Override
    public TextView setTextViewString(int viewId, String text) {
        return TextViewFactory.setTextViewString(this, viewId, text);
    }

    @Override
    public String stringOf(int resId) {
        return StringFormatter.stringOf(this, resId);
    }


    /**
     * Null until the first showFragment call; kept so dismissFragment can reach the same instance.
     */
    private LoadingDialogFragment2 loadingFragment;

    /**
     * Shows the loading dialog with the given text; it is created once and reused.
     */
    public void showFragment(String content) {
        if (loadingFragment == null) {
            loadingFragment = new LoadingDialogFragment2();
        }
        loadingFragment.show(getSupportFragmentManager(), content);
    }

    public void dismissFragment() {
        // No-op when the dialog was never created or is not currently attached.
        if (loadingFragment != null && loadingFragment.isAdded()) {
            loadingFragment.dismiss();
        }
    }
}
