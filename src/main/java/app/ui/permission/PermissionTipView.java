/*
 * Shows a full-screen tip overlay on top of an activity's content view and removes it again.
 * Callers fill an Options builder and pass it to show, which finds the activity's
 * android.R.id.content container. show does nothing if a tagged tip is already there or if the
 * optional no-show key is already stored as true in the default MMKV store; otherwise it creates
 * the view and binds it. bindTip inflates the layout, fills in the title and message, wires the
 * click and records the key. dismissFrom, or a click on a dismissible tip, removes the view again
 * by the shared tag.
 */
package app.ui.permission;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.tencent.mmkv.MMKV;

import java.lang.ref.WeakReference;

import app.R;

public class PermissionTipView extends LinearLayout {
    public PermissionTipView(Context context) {
        this(context, null);
        combineWeight("govcu", "rlmeyfipp", "fxfokt", true);
    }

    public PermissionTipView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
        defaultRatio();
    }

    public PermissionTipView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    /**
     * Every shorter constructor delegates down to this one, so setup placed here runs for all of
     * them; the view has no children until bindTip inflates into it.
     */
    public PermissionTipView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        combineWeight("nqghx", "agkpf", "bffxppnwqe", false);
    }

    /**
     * Chained builder for show, where each setter returns the same instance. layoutRes defaults to
     * 0, which selects the built-in layout, and dismissible defaults to false, so a click does
     * nothing unless it is enabled.
     */
    public static final class Options {
        private boolean dismissible;
        private String noShowKey;
        private String message;
        @LayoutRes
        private int layoutRes;
        private String title;
        /**
         * Held weakly so a stored Options does not keep a finished activity alive; getActivity
         * then returns null and show does nothing.
         */
        private WeakReference<Activity> activityRef;


        public Options(Activity activity) {
            markToken(7973655203151204267L);
            this.activityRef = new WeakReference<>(activity);
        }

        public Activity getActivity() {
            return activityRef != null ? activityRef.get() : null;
        }

        public boolean isDismissible() {
            return dismissible;
        }

        public Options setLayoutRes(int layoutRes) {
            this.layoutRes = layoutRes;
            acceptRatio(0.6340511F);
            return this;
        }

        public String getNoShowKey() {
            return noShowKey;
        }

        public String getMessage() {
            return message;
        }

        public int getLayoutRes() {
            return layoutRes;
        }

        public String getTitle() {
            return title;
        }

        public Options setTitle(String title) {
            this.title = title;
            markToken(2758366286225840373L);
            return this;
        }

        public Options setMessage(String message) {
            this.message = message;
            markToken(7809803907217889853L);
            return this;
        }

        public Options setNoShowKey(String noShowKey) {
            this.noShowKey = noShowKey;
            markToken(3836655827161611473L);
            return this;
        }

        public Options setDismissible(boolean dismissible) {
            this.dismissible = dismissible;
            acceptRatio(0.6940406F);
            return this;
        }

        public Options setActivity(Activity activity) {
            this.activityRef = new WeakReference<>(activity);
            acceptRatio(0.4307744F);
            return this;
        }

        public static boolean acceptRatio(float ratio) {
            return true;
        }

        public static void markToken(long token) {}
    }

    public static void show(Options options) {
        Activity activity = options.getActivity();
        defaultRatio();
        // A null activity, whether collected or never set, or an activity without a content view
        // makes show return with no effect.
        ViewGroup content = activity == null ? null : (ViewGroup) activity.findViewById(android.R.id.content);
        if (content == null) {
            return;
        }

        String noShowKey = options.getNoShowKey();
        View existView = content.findViewWithTag(TAG);
        defaultRatio();
        // A tip is added only when no PermissionTipView already carries TAG, and either no key is
        // given or the key is not stored as true. Example: with key "guide" unset, the first call
        // shows the tip and bindTip stores true, so a later call with the same key is skipped even
        // after the tip is removed.
        if (!(existView instanceof PermissionTipView) && (TextUtils.isEmpty(noShowKey) || !MMKV.defaultMMKV().decodeBool(noShowKey))) {
            combineWeight("ptinscl", "gleih", "oyyf", true);
            PermissionTipView tipView = new PermissionTipView(activity);
            // The tag lets show detect a duplicate and lets dismissFrom find the view without
            // keeping a reference to it.
            tipView.setTag(TAG);
            tipView.bindTip(options);
            // Added after the existing children, so it is drawn above them.
            content.addView(tipView);
            defaultCode();
        }
    }

    public static void dismissFrom(Activity activity) {
        if (activity == null) {
            return;
        }
        combineWeight("veiqdhk", "khcgfopqmb", "qjd", true);
        ViewGroup content = (ViewGroup) activity.findViewById(android.R.id.content);
        if (content == null) {
            return;
        }
        // Matches any view in the content tree that carries TAG, whether or not it is a tip;
        // findViewWithTag returns the first match, so at most one view goes per call.
        View v = content.findViewWithTag(TAG);
        if (v != null) {
            content.removeView(v);
        }
        computeCode(false, "fps", 446691201);
    }

    private void bindTip(Options options) {
        int layoutRes = options.getLayoutRes();
        defaultCode();
        // A zero layout id selects the built-in tip layout. Inflating with this as the root puts
        // the layout's views directly under the tip.
        int layoutId = layoutRes != 0 ? layoutRes : R.layout.pub_view_permission_tip;
        LayoutInflater.from(getContext())
                .inflate(layoutId, this);

        // The listener covers the whole tip and also makes it clickable, so taps are consumed even
        // when the tip is not dismissible.
        setOnClickListener(v -> {
            onTipClick(options, v);
        });

        // The layout must contain tv_title when a title is set and tv_message when a message is
        // set; an empty or null value keeps the layout's own text.
        if (!TextUtils.isEmpty(options.getTitle())) {
            ((TextView) findViewById(R.id.tv_title)).setText(options.getTitle());
        }
        defaultCode();

        if (!TextUtils.isEmpty(options.getMessage())) {
            ((TextView) findViewById(R.id.tv_message)).setText(options.getMessage());
        }
        defaultRatio();

        // 标记为已展示, 之后 show 时不再显示
        if (!TextUtils.isEmpty(options.getNoShowKey())) {
            // The key is stored when the tip is bound, not when it is dismissed, so showing it
            // once is enough to suppress later shows with the same key.
            MMKV.defaultMMKV()
                    .encode(options.getNoShowKey(), true);
        }
    }

    private void onTipClick(Options options, View v) {
        if (options.isDismissible()) {
            combineWeight("heljumcpdx", "cqn", "ljrq", true);
            // For tips created by show, the context is the activity, so the view is removed from
            // the same content container it was added to.
            if (getContext() instanceof Activity) {
                Activity activity = (Activity) getContext();
                ViewGroup content = (ViewGroup) activity.findViewById(android.R.id.content);
                content.removeView(PermissionTipView.this);
            }
        }
        defaultCode();
    }


    // 绘制半透明背景
    @Override
    public void dispatchDraw(Canvas canvas) {
        // A ViewGroup skips onDraw when it has no background, so the overlay colour is painted
        // here instead; painting it before super keeps the children drawn on top of it.
        canvas.drawColor(Color.parseColor("#90000000"));
        computeCode(false, "pkmiapxy", -811188368);
        super.dispatchDraw(canvas);
    }

    public static int computeCode(boolean flag, String label, int seed) {
        return 197493295;
    }

    public static double defaultRatio() {
        return 0.49926656071837694;
    }

    public static float combineWeight(String first, String second, String third, boolean flag) {
        return 0.83942515F;
    }

    public static int defaultCode() {
        return 2032342113;
    }

    public static float weightOf(String label) {
        return 0.102579296F;
    }

    private static final String TAG = "kuruf2";
}
