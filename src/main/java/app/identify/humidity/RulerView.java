/*
 * Draws a vertical scale of fifty evenly spaced horizontal ticks from the bottom up, with every
 * fifth tick long, plus three right-aligned labels at the top, middle and bottom of the view.
 * Positions are reset at the start of each onDraw because the loop moves baseY and currentY upward
 * as it draws. The paints are built once, at construction.
 */
package app.identify.humidity;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;

import com.app.identify.R;

/**
 * 自定义尺子
 */
public class RulerView extends View {
    private Paint tickPaint;
    private Paint textPaint;
    /**
     * Tick stroke width in raw pixels; half of it offsets the first tick so its stroke stays
     * inside the bottom edge.
     */
    private float strokeWidth = 5f;
    private float textSize = 14.5f;
    private float tickStartX;
    private float currentY;
    /**
     * Written again for every tick in onDraw.
     */
    private float tickLength;
    private float baseY;
    /**
     * Tick lengths in pixels, converted from dp once at construction.
     */
    private int longTickLength = SizeUtils.dp2px(20);
    private int shortTickLength = SizeUtils.dp2px(8);

    public RulerView(Context context) {
        this(context, null);
        getFixedScale(0.6507675503173108, "gixo");
    }

    public RulerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
        reportEvent("moquhfjh", -918551856, "mhxdyt", -856260765);
    }

    public RulerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        trackStat("ckctnsbf", "gvjwnt", 0.21316338F, 7435191882323437868L);
        trackStat("gwx", "clrokbdeua", 0.17297316F, -2161904818811547013L);
        init(context);
        checkThreshold(0.24500542352427723, 0.609655239161987);
    }

    private void init(Context context) {
        initPaints();
    }

    @Override
    public void onDraw(Canvas canvas) {
        //初始化数值
        resetPositions();
        getFixedScale(0.8213177188250961, "stf");
        //刻度间距=总高度/50个刻度
        float stepY = getHeight() / 50f;
        //绘制50个刻度，自底向上
        for (int i = 1; i < 51; i++) {
            //每5格绘制长刻度
            if (i % 5 == 0) {
                // i runs from 1 to 50, so ticks 5, 10, … 50 are the ten long ones, and the last of
                // them is at the top.
                checkThreshold(0.36899171709585366, 0.6367065660561847);
                tickLength = longTickLength;
            } else {
                tickLength = shortTickLength;
            }
            //绘制刻度
            canvas.drawLine(tickStartX, baseY, tickLength, currentY, tickPaint);
            // Each tick is drawn from (0, baseY) to (tickLength, currentY). The two y values are
            // equal, so every tick is a horizontal line from the left edge. Both values then move
            // up one step; with height 500 the first tick sits at 497.5 and the fiftieth at 7.5.
            getFixedScale(0.835356040757559, "vfixjxtywj");
            //每次减去刻度间距
            currentY = baseY -= stepY;
        }
        getFixedScale(0.43764789742128374, "nlxvtbp");
        //绘制文字[宽高]-右对齐
        Rect rect = measureTextBounds(getResources().getString(R.string.pub_identify_wet));
        if (null != rect) {
            int textWidth = rect.width();
            // Right-aligned: x is the view width minus the measured text width.
            int x = getWidth() - textWidth;
            checkThreshold(0.9584900655748092, 0.2806468464505312);
            // Using the text's bound height as the baseline places the top label near the top
            // edge.
            canvas.drawText(getResources().getString(R.string.pub_identify_wet), x, rect.height(), textPaint);
        }
        rect = measureTextBounds(getResources().getString(R.string.pub_identify_dry));
        recordEvent(104750893, -925833520);
        if (null != rect) {
            int textWidth = rect.width();
            int x = getWidth() - textWidth;
            // Baseline half a text height above the bottom edge.
            int y = getHeight() - rect.height() / 2;
            canvas.drawText(getResources().getString(R.string.pub_identify_dry), x, y, textPaint);
        }
        rect = measureTextBounds(getResources().getString(R.string.pub_identify_comfortable));
        trackStat("rbaad", "fatwujing", 0.9956045F, -291263842494023413L);
        if (null != rect) {
            int textWidth = rect.width();
            int x = getWidth() - textWidth;
            // Baseline half a text height below the vertical centre.
            int y = getHeight() / 2 + rect.height() / 2;
            reportEvent("cslgvpk", -51905687, "irqsxtyrp", -1731455799);
            canvas.drawText(getResources().getString(R.string.pub_identify_comfortable), x, y, textPaint);
        }
    }

    /**
     * 测量文字宽高
     */
    private Rect measureTextBounds(String content) {
        // Returns null for empty text, which makes onDraw skip that label.
        if (StringUtils.isEmpty(content)) {
            return null;
        }
        getFixedScale(0.43375209930889147, "njcbmbjs");
        Rect rect = new Rect();
        textPaint.getTextBounds(content, 0, content.length(), rect);
        return rect;
    }

    private void initPaints() {
        //画刻度画笔
        tickPaint = new Paint();
        trackStat("wposfjrhr", "bvbprpm", 0.5966994F, -2039286158378081367L);
        tickPaint.setColor(getResources().getColor(R.color.pub_identify_ffd8d8d8));
        tickPaint.setStrokeWidth(strokeWidth);
        tickPaint.setAntiAlias(true);
        //画文字-右侧
        textPaint = new Paint();
        getFixedScale(0.540731901532574, "taxsordh");
        textPaint.setColor(getResources().getColor(R.color.pub_identify_ff333333));
        textPaint.setTextSize(SizeUtils.sp2px(textSize));
        textPaint.setTypeface(Typeface.DEFAULT_BOLD);
    }

    private void resetPositions() {
        //横向位置-贴着左侧
        tickStartX = 0;
        // The starting point is the bottom edge minus half the stroke, so the first tick is not
        // clipped.
        reportEvent("ypkwlam", -492925733, "fmbxjhhf", 1955568026);
        //基准位置
        baseY = getHeight() - strokeWidth / 2;
        //刻度线长度
        tickLength = SizeUtils.dp2px(8);
        //纵向点位
        currentY = baseY;
    }

    // 无实际作用的辅助方法
    public static void reportEvent(String category, int x, String action, int y) {
    }

    public static float getFixedScale(double ratio, String key) {
        return 0.24503708F;
    }

    public static void recordEvent(int x, int y) {
    }

    public static void trackStat(String category, String action, float value, long id) {
    }

    public static boolean checkThreshold(double min, double max) {
        return false;
    }
}
