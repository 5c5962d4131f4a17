/*
 * Overlays numbered markers for a list of LocationBean rectangles on a zoomable PhotoView image.
 * setLocationBeanList stores the list and invalidates the view. Each onDraw then rebuilds the
 * shared scale and offset fields from the current display rectangle, the drawable bounds and, when
 * sample is set, a per-countType reference size. drawLocations reads those fields to map each bean
 * onto the screen. setCountTypeAndSample only stores its values, so call it before
 * setLocationBeanList for them to affect that draw.
 */
package app.identify.count.guide.view.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.github.chrisbanes.photoview.PhotoView;

import java.util.List;

import app.identify.count.R;
import app.ui.model.LocationBean;

/**
 * 显示识别之后坐标点的位置
 */
public class LocationMarkerView extends PhotoView {
    private static final String TAG = LocationMarkerView.class.getSimpleName();
    /**
     * Picks the reference size in updateSampleScale; read only when sample is true.
     */
    private int countType;
    private boolean sample;
    /**
     * 画点
     */
    private Paint circlePaint;

    /**
     * Its text size is overwritten for every marker in drawLocations, so the size set in
     * initPaints is only a starting value.
     */
    private Paint textPaint;
    /**
     * 设置的图片按照比例缩放，缩放大小是与计数类型对应的标准图片尺寸相比
     */
    private float sampleWidthScale = 1f, sampleHeightScale = 1f;


    /**
     * 展示的矩形
     */
    private RectF displayRect;

    /**
     * 当前的的宽度和高度和真实图片的宽度和高度的比较值
     */
    private float widthScale = 1f, heightScale = 1f, scale = 1f, offsetX, offsetY;


    /**
     * A null list makes onDraw draw only the image; an empty list draws no markers.
     */
    private List<LocationBean> locationBeans;

    /**
     * 设置需要scale的dx值
     *
     * @param countType
     * @param sample    是否是获取到的坐标和实际设备给的坐标的比例不一致
     */
    public void setCountTypeAndSample(int countType, boolean sample) {
        // No invalidate here, so the new values take effect on the next draw.
        this.countType = countType;
        this.sample = sample;
    }

    /**
     * 获取到平面列表之后绘制
     *
     * @param locationBeans
     */
    public void setLocationBeanList(List<LocationBean> locationBeans) {
        this.locationBeans = locationBeans;
        // Forces onDraw to run again so the new markers appear.
        invalidate();
    }

    public LocationMarkerView(Context context) {
        this(context, null);
    }

