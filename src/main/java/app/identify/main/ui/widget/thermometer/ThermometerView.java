/*
 * Draws an animated thermometer: a rounded white card, a tube ending in a round bulb, a scale from
 * -24 to 49 degrees labelled every ten degrees, and a gradient mercury column whose top follows
 * currentTemp. onSizeChanged works out every anchor and control point from the view size. onDraw
 * reuses those points to trace both the tube outline and the mercury outline, which share the same
 * neck and bulb curves. setCurrentTempValue starts an ObjectAnimator that drives
 * setMCurrentTempValue upward from -24, and every step triggers a redraw. The point, rect and path
 * objects are allocated once in the constructor and only mutated after that.
 */
package app.identify.main.ui.widget.thermometer;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;

import app.identify.main.R;

public class ThermometerView extends View {
    private float centerX;
    private Paint outlinePaint, backgroundPaint;
    private Paint tubeFillPaint;
    private Paint majorTickPaint, minorTickPaint, textPaint, unitTextPaint;
    private RectF innerBounds, outerBounds, bulbBounds;
    private Path tubePath;
    private float bulbRadius, bulbOffset;
    /**
     * Standard cubic Bezier constant for a quarter circle: each control handle is the radius times
     * this value.
     */
    private static final float KAPPA = 0.5522848f;
    private Path mercuryPath;
    private Paint mercuryPaint;
    /**
     * Starts at -24, the bottom tick, so the mercury rests at the bottom of the scale until an
     * animation runs.
     */
    private int currentTemp = -24;
    /**
     * tickSpacing is the pixel distance for one degree; scaleLength is the span from the -24 tick
     * to the 49 tick.
     */
    private float tickSpacing, scaleLength;
    /**
     * Running label value during the tick loop, reset at the start of each onDraw.
     */
    private int tickLabelValue;
    private Bitmap bulbBitmap;
    private PointF tickBottom, scaleTop, bottomCenter, leftTickAnchor, rightTickStart,
            majorTickLeft, majorRightTick, bulbLeft, bulbRight,
            controlLeft, controlRightUpper, controlLeftLower, rightControl,
            bulbCurveStart, bulbControl, controlRight, controlRightLower,
            leftTickStart, minorRightTick, minorLeftTick, mercuryRightEnd, mercuryTop,
            mercuryRightTop, tubeTop, mercuryLeftControl, leftJoin;
    private LinearGradient mercuryGradient;

    private ObjectAnimator temperatureAnimator;


    public ThermometerView(Context context) {
        this(context, null);
    }

    public ThermometerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ThermometerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private ObjectAnimator createTemperatureAnimator(int value) {
        if (temperatureAnimator == null) {
            // ObjectAnimator turns the property name "mCurrentTempValue" into the setter
            // setMCurrentTempValue by reflection, so renaming that setter stops the animation from
            // reaching the view.
            temperatureAnimator = ObjectAnimator.ofInt(this, "mCurrentTempValue", -24);
        }

        temperatureAnimator.setDuration(2000);
        // Every run starts from -24, so showing 30 and then 10 animates -24 to 10, not 30 down to
        // 10.
        temperatureAnimator.setIntValues(-24, value);
        return temperatureAnimator;
    }

    /**
     * Animator callback. It applies no lower bound itself, and postInvalidate lets it be called
     * from a non-UI thread.
     */
    public void setMCurrentTempValue(int value) {
        currentTemp = value;
        postInvalidate();
    }

    public void setCurrentTempValue(int value) {
        // Values below the bottom tick are raised to it, for example -40 becomes -24.
        value = Math.max(-24, value);
        createTemperatureAnimator(value).start();
    }

    private void initBounds() {
        innerBounds = new RectF();
        outerBounds = new RectF();
        bulbBounds = new RectF();
    }

    private void initPoints() {
        this.tickBottom = new PointF();
        this.scaleTop = new PointF();
        this.bottomCenter = new PointF();
        this.leftTickAnchor = new PointF();
        this.rightTickStart = new PointF();
        this.majorTickLeft = new PointF();
        this.majorRightTick = new PointF();
        this.bulbLeft = new PointF();
        this.bulbRight = new PointF();
        this.controlLeft = new PointF();
        this.controlRightUpper = new PointF();
        this.controlLeftLower = new PointF();
        this.rightControl = new PointF();
        this.bulbCurveStart = new PointF();
        this.bulbControl = new PointF();
        this.controlRight = new PointF();
        this.controlRightLower = new PointF();
        this.leftTickStart = new PointF();
        this.minorRightTick = new PointF();
        this.minorLeftTick = new PointF();
        this.mercuryRightEnd = new PointF();
        this.mercuryTop = new PointF();
        this.mercuryRightTop = new PointF();
        this.tubeTop = new PointF();
        this.mercuryLeftControl = new PointF();
        this.leftJoin = new PointF();
    }

