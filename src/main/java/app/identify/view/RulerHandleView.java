/*
 * Draws a fixed handle graphic: a horizontal grey line across the view at 30% of its height, a
 * vertical line down the centre, and a ball icon at the bottom centre. It handles no touches and
 * changes no state after construction.
 */
package app.identify.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.SizeUtils;

import app.identify.module.R;

/**
 * 底部把手view,绘制横竖两条线和底部圆球图标
 */
public class RulerHandleView extends View {

    private Paint linePaint;
    private RectF handleRect;
    private Bitmap ballBitmap;
    private int handleSize;

    public RulerHandleView(Context context) {
        this(context, null);
    }

    public RulerHandleView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RulerHandleView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        // Side of the square the ball icon is scaled into; the vertical line stops this far above
        // the bottom, so it meets the ball's top edge.
        handleSize = SizeUtils.dp2px(36);
        ballBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.pub_identify_4_blue_ball_icon);
        handleRect = new RectF();
        linePaint = new Paint();
        linePaint.setStrokeWidth(SizeUtils.dp2px(2));
        linePaint.setAntiAlias(true);
        linePaint.setColor(getResources().getColor(R.color.pub_identify_ffd8d8d8));
        linePaint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Line ends are read from the measured size on each draw, so the shape follows any resize.
        canvas.drawLine(0, getMeasuredHeight() * 0.3f, getMeasuredWidth(), getMeasuredHeight() * 0.3f, linePaint);
        canvas.drawLine(getMeasuredWidth() / 2f, 0, getMeasuredWidth() / 2f, getMeasuredHeight() - handleSize, linePaint);
        handleRect.left = getMeasuredWidth() / 2f - handleSize / 2f;
        // The ball fills the bottom handleSize pixels, centred horizontally; a 200 by 300 view
        // with a 36 px handle places it from (82, 264) to (118, 300).
        handleRect.top = getMeasuredHeight() - handleSize;
        handleRect.right = handleRect.left + handleSize;
        handleRect.bottom = getMeasuredHeight();
        canvas.drawBitmap(ballBitmap, null, handleRect, null);

    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

}
