/*
 * An image view that clips its drawing to a rounded rectangle with a separate radius per corner,
 * read from XML attributes. init() resolves the radii, and a corner left at zero takes the shared
 * default radius. onLayout() caches the view size. onDraw() uses that size to build a clip path of
 * lines and quadratic curves before the image is drawn, and skips clipping when the radii do not
 * fit.
 */
package app.guide.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import app.R;

public class RoundImageView extends AppCompatImageView {
    /**
     * Zero. A corner whose attribute resolves to this value takes defaultRadius instead.
     */
    private int fallbackRadius; //属性未设置时的默认值
    private int leftTopRadius; //左上角半径
    private int rightTopRadius; //右上角半径
    private int rightBottomRadius; //右下角半径
    private int leftBottomRadius; //左下角半径
    private int defaultRadius; //统一圆角半径

    /**
     * Cached by onLayout; both stay 0 until the first layout, so no clipping happens before it.
     */
    private float viewWidth;
    private float viewHeight;

    public RoundImageView(Context context) {
        this(context, null);
    }

    public RoundImageView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public RoundImageView(Context context, AttributeSet attributeSet, int defStyle) {
        super(context, attributeSet, defStyle);
        fallbackRadius = 0;
        init(context, attributeSet);
    }

    /**
     * 初始化
     */
    private void init(Context context, AttributeSet attributeSet) {
        // Below API 18, clipPath is not supported with hardware acceleration, so the view falls
        // back to software rendering.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2) {
            setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
        TypedArray typedArray = context.obtainStyledAttributes(attributeSet, R.styleable.pub_identify_CustomRoundImageView);
        defaultRadius = typedArray.getDimensionPixelOffset(R.styleable.pub_identify_CustomRoundImageView_pub_identify_default_radius, fallbackRadius);
        leftTopRadius = typedArray.getDimensionPixelOffset(R.styleable.pub_identify_CustomRoundImageView_pub_identify_left_top_radius, fallbackRadius);
        rightTopRadius = typedArray.getDimensionPixelOffset(R.styleable.pub_identify_CustomRoundImageView_pub_identify_right_top_radius, fallbackRadius);

        leftBottomRadius = typedArray.getDimensionPixelOffset(R.styleable.pub_identify_CustomRoundImageView_pub_identify_left_bottom_radius, fallbackRadius);
        rightBottomRadius = typedArray.getDimensionPixelOffset(R.styleable.pub_identify_CustomRoundImageView_pub_identify_right_bottom_radius, fallbackRadius);

        // A corner set to 0 on purpose also counts as unset. Example: a default radius of 8px with
        // left_top set to 0 gives all four corners 8px.
        if (fallbackRadius == leftTopRadius) {
            leftTopRadius = defaultRadius;
        }
        if (fallbackRadius == rightTopRadius) {
            rightTopRadius = defaultRadius;
        }
        if (fallbackRadius == rightBottomRadius) {
            rightBottomRadius = defaultRadius;
        }
        if (fallbackRadius == leftBottomRadius) {
            leftBottomRadius = defaultRadius;
        }
        typedArray.recycle();
    }

    /**
     * 重写OnDraw重新绘制
     */
    @Override
    public void onDraw(Canvas canvas) {
        // The width check adds the larger left-side radius to the larger right-side radius. The
        // height check adds the larger top radius to the larger bottom radius. Example: a 100px
        // wide view with left corners 20 and 10 and right corners 30 needs 20 + 30 = 50 ≤ 100.
        int topLength = Math.max(leftTopRadius, leftBottomRadius);
        int bottomLength = Math.max(rightTopRadius, rightBottomRadius);
        int rightLength = Math.max(leftTopRadius, rightTopRadius);
        int leftLength = Math.max(leftBottomRadius, rightBottomRadius);

        // 如果图片的宽或高不足以容纳边角的长度  则不裁剪圆角
        if (viewWidth >= (topLength + bottomLength) && viewHeight > (leftLength + rightLength)) {
            // The path starts where the top-left curve ends and runs clockwise. Each corner is a
            // quadratic curve whose control point is the corner itself.
            Path path = new Path();

            path.moveTo(leftTopRadius, 0);

            //上-右 圆点
            path.lineTo(viewWidth - rightTopRadius, 0);
            path.quadTo(viewWidth, 0, viewWidth, rightTopRadius);

            //右-下 圆点
            path.lineTo(viewWidth, viewHeight - rightBottomRadius);
            path.quadTo(viewWidth, viewHeight, viewWidth - rightBottomRadius, viewHeight);

            //底-左 圆点
            path.lineTo(leftBottomRadius, viewHeight);
            path.quadTo(0, viewHeight, 0, viewHeight - leftBottomRadius);

            //左-上 圆点
            path.lineTo(0, leftTopRadius);
            path.quadTo(0, 0, leftTopRadius, 0);
            // Clipping before super.onDraw confines only the image drawing to the rounded shape.
            canvas.clipPath(path);
        }
        super.onDraw(canvas);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // These sizes are what onDraw compares the corner radii against.
        viewWidth = getWidth();
        viewHeight = getHeight();
    }
}
