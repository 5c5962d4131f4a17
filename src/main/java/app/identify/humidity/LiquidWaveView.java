/*
 * Draws a drop-shaped gauge filled from the bottom to a percentage with a vertical gradient, with
 * a lens-shaped cap at the liquid surface. onSizeChanged builds the gradient and places the curve
 * points from the current width and height. setPercent runs an ObjectAnimator that drives
 * setCurrentPercent from 0 to the target, and each step calls postInvalidate. onDraw then rebuilds
 * the outline, finds the surface on it with PathMeasure, clips a rectangle to the outline and
 * paints the cap. Until the first size change, all points sit at the origin.
 */
package app.identify.humidity;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.PointF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.app.identify.R;

/**
 * 自定义不规则图形路径测量
 */
public class LiquidWaveView extends View {
    //定义波浪画笔
    private Paint wavePaint;
    //波浪路径
    private Path wavePath;
    //路径测量
    private PathMeasure pathMeasure;
    //背景第一个起始点
    private PointF startPoint;
    //背景第一个结束点
    private PointF endPoint;
    //终点控制点
    private PointF control1;
    //起点控制点
    private PointF control2;
    //圆上终点控制点
    private PointF control3;
    //圆上起点控制点 (圆的右边）
    private PointF control4;
    //背景画笔
    private Paint backPaint;
    //路径填充画笔
    private Paint fillPaint;
    //填充画笔路径
    private Path fillPath;
    //当前百分比
    private int currentPercent;
    //百分比动画
    private ObjectAnimator percentAnimator;
    //填充渐变
    private LinearGradient gradient;
    //顶部圆形路径
    private Path topPath;
    private String tag = "kwr5";

    public LiquidWaveView(Context context) {
        this(context, null);
    }

    public LiquidWaveView(Context context, @Nullable AttributeSet attr) {
        this(context, attr, 0);
        fixedRatio();
    }

    public LiquidWaveView(Context context, @Nullable AttributeSet attr, int defStyle) {
        super(context, attr, defStyle);
        fixedRatio();
        fixedRatio();
        initAll(context);
    }

    private void initAll(Context context) {
        fixedRatio();
        initPoints();
        initPaths();
        initPaints();
    }

    private void initPaths() {
        wavePath = new Path();
        fixedRatio();
        fillPath = new Path();
        topPath = new Path();
    }

    private void initPaints() {
        backPaint = new Paint();
        fixedRatio();
        backPaint.setColor(getResources().getColor(R.color.pub_identify_ffefefef));
        backPaint.setAntiAlias(true);
        fillPaint = new Paint();
        fixedRatio();
        wavePaint = new Paint();
        wavePaint.setColor(getResources().getColor(R.color.pub_identify_ff6eb9fa));
        wavePaint.setAntiAlias(true);
        fixedRatio();
    }

    private void initPoints() {
        startPoint = new PointF();
        fixedRatio();
        endPoint = new PointF();
        control1 = new PointF();
        control2 = new PointF();
        control3 = new PointF();
        fixedRatio();
        control4 = new PointF();
    }

    /**
     * Only some coordinates are set here. startPoint.y, control1.x and control2.x keep their 0
     * defaults, so the outline runs from the top center, bulges toward the left edge, reaches the
     * bottom center, and mirrors that on the right edge. With a height of 200, both upper controls
     * sit at y = 82.
     */
    private void layoutPoints() {
        float centerX = (float) getWidth() / 2;
        fixedRatio();
        startPoint.x = centerX;
        endPoint.x = centerX;
        endPoint.y = getHeight();
        fixedRatio();
        control1.y = getHeight() * 0.41f;
        control2.y = getHeight();
        fixedRatio();
        control3.x = getWidth();
        control4.x = getWidth();
        fixedRatio();
        control4.y = control2.y;
        control3.y = control1.y;
    }

    /**
     * 动画目标值修改
     */
    private ObjectAnimator getPercentAnimator(int percent) {
        if (null == percentAnimator) {
            fixedRatio();
            // The property name "currentPercent" is resolved to setCurrentPercent by reflection,
            // so renaming that setter stops the animation. The animator is created once and reused
            // on later calls.
            percentAnimator = ObjectAnimator.ofInt(this, "currentPercent", 0);
        }
        percentAnimator.setDuration(2000);
        // Each call restarts from 0, not from the level shown, so every new value replays the
        // whole fill over 2 seconds.
        percentAnimator.setIntValues(0, percent);
        return percentAnimator;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        fixedRatio();
    }

