/*
 * Draws a semicircle-style pressure dial. The dial is a 240° gradient arc with three weather
 * icons, 21 ticks labelled 960 to 1060, a pointer bitmap rotated to the current pressure, and a
 * rounded box that shows the value. onSizeChanged must run before drawing: it computes the center,
 * the arc bounds, the gradient shader and the icon rectangles that onDraw reads. setData starts an
 * ObjectAnimator that feeds values from 960 to the target into setMAirPressure, and each value
 * triggers a redraw.
 */
package weather.pressure.gauge;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Paint.Cap;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;

import app.guide.view.R;

/**
 * @fuction 气压计
 */
public class AirPressureGauge extends View {

    /**
     * Shared by major and minor ticks: onDraw rewrites its cap, color and width on every tick, so
     * each branch must set all three.
     */
    private Paint tickPaint;

    private Paint scaleTextPaint;

    private Paint backgroundPaint;

    private Paint valuePaint;

    private Paint arcPaint;

    /**
     * Rebuilt in onSizeChanged around the new center and installed as arcPaint's shader.
     */
    private SweepGradient sweepGradient;

    private RectF arcRect;

    //中心点Y坐标
    private float centerY;

    //中心点X坐标
    private float centerX;

    //背景渐变色
    private @ColorRes int[] gradientColorIds;

    //背景渐变色
    private @ColorInt int[] gradientColors;

    //指针图标
    private Bitmap pointerBitmap;

    //雨图标
    private Bitmap rainBitmap;

    //太阳图标
    private Bitmap sunBitmap;

    //云图标
    private Bitmap cloudBitmap;

    //雨图标区域大小
    private Rect pointerRect;

    //气压计图标区域大小
    private Rect sunRect;

    //气压计图标区域大小
    private Rect cloudRect;

    //图标宽度
    private int pointerWidth;

    //气压计刻度中点X坐标
    private float dialCenterX;

    //气压计图标大小
    private int iconSize;

    //气压计指针当前气压值
    private float pressure;

    /**
     * Created on the first setData call and reused afterwards; each call only replaces its
     * duration and value range.
     */
    private ObjectAnimator pressureAnimator;

    public AirPressureGauge(Context context) {
        this(context, null);
    }