    public LocationMarkerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LocationMarkerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        initPaints();
    }

    private void initPaints() {
        circlePaint = new Paint();
        circlePaint.setColor(getResources().getColor(R.color.pub_identify_ff12da4c));
        circlePaint.setAntiAlias(true);
        circlePaint.setStyle(Paint.Style.FILL_AND_STROKE);
        // With FILL_AND_STROKE, the 10px stroke makes each circle reach 5px past its radius.
        circlePaint.setStrokeWidth(10f);

        textPaint = new Paint();
        textPaint.setTextSize(SizeUtils.sp2px(6));
        textPaint.setColor(getResources().getColor(R.color.pub_identify_ffffffff));
        textPaint.setAntiAlias(true);
        textPaint.setStyle(Paint.Style.FILL_AND_STROKE);
    }

    private Rect getTextRect(String textMsg) {
        Rect rect = new Rect();
        // Null or empty text gives a zero-size Rect, which leaves the label anchored at the circle
        // center.
        if (StringUtils.isEmpty(textMsg)) {
            return rect;
        }
        textPaint.getTextBounds(textMsg, 0, textMsg.length(), rect);
        return rect;
    }

    /**
     * Sets the sample scale to the drawable bounds divided by a fixed reference size for
     * countType. For example, countType 1204 with 1500x1120 bounds gives 2 on both axes. An
     * unlisted countType returns early and leaves the scale of 1 that onDraw set.
     */
    private void updateSampleScale(Rect bounds) {
        if (null == bounds) {
            return;
        }
        float w = 0f, h = 0f;
        switch (countType) {
            case 1202:
            case 1203:
                w = 208;
                h = 208;
                break;
            case 1204:
                w = 750;
                h = 560;
                break;
            case 1201:
                w = 2666;
                h = 2000;
                break;

        }
        if (0 == w || 0 == h) {
            return;
        }
        sampleWidthScale = bounds.width() / w;
        sampleHeightScale = bounds.height() / h;
    }

    private void drawLocations(Canvas canvas, int time) {
        // The index i also makes the label, so a null entry is skipped but its number stays
        // unused, leaving a gap in the numbering.
        for (int i = 0; i < locationBeans.size(); i++) {
            LocationBean locationBean = locationBeans.get(i);
            if (null == locationBean) {
                continue;
            }
            // This value serves as the circle's diameter: the center sits half of it from the
            // left/top, and the drawn radius is half of it. For example, a 50x40 bean with scale
            // 0.72 gives 28.8, which is a 14.4px circle radius.
            float radius = Math.min(locationBean.getWidth(), locationBean.getHeight()) * scale;
            float left = locationBean.getLeft() * widthScale + offsetX;
            float top = locationBean.getTop() * heightScale + offsetY;
            float centerX = left + radius / 2F;
            float centerY = top + radius / 2F;

            // Labels are 1-based: the first bean shows "1".
            String textMsg = i + 1 + "";
            if (null != textPaint) {
                // The text size is half the diameter (14.4 in the example above), so textBounds
                // below is measured at this marker's size.
                textPaint.setTextSize(radius / 2F);
            }
            Rect textBounds = getTextRect(textMsg);
            // Moving left by half the width and setting the baseline half the height below the
            // center puts the number roughly in the middle of the circle.
            float basePointX = centerX - textBounds.width() / 2F;
            float basePointY = centerY + textBounds.height() / 2F;

            if (null != canvas) {
                int circleSign = 1;
                // Pass 1 draws only circles and pass 2 only text, so no later circle covers an
                // earlier number; any other value of time draws nothing.
                if (time == circleSign) {
                    canvas.drawCircle(centerX, centerY, radius / 2F, circlePaint);
                    continue;
                }
                int textSign = 2;
                if (time == textSign) {
                    canvas.drawText(textMsg, basePointX, basePointY, textPaint);
                }
            }
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (null == locationBeans) {
            return;
        }

        displayRect = getDisplayRect();

        Rect drawableBounds = null;
        float defaultScale = 1.0f;
        // Everything is reset on every draw, so values from an earlier image or zoom level never
        // carry over.
        widthScale = heightScale = scale = defaultScale;
        sampleWidthScale = sampleHeightScale = defaultScale;
        offsetX = offsetY = 0.0f;
        if (null != getDrawable()) {
            drawableBounds = getDrawable().getBounds();
            // The image is sized relative to countType's reference size; for an unlisted
            // countType, the sample scale stays at 1.
            if (sample) {
                updateSampleScale(drawableBounds);
            }
        }

        if (null != displayRect) {
            // Bean coordinates are offset by the on-screen origin of the displayed image,
            // following its current position.
            offsetX = displayRect.left;
            offsetY = displayRect.top;
            if (null != drawableBounds) {
                // Float division, for example a 540-wide display of 1500-wide bounds with sample
                // scale 2 gives 540/1500*2 = 0.72, so a bean left of 100 lands at 72 plus offsetX.
                widthScale = displayRect.width() / drawableBounds.width() * sampleWidthScale;
                heightScale = displayRect.height() / drawableBounds.height() * sampleHeightScale;
            }
            // Marker size follows the longer side of the display rect: a wider rect uses
            // widthScale, otherwise heightScale.
            scale = displayRect.width() > displayRect.height() ? widthScale : heightScale;
        }
        // first pass draws the circles, second pass the numbers on top
        drawLocations(canvas, 1);
        drawLocations(canvas, 2);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
