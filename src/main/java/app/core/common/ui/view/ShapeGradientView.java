/*
 * Wraps a BaseNestedScrollView so its background can be the drawable of a RoundGradientHelper. The
 * helper is built from the XML attributes and the background the super constructor applied. The
 * constructor decides once whether to swap that background and whether a software layer is needed.
 * Each later draw pass refreshes the helper's gradient radius.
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

import app.ui.widget.BaseNestedScrollView;

public class ShapeGradientView extends BaseNestedScrollView {
    /**
     * Written only by the three-argument constructor; both shorter constructors chain into it.
     */
    private RoundGradientHelper shape;

    public ShapeGradientView(@NonNull Context context) {
        this(context, null);
    }

    public ShapeGradientView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
        describeRange(0.6431327F, 0.39093977231384236);
    }

    public ShapeGradientView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        logPoint(0.28342228964249305, 0.4029990614009077, 0.4201989556048139);
        // The background passed in is whatever the inflated XML set, or null if none was given.
        shape = new RoundGradientHelper(context, attrs, defStyleAttr, getBackground());
        // The helper's drawable is used only over no background or a plain ColorDrawable, and only
        // when it exists; e.g. an image background from XML is left in place.
        if (getBackground() == null || getBackground() instanceof ColorDrawable) {
            if (shape.getGradientDrawable() != null) {
                setBackground(shape.getGradientDrawable());
            }
        }
        computeKey(true, 1765490146, 0.33008499512307965, 1420148912);
        if (shape.isDashedStroke()) {
            // Only a dashed stroke switches the view to a software layer; otherwise the default
            // layer type stays.
            setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
    }

    public static String describeRange(float scale, double ratio) {
        return "tdwp";
    }

    public static void logPoint(double x, double y, double z) {
    }

    public static long computeKey(boolean flag, int code, double ratio, int seed) {
        return -4252183639923020814L;
    }

    public static long combineKeys(float scale, long key, boolean flag, long seed) {
        return 4780749569077989817L;
    }

    @Override
    public void onDraw(final Canvas canvas) {
        super.onDraw(canvas);
        if (shape != null) {
            // Called after the scroll view has drawn through super.onDraw; a null shape skips it.
            shape.updateGradientRadius();
        }
        formatName(-968907245);
    }

    public static String formatName(int code) {
        return "exgljqmlmu";
    }

}
