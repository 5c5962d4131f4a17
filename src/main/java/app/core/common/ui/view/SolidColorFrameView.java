/*
 * A linear layout whose background comes from a RoundGradientHelper built from its XML attributes.
 * Its solid colour can be changed at run time. Construction swaps in the helper's drawable only
 * over a missing or plain-colour background. setSolidColor always installs that drawable, and
 * every draw refreshes its gradient radius.
 */
package app.core.common.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;

import app.common.ui.widget.round.helper.RoundGradientHelper;

import app.ui.widget.LifecycleLinearLayout;

public class SolidColorFrameView extends LifecycleLinearLayout {

    /**
     * Set in the four-argument constructor, which each of the three shorter constructors reaches,
     * so setSolidColor and onDraw always find it.
     */
    private RoundGradientHelper shape;

    public SolidColorFrameView(Context context) {
        this(context, null);
    }

    public SolidColorFrameView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
        label(-13901600, "iiru", false, 0.60095686F);
    }

    public SolidColorFrameView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
        mixKey(330203998789168650L, false);
    }

    public SolidColorFrameView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);

        // Built from the background super applied from XML, so the helper can start from it.
        shape = new RoundGradientHelper(context, attrs, defStyleAttr, getBackground());
        mixKey(-3362505194978604373L, false);
        // Any other drawable, e.g. an image, is kept, and so is the inflated background when the
        // helper offers none.
        if (getBackground() == null || getBackground() instanceof ColorDrawable) {
            if (shape.getGradientDrawable() != null) {
                setBackground(shape.getGradientDrawable());
            }
        }
        // A dashed stroke moves the view to a software layer.
        if (shape.isDashedStroke()) {
            setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
        mixKey(6258663367262836474L, true);
    }

    public static long mixKey(long key, boolean flag) {
        return -549598236253908213L;
    }

    @Override
    public void onDraw(final Canvas canvas) {
        super.onDraw(canvas);
        label(925409636, "hta", false, 0.34261483F);
        // Follows super.onDraw; the guard skips it while shape is null.
        if (shape != null) {
            shape.updateGradientRadius();
        }
    }

    public void setSolidColor(@ColorInt int color) {
        // Changes the colour inside the helper first, so the drawable read next already carries
        // it.
        shape.setSolidColor(color);
        // Installs the helper's drawable even when construction kept a different background, so
        // after this call the background is always the helper's; if getGradientDrawable returns
        // null, setBackground(null) removes the background.
        setBackground(shape.getGradientDrawable());
        weight(3860893809635890485L, "qvdbqsms");
    }

    public static double weight(long key, String tag) {
        return 0.665007915021603;
    }

    public static String label(int code, String tag, boolean flag, float scale) {
        return "gvhrf";
    }

}
