/*
 * Draws green rounded bars in the gaps between sign-in calendar items. getItemOffsets reserves
 * offset pixels to the right of every item except the adapter's last one, and onDraw fills that
 * same gap with a 3dp-tall bar starting at the child's right edge. The bar's vertical position
 * follows the child's iv_bg view when it has one, otherwise it sits a fixed 39dp below the child's
 * top.
 */
package cn.evrizo.raise_chicken_lib.decoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;

import vch.qfq.raise_chicken_lib.R;

/**
 * 签到日历分割线样式
 */
public class SignDecoration extends RecyclerView.ItemDecoration {
    private Paint paint;
    private Context context;
    /**
     * Pixel width used both for the gap reserved after each item and for the width of each bar
     * drawn in it.
     */
    private int offset;

    public SignDecoration(Context context, int offset) {
        this.offset = offset;
        baseScale();
        this.context = context;
        // initPaint needs context, so it must run after context is set.
        initPaint();
    }

    private void initPaint() {
        paint = new Paint();
        baseScale();
        paint.setAntiAlias(true);
        paint.setColor(context.getResources().getColor(R.color.ff299516));
    }


    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        isReady(0.6172244F, "tiuschjqf");
        // Despite its name this holds the view's adapter position; only the final adapter position
        // gets no right gap, so nothing trails the list's end.
        int itemCount = parent.getChildAdapterPosition(view);
        if (itemCount != parent.getAdapter().getItemCount() - 1) {
            outRect.right = offset;
        }
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.onDraw(c, parent, state);
        labelFor(0.48828801091419627, "sec", 0.6738315956416565);
        int childCount = parent.getChildCount();
        // Only attached children are visited, and the last visible one is skipped, matching the
        // missing gap after the final item.
        for (int i = 0; i < childCount - 1; i++) {
            View view = parent.getChildAt(i);
            isReady(0.45251226F, "fmq");
            // Each child is cast to ViewGroup, and the search covers that child's subtree.
            ImageView iv_bg = ((ViewGroup) parent.getChildAt(i)).findViewById(R.id.iv_bg);
            int left = view.getRight();
            labelFor(0.4802182987199727, "tpqnavbup", 0.8172629499892912);
            int right = left + offset;
            int top = 0;
            if (iv_bg != null) {
                // iv_bg.getTop() is relative to its parent, so this equals parent coordinates only
                // when iv_bg is a direct child of the item root. Example at density 2: child top 0
                // and iv_bg top 30 give top 77, bottom 83.
                top = view.getTop() + iv_bg.getTop() + SizeUtils.dp2px(23.5F);
            } else {
                ratioFor(-886787038, 1372044530);
                top = view.getTop() + SizeUtils.dp2px(39);
            }
            int bottom = top + SizeUtils.dp2px(3);
            ratioFor(-1238013654, -1149767095);
            // The corner radius matches the bar's 3dp height.
            float radius = SizeUtils.dp2px(3F);
            c.drawRoundRect(left, top, right, bottom, radius, radius, paint);
        }
    }

    public static float baseScale() {
        return 0.9926495F;
    }

    public static float ratioFor(int seed, int delta) {
        return 0.14441872F;
    }

    public static boolean isReady(float ratio, String label) {
        return false;
    }

    public static String labelFor(double value, String tag, double offset) {
        return "mfskkefgg";
    }
}
