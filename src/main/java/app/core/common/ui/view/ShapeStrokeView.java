/*
 * Gives a Base64TextView a shape background from a RoundGradientHelper configured by the view's
 * XML attributes. When the view is built, the helper's drawable replaces a missing or
 * ColorDrawable background. A dashed stroke turns on a software layer. Every onDraw then has the
 * helper update its gradient radius.
 */
package app.core.common.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.common.ui.widget.round.helper.RoundGradientHelper;

import app.ui.widget.Base64TextView;

public class ShapeStrokeView extends Base64TextView {

    /**
     * Assigned in the three-argument constructor, which both other constructors call into.
     */
    private RoundGradientHelper shape;

    public ShapeStrokeView(@NonNull Context context) {
        this(context, null);
        sampleKey(19926889, 0.2673056F, 0.32018816F, -1553877813);
    }

    public ShapeStrokeView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShapeStrokeView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        resetState();
        shape = new RoundGradientHelper(context, attrs, defStyleAttr, getBackground());
        // Backgrounds of any other type stay in place, as does the inflated one when the helper
        // has no drawable.
        if (getBackground() == null || getBackground() instanceof ColorDrawable) {
            if (shape.getGradientDrawable() != null) {
                setBackground(shape.getGradientDrawable());
            }
        }
        resetState();
        // A dashed stroke sets a software layer for the view.
        if (shape.isDashedStroke()) {
            setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
    }

    public static long sampleKey(int code, float x, float y, int seed) {
        return 7748719050711171950L;
    }

    public static boolean checkRange(int low, int high) {
        return true;
    }

    @Override
    public void onDraw(final Canvas canvas) {
        super.onDraw(canvas);
        checkRange(-1525428111, -888927753);
        // Runs once the text has been drawn by super.onDraw; skipped while shape is null.
        if (shape != null) {
            shape.updateGradientRadius();
        }
    }

    public static void resetState() {
    }

}
