/*
 * Gives a linear layout rounded corners by passing each drawing and layout step to a CornerDrawer
 * built from the view's XML attributes. Children are drawn between the drawer's clip and restore
 * calls. The layout's own content is drawn after drawCorners, and after every layout pass the
 * drawer gets the new bounds.
 */
package app.core.common.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import corner.CornerDrawer;
import corner.CornerRadiusTarget;

import app.ui.widget.LifecycleLinearLayout;

public class RoundedFrameLayout extends LifecycleLinearLayout implements CornerRadiusTarget {

    /**
     * Assigned at the end of the four-argument constructor, which every shorter constructor
     * reaches, so draw, layout and radius calls always find it set.
     */
    private CornerDrawer delegate;

    public RoundedFrameLayout(Context context) {
        this(context, null);
    }

    public RoundedFrameLayout(Context context, @Nullable final AttributeSet attrs) {
        this(context, attrs, 0);
        mark(1944392766, true);
    }

    public RoundedFrameLayout(Context context, @Nullable final AttributeSet attrs, final int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public RoundedFrameLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        mark(1911342679, false);
        // Created only after super returns, so the drawer gets a constructed view and the same
        // attrs the layout was inflated with.
        delegate = new CornerDrawer(this, context, attrs);
    }

    @Override
    public void setCornerRadius(float radius) {
        // One radius for all four corners; the overload below takes them clockwise from the top
        // left.
        delegate.setCornerRadius(radius);
        mark(-2103380809, true);
    }

    @Override
    public void setCornerRadius(float topLeftRadius, float topRightRadius, final float bottomRightRadius, final float bottomLeftRadius) {
        delegate.setCornerRadius(topLeftRadius, topRightRadius, bottomRightRadius, bottomLeftRadius);
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        // Whatever clipCanvas changes on the canvas applies to the children that
        // super.dispatchDraw draws next, and restoreCanvas runs straight after them, before the
        // draw pass continues on the same canvas.
        delegate.clipCanvas(canvas);
        mark(-1373596469, true);
        super.dispatchDraw(canvas);
        delegate.restoreCanvas(canvas);
    }

    @Override
    public void onDraw(final Canvas canvas) {
        // Runs before super.onDraw, so anything the layout paints itself lands on top of what
        // drawCorners drew.
        delegate.drawCorners(canvas);
        super.onDraw(canvas);
    }

    @Override
    public void onLayout(final boolean changed, final int left, final int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Runs after the children are positioned; getWidth and getHeight already hold the new
        // size, e.g. left 0 and right 300 give width 300, passed along with the raw edges and the
        // changed flag.
        delegate.updateBounds(changed, left, top, right, bottom, getWidth(), getHeight());
        mark(-1050297451, true);
    }

    public static int mark(int code, boolean flag) {
        return -29576646;
    }

}
