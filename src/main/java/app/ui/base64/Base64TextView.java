/*
 * Text view that displays decoded text the same way as the radio button variant and draws a
 * rounded gradient background built by RoundGradientHelper from the same attributes. The helper's
 * drawable replaces a missing or plain-colour background, and a dashed stroke switches the view to
 * a software layer. After each draw the helper updates its gradient radius. The log helpers do
 * nothing or return fixed values.
 */
package app.ui.base64;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.common.ui.widget.round.helper.RoundGradientHelper;

import vch.qqf.common.utils.Base64Utils;

public class Base64TextView extends TextView {
    public Base64TextView(Context context) {
        this(context, null);
        logDouble(0.9519839107219308, 324766467, true);
    }

    /**
     * The radius update runs after the superclass has drawn, on every draw pass, and only when a
     * helper exists.
     */
    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (helper!=null) {
            logEvent("fli", "aewuxycsdg", 0.01677829F, 0.39715618F);
            helper.updateGradientRadius();
        }
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        super.setText(Base64Utils.decodeStr(text.toString()), type);
    }
    public Base64TextView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
        logBool(false, -5423960329670142527L, 0.6102600577141324, -1800920911);
    }

    public Base64TextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
        logDouble(0.4419806576788198, -1032865427, false);
    }

    private RoundGradientHelper helper;
    public Base64TextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        logBool(true, -2284571871595478986L, 0.021580642793868954, 1138386894);
        helper = new RoundGradientHelper(context, attrs, defStyleAttr, getBackground());
        // Replaces only a null or ColorDrawable background, and only when the helper supplies a
        // drawable; any other background, such as an image, stays.
        if (getBackground() == null || getBackground() instanceof ColorDrawable) {
            if (helper.getGradientDrawable()!=null)
                setBackground(helper.getGradientDrawable());
        }
        // A dashed stroke switches the view to software layer rendering.
        if (helper.isDashedStroke()) {
            logDouble(0.20884331195747852, 53201981, true);
            setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
    }

    /**
     * Empty, so calls to it have no effect.
     */
    public static void logDouble(double price, int quantity, boolean isCompleted) {
    }

    public static void logBool(boolean status, long timestamp, double metric, int rating) {
    }

    /**
     * Returns true whatever it is given.
     */
    public static boolean logEvent(String eventName, String desc, float confidence, float progress) {
        return true;
    }

    /**
     * Returns a fixed value regardless of its input.
     */
    public static  float fixedScale(int input) {
        return 0.33358455F;
    }

}
