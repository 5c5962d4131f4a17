/*
 * Draws a translucent filled disc with a blue outline, a smaller concentric ring, and a 36dp icon
 * placed at an offset from the center. onMeasure sets the outer radius, the inner ring at 26% of
 * it, and the center. setXY stores the icon's offset and requests a redraw, so callers can move
 * the icon without a new measure. The radius getters return the measured sizes, which stay 0 until
 * the first measure.
 */
package app.identify.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.SizeUtils;

import app.identify.R;

/**
 *  自定义圆形指示线
 */
public class CircleIndicatorView extends View {

    private static final String TAG = CircleIndicatorView.class.getSimpleName();
    private Paint paint;
    private float indicatorCircleRadius;
    private Bitmap indicatorIcon;
    private int iconSize;
    private RectF iconRect;
    /**
     * Pixel offsets of the icon's center from the view center; both start at 0, which places the
     * icon in the middle.
     */
    private float offsetX;
    private float offsetY;
    private PointF center;
    private float radius;


    public CircleIndicatorView(Context context) {
        this(context, null);

    }

    public CircleIndicatorView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleIndicatorView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        center = new PointF();

        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        // The 4dp width only affects the STROKE passes in onDraw and the radius inset in
        // onMeasure.
        paint.setStrokeWidth(SizeUtils.dp2px(4));
        paint.setColor(getResources().getColor(R.color.pub_identify_ff0086ff));

        indicatorIcon = BitmapFactory.decodeResource(getResources(), R.drawable.pub_identify_4_yellow_ball_icon);

        iconSize = SizeUtils.dp2px(36);

        iconRect = new RectF();

    }

    public float getIndicatorCircleRadius() {
        return indicatorCircleRadius;
    }

    public float getRadius() {
        return radius;
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Style and color are set before every pass because the paint ends each draw in STROKE
        // mode with the outline color.
        paint.setColor(getResources().getColor(R.color.pub_identify_aplha_8_009DFF));
        paint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(center.x, center.y, radius, paint);

        paint.setColor(getResources().getColor(R.color.pub_identify_ff0086ff));
        paint.setStyle(Paint.Style.STROKE);
        canvas.drawCircle(center.x, center.y, radius, paint);
        // The inner ring uses the outline paint, so it has the same 4dp width and the same color.
        canvas.drawCircle(center.x, center.y, indicatorCircleRadius, paint);
        if (iconRect == null) {
            iconRect = new RectF();
        }
        // The icon rect is recomputed from the offsets on every draw; with offsets (50, -20) and a
        // 108px icon (36dp at 3x), the left edge is center.x + 50 - 54.
        iconRect.left = center.x + offsetX - iconSize / 2.0f;
        iconRect.top = center.y + offsetY - iconSize / 2.0f;
        iconRect.right = iconRect.left + iconSize;
        iconRect.bottom = iconRect.top + iconSize;
        canvas.drawBitmap(indicatorIcon, null, iconRect, null);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
        int height = getMeasuredHeight() - getPaddingTop() - getPaddingBottom();

        // Half the stroke width is taken off so the outline fits the padded box; 400px of content
        // and a 12px stroke give 200 - 6 = 194, and the inner ring below is then 194 * 0.26 ≈
        // 50.4px.
        radius = Math.min(width, height) * 1.0f / 2 - paint.getStrokeWidth() / 2;
        //指示点半径 占大圆半径比例
        indicatorCircleRadius = radius * 0.26f;
        center.x = getMeasuredWidth() / 2.0f;
        center.y = getMeasuredHeight() / 2.0f;
    }

    public void setXY(float offsetX, float offsetY) {
        this.offsetX = offsetX;
        this.offsetY = offsetY;

        // The offsets are not clamped to the radius; postInvalidate allows calls from any thread.
        postInvalidate();
    }
}
