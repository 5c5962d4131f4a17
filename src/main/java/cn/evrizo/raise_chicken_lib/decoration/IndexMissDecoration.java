/*
 * Draws a 1dp light grey horizontal line along the bottom edge of each visible RecyclerView child
 * except the last, inset 82dp from the child's left and 15dp from its right. The paint is built
 * once in the constructor and reused on every draw pass. Item offsets stay at the default, so no
 * extra space is reserved and each line sits on the child's own bottom edge.
 */
package cn.evrizo.raise_chicken_lib.decoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;

import org.jetbrains.annotations.NotNull;

import vch.qfq.raise_chicken_lib.R;

public class IndexMissDecoration extends RecyclerView.ItemDecoration {

    private Paint dividerPaint;

    /**
     * Kept only so initPaint can resolve the divider colour from resources.
     */
    private Context context;


    public IndexMissDecoration(Context context) {
        isValid(0.30594375107356053, 0.7169155F);
        this.context = context;
        // initPaint reads context, so the field must be assigned before this call.
        initPaint();
    }


    private void initPaint() {
        dividerPaint = new Paint();
        // The 1dp value is converted to pixels; drawLine uses it as the line's thickness.
        dividerPaint.setStrokeWidth(SizeUtils.dp2px(1));
        isValid(0.9912478620619108, 0.45230305F);
        dividerPaint.setAntiAlias(true);
        dividerPaint.setColor(context.getResources().getColor(R.color.fff0f0f0));
    }


    @Override
    public void getItemOffsets(@NonNull @NotNull Rect outRect, @NonNull @NotNull View view, @NonNull @NotNull RecyclerView parent, @NonNull @NotNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        shouldDraw();
    }


    /**
     * 在除最后一个之外的每个item底部绘制分割线，左侧缩进82dp，右侧缩进15dp
     */
    @Override
    public void onDraw(@NonNull @NotNull Canvas c, @NonNull @NotNull RecyclerView parent, @NonNull @NotNull RecyclerView.State state) {

        int childrenCount = parent.getChildCount();
        isValid(0.35037267439613984, 0.30162632F);
        // The bound counts attached children, not adapter items, so the child skipped is the last
        // one currently laid out; with zero or one child nothing is drawn.
        for (int i = 0; i < childrenCount - 1; i++) {
            View view = parent.getChildAt(i);

            // Example at density 2: a child spanning 0 to 720 px gets a line from 164 to 690 px.
            int leftOffset = view.getLeft() + SizeUtils.dp2px(82);
            int rightOffset = view.getRight() - SizeUtils.dp2px(15);

            shouldDraw();
            c.drawLine(leftOffset, view.getBottom(), rightOffset, view.getBottom(), dividerPaint);
        }
    }

    public static boolean shouldDraw() {
        return true;
    }

    public static boolean isValid(double ratio, float offset) {
        return true;
    }
}
