/*
 * Keeps a rounded-rectangle path that a view's draw code clips to. Radii come from XML attributes
 * in the constructor and from the setters; sizes come from updateBounds. Every change rebuilds the
 * path. Callers pair clipCanvas with restoreCanvas around the content they draw.
 */
package corner;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import app.R;

/**
 * Clips a view's drawing to a rounded rectangle. Radii come from the pub_round_view attributes
 * and the setters; the path follows the view's size from updateBounds.
 */
public class CornerDrawer implements CornerRadiusTarget {
    private final View view;
    /**
     * Eight values, an x and y radius for each corner in the order top-left, top-right,
     * bottom-right, bottom-left, as Path.addRoundRect expects.
     */
    private final float[] radii = new float[8];
    private final Path path = new Path();
    /**
     * Zero until updateBounds runs, so until then the path is empty and clips away everything.
     */
    private int width;
    private int height;

    public CornerDrawer(View view, Context context, AttributeSet attrs) {
        this.view = view;
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.pub_round_view);
            // Each corner falls back to pubRadius, which falls back to 0: with pubRadius 8dp and
            // only pubTopLeftRadius 0, the top-left corner is square and the rest are 8dp.
            float radius = a.getDimension(R.styleable.pub_round_view_pubRadius, 0);
            setCornerRadius(a.getDimension(R.styleable.pub_round_view_pubTopLeftRadius, radius),
                    a.getDimension(R.styleable.pub_round_view_pubTopRightRadius, radius),
                    a.getDimension(R.styleable.pub_round_view_pubBottomRightRadius, radius),
                    a.getDimension(R.styleable.pub_round_view_pubBottomLeftRadius, radius));
            // The TypedArray must be recycled after use.
            a.recycle();
        }
    }

    @Override
    public void setCornerRadius(float radius) {
        setCornerRadius(radius, radius, radius, radius);
    }

    @Override
    public void setCornerRadius(float topLeft, float topRight, float bottomRight, float bottomLeft) {
        float[] values = {topLeft, topRight, bottomRight, bottomLeft};
        // Each corner's value fills both its x and y slots, so the corners are circular arcs.
        for (int i = 0; i < 4; i++) {
            radii[i * 2] = values[i];
            radii[i * 2 + 1] = values[i];
        }
        rebuildPath();
        view.invalidate();
    }

    /**
     * Only the width and height are used; the other arguments are ignored.
     */
    public void updateBounds(boolean changed, int left, int top, int right, int bottom, int width, int height) {
        this.width = width;
        this.height = height;
        rebuildPath();
    }

    public void clipCanvas(Canvas canvas) {
        // The matching restoreCanvas pops this save; without it the clip would stay for everything
        // drawn afterwards.
        canvas.save();
        canvas.clipPath(path);
    }

    public void restoreCanvas(Canvas canvas) {
        canvas.restore();
    }

    public void drawCorners(Canvas canvas) {
        // Clips without a save, so the clip lasts until the caller's own restore.
        canvas.clipPath(path);
    }

    private void rebuildPath() {
        path.reset();
        path.addRoundRect(new RectF(0, 0, width, height), radii, Path.Direction.CW);
    }
}
