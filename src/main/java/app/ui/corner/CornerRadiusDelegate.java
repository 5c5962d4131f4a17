/*
 * Hooks for rounding a view's corners: radius updates, size changes, and calls before and after
 * drawing.
 */
package app.ui.corner;

import android.graphics.Canvas;

public interface CornerRadiusDelegate {
    void setCornerRadius(float radius);

    void onSizeChanged(int w, int h, int oldw, int oldh);

    void beforeDraw(Canvas canvas);

    void afterDraw(Canvas canvas);
}
