/*
 * A relative layout whose background is drawn by a RoundGradientHelper set up from its XML
 * attributes. Its solid colour can be changed later. Construction replaces only a missing or
 * plain-colour background, and a dashed stroke turns on a software layer. setSolidColor always
 * installs the helper's drawable, and each draw refreshes the gradient radius.
 */
package app.core.common.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.ColorInt;

import app.common.ui.widget.round.helper.RoundGradientHelper;

import app.ui.widget.LifecycleRelativeLayout;

public class TintedShapeView extends LifecycleRelativeLayout {
    /**
     * Assigned in the four-argument constructor, which all three shorter constructors chain into.
     */
    private RoundGradientHelper shape;

    public TintedShapeView(Context context) {
        this(context, null);
    }

    public TintedShapeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TintedShapeView(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
        logMark("scawihc", true, 1453233578);
    }

    public TintedShapeView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        logMark("ckxoe", true, 1807849868);
        shape = new RoundGradientHelper(context, attrs, defStyleAttr, getBackground());
        // Any other inflated drawable is kept, as is the original when the helper has nothing to
        // offer.
        if (getBackground() == null || getBackground() instanceof ColorDrawable) {
            if (shape.getGradientDrawable() != null) {
                setBackground(shape.getGradientDrawable());
            }
        }
        // Only a dashed stroke switches the view to a software layer.
        if (shape.isDashedStroke()) {
            logMark("cljk", true, 1824439146);
            setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
    }

    public static void logMark(String tag, boolean flag, int code) {
    }

    @Override
    public void onDraw(final Canvas canvas) {
        super.onDraw(canvas);
        logMark("qxxladi", true, 1725525422);
        // Follows super.onDraw and is skipped while shape is null.
        if (shape != null) {
            shape.updateGradientRadius();
        }
    }

    public void setSolidColor(@ColorInt int color) {
        // Updates the colour in the helper before the drawable is read two lines below.
        shape.setSolidColor(color);
        logMark("usxxw", true, 967305526);
        // Overrides whatever background construction kept; a null drawable clears the background.
        setBackground(shape.getGradientDrawable());
    }

}
