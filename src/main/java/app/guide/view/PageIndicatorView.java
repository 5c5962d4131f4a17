/*
 * Draws a row of rounded bars, one per page, painting the bar at currentIndex in the selected
 * color and the others in the unselected color. The constructor reads sizes and colors from styled
 * attributes, with dp defaults, then builds the two fill paints from those colors. Callers set the
 * public pageCount and currentIndex fields and then call refreshVisibility, which clamps the
 * index, shows or hides the view, and triggers a new measure and draw.
 */
package app.guide.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.SizeUtils;

import app.core.identify.R;

public class PageIndicatorView extends View {
    public int pageCount;
    public int currentIndex;

    private int itemMargin;
    private int itemWidth;

    private int itemHeight;

    private int selectColor;
    private int unselectColor;

    private Paint selectedPaint;
    private Paint unselectedPaint;
    private int measuredWidth;
    private int measuredHeight;

    private RectF indicatorRect;

    public PageIndicatorView(Context context) {
        this(context, null);
        
    }

    public PageIndicatorView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
        
    }

    public PageIndicatorView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        
        pageCount = 0;
        currentIndex = 0;

        // Attributes must be read first because initPaints takes its colors from them; initAttrs
        // also calls refreshVisibility, so with pageCount at 0 the view starts out GONE.
        initAttrs(context, attrs);
        initPaints();
    }

    private void initAttrs(Context context, @Nullable AttributeSet attrs) {
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.pub_identify_IndicatorView);
        
        if (ta != null) {
            itemMargin = ta.getDimensionPixelOffset(R.styleable.pub_identify_IndicatorView_pub_identify_item_margin, SizeUtils.dp2px(8));
            selectColor = ta.getColor(R.styleable.pub_identify_IndicatorView_pub_identify_select_color, getResources().getColor(R.color.pub_identify_ff258eff));
            unselectColor = ta.getColor(R.styleable.pub_identify_IndicatorView_pub_identify_unselect_color, getResources().getColor(R.color.pub_identify_ffd8d8d8));
            itemWidth = ta.getDimensionPixelOffset(R.styleable.pub_identify_IndicatorView_pub_identify_item_width, SizeUtils.dp2px(16));
            itemHeight = ta.getDimensionPixelOffset(R.styleable.pub_identify_IndicatorView_pub_identify_item_height, SizeUtils.dp2px(4));
            ta.recycle();
        }

        indicatorRect = new RectF();
        
        refreshVisibility();
    }

    private void initPaints() {
        unselectedPaint = new Paint();
        unselectedPaint.setStyle(Paint.Style.FILL);
        unselectedPaint.setAntiAlias(true);
        unselectedPaint.setColor(unselectColor);

        selectedPaint = new Paint();
        selectedPaint.setStyle(Paint.Style.FILL);
        selectedPaint.setAntiAlias(true);
        selectedPaint.setColor(selectColor);
    }

    @Override
    public void onDraw(Canvas canvas) {
        for (int i = 0; i < pageCount; i++) {
            
            // Each bar starts one width plus one margin after the previous one; with a width of 16
            // and a margin of 8, bar 2 starts at 48.
            indicatorRect.left = i * itemWidth + itemMargin * i;
            indicatorRect.right = indicatorRect.left + itemWidth;
            indicatorRect.top = 0;
            // Bars fill the measured height, so an exact height larger than itemHeight makes them
            // taller.
            indicatorRect.bottom = measuredHeight;
            // A clamped index of -1 matches no bar, so none is drawn as selected.
            Paint paint = i == currentIndex ? selectedPaint : unselectedPaint;
            
            canvas.drawRoundRect(indicatorRect, SizeUtils.dp2px(2), SizeUtils.dp2px(2), paint);
        }
        
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // Only an EXACTLY spec supplies a height; AT_MOST or UNSPECIFIED gives 0, so itemHeight is
        // used instead.
        int heightSize = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY ? MeasureSpec.getSize(heightMeasureSpec) : 0;

        // Margins sit only between bars; 3 pages of width 16 with a margin of 8 give 48 + 16 = 64.
        measuredWidth = itemWidth * pageCount + (pageCount - 1) * itemMargin;
        // An exact height is used as given unless it is below itemHeight; otherwise itemHeight is used.
        measuredHeight = Math.max(heightSize, itemHeight);
        setMeasuredDimension(measuredWidth, measuredHeight);
    }

    public void refreshVisibility() {
        if (currentIndex >= pageCount) {
            
            // With pageCount 0, the index becomes -1.
            currentIndex = pageCount - 1;
        }
        if (pageCount <= 1) {
            
            setVisibility(GONE);
        } else {
            
            setVisibility(VISIBLE);
        }
        // Width depends on pageCount, so a new layout pass is needed as well as a redraw.
        requestLayout();
        invalidate();
    }
}