    private void initPaints() {
        outlinePaint = new Paint();
        outlinePaint.setAntiAlias(true);
        outlinePaint.setStyle(Paint.Style.STROKE);
        outlinePaint.setStrokeWidth(SizeUtils.dp2px(4));
        outlinePaint.setColor(getResources().getColor(R.color.pub_identify_fff5faff));
        outlinePaint.setShadowLayer(SizeUtils.dp2px(11), 0, -SizeUtils.dp2px(2), getResources().getColor(R.color.pub_identify_ff9fa9b9));
        backgroundPaint = new Paint();
        backgroundPaint.setAntiAlias(true);
        backgroundPaint.setStyle(Paint.Style.FILL);
        backgroundPaint.setColor(getResources().getColor(R.color.pub_identify_ffffffff));

        // 温度管内部填充浅灰色
        tubeFillPaint = new Paint();
        tubeFillPaint.setStyle(Paint.Style.FILL);
        tubeFillPaint.setColor(getResources().getColor(R.color.pub_identify_fff2f2f2));

        majorTickPaint = new Paint();
        majorTickPaint.setAntiAlias(true);
        majorTickPaint.setStrokeWidth(SizeUtils.dp2px(2));
        majorTickPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        majorTickPaint.setStrokeCap(Paint.Cap.ROUND);
        majorTickPaint.setColor(getResources().getColor(R.color.pub_identify_ff9fa1ce));


        minorTickPaint = new Paint();
        minorTickPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        minorTickPaint.setAntiAlias(true);
        minorTickPaint.setStrokeWidth(SizeUtils.dp2px(0.5f));
        minorTickPaint.setColor(getResources().getColor(R.color.pub_identify_ffe5e5e5));


        textPaint = new Paint();
        textPaint.setColor(getResources().getColor(R.color.pub_identify_ff5b5da3));
        textPaint.setAntiAlias(true);
        textPaint.setTextSize(SizeUtils.sp2px(12));

        unitTextPaint = new Paint();
        unitTextPaint.setColor(getResources().getColor(R.color.pub_identify_ff5b5da3));
        unitTextPaint.setAntiAlias(true);
        unitTextPaint.setTextSize(SizeUtils.sp2px(17));


        mercuryPaint = new Paint();
        mercuryPaint.setAntiAlias(true);
        // mercuryGradient is still null at this point, so the real shader is only attached in
        // onDraw.
        mercuryPaint.setShader(mercuryGradient);
        mercuryPaint.setShadowLayer(SizeUtils.dp2px(8), SizeUtils.dp2px(4), SizeUtils.dp2px(2), getResources().getColor(R.color.pub_identify_ff7fc7f3));
    }

    private void initPaths() {
        tubePath = new Path();
        mercuryPath = new Path();
    }

    private void initView(Context context) {
        bulbOffset = SizeUtils.dp2px(25);
        // This holds the Bezier handle length rather than the arc radius: the bulb arcs have a
        // radius of 25dp, giving handles of about 13.8dp.
        bulbRadius = bulbOffset * KAPPA;
        // Decoded once and drawn over the bulb in onDraw; decodeResource can return null, which
        // onDraw checks for.
        bulbBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.pub_identify_4_thermometer_bottom_sun_shine);

