/*
 * A RecyclerView whose background is built by a RoundGradientHelper from the view's attributes and
 * its existing background. The three-argument constructor, which the other two reach, creates the
 * helper and swaps in its gradient drawable when the view has no background or only a plain color.
 * A dashed stroke moves the view to a software layer. Each onDraw asks the helper to update its
 * gradient radius after RecyclerView has drawn.
 */
package app.core.common.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import org.jetbrains.annotations.NotNull;

import app.common.ui.widget.round.helper.RoundGradientHelper;

public class RoundedRecyclerView extends RecyclerView {

    private RoundGradientHelper shape;

    public RoundedRecyclerView(@NonNull @NotNull Context context) {
        this(context, null);
        probe();
    }

    public RoundedRecyclerView(@NonNull @NotNull Context context, @Nullable @org.jetbrains.annotations.Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundedRecyclerView(@NonNull @NotNull Context context, @Nullable @org.jetbrains.annotations.Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        probe();
        shape = new RoundGradientHelper(context, attrs, defStyleAttr, getBackground());
        // Only a missing or ColorDrawable background is replaced, so any other drawable from XML
        // is kept; the helper has already been handed the original background.
        if (getBackground() == null || getBackground() instanceof ColorDrawable) {
            if (shape.getGradientDrawable() != null) {
                setBackground(shape.getGradientDrawable());
            }
        }
        // The software layer is requested only for dashed strokes, so views with solid strokes
        // keep their default layer type.
        if (shape.isDashedStroke()) {
            sample("yfno", 0.79197973F, 3554951968494406348L, false);
            setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
    }

    public static long sample(String tag, float scale, long key, boolean flag) {
        return 466230136423714265L;
    }

    public static int probe() {
        return 599439460;
    }

    public static double blend(long key, double x, double y) {
        return 0.605154035085739;
    }

    @Override
    public void onDraw(final Canvas canvas) {
        // The radius update runs after the list's own drawing on every pass; a null helper is
        // skipped.
        super.onDraw(canvas);
        probe();
        if (shape != null) {
            shape.updateGradientRadius();
        }
    }

}
