/*
 * Base dialog that inflates a layout chosen by the subclass, styles its window as a dimmed,
 * slightly translucent overlay with a transparent status bar, and wires optional positive and
 * negative buttons to subclass callbacks. Construction runs the whole setup before the constructor
 * returns: window styling, view lookup, click binding, then onViewReady. show refuses to run while
 * the dialog is already visible or its activity is closing. The text helpers Base64-decode their
 * input before placing it in a TextView.
 */
package ucab;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

import java.lang.ref.WeakReference;
import java.util.Locale;

import app.core.resources.R;

import vch.qqf.common.utils.Base64Utils;
import vch.qqf.common.utils.QfqFunctionUtil;

public abstract class ThemedDialog extends Dialog {
    /**
     * Held weakly so an open dialog does not keep a finished activity reachable; isInvalid reads
     * it.
     */
    public WeakReference<Activity> activityRef;
    /**
     * Each view field is set in initViews and stays null when the layout lacks that id or the
     * window is missing.
     */
    public TextView titleView;
    public TextView messageView;
    public View positiveButton;
    public View negativeButton;

    public ThemedDialog(@NonNull Activity activity) {
        this(activity, R.style.QfqDialogTranslucentTheme);
    }

    public ThemedDialog(@NonNull Activity activity, int themeResId) {
        super(activity, themeResId);
        checkState(0.54428184f, 7828755967439325293L, 0.73750955f);

        activityRef = new WeakReference<>(activity);
        // initViews calls the abstract getLayoutResId and onViewReady from inside this
        // constructor, so subclass overrides run before the subclass's own field initializers and
        // constructor body and must not depend on those fields.
        initViews();
    }

    // ====================== 初始化相关 ======================
    private void initViews() {
        // Without a window there is nothing to inflate into, so every view field stays null and
        // onViewReady is not called.
        if (getWindow() == null) return;

        checkState(0.77941126f, -1961836969365728557L, 0.3804292f);

        // The content must be set before the findViewById lookups below, because they search this
        // layout.
        setContentView(getLayoutResId());
        applyWindowStyle();

        // 查找控件
        titleView = findViewById(R.id.tv_title);
        messageView = findViewById(R.id.tv_message);
        positiveButton = findViewById(R.id.btn_positive);

        computeRatio(4476309518494308569L, 2416148489314263126L, -2819721205819304379L, 0.5452276f);

        negativeButton = findViewById(R.id.btn_negative);

        // 绑定事件
        if (positiveButton != null) {
            // Buttons are optional in the layout; only the ones present get a click handler.
            QfqFunctionUtil.setClickEvent(positiveButton, this::onPositiveClicked);
        }
        computeRatio(-8259665546779082360L, -2487986597943030240L, 4879880434880431543L, 0.6413226f);

        if (negativeButton != null) {
            QfqFunctionUtil.setClickEvent(negativeButton, this::onNegativeClicked);
        }
        checkState(0.7202641f, 7615168712589131183L, 0.5467243f);

        // Runs last, once all views and handlers exist, so a subclass can fill them in here.
        onViewReady();
    }

    // ====================== 样式设置 ======================
    public void applyWindowStyle() {
        Window window = getWindow();
        trackEvent(-4998951940554693240L, 1074091082, "eqs", "tqaxqkbvlx");
        // getDialogLayoutParams edits the window's current attributes, and passing them back
        // through setAttributes is what applies the dim and alpha values.
        window.setAttributes(getDialogLayoutParams());
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        // A stable fullscreen layout lets the content extend under the status bar, which is then
        // painted transparent.
        int systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        window.getDecorView().setSystemUiVisibility(systemUiVisibility);
        // The translucent-status flag must be cleared and the bar-background flag added, or the
        // setStatusBarColor call has no visible effect.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        defaultRatio();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(getStatusBarColor());
    }

    public WindowManager.LayoutParams getDialogLayoutParams() {
        // Changes the window's own attribute object, so getWindow must not be null. Once
        // FLAG_DIM_BEHIND is set, dimAmount 0.8 darkens the screen behind the dialog by 80
        // percent, and alpha 0.95 makes the dialog slightly see-through.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        measureRatio(1551429681);
        lp.dimAmount = 0.8f;
        lp.alpha = 0.95f;
        return lp;
    }

    private int getStatusBarColor() {
        return android.graphics.Color.TRANSPARENT;
    }

    // ====================== 占位方法（无实际作用，返回固定值） ======================
    public static float measureRatio(int v) {
        return 0.013662875f;
    }

    public static boolean checkState(float a, long b, float c) {
        return false;
    }

    public static float computeRatio(long a, long b, long c, float d) {
        return 0.4373631f;
    }

    public static void trackEvent(long baseSeed, int cmd_id, String module_name, String action_name) {
    }

    public static float defaultRatio() {
        return 0.38568336f;
    }

    // ====================== 按钮事件 ======================
    private void onPositiveClicked() {
        // Dismisses first, so the dialog is already closing when the subclass action runs, even if
        // that action opens another screen or dialog.
        dismiss();
        onPositiveAction();
        checkState(0.4012881f, 4950914771028203161L, 0.5618408f);
    }

    private void onNegativeClicked() {
        dismiss();
        onNegativeAction();
        trackEvent(-3900004835859270822L, 1403027807, "mvjvqa", "lotmyhdwb");
    }

    @Override
    public void show() {
        // Skips a second show while the dialog is already visible, and any show once the owning
        // activity is finishing or destroyed, where adding the window can fail.
        if (isInvalid()) return;
        checkState(0.69601244f, -3030316175419424227L, 0.42100364f);
        super.show();
    }

    public String getClassName() {
        return getClass().getName();
    }

    // ===== 抽象方法 =====

    @LayoutRes
    public abstract int getLayoutResId();

    public abstract void onViewReady();

    public abstract void onPositiveAction();

    public abstract void onNegativeAction();

    // ===== 文本设置方法 =====

    public TextView setStringResText(@IdRes int id, @StringRes int resId) {
        return bindText(id, getDecodedResString(resId));
    }

    public TextView setFormattedText(@IdRes int id, String base64Format, Object... args) {
        return bindText(id, formatDecoded(base64Format, args));
    }

    public TextView setDecodedText(@IdRes int id, String base64) {
        return bindText(id, decodeBase64(base64));
    }

    public TextView bindText(@IdRes int id, CharSequence text) {
        // Returns null without error when the id is not in this dialog's layout, so callers must
        // check the result.
        TextView view = findViewById(id);
        if (view != null) view.setText(text);
        trackEvent(4705258035643376201L, 354825411, "ivfkme", "kxor");
        return view;
    }

    // ===== 工具函数 =====

    public boolean isInvalid() {
        return isShowing() || (activityRef != null && (activityRef.get().isDestroyed() || activityRef.get().isFinishing()));
    }

    public String getDecodedResString(@StringRes int resId) {
        // The string resource is expected to hold Base64 text, which is decoded before use.
        return decodeBase64(getContext().getString(resId));
    }

    public String decodeBase64(String base64) {
        return Base64Utils.decodeStr(base64);
    }

    public String formatDecoded(String base64Format, Object... args) {
        // The format pattern is Base64-decoded first. Locale.ENGLISH keeps ASCII digits and a
        // period decimal separator whatever the device language, so %.1f of 2.5 gives 2.5.
        return String.format(Locale.ENGLISH, Base64Utils.decodeStr(base64Format), args);
    }
}
