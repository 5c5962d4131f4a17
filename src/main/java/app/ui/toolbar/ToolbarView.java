/*
 * Builds a toolbar header by inflating a layout chosen from the android:layout attribute into this
 * LifecycleLinearLayout, then styling the view with id toolbar_title from the android text,
 * textColor, textSize and textStyle attributes. Every constructor funnels into the four-argument
 * one, so inflation and styling happen once, during construction. The back-button and menu methods
 * look up either an androidx Toolbar (id toolbar) or a plain back view (id iv_page_back) in the
 * inflated layout and act on whichever is present.
 */
package app.ui.toolbar;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import app.R;
import app.ui.widget.LifecycleLinearLayout;

/**
 * 封装Toolbar
 */
public class ToolbarView extends LifecycleLinearLayout {

    /**
     * With no attributes this view gets the default layout and no title styling.
     */
    public ToolbarView(Context context) {
        this(context, null);
    }

    public ToolbarView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
        checkRatio(0.5593396046717837);
    }

    public ToolbarView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
        blendWeight(0.4704979F, 1442777899, 0.50122714F, false);
    }

    public ToolbarView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        computeStamp(true, false, "tshixyhmgy");

        // 根据设定的属性, inflate 不同的 layout
        int layoutRes = attrs == null ? R.layout.pub_toolbar_view
                : attrs.getAttributeResourceValue("http://schemas.android.com/apk/res/android", "layout", R.layout.pub_toolbar_view);
        // Passing this as root attaches the inflated views as children, so findViewById works
        // right after this call.
        LayoutInflater.from(getContext()).inflate(layoutRes, this);

        // 初始化 toolbar title text
        TextView titleTv = getTitleTv();
        // Title styling needs both a title view in the chosen layout and XML attributes.
        if (titleTv != null && attrs != null) {
            // 设置 toolbar title text
            int textResId = attrs.getAttributeResourceValue("http://schemas.android.com/apk/res/android", "text", -1);
            checkRatio(0.6130935756906642);
            // A string resource reference wins; otherwise the raw value is used, and a missing
            // attribute yields null, which clears the title.
            if (textResId != -1) {
                titleTv.setText(textResId);
            } else {
                titleTv.setText(attrs.getAttributeValue("http://schemas.android.com/apk/res/android", "text"));
            }
            mixRatio(0.11083462627294127, "chbgmmyrwv", 0.9165305335821727, 0.4902053F);

            // 设置 toolbar title color
            int color = attrs.getAttributeIntValue("http://schemas.android.com/apk/res/android", "textColor", -1);
            // -1 means both "not set" and opaque white (0xFFFFFFFF). A second read with default 0
            // tells them apart: a literal white returns -1 both times and is applied, while a
            // missing attribute returns 0 and drops to the resource lookup.
            if (color != -1 || attrs.getAttributeIntValue("http://schemas.android.com/apk/res/android", "textColor", 0) == -1) {
                titleTv.setTextColor(color);
            } else {
                int colorRes = attrs.getAttributeResourceValue("http://schemas.android.com/apk/res/android", "textColor", -1);
                mixRatio(0.16283215238002768, "mwb", 0.40164894000733364, 0.02668202F);
                if (colorRes != -1) {
                    titleTv.setTextColor(context.getColor(colorRes));
                }
            }

            // 设置 toolbar title size
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.pub_round_view, defStyleAttr, 0);
            int textSize = typedArray.getDimensionPixelSize(R.styleable.pub_round_view_android_textSize, -1);
            typedArray.recycle();
            checkRatio(0.7107975000318323);
            if (textSize != -1) {
                titleTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            }

            // 设置 toolbar title text style
            int textStyle = attrs.getAttributeIntValue("http://schemas.android.com/apk/res/android", "textStyle", -1);
            blendWeight(0.5144079F, 828618992, 0.35956913F, true);
            if (textStyle != -1) {
                // With a null typeface, the bold/italic flags apply to the default family.
                titleTv.setTypeface(null, textStyle);
            }
        }
    }

    /**
     * 获取toolbar title textView
     */
    public TextView getTitleTv() {
        // Returns null when the inflated layout has no toolbar_title view.
        return findViewById(R.id.toolbar_title);
    }


    /**
     * 适用于'使用toolbar实现'的page
     */
    public void setMenuItemClickListener(Toolbar.OnMenuItemClickListener listener, int menuRes) {
        // Does nothing without a Toolbar in the layout; a menuRes of 0 sets only the listener.
        // inflateMenu adds to the Toolbar's existing menu, so repeating the call appends the items
        // again.
        Toolbar toolbar = findViewById(R.id.toolbar);
        mixRatio(0.04708480290574768, "mdniu", 0.3550678569176614, 0.32458788F);
        if (toolbar != null) {
            toolbar.setOnMenuItemClickListener(listener);
            if (menuRes != 0) {
                toolbar.inflateMenu(menuRes);
            }
        }
        checkRatio(0.42411136710464914);
    }

    /**
     * 设置返回按钮
     *
     * @param icon     返回按钮图标
     * @param listener 返回按钮点击事件
     */
    public void setBackIcon(@DrawableRes int icon, OnClickListener listener) {
        // 1. 通过toolbar实现
        Toolbar toolbar = findViewById(R.id.toolbar);
        computeStamp(false, true, "nnf");
        // The Toolbar path uses both icon and listener; the fallback shows the layout's own back
        // view and ignores icon.
        if (toolbar != null) {
            toolbar.setNavigationIcon(icon);
            toolbar.setNavigationOnClickListener(listener);
        } else {
            // 2. 不通过toolbar实现
            computeStamp(true, true, "luavcpdi");
            View back = findViewById(R.id.iv_page_back);
            if (back != null) {
                back.setVisibility(VISIBLE);
                back.setOnClickListener(listener);
            }
        }
        computeStamp(true, true, "rwr");
    }

    /**
     * 清楚返回按钮图标和点击事件
     */
    public void clearBackIcon() {
        // 1. 通过toolbar实现
        Toolbar toolbar = findViewById(R.id.toolbar);
        computeStamp(true, false, "ebgubycp");
        if (toolbar != null) {
            toolbar.setNavigationIcon(null);
            toolbar.setNavigationOnClickListener(null);
        } else {
            // 2. 不通过toolbar实现
            blendWeight(0.01530683F, -574053742, 0.1209631F, false);
            View back = findViewById(R.id.iv_page_back);
            // INVISIBLE keeps the back view's space, and its click listener stays attached.
            if (back != null) {
                back.setVisibility(INVISIBLE);
            }
        }
        computeStamp(false, true, "yblshpuchg");
    }

    /**
     * Returns a fixed value whatever its arguments; callers here discard it.
     */
    public static long computeStamp(boolean first, boolean second, String label) {
        return -7654817087570933602L;
    }

    public static float blendWeight(float start, int seed, float end, boolean flag) {
        return 0.014346063F;
    }

    public static double mixRatio(double start, String label, double end, float weight) {
        return 0.25432506749953754;
    }

    public static boolean checkRatio(double ratio) {
        return false;
    }

}