        // These objects must exist before onSizeChanged writes coordinates into them.
        initBounds();
        initPoints();
        initPaths();
        initPaints();
    }


    @Override
    public void onDraw(Canvas canvas) {
        // The tick loop increments this value, so without the reset the labels would keep growing
        // on every frame.
        tickLabelValue = -20;
        // The stroke is drawn first and the white fill second, so the fill covers the part of the
        // stroke that lies inside innerBounds.
        canvas.drawRoundRect(outerBounds, SizeUtils.dp2px(66), SizeUtils.dp2px(66), outlinePaint);
        canvas.drawRoundRect(innerBounds, SizeUtils.dp2px(66), SizeUtils.dp2px(66), backgroundPaint);


        Paint redOutlinePaint = new Paint();
        redOutlinePaint.setColor(Color.RED);
        redOutlinePaint.setStyle(Paint.Style.FILL_AND_STROKE);
        redOutlinePaint.setStrokeWidth(SizeUtils.dp2px(6));


        // ===== 绘制温度管填充 =====
        tubePath.reset();
        // Tube outline: rounded cap from the top centre down to the left wall, straight down to
        // the neck, out to the bulb, round the bulb bottom, then back up the right side to the
        // start.
        tubePath.moveTo(scaleTop.x, scaleTop.y);
        tubePath.quadTo(controlLeft.x, controlLeft.y, leftTickAnchor.x, leftTickAnchor.y);
        tubePath.lineTo(majorTickLeft.x, majorTickLeft.y);
        tubePath.quadTo(controlLeftLower.x, controlLeftLower.y, bulbLeft.x, bulbLeft.y);
        // Two cubic segments form the lower half of a 25dp circle, using KAPPA-sized handles.
        tubePath.cubicTo(bulbCurveStart.x, bulbCurveStart.y, bulbControl.x, bulbControl.y, bottomCenter.x, bottomCenter.y);
        tubePath.cubicTo(controlRight.x, controlRight.y, controlRightLower.x, controlRightLower.y, bulbRight.x, bulbRight.y);
        tubePath.quadTo(rightControl.x, rightControl.y, majorRightTick.x, majorRightTick.y);
        tubePath.lineTo(rightTickStart.x, rightTickStart.y);
        tubePath.quadTo(controlRightUpper.x, controlRightUpper.y, scaleTop.x, scaleTop.y);
        canvas.drawPath(tubePath, tubeFillPaint);


        // Draws 74 ticks, one per degree: tick i stands for i - 24 degrees, so tick 0 is -24 and
        // tick 73 is 49.
        for (int i = 0; i < 74; i++) {
            // Major ticks fall where i % 10 == 4, which is i = 4, 14, ..., 64, giving the labels
            // -20, -10, ..., 40.
            if (i % 10 - 4 == 0) {
                canvas.drawLine(leftTickStart.x, leftTickStart.y - tickSpacing * i, leftTickStart.x - SizeUtils.dp2px(11), leftTickStart.y - tickSpacing * i, majorTickPaint);
                canvas.drawLine(minorRightTick.x, minorRightTick.y - tickSpacing * i, minorRightTick.x + SizeUtils.dp2px(11), minorRightTick.y - tickSpacing * i, majorTickPaint);

                // ===== 只在每10度显示刻度值 =====
                String labelText = tickLabelValue + "";
                float textYOffset = textBaselineOffset(textPaint); // 文字垂直居中
                Rect labelBounds = measureTextBounds(labelText, textPaint);
                // The left label ends 4dp before the 11dp major tick, using its measured width to
                // right-align; the right label starts 4dp after the right tick.
                canvas.drawText(labelText,
                        leftTickStart.x - SizeUtils.dp2px(11) - SizeUtils.dp2px(4) - labelBounds.width(),
                        leftTickStart.y - tickSpacing * i + textYOffset,
                        textPaint);

                canvas.drawText(labelText,
                        minorRightTick.x + SizeUtils.dp2px(11) + SizeUtils.dp2px(4),
                        leftTickStart.y - tickSpacing * i + textYOffset,
                        textPaint);
                // Adding ten here keeps the labels in step with the major ticks, which are ten
                // ticks apart.
                tickLabelValue += 10;
            } else {
                canvas.drawLine(leftTickStart.x, leftTickStart.y - tickSpacing * i, leftTickStart.x - SizeUtils.dp2px(7), leftTickStart.y - tickSpacing * i, minorTickPaint);
                canvas.drawLine(minorRightTick.x, minorRightTick.y - tickSpacing * i, minorRightTick.x + SizeUtils.dp2px(7), minorRightTick.y - tickSpacing * i, minorTickPaint);
            }
        }
        Rect unitLabel = measureTextBounds("°C", unitTextPaint);
        // Placed 5dp right of the tube wall, with the baseline one text height below scaleTop so
        // the glyph tops line up with the tube top.
        canvas.drawText("°C", centerX + SizeUtils.dp2px(11.5f) + SizeUtils.dp2px(5), scaleTop.y + unitLabel.height(), unitTextPaint);


        // 将温度值映射到刻度位置
        int verticalOffset;
        int scaledStep;
        // Both branches give currentTemp + 24, which is the tick index: -10 gives 14 and 30 gives
        // 54.
        if (currentTemp < 0) {
            int tempValue = currentTemp;
            scaledStep = 24 - Math.abs(tempValue);
        } else {
            int tempValue = currentTemp;
            scaledStep = tempValue + 24;
        }
        verticalOffset = scaledStep;

        mercuryTop.x = centerX;

        mercuryTop.y = leftTickStart.y - verticalOffset * tickSpacing;
        // Screen y grows downward, so taking the max stops the column at scaleTop; readings above
        // 49 keep rising only until they reach the tube top.
        mercuryTop.y = Math.max(mercuryTop.y, scaleTop.y);
        mercuryRightTop.x = leftTickAnchor.x;
        // The 12dp drop matches the tube's own top cap, so at the clamp the mercury cap lines up
        // with the tube outline.
        mercuryRightTop.y = mercuryTop.y + SizeUtils.dp2px(12);

        tubeTop.x = rightTickStart.x;
        tubeTop.y = mercuryTop.y + SizeUtils.dp2px(12);

        mercuryLeftControl.x = mercuryRightTop.x;

        mercuryLeftControl.y = mercuryTop.y;
        leftJoin.x = tubeTop.x;
        leftJoin.y = mercuryTop.y;


        // ====== 动态创建升高后的渐变 ======
        mercuryGradient = new LinearGradient(mercuryTop.x, mercuryTop.y,
                bottomCenter.x, bottomCenter.y,
                getResources().getColor(R.color.pub_identify_ff1eaaff),
                getResources().getColor(R.color.pub_identify_ff1054e8),
                Shader.TileMode.MIRROR);
        // Rebuilt on every draw so the blue gradient always spans from the current mercury top to
        // the bulb bottom.
        mercuryPaint.setShader(mercuryGradient);

        // ===== 绘制升高后的水银柱 =====
        mercuryPath.reset();

        // Same route as the tube outline, but the rounded cap sits at mercuryTop instead of
        // scaleTop.
        mercuryPath.moveTo(mercuryTop.x, mercuryTop.y);
        mercuryPath.quadTo(mercuryLeftControl.x, mercuryLeftControl.y, mercuryRightTop.x, mercuryRightTop.y);
        mercuryPath.lineTo(majorTickLeft.x, majorTickLeft.y);


        mercuryPath.quadTo(controlLeftLower.x, controlLeftLower.y, bulbLeft.x, bulbLeft.y);

        // 底部球根左半部分
        mercuryPath.cubicTo(bulbCurveStart.x, bulbCurveStart.y, bulbControl.x, bulbControl.y, bottomCenter.x, bottomCenter.y);

        // 底部球根右半部分
        mercuryPath.cubicTo(controlRight.x, controlRight.y, controlRightLower.x, controlRightLower.y, bulbRight.x, bulbRight.y);


        mercuryPath.quadTo(rightControl.x, rightControl.y, majorRightTick.x, majorRightTick.y);

        // Climbs the right wall to 12dp below the top, mirroring the left side of the cap.
        mercuryPath.lineTo(tubeTop.x, tubeTop.y);

        // 右侧贝塞尔曲线回到顶部端点
        mercuryPath.quadTo(leftJoin.x, leftJoin.y, mercuryTop.x, mercuryTop.y);

        // The sun bitmap is drawn after the mercury so it sits on top of the bulb.
        canvas.drawPath(mercuryPath, mercuryPaint);
        if (bulbBitmap != null) {
            canvas.drawBitmap(bulbBitmap, null, bulbBounds, null);
        }
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        // Half the outline stroke (2dp for a 4dp stroke): innerBounds is inset by this value and
        // outerBounds by half of it, 1dp, plus padding on each side.
        float strokeWidth = outlinePaint != null ? outlinePaint.getStrokeWidth() / 2f : 0;
        float margin = strokeWidth;
        if (innerBounds == null) {
            innerBounds = new RectF();
        }
        innerBounds.left = margin + getPaddingLeft();
        innerBounds.top = margin + getPaddingTop();
        innerBounds.right = w - margin - getPaddingRight();
        innerBounds.bottom = h - margin - getPaddingBottom();

        if (outerBounds == null) {
            outerBounds = new RectF();
        }
        float offset = strokeWidth / 2f;
        outerBounds.left = offset + getPaddingLeft();
        outerBounds.top = offset + getPaddingTop();
        outerBounds.right = w - offset - getPaddingRight();
        outerBounds.bottom = h - offset - getPaddingBottom();

        // All geometry is symmetric about this vertical centre line.
        centerX = w / 2f;
        scaleTop.x = centerX;

        // The tube cap sits 32dp below the card top, and the bulb bottom sits 34dp above the card
        // bottom.
        scaleTop.y = outerBounds.top + SizeUtils.dp2px(32f);

        bottomCenter.x = centerX;

        bottomCenter.y = outerBounds.bottom - SizeUtils.dp2px(34f);

        // The tube is 23dp wide: 11.5dp on each side of centre.
        leftTickAnchor.x = centerX - SizeUtils.dp2px(11.5f);

        rightTickStart.x = centerX + SizeUtils.dp2px(11.5f);

        // The top cap curves down 12dp before the straight walls begin.
        leftTickAnchor.y = scaleTop.y + SizeUtils.dp2px(12f);
        rightTickStart.y = leftTickAnchor.y;


        majorTickLeft.x = leftTickAnchor.x;
        majorRightTick.x = rightTickStart.x;
        // The neck widens from the tube into the bulb starting 50dp above the bulb bottom.
        majorTickLeft.y = bottomCenter.y - SizeUtils.dp2px(50f);
        majorRightTick.y = majorTickLeft.y;


        // The bulb circle has radius 25dp and is centred at (centerX, bottomCenter.y - 25dp);
        // these are its left and right extremes.
        bulbLeft.x = centerX - SizeUtils.dp2px(25f);

        bulbLeft.y = bottomCenter.y - SizeUtils.dp2px(25f);

        bulbRight.x = centerX + SizeUtils.dp2px(25f);

        bulbRight.y = bulbLeft.y;

        controlLeft.x = leftTickAnchor.x;

        controlLeft.y = scaleTop.y;
        controlRightUpper.x = rightTickStart.x;

        controlRightUpper.y = scaleTop.y;
        controlLeftLower.x = bulbLeft.x;

        // This offset is 23 raw pixels, not dp, so the neck curve changes shape with screen
        // density.
        controlLeftLower.y = majorTickLeft.y + 23f;
        rightControl.x = bulbRight.x;

        rightControl.y = majorRightTick.y + 23f;

        tickBottom.x = centerX;

        tickBottom.y = bottomCenter.y - SizeUtils.dp2px(25f);
        bulbCurveStart.x = bulbLeft.x;

        // Control points sit one handle length from each arc end, tangent to the circle, so the
        // cubic segments approximate quarter circles.
        bulbCurveStart.y = bulbLeft.y + bulbRadius;
        bulbControl.x = bottomCenter.x - bulbRadius;

        bulbControl.y = bottomCenter.y;
        controlRight.x = bottomCenter.x + bulbRadius;

        controlRight.y = bottomCenter.y;
        controlRightLower.x = bulbRight.x;

        controlRightLower.y = bulbRight.y + bulbRadius;

        // Tick lines start 10dp outside each wall; the -24 tick sits 10dp above the neck.
        leftTickStart.x = majorTickLeft.x - SizeUtils.dp2px(10f);

        leftTickStart.y = majorTickLeft.y - SizeUtils.dp2px(10f);

        minorRightTick.x = majorRightTick.x + SizeUtils.dp2px(10f);
        minorRightTick.y = majorRightTick.y - SizeUtils.dp2px(10f);


        minorLeftTick.x = leftTickStart.x;
        // The 49 tick sits 40dp below the tube top.
        minorLeftTick.y = scaleTop.y + SizeUtils.dp2px(40f);
        mercuryRightEnd.x = minorRightTick.x;
        mercuryRightEnd.y = minorLeftTick.y;

        scaleLength = leftTickStart.y - minorLeftTick.y;
        // There are 73 gaps between the 74 ticks, so tick 73 lands exactly on minorLeftTick.y.
        tickSpacing = scaleLength / 73f;

        // A 50dp square covering the neck and bulb, into which the bitmap is scaled.
        bulbBounds.top = majorTickLeft.y;
        bulbBounds.bottom = bottomCenter.y;
        bulbBounds.left = bulbLeft.x;
        bulbBounds.right = bulbRight.x;
    }

    /**
     * Distance from the vertical centre of the text to its baseline. With ascent -11 and descent
     * 3, (3 + 11) / 2 - 3 = 4, so drawing 4px below a tick line centres the text on it.
     */
    public static float textBaselineOffset(Paint paint) {
        Paint.FontMetrics fm = paint.getFontMetrics();
        return (fm.descent - fm.ascent) / 2 - fm.descent;
    }

    private Rect measureTextBounds(String text, Paint textPaint) {
        // Returns null for empty text or a null paint; the callers here always pass non-empty
        // literals and their own paints.
        if (StringUtils.isEmpty(text) || textPaint == null) {
            return null;
        }
        Rect bounds = new Rect();
        textPaint.getTextBounds(text, 0, text.length(), bounds);
        return bounds;
    }

}
