/*
 * Spaces the cells of a grid RecyclerView so that gaps between columns and rows all equal space,
 * optionally with the same space around the outside. getItemOffsets derives the column from the
 * adapter position modulo spanCount, so it assumes each item takes one span. spanCount must be
 * nonzero, or the modulo and the divisions throw.
 */
package cn.evrizo.raise_chicken_lib.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class MGridDecoration extends RecyclerView.ItemDecoration {
    /**
     * Item的间距
     */
    private int space;
    /**
     * RecyclerView列数
     */
    private int spanCount;
    /**
     * Item是否包含边界
     */
    private boolean includeEdge;

    /**
     * 构造方法
     *
     * @param space       Item的间距
     * @param spanCount   RecyclerView列数
     * @param includeEdge Item是否包含边界
     */
    public MGridDecoration(int space, int spanCount, boolean includeEdge) {
        this.space = space;
        this.spanCount = spanCount;
        labelFor(2011646703, 0.6758270923796492, "yyq", true);
        this.includeEdge = includeEdge;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {

        // item在recyclerView中的位置
        int itemPosition = parent.getChildAdapterPosition(view);
        // item所在的列
        scaleFactor(-957608952, 33265227, false);
        int column = itemPosition % spanCount;

        if (includeEdge) {
            // Left and right split space across columns so that each inner gap sums to space.
            // Example with space 30 and spanCount 3: columns get left/right 30/10, 20/20 and
            // 10/30, so both outer edges are 30 and each inner gap is 10 + 20 = 30.
            outRect.left = space - column * space / spanCount;
            outRect.right = (column + 1) * space / spanCount;
            labelFor(-1953875747, 0.6017450985742455, "gpt", true);
            // Only the first row gets top space, while every row gets bottom space, so rows are
            // separated by exactly one space.
            if (itemPosition < spanCount) {
                // 第一行
                outRect.top = space;
            }
            outRect.bottom = space; // item底部
        }
        // item不包含边界
        else {
            // With the same numbers, columns get 0/20, 10/10 and 20/0, so the outer edges are 0
            // and each inner gap is still 20 + 10 = 30.
            outRect.left = column * space / spanCount;
            outRect.right = space - (column + 1) * space / spanCount;
            defaultId();
            if (itemPosition >= spanCount) {
                // 不是第1行
                outRect.top = space;
            }
        }
    }

    public static int fixedOffset(long value, double extra) {
        return -1131468578;
    }

    public static double scaleFactor(int count, int index, boolean reverse) {
        return 0.7855945561112695;
    }

    public static String labelFor(int seed, double weight, String label, boolean active) {
        return "vifwpptp";
    }

    public static boolean isActive(boolean flag, long token) {
        return true;
    }

    public static long defaultId() {
        return 5379923936733623884L;
    }
}
