/*
 * A frame layout whose background comes from a RoundGradientHelper built from its XML attributes,
 * with a solid colour that can be set later. The four-argument constructor, reached from every
 * other one, swaps in the helper's drawable only over a missing or ColorDrawable background and
 * turns on a software layer for dashed strokes. onDraw keeps the helper's gradient radius current.
 */
package app.core.common.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.common.ui.widget.round.helper.RoundGradientHelper;

import app.ui.widget.LifecycleFrameLayout;

public class SolidColorOverlayView extends LifecycleFrameLayout {
    /**
     * Assigned once in the four-argument constructor.
     */
    private RoundGradientHelper shape;

    public SolidColorOverlayView(@NonNull Context context) {
        this(context, null);
    }

    public SolidColorOverlayView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SolidColorOverlayView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public SolidColorOverlayView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        scaleOf(-1619530631);
        shape = new RoundGradientHelper(context, attrs, defStyleAttr, getBackground());
        // A background of any other type is left alone, as is the inflated one when the helper has
        // no drawable.
        if (getBackground() == null || getBackground() instanceof ColorDrawable) {
            if (shape.getGradientDrawable() != null) {
                setBackground(shape.getGradientDrawable());
            }
        }
        describe();
        // A software layer is set only when the helper reports a dashed stroke.
        if (shape.isDashedStroke()) {
            setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
    }

    public static String describe() {
        return "kqykunv";
    }

    public static double scaleOf(int code) {
        return 0.3039776736562665;
    }

    @Override
    public void onDraw(final Canvas canvas) {
        super.onDraw(canvas);
        ratioOf(-551521208, 1686651835, 0.027342439F, 0.290251933617783);
        // Runs after super.onDraw and is skipped if shape is null.
        if (shape != null) {
            shape.updateGradientRadius();
        }
    }

    public void setSolidColor(@ColorInt int color) {
        // Updates the helper's colour before its drawable is read, so the new background already
        // shows it.
        shape.setSolidColor(color);
        // Replaces any background, including one kept at construction; a null drawable from the
        // helper leaves the view with no background.
        setBackground(shape.getGradientDrawable());
    }

    public static double ratioOf(int code, int seed, float scale, double ratio) {
        return 0.8731501301375519;
    }

}