    public AirPressureGauge(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Default color ids are assigned before initView because initPaints resolves them into
     * gradientColors; the count must stay three to match the three gradient stops in
     * onSizeChanged.
     */
    public AirPressureGauge(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        //默认的3中颜色
        gradientColorIds = new int[]{
                R.color.pub_identify_ff5dffb1,
                R.color.pub_identify_ffffb04d,
                R.color.pub_identify_fffd665d
        };
        initView(context);
    }

    /**
     * @fuction 加载图标
     */
    private void loadBitmaps() {
        //雨图标
        rainBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.pub_identify_4_rain_icon);
        //太阳图标
        sunBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.pub_identify_4_sun_icon);
        //云图标
        cloudBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.pub_identify_4_cloud_icon);
        //指针图标
        pointerBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.pub_identify_4_pointer);
    }

    /**
     * 获取文字垂直基线位置
     *
     * @param textPaint
     * @return
     */
    public static float getTextBaselineOffset(Paint textPaint) {
        // ascent is negative and descent positive, so this is the distance from the text's
        // vertical middle down to its baseline; e.g. ascent -28, descent 7 gives 35/2 - 7 = 10.5.
        Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
        // 偏移量 = (descent - ascent) / 2 - descent
        return (fontMetrics.descent - fontMetrics.ascent) / 2 - fontMetrics.descent;
    }

    /**
     * @function 返回文本的矩形范围信息
     * @param text
     * @param paint
     * @return 文本的矩形范围信息，文本为空或画笔为null时返回null
     */
    private Rect measureText(String text, Paint paint) {
        // Returns null for null or empty text or a null paint; onDraw checks for null only on the
        // value text, since tick labels are never empty.
        if(StringUtils.isEmpty(text) || paint == null) {
            return null;
        }
        Rect bounds = new Rect();
        // 获取绘制文本所需的边界大小
        paint.getTextBounds(text, 0, text.length(), bounds);
        return bounds;
    }

    private ObjectAnimator createPressureAnimator(float angle) {
        if (pressureAnimator == null) {
            // The property name "mAirPressure" makes the animator call setMAirPressure on each
            // frame; the 960 here is replaced by setFloatValues below.
            pressureAnimator = ObjectAnimator.ofFloat(this, "mAirPressure", 960);
        }
        pressureAnimator.setDuration(2000);
        // Every animation starts at 960, the leftmost tick, and runs to the requested value.
        pressureAnimator.setFloatValues(960,angle);
        return pressureAnimator;
    }

    private void initView(Context context) {
        // One size, 28dp, serves as width and height of all three icon rectangles.
        iconSize = SizeUtils.dp2px(28);//气压计图标大小
        pointerWidth = iconSize;
        // Rects and paints only need to exist here; their positions are filled in onSizeChanged
        // once the view size is known.
        initRects();
        initPaints();
        loadBitmaps();
    }

    /**
     * @function 创建区域
     */
    private void initRects() {
        //气压计弧形绘制区域大小
        arcRect = new RectF();
        //雨图标区域大小
        pointerRect = new Rect();
        //气压计图标区域大小
        sunRect = new Rect();
        //气压计图标区域大小
        cloudRect = new Rect();
    }

    /**
     * @function 绘制字体、画笔等
     */
    private void initPaints() {
        int size = gradientColorIds.length;
        //1、初始化气压计绘制画笔
        arcPaint = new Paint();
        arcPaint.setAntiAlias(true);
        arcPaint.setStrokeCap(Cap.ROUND);
        arcPaint.setStyle(Paint.Style.STROKE);
        // With a 30dp stroke, onSizeChanged insets the arc rectangle by half of it, 15dp, so the
        // thick round-capped stroke stays inside the view.
        arcPaint.setStrokeWidth(SizeUtils.dp2px(30));
        // 设置阴影
        arcPaint.setShadowLayer(SizeUtils.dp2px(7), 0, SizeUtils.dp2px(2), getResources().getColor(R.color.pub_identify_80000000));
        //3种渐变色
        gradientColors = new int[gradientColorIds.length];
        // Color ids become ARGB ints once here; onSizeChanged passes them to SweepGradient.
        for (int i = 0; i < size; i++) {
            gradientColors[i] = getResources().getColor(gradientColorIds[i]);
        }


        //2、初始化刻度线画笔
        tickPaint = new Paint();
        tickPaint.setAntiAlias(true);
        tickPaint.setColor(getResources().getColor(R.color.pub_identify_ffbcbcbc));
        tickPaint.setStrokeWidth(SizeUtils.dp2px(3));//线宽：3dp
        tickPaint.setStrokeCap(Cap.ROUND);

        //3、刻度值画笔
        scaleTextPaint = new Paint();
        //平滑处理
        scaleTextPaint.setAntiAlias(true);
        //大小
        scaleTextPaint.setTextSize(SizeUtils.sp2px(12));
        //颜色
        scaleTextPaint.setColor(getResources().getColor(R.color.pub_identify_ff727272));

        //4、气压结果背景绘制画笔
        backgroundPaint = new Paint();
        backgroundPaint.setAntiAlias(true);
        backgroundPaint.setStyle(Paint.Style.FILL);
        //默认颜色
        backgroundPaint.setColor(getResources().getColor(R.color.pub_identify_ff5fffb1));

        //5、气压结果画笔
        valuePaint = new Paint();
        //平滑处理
        valuePaint.setAntiAlias(true);
        //大小
        valuePaint.setTextSize(SizeUtils.sp2px(15));
        //颜色
        valuePaint.setColor(getResources().getColor(R.color.pub_identify_ff353535));
    }

    /**
     * 1、绘制气压计弧形及图标
     * 2、在弧形内侧绘制刻度，每10有个数值，范围960~1060
     * 3、绘制指针，指向当前气压值
     * 4、在中心下方绘制显示框和当前气压值
     *
     * @param canvas
     */
    @Override
    public void onDraw(Canvas canvas) {
        // 1、绘制气压计绘制弧形
        canvas.drawArc(arcRect, 150, 240, false, arcPaint);

        //绘制气压计图标
        if (rainBitmap != null) {
            // Canvas angles run clockwise from 3 o'clock, so the arc above spans 150° to 390°,
            // from lower left over the top to lower right. The rain icon is drawn into
            // pointerRect, the left-hand rectangle.
            canvas.drawBitmap(rainBitmap, null, pointerRect, null);
        }
        if (sunBitmap != null) {
            canvas.drawBitmap(sunBitmap, null, sunRect, null);
        }
        if (cloudBitmap != null) {
            canvas.drawBitmap(cloudBitmap, null, cloudRect, null);
        }

        // Labels start at 960 and grow by 10 at each of the 11 even ticks, giving 960 to 1060.
        int startValue = 960;
        int stepValue = 10;
        //起始角度
        double alfaA = 240.0D;
        //2、绘制刻度
        float tickOutterRadius = dialCenterX - SizeUtils.dp2px(40);
        float tickInnerRadius;
        // Tick angles are measured clockwise from 12 o'clock (x uses sin, y uses minus cos), from
        // 240° to 480° in 12° steps, the same span as the arc. Each tick is 5 units, so one unit
        // is 2.4°. The y center is also dialCenterX, so ticks line up with the arc and pointer
        // pivot only when the view is square.
        for (int i = 0; i < 21; i++) {
            //两个点：P0（deltaX，deltaY），P1（deltaX1,deltaY1）
            float deltaX;
            float deltaY;
            float deltaX1, deltaY1;
            deltaX = (float) (dialCenterX + tickOutterRadius * Math.sin(Math.toRadians(alfaA + i * 12.0f)));
            deltaY = (float) (dialCenterX - tickOutterRadius * Math.cos(Math.toRadians(alfaA + i * 12.0f)));
            // Even ticks are long (10dp), 3dp wide and round-capped and carry a label; odd ticks
            // are 5dp, 1dp and lighter.
            if (i % 2 == 0) {
                tickInnerRadius = tickOutterRadius - SizeUtils.dp2px(10);
                tickPaint.setStrokeCap(Cap.ROUND);
                tickPaint.setColor(getResources().getColor(R.color.pub_identify_ffbcbcbc));
                tickPaint.setStrokeWidth(SizeUtils.dp2px(3));//线宽：3dp
                //绘制刻度值
                float textRadius = tickOutterRadius - SizeUtils.dp2px(30);
                // The label is placed 30dp inside the tick's outer end, shifted left by half its
                // width and down by half its height to center it on that point.
                Rect textBounds = measureText(startValue + "", scaleTextPaint);
                canvas.drawText(startValue + "",
                        (float) (dialCenterX + textRadius * Math.sin(Math.toRadians(alfaA + i * 12.0f))) - textBounds.width()/2,
                        (float) (dialCenterX - textRadius * Math.cos(Math.toRadians(alfaA + i * 12.0f))) + textBounds.height()/2,
                        scaleTextPaint);
                startValue += stepValue;
            } else {
                tickInnerRadius = tickOutterRadius - SizeUtils.dp2px(5);
                tickPaint.setStrokeCap(Cap.SQUARE);
                tickPaint.setColor(getResources().getColor(R.color.pub_identify_ffd8d8d8));
                tickPaint.setStrokeWidth(SizeUtils.dp2px(1));//线宽：1dp
            }
            deltaX1 = (float) (dialCenterX + tickInnerRadius * Math.sin(Math.toRadians(alfaA + i * 12.0f)));
            deltaY1 = (float) (dialCenterX - tickInnerRadius * Math.cos(Math.toRadians(alfaA + i * 12.0f)));
            // Runs from the outer point inward to the inner radius chosen by the branch above.
            canvas.drawLine(deltaX, deltaY, deltaX1, deltaY1, tickPaint);
        }

        //3、绘制指针，旋转角度 -120 -> 120
        float realDegree = -120;
        // Outside 960..1060 the pointer stays at -120°, the 960 tick. For example, 1010 gives
        // degree 120, takes the else branch and ends at 0°, straight up; 1060 gives 240 and ends
        // at 120°.
        if (pressure >= 960 && pressure <= 1060) {
            //需要旋转的角度(pressure - startValue) * 2.4f
            float degree = (pressure - 960) * 2.4f;
            if (degree > 120) {
                realDegree = degree - 120;
            } else {
                realDegree = -120 + degree;
            }
        }
        //旋转画布
        canvas.rotate(realDegree, centerX, centerY);
        // The bitmap is laid out pointing up from the center and the canvas rotation turns it, so
        // at 0° it points at the 1010 tick.
        if (pointerBitmap != null) {
            //指针宽度26,高度:78;
            Rect bounds = new Rect();
            int left = (int) (centerX - SizeUtils.dp2px(13));
            bounds.left = left;
            bounds.right = left + SizeUtils.dp2px(26);
            // The top edge sits 20dp above the tick outer radius measured from the view top, and
            // the pointer is 78dp tall.
            bounds.top = (int) (tickOutterRadius - SizeUtils.dp2px(20));
            bounds.bottom = bounds.top + SizeUtils.dp2px(78);
            //绘制
            canvas.drawBitmap(pointerBitmap, null, bounds, null);
        }
        // Undoing the rotation keeps the value box below upright.
        canvas.rotate(-realDegree, centerX, centerY);

        //4、气压结果
        String formatData = String.format("%.1f", pressure);
        // Formats one decimal place with the default locale, so the decimal separator follows the
        // device locale.
        Rect textBounds = measureText(formatData, valuePaint);
        if (textBounds != null) {
            float textHalfWith = textBounds.width() / 2.f;
            //画背景
            RectF textRectF = new RectF();
            // The box is the text width plus 16dp padding on each side, centered on centerX. It
            // starts 58dp below the center and is 10dp taller than the text.
            textRectF.left = centerX - textHalfWith - SizeUtils.dp2px(16);
            textRectF.right = centerX + textHalfWith + SizeUtils.dp2px(16);
            //竖直方向：上下
            textRectF.top = centerY + SizeUtils.dp2px(58);
            textRectF.bottom = textRectF.top + textBounds.height() + SizeUtils.dp2px(10);
            canvas.drawRoundRect(textRectF, SizeUtils.dp2px(14), SizeUtils.dp2px(14), backgroundPaint);
            //画文字
            float baseline = textRectF.top + SizeUtils.dp2px(10) + getTextBaselineOffset(valuePaint);
            // The baseline is the box top plus 10dp plus the baseline offset; x starts half the
            // text width left of center.
            canvas.drawText(formatData, centerX - textHalfWith, baseline, valuePaint);
        }

        Paint path = new Paint();
        path.setStrokeWidth(SizeUtils.dp2px(5));
        path.setColor(Color.RED);
    }


    /**
     * Runs on every size change before the next draw and sets all the geometry onDraw reads.
     */
    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        centerX = getWidth() / 2.0f;
        centerY = getHeight() / 2.0f;
        //刻度圆心X坐标与中心点X坐标一致
        dialCenterX = centerX;

        //创建颜色渐变
        sweepGradient = new SweepGradient(centerX, centerY, gradientColors, new float[]{0, 1 / 3f, 2 / 3f});
        // The gradient is rotated 140° so its first color sits just before the arc start at 150°.
        // Stops 0, 1/3 and 2/3 land at 140°, 260° and 380°, and the last color holds through the
        // arc end at 390°.
        Matrix matrix = new Matrix();
        matrix.setRotate(140, centerX, centerY);
        sweepGradient.setLocalMatrix(matrix);
        arcPaint.setShader(sweepGradient);

        //仪表盘弧形，内缩半个画笔宽度
        float strokeWidth = arcPaint.getStrokeWidth();
        float strokeRadius = strokeWidth / 2f;
        arcRect.left = strokeRadius;
        arcRect.right = getWidth() - strokeRadius;
        arcRect.top = strokeRadius;
        arcRect.bottom = getHeight() - strokeRadius;


        //左侧雨图标区域
        pointerRect.left = SizeUtils.dp2px(2);
        // Rain sits at the left edge with its bottom on the center line, sun is centered at the
        // top, and cloud sits at the right edge at the rain icon's height.
        pointerRect.top = (int) centerY - iconSize;
        pointerRect.right = pointerRect.left + pointerWidth;
        pointerRect.bottom = (int) centerY;
        sunRect.top = SizeUtils.dp2px(2);
        sunRect.bottom = sunRect.top + iconSize;
        sunRect.left = (int) centerX - pointerWidth / 2;
        sunRect.right = sunRect.left + pointerWidth;
        cloudRect.right = getWidth() - SizeUtils.dp2px(2);
        cloudRect.left = cloudRect.right - pointerWidth;
        cloudRect.top = (int) centerY - iconSize;
        cloudRect.bottom = cloudRect.top + iconSize;
    }

    /**
     * 从960动画到当前气压值，时长2s
     *
     * @param angle
     */
    public void setData(float angle) {
        // The argument is the target pressure, not an angle; the pointer and value animate to it
        // from 960 over 2000ms.
        createPressureAnimator(angle).start();
    }

    /**
     * The animator reaches this setter through the property name on each frame; postInvalidate
     * requests a redraw and may be called from any thread.
     */
    public void setMAirPressure(float mProgress) {
        pressure = mProgress;
        postInvalidate();
    }
}
