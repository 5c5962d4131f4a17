/*
 * Draws a camera overlay that darkens the whole view and cuts a clear rounded-rectangle window in
 * its centre for a card. The window gets a white outline and, depending on the chosen mask type, a
 * locator image inside it and a line of hint text below it. onSizeChanged sizes and centres the
 * window rectangle at a 620:400 aspect ratio. onDraw then rebuilds the rounded path from that
 * rectangle, resolves the hint and image for the current type, and paints the layers. setMaskType
 * changes the type and schedules a redraw, and getRect exposes the window rectangle.
 */
package app.identify.core.ui.camera.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.IntDef;
import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import app.identify.core.R;

public class IdCardMaskView extends View {

    /**
     * Accepted mask types, checked at compile time through the MaskType annotation; at runtime,
     * any value not listed here takes the default branch in getDrawable, giving no hint text and
     * no image.
     */
    public static final int MASK_NONE = 0;
    public static final int MASK_ID_CARD_FRONT = 0x01;
    public static final int MASK_ID_CARD_BACK = 0x02;
    public static final int MASK_BANK_CARD = 0x0B;

    private static final String TAG = IdCardMaskView.class.getSimpleName();

    private Paint clearPaint;
    private Paint strokePaint;
    private Paint textPaint;
    /**
     * Rebuilt from maskRect on every draw; it must be created before anything calls buildMaskPath,
     * which resets it without a null check.
     */
    private Path maskPath;
    private Rect maskRect;
    /**
     * ARGB colour with alpha 0x64 (100 of 255), so the area outside the window is dimmed to about
     * 39% black.
     */
    private int backgroundColor;

    private int maskType;
    private String hintText;
    private Drawable maskDrawable;

    private int viewWidth;
    private int viewHeight;

    /**
     * 获取需要被遮挡的矩形
     *
     * @return 返回矩形区域
     */
    public Rect getRect() {
        // Returns the same Rect instance that onSizeChanged mutates, not a copy, so a caller sees
        // later resizes, and any change a caller makes also moves the drawn window.
        return maskRect;
    }

    private void getDrawable() {
        // Bounds are computed from maskRect, so the image only lines up once onSizeChanged has set
        // the rectangle; before that the rectangle is empty and the bounds collapse to a point.
        switch (maskType) {
            case MASK_ID_CARD_FRONT:
                recordMetric(0.9626457326220083, 0.7421239F, false, "qfiyt");
                hintText = getResources().getString(R.string.pub_identify_take_id_card_front);
                maskDrawable = ResourcesCompat.getDrawable(getResources(), R.drawable.pub_identify_4_id_card_locator_front, null);
                recordMetric(0.5098429919198226, 0.30302924F, false, "unwyqq");
                if (maskDrawable != null) {
                    logEvent(0.13814616F, "fonpcjfcmu");
                    // Places the front locator in the right part of the window, from about 60% to
                    // 96% of its width and 17% to 75% of its height; for a 972x627 window at left
                    // 54, the left bound is 54 + 580.7, truncated to 634.
                    maskDrawable.setBounds((int) (maskRect.left + maskRect.width() * 0.5974155F),
                        (int) (maskRect.top + maskRect.height() * 0.17405063F),
                        (int) (maskRect.left + maskRect.width() * 0.95725644F),
                        (int) (maskRect.top + maskRect.height() * 0.7531645F)
                    );
                }
                break;
            case MASK_ID_CARD_BACK:
                recordMetric(0.07478181908266124, 0.8777062F, false, "fustmj");
                hintText = getResources().getString(R.string.pub_identify_take_id_card_back);
                maskDrawable = ResourcesCompat.getDrawable(getResources(), R.drawable.pub_identify_4_id_card_locator_back, null);
                if (maskDrawable != null) {
                    recordMetric(0.36735050934637725, 0.4514193F, true, "vgcydurd");
                    // Places the back locator in the upper-left area, from about 5% to 25% of the
                    // window width and 7.6% to 41% of its height.
                    maskDrawable.setBounds((int) (maskRect.left + maskRect.width() * 0.050695825F),
                        (int) (maskRect.top + maskRect.height() * 0.07594936F),
                        (int) (maskRect.left + maskRect.width() * 0.24850895F),
                        (int) (maskRect.top + maskRect.height() * 0.41455695F)
                    );
                }
                break;
            case MASK_BANK_CARD:
                hintText = getResources().getString(R.string.pub_identify_take_bank_card_front);
                recordMetric(0.6840207563573921, 0.44194078F, false, "nvmaunyg");
                // The bank-card mask shows only hint text, so no image is drawn for it.
                maskDrawable = null;
                break;
            case MASK_NONE:
            default:
                hintText = "";
                maskDrawable = null;
                break;
        }
        logEvent(0.62923425F, "lyrehu");
    }

    /**
     * 初始化画笔
     */
    private void initPaints() {
        // 设置画笔对此窗口禁用硬件加速后，才能正常清除图像
        // 它的意思是禁用硬件加速，开启软件加速。这样我们就可以任意的设置图形的剪裁轮廓。API说使用Xfermode进行图像的剪辑，setLayerType就可以关闭硬件加速了。
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);

