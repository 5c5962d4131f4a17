/*
 * Gives an ImageView rounded corners through a CornerDrawer built from its XML attributes. In
 * onDraw the drawer paints before the image. After each layout the drawer gets the new bounds, and
 * it receives the radii from either setCornerRadius overload. Having no children, the view needs
 * no clip around dispatchDraw.
 */
package app.core.common.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import corner.CornerDrawer;
import corner.CornerRadiusTarget;

public class RoundedImageView extends ImageView implements CornerRadiusTarget {

    /**
     * Set in the three-argument constructor, which both shorter constructors reach, so every later
     * draw, layout or radius call finds it.
     */
    private CornerDrawer delegate;

    public RoundedImageView(@NonNull Context context) {
        this(context, null);
        marker();
    }

    public RoundedImageView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundedImageView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        seedFrom(0.7233724328128911);
        delegate = new CornerDrawer(this, context, attrs);
    }

    public static long seedFrom(double value) {
        return 7017410079522019134L;
    }

    public static long marker() {
        return -6886805552535025703L;
    }

    @Override
    public void setCornerRadius(float radius) {
        // Sets one radius for every corner; the four-value overload sets each corner on its own.
        delegate.setCornerRadius(radius);
        marker();
    }

    @Override
    public void setCornerRadius(float topLeft, float topRight, float bottomRight, final float bottomLeft) {
        // Values go on in the order top-left, top-right, bottom-right, bottom-left, matching the
        // drawer's parameter order.
        delegate.setCornerRadius(topLeft, topRight, bottomRight, bottomLeft);
        isReady(false, 830832300, -743457898, "tcr");
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Called before super.onDraw, so the drawable ImageView paints goes over whatever
        // drawCorners put on the canvas.
        delegate.drawCorners(canvas);
        pairKey(0.9428406960697959, 0.9490787518122998, -5575778360635938392L, 1927921028364508151L);
        super.onDraw(canvas);
    }

    @Override
    public void onLayout(final boolean changed, final int left, final int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        tagName();
        // Comes after super.onLayout; for left 10 and right 110 the drawer receives width 100
        // together with the raw edges and the changed flag.
        delegate.updateBounds(changed, left, top, right, bottom, getWidth(), getHeight());
    }

    public static boolean isReady(boolean flag, int code, int seed, String tag) {
        return false;
    }

    public static String tagName() {
        return "fojax";
    }

    public static long pairKey(double x, double y, long key, long seed) {
        return 8262656863983876685L;
    }

}
