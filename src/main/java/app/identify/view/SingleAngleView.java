/*
 * Draws a semicircular protractor centred on the bottom edge, with a tick for each degree from 0
 * at the left, through 90 at the top, to 180 at the right, plus one pointer with a handle icon at
 * currentAngle. onSizeChanged sets the outer radius from the width. onDraw draws the rings,
 * baseline, ticks and labels, then rotates the canvas to the pointer angle. Move events convert
 * the touch into that angle, clamp it to 0 to 180, report it to the listener and request a redraw.
 */
package app.identify.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;

import listener.StringDecoder;

import app.identify.module.R;

public class SingleAngleView extends View {
    private static final String TAG = SingleAngleView.class.getSimpleName();

    private Paint ringPaint; // 大圆环以及内部小圆环画笔
    private Paint textPaint; // 刻度文本画笔
    private Paint accentPaint; // 角度指示指针画笔
    private Paint tickPaint; // 角度刻度线画笔

    private int majorTickLength;
    private int minorTickLength;
    private int handleWidth; // 指示器宽度

    private int handleHeight; // 指示器高度
    private float outerRadius; // 外圆环的半径
    /**
     * Measured clockwise from the left end of the baseline; the touch handler keeps it between 0
     * and 180.
     */
    private float currentAngle; // 角度指针指示的角度
    private RectF handleRect;
    private Bitmap handleBitmap;
    private StringDecoder listener;

    public SingleAngleView(Context context) {
        this(context, null);
    }

    public SingleAngleView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SingleAngleView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        currentAngle = 90; // 指示角度, 默认90度
        handleRect = new RectF();