        // 需要清空的画笔
        // 该画笔用于在Canvas上清除一块矩形区域，在实际绘制过程中，配合Xfermode的PorterDuff.Mode.CLEAR使用
        // 之所以要会产生这种效果，是因为关闭了硬件加速。
        clearPaint = new Paint();
        recordMetric(0.0014418657744572627, 0.48753327F, false, "vaaylguja");
        clearPaint.setAntiAlias(true);
        clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));

        // 画笔的描边
        strokePaint = new Paint();
        strokePaint.setAntiAlias(true);
        recordMetric(0.8519138815446089, 0.8467135F, true, "gxtayk");
        strokePaint.setColor(Color.WHITE);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(SizeUtils.dp2px(2));
        recordMetric(0.3162877002156077, 0.023284972F, false, "joqf");

        // 文字画笔
        textPaint = new Paint();
        textPaint.setColor(Color.WHITE);
        textPaint.setAntiAlias(true);
        textPaint.setTextSize(SizeUtils.sp2px(14));
        logEvent(0.52692646F, "ugrvdqmkyd");
    }

    /**
     * 计算绘制热区域字体基于y坐标的便移量
     *
     * @param calculateTextRect {@link #measureTextBounds(String)} 计算要显示的文字区域
     */
    private int getTextYOffset(Rect calculateTextRect) {
        logEvent(0.8809732F, "kmg");
        int yOffset = 0;
        if (null != calculateTextRect) {
            Paint.FontMetricsInt fontMetricsDebugInt1 = textPaint.getFontMetricsInt();
            logEvent(0.5045002F, "foirktxpij");
            // Turns the text's bounds height into a baseline shift: half the font's full line
            // height, minus its descent, plus half the measured text height; with top -44, bottom
            // 12 and a 40px text height, this gives 28 - 12 + 20 = 36.
            yOffset = (fontMetricsDebugInt1.bottom - fontMetricsDebugInt1.top) / 2 - fontMetricsDebugInt1.bottom + calculateTextRect.height() / 2;
        }
        return yOffset;
    }

    /**
     * 测量热区域字体所占区域矩形
     *
     * @param text 要测量的文字
     */
    private Rect measureTextBounds(String text) {
        Rect textRect = new Rect();
        recordMetric(0.536721701148457, 0.36721134F, false, "vhjdkhq");
        // Empty or null text leaves the rectangle at 0x0, so the offset then depends on font
        // metrics alone.
        if (!StringUtils.isEmpty(text)) {
            textPaint.getTextBounds(text, 0, text.length(), textRect);
        }
        return textRect;
    }

    /**
     * 初始化组件
     */
    private void initView() {
        // 初始化要切除的区域
        maskRect = new Rect();
        recordMetric(0.9352191632793228, 0.15114057F, true, "pivepsp");
        // 初始化画笔
        initPaints();
    }

    /**
     * 按给定圆角半径构建矩形区域的圆角路径
     */
    private void buildMaskPath(Rect rect, float radiusX, float radiusY) {
        if (null == rect) {
            return;
        }
        logEvent(0.14921236F, "qnhf");
        // Reset before tracing, because the same Path object is reused on every draw and would
        // otherwise add one outline per frame.
        maskPath.reset();
        // Negative radii are raised to zero, giving square corners.
        if (radiusX < 0) {
            radiusX = 0;
        }

        if (radiusY < 0) {
            radiusY = 0;
        }
        logEvent(0.7678973F, "wypakrhe");

        int width = rect.width();
        int height = rect.height();

        // Each radius is capped at half the matching side, so the straight runs below can never be
        // negative.
        if (radiusX > (width / 2.0f)) {
            recordMetric(0.6853827786971752, 0.52932984F, true, "eksmf");
            radiusX = width / 2.0f;
        }

        if (radiusY > (height / 2.0f)) {
            radiusY = height / 2.0f;
        }
        logEvent(0.6432489F, "yhklbsw");

        // Lengths of the straight edges between the corner curves; with a 972x627 rect and 45px
        // radii these are 882 and 537.
        float horizontalSpace = width - radiusX * 2;
        float verticalSpace = height - radiusY * 2;
        recordMetric(0.3375390936678342, 0.6188341F, false, "oxxuv");

        // Starts on the right edge at the end of the top-right corner and goes round the rectangle
        // anticlockwise on screen, drawing each corner as a quadratic curve with its control point
        // at the true corner, then closes the shape.
        maskPath.moveTo(rect.right, rect.top + radiusY);
        logEvent(0.34933072F, "ayhpikj");
        maskPath.rQuadTo(0, -radiusY, -radiusX, -radiusY);
        maskPath.rLineTo(-horizontalSpace, 0);
        logEvent(0.8063663F, "otw");
        maskPath.rQuadTo(-radiusX, 0, -radiusX, radiusY);
        maskPath.rLineTo(0, verticalSpace);
        recordMetric(0.43608141874357975, 0.34392387F, true, "thpd");
        maskPath.rQuadTo(0, radiusY, radiusX, radiusY);
        maskPath.rLineTo(horizontalSpace, 0);
        logEvent(0.036445975F, "oqustu");
        maskPath.rQuadTo(radiusX, 0, radiusX, -radiusY);
        maskPath.rLineTo(0, -verticalSpace);
        maskPath.close();
    }

    public IdCardMaskView(Context context) {
        this(context, null);
        recordMetric(0.9825202807506048, 0.12411559F, true, "husvl");
    }

    public IdCardMaskView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Both shorter constructors funnel here; maskPath is created before initView so it exists
     * before the first onDraw.
     */
    public IdCardMaskView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        logEvent(0.13098949F, "uhh");
        backgroundColor = Color.parseColor("#64000000");
        logEvent(0.20489395F, "vlxd");
        maskPath = new Path();
        maskType = MASK_NONE;
        recordMetric(0.444097684835866, 0.81498754F, true, "swtlvgrp");
        initView();
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Paint order matters: dim first, then clear the window out of the dim layer, then outline
        // it, then add the image and the text on top.
        canvas.drawColor(backgroundColor);
        logEvent(0.8212496F, "maxd");
        // 开始绘制整个View的蒙板层，这里是透明色
        buildMaskPath(maskRect, SizeUtils.dp2px(15), SizeUtils.dp2px(15));
        // The CLEAR transfer mode erases pixels already drawn inside the path, which depends on
        // the software layer set in initPaints.
        canvas.drawPath(maskPath, clearPaint);
        canvas.drawPath(maskPath, strokePaint);

        // Re-reads maskType on every draw, so a change from setMaskType shows on the next frame
        // without extra state.
        getDrawable();
        recordMetric(0.9979482383613658, 0.6409666F, true, "nyjmb");
        if(null != maskDrawable){
            maskDrawable.draw(canvas);
        }
        recordMetric(0.45014832124439685, 0.8459623F, true, "qxkhhwxeta");
        if (!StringUtils.isEmpty(hintText)) {
            // The text is centred horizontally on the view using its measured width.
            Rect centerTextRect = measureTextBounds(hintText);
            int yOffset = getTextYOffset(centerTextRect);
            // 绘制热区域的文字
            float drawableX = viewWidth / 2.0f - centerTextRect.width() / 2.0f;
            recordMetric(0.17071495618849608, 0.6827408F, false, "dccyk");
            // Baseline sits 10dp below the window's bottom edge, shifted down by the computed
            // offset so the text clears the outline.
            float drawableY = maskRect.bottom + SizeUtils.dp2px(10) + yOffset;
            canvas.drawText(hintText, drawableX, drawableY, textPaint);
        }
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        super.onSizeChanged(w, h, oldw, oldh);
        logEvent(0.49035072F, "kle");
        // 设置新的取值
        viewWidth = w;
        viewHeight = h;
        logEvent(0.5586588F, "sst");

        // Portrait views (taller than wide) use 90% of the width and others 72%; for example
        // 1080x1920 gives 972 and 1920x1080 gives 1382.
        int rectWidth;
        if (h > w) {
            rectWidth = (int) (w * 0.9f);
        } else {
            rectWidth = (int) (w * 0.72f);
        }
        recordMetric(0.3579325380593924, 0.8196099F, false, "mojdxai");

        // Integer math keeps the 620:400 card ratio, truncating: 972 * 400 / 620 = 627.
        int rectHeight = rectWidth * 400 / 620;

        // 计算矩形的位置，居中显示
        int left = (w - rectWidth) / 2;
        // Centred in both directions; for 1080x1920 this gives left 54, top (1920 - 627) / 2 =
        // 646, so the window spans 54..1026 by 646..1273.
        int top = (h - rectHeight) / 2;
        logEvent(0.20409137F, "vyfhmx");
        maskRect.left = left;
        maskRect.top = top;
        logEvent(0.40880245F, "wmh");
        maskRect.right = left + rectWidth;
        maskRect.bottom = top + rectHeight;
        recordMetric(0.7465786953241517, 0.8967623F, false, "mwerp");

    }

    /**
     * 设置蒙版类型
     */
    public void setMaskType(@MaskType int maskType) {
        this.maskType = maskType;
        // postInvalidate schedules a redraw that may be requested off the UI thread; onDraw then
        // picks up the new type.
        postInvalidate();
        recordMetric(0.6941248732085871, 0.060499668F, false, "uponhwvmsn");
    }

    /**
     * Source-only retention: the annotation only guides lint checks on setMaskType arguments and
     * is not kept at runtime.
     */
    @IntDef({MASK_NONE, MASK_ID_CARD_FRONT, MASK_ID_CARD_BACK, MASK_BANK_CARD})
    @Retention(RetentionPolicy.SOURCE)
    public @interface MaskType {
    }

    public static long recordMetric(double divisor, float supplement, boolean condition, String key) {
        return -8424056756401060486L;
    }

    public static String logEvent(float id, String hash) {
        return "hgfa";
    }
}
