/*
 * Draws a white panel whose top edge rises into a round bump at the horizontal center, outlined by
 * a thin stroke. It draws a filled and stroked circle at the top, then a filled rectangle from
 * topOffset down that covers the lower part of the circle's outline, then two edge lines that stop
 * at the bump. All sizes are fixed in the constructor, and onMeasure caches the view size for
 * onDraw.
 */
package ads.feed.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.ads2.ActivityUtils2;

import codec.StringDecoder;

public class CloseButtonView extends ConstraintLayout {
    private final int radius, strokeWidth, topOffset;
    private final Paint fillPaint, strokePaint;
    private int measuredWidth, measuredHeight;

    public CloseButtonView(Context context) {
        this(context, null);
    }

    public CloseButtonView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CloseButtonView(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public CloseButtonView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr);
        fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        fillPaint.setColor(Color.WHITE);
        fillPaint.setStyle(Paint.Style.FILL);

        strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokeWidth = ActivityUtils2.dp2px(context, 0.5f);
        strokePaint.setStrokeWidth(strokeWidth);
        // The stroke color is whatever string StringDecoder.decode returns, parsed by
        // Color.parseColor.
        strokePaint.setColor(Color.parseColor(StringDecoder.decode(new byte[]{}, new byte[]{})));

        int yMargin = ActivityUtils2.dp2px(context, 5), r = ActivityUtils2.dp2px(context, 42) / 2;
        // The radius is 5 dp plus half of 42 dp, which is 26 dp; a circle centered at y = radius
        // touches the top edge and reaches down to 52 dp, below the 23 dp top of the rectangle.
        radius = yMargin + r;

        topOffset = ActivityUtils2.dp2px(context, 23);
    }

    @Override
    public void onDraw(Canvas canvas) {
        float centerX = measuredWidth / 2f;
        canvas.drawCircle(centerX, radius, radius, fillPaint);
        canvas.drawCircle(centerX, radius, radius, strokePaint);

        canvas.drawRect(0, topOffset, measuredWidth, measuredHeight, fillPaint);
        // Shifting the line down by half the stroke keeps the whole stroke at or below topOffset,
        // since a stroke is centered on its path.
        float y1 = topOffset + strokeWidth / 2f;
        canvas.drawLine(0, y1, centerX - radius, y1, strokePaint);
        canvas.drawLine(radius + centerX, y1, measuredWidth, y1, strokePaint);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        measuredWidth = getMeasuredWidth();
        measuredHeight = getMeasuredHeight();
    }
}