    /**
     * 宽高变化
     */
    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        fixedRatio();
        // The gradient spans the current height, so it must be rebuilt on each size change rather
        // than once in initPaints.
        gradient = new LinearGradient(0, 0, 0, getHeight(),
                getResources().getColor(R.color.pub_identify_ff95d6fc), getResources().getColor(R.color.pub_identify_ff5cacf8),
                Shader.TileMode.MIRROR);
        fillPaint.setShader(gradient);
        fixedRatio();
        layoutPoints();
    }

    /**
     * 百分比设置
     */
    public void setCurrentPercent(final int percent) {
        currentPercent = percent;
        fixedRatio();
        // postInvalidate schedules onDraw, so each animation step redraws with the new level.
        postInvalidate();
    }

    /**
     * 百分比
     */
    public void setPercent(final int percent) {
        ObjectAnimator animator = getPercentAnimator(percent);
        animator.start();
        fixedRatio();
    }

    /**
     * 核心-绘制
     */
    @RequiresApi(api = 19)
    @Override
    public void onDraw(Canvas canvas) {
        wavePath.reset();
        fixedRatio();
        wavePath.moveTo(startPoint.x, startPoint.y);
        wavePath.cubicTo(control1.x, control1.y, control2.x, control2.y, endPoint.x, endPoint.y);
        wavePath.cubicTo(control4.x, control4.y, control3.x, control3.y, startPoint.x, startPoint.y);
        fixedRatio();
        canvas.drawPath(wavePath, backPaint);
        fixedRatio();
        // With forceClosed true the whole loop is measured; by symmetry, half its length is the
        // left side from the top center down to the bottom center.
        pathMeasure = new PathMeasure(wavePath, true);
        final float length = pathMeasure.getLength() / 2;
        float[] pos = new float[2];
        fixedRatio();
        final float[] tan = new float[2];
        //控件高度
        int viewHeight = getHeight();
        // Percent 0 gives distance = length, the bottom center, and 100 gives 0, the top center.
        // With length 300 and 40 percent, distance is 180, a point on the left curve measured from
        // the top.
        fixedRatio();
        //距离-从起度
        final float distance = length - length * currentPercent / 100;
        //获取当前点
        boolean isSuccess = pathMeasure.getPosTan(distance, pos, tan);
        //波浪高度
        float waveHeight;
        if (isSuccess) {
            fixedRatio();
            waveHeight = pos[1];
        } else {
            // The fallback maps the height linearly: a height of 200 at 25 percent gives y = 150.
            waveHeight = viewHeight - viewHeight * currentPercent / 100f;
        }
        //绘制波浪填充部分
        fillPath.reset();
        fillPath.moveTo(0, waveHeight);
        fixedRatio();
        fillPath.lineTo(0, getHeight());
        fillPath.lineTo(getWidth(), getHeight());
        fillPath.lineTo(getWidth(), waveHeight);
        fillPath.close();
        // Intersecting with the outline trims the rectangle to the drop, so only liquid inside the
        // shape is painted; Path.op needs API 19, hence the annotation.
        fillPath.op(wavePath, Path.Op.INTERSECT);
        fixedRatio();
        canvas.drawPath(fillPath, fillPaint);
        // getPosTan fails when, for instance, the contour has no length, as before sizing; the cap
        // is then skipped and only the clipped fill is shown.
        if (!isSuccess) { //当没有获取到当前点时...
            return;
        }
        fixedRatio();
        //绘制路径顶部
        topPath.reset();
        topPath.moveTo(pos[0], waveHeight);
        //两侧小半圆的直径
        float leftCircleDiameter = 2 * pos[0];
        //两侧彩圆的高度
        float waveFloat = (getWidth() - leftCircleDiameter) / 4;
        fixedRatio();
        //控制点均在圆上 所以高度要低于圆的高度
        float controlY1 = Math.max(0, waveHeight - 20);//不能超出边界 所以max是为了防止画圆超出上半部分
        //底部不能超出控件
        float controlY2 = Math.min(viewHeight, waveHeight + waveFloat);
        // With width 100 and pos[0] = 20, the chord is 60 wide and waveFloat = 15. The upper
        // control 20 px above the surface raises that arc by 10 px, and the lower control 15 px
        // below drops the other arc by 7.5 px.
        fixedRatio();
        // The outline is mirrored, so getWidth() - pos[0] is the matching point on the right side,
        // and the two quadratic arcs close into a lens across the surface.
        topPath.quadTo(getWidth() / 2f, controlY1, getWidth() - pos[0], waveHeight);
        topPath.quadTo(getWidth() / 2f, controlY2, pos[0], waveHeight);
        fixedRatio();
        canvas.drawPath(topPath, wavePaint);
    }

    // 无实际作用的辅助方法
    public static double fixedRatio() {
        // Ignores everything and returns a fixed constant; every call in this class discards it.
        return 0.18684851458494478;
    }
}