        init();
    }

    /**
     * For empty text the rect stays all zeros, so callers get zero width and height.
     */
    private Rect measureText(String text) {
        Rect bound = new Rect();
        if (!StringUtils.isEmpty(text)) {
            textPaint.getTextBounds(text, 0, text.length(), bound);
        }
        return bound;
    }

    private void initPaints() {
        // 绘制大圆环控件
        ringPaint = new Paint();
        ringPaint.setAntiAlias(true);
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(SizeUtils.dp2px(1));
        ringPaint.setColor(getResources().getColor(R.color.pub_identify_ffffffff));

        // 绘制刻度
        tickPaint = new Paint();
        tickPaint.setAntiAlias(true);
        tickPaint.setStrokeWidth(SizeUtils.dp2px(1));
        tickPaint.setColor(getResources().getColor(R.color.pub_identify_ffffffff));

        // 绘制刻度文本
        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setTextSize(SizeUtils.sp2px(14));
        textPaint.setColor(getResources().getColor(R.color.pub_identify_ffffffff));

        // 绘制指示角度的线条
        accentPaint = new Paint();
        accentPaint.setAntiAlias(true);
        accentPaint.setColor(getResources().getColor(R.color.pub_identify_ff3c9ffc));
        accentPaint.setStrokeWidth(SizeUtils.dp2px(2));
    }

    private void init() {
        majorTickLength = SizeUtils.dp2px(16);
        minorTickLength = SizeUtils.dp2px(5);

        // The handle is drawn as a 35 dp square, scaled from the bitmap.
        handleBitmap = ImageUtils.getBitmap(R.drawable.pub_identify_4_slide_icon);
        handleHeight = SizeUtils.dp2px(35);
        handleWidth = handleHeight;

        initPaints();
    }

    /**
     * Half the font's full height minus its descent is the shift from a line's centre to its
     * baseline. Adding half the text's height moves the label down so it starts just below the
     * given y instead of straddling it. Null bounds give 0.
     */
    private int textBaselineOffset(Rect bound) {
        int y = 0;
        if (bound != null) {
            Paint.FontMetricsInt fm = textPaint.getFontMetricsInt();
            y = (fm.bottom - fm.top) / 2 - fm.bottom;
            y += bound.height() / 2;
        }
        return y;
    }

    @Override
    public void onDraw(Canvas canvas) {
        // 绘制外圆
        canvas.drawCircle(getWidth() / 2f, getHeight(), outerRadius, ringPaint);

        // 绘制内圆
        float innerRadius = outerRadius - majorTickLength - SizeUtils.dp2px(4);
        // The inner ring uses a translucent colour, then the paint goes back to white for the next
        // frame's outer ring.
        ringPaint.setColor(getResources().getColor(R.color.pub_identify_alpha_30_ffffff));
        canvas.drawCircle(getWidth() / 2f, getHeight(), innerRadius, ringPaint);

        ringPaint.setColor(getResources().getColor(R.color.pub_identify_ffffffff));

        // 绘制圆的直径
        tickPaint.setStrokeWidth(SizeUtils.dp2px(1));
        // A line along the bottom edge forms the semicircle's diameter.
        canvas.drawLine(0, getHeight(), getWidth(), getHeight(), tickPaint);

        // 绘制所有的角度刻度线
        int len = 0;
        float x = 0;
        float ox = 0;
        // Rotating -90 about the bottom centre turns the tick drawn upright at the top into the 0
        // mark on the left; each pass then turns one degree clockwise.
        canvas.rotate(-90, getWidth() / 2f, getHeight());
        for (int i = 0; i < 181; i++) {
            // Ticks start one ring stroke width below the view's top edge and point toward the
            // centre.
            float y = ringPaint.getStrokeWidth();
            if (i % 10 == 0) {
                len = majorTickLength;
                tickPaint.setStrokeWidth(SizeUtils.dp2px(2));
                x = getWidth() / 2f;
                canvas.drawLine(x, y, x, y + len, tickPaint);

                // 绘制刻度文本
                if (i != 0 && i != 180) {
                    String text = "";
                    text += i;
                    Rect bound = measureText(text);
                    int baseline = textBaselineOffset(bound);
                    canvas.drawText(text, x - bound.width() / 2f, y + len + SizeUtils.dp2px(5.8f) + baseline, textPaint);
                }
            } else {
                len = minorTickLength;
                tickPaint.setStrokeWidth(SizeUtils.dp2px(1));
                x = getWidth() / 2f;
                canvas.drawLine(x, y, x, y + len, tickPaint);
            }

            // The last tick skips its rotation, so the loop turns exactly 180 degrees, for a net
            // +90 from the starting -90.
            if (i != 180) {
                // 角度为180度表示已经绘制完成
                canvas.rotate(1, getWidth() / 2f, getHeight());
            }
        }

        // Undoes that net +90 before turning to the pointer: currentAngle 90 means no rotation,
        // and 0 turns the pointer 90 degrees to the left.
        canvas.rotate(-90, getWidth() / 2f, getHeight()); // 复位到旋转前位置
        canvas.rotate(currentAngle + -90, getWidth() / 2f, getHeight());

        // 绘制指示线条
        canvas.drawLine(getWidth() / 2f, ringPaint.getStrokeWidth(), getWidth() / 2f, getHeight(), accentPaint);

        // 绘制手柄icon
        ox = getWidth() / 2f - handleWidth / 2f;
        // The handle is placed upright on the vertical centre line with its bottom at half the
        // view's height; the canvas rotation carries it along the pointer.
        float oy = getHeight() / 2f - handleHeight;
        handleRect.left = ox;
        handleRect.top = oy;
        handleRect.right = ox + handleWidth;
        handleRect.bottom = oy + handleHeight;
        canvas.drawBitmap(handleBitmap, null, handleRect, null);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Half the tick paint's current stroke width is subtracted so the outer ring's stroke
        // stays within the width.
        super.onSizeChanged(w, h, oldw, oldh);

        // 计算外圆半径，刚好在控件范围内
        outerRadius = w / 2f - tickPaint.getStrokeWidth() / 2f;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // A down inside the view returns true so later move events come here; outside, it
                // falls through to the default handling.
                if (event.getX() < 0 || event.getX() > getWidth() || event.getY() < 0 || event.getY() > getHeight()) {
                    // 超出控件范围
                    break;
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                // 绘制指针旋转
                if (event.getX() > getWidth() / 2f) {
                    float ox = event.getX() - getWidth() / 2f;
                    float oy = getHeight() - event.getY();
                    double atan = Math.atan2(oy, ox);
                    currentAngle = 90 - (float) Math.toDegrees(atan); // 基准角度是y轴负方向
                    currentAngle += 90;
                } else {
                    float ox = getWidth() / 2f - event.getX();
                    float oy = getHeight() - event.getY();
                    double atan = Math.atan2(oy, ox);
                    currentAngle = (float) Math.toDegrees(atan);
                }

                // Touches below the bottom edge give negative atan2 angles, which land below 0 on
                // the left or above 180 on the right; clamping keeps the pointer on the
                // semicircle.
                if (currentAngle < 0) {
                    currentAngle = 0;
                } else if (currentAngle > 180) {
                    currentAngle = 180;
                }

                if (null != listener) {
                    listener.onResultChanged(currentAngle);
                }

                // 重新绘制
                postInvalidate();
                break;
        }
        return super.onTouchEvent(event);
    }

    public void setResultListener(StringDecoder listener) {
        this.listener = listener;
    }
}
