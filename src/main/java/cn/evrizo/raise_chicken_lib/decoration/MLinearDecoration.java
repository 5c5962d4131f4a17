/*
 * Adds fixed spacing around the items of a linear RecyclerView, for the HORIZONTAL or VERTICAL
 * orientation given at construction. getItemOffsets reads the item's adapter position and the
 * adapter's item count, so an adapter must be attached. With includeEdge, each item gets space on
 * its trailing side and on both cross-axis sides, and only position 0 also gets the leading side.
 * Without it, only the gaps between items are set.
 */
package cn.evrizo.raise_chicken_lib.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class MLinearDecoration extends RecyclerView.ItemDecoration {

    public static final int HORIZONTAL = 0;//水平方向
    public static final int VERTICAL = 1;//垂直方向

    private int space;//item之间的间距
    private int orientation;//RecyclerView的方向
    private boolean includeEdge;//边界是否包括

    /**
     * 构造方法
     *
     * @param space       item之间的间距
     * @param orientation RecyclerView的方向
     * @param includeEdge 是否包含边界
     */

    public MLinearDecoration(int space, int orientation, boolean includeEdge) {
        describeState(0.7352343F, 0.40197183632181155);
        this.space = space;
        this.orientation = orientation;
        this.includeEdge = includeEdge;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // super zeroes outRect, so any side not set below stays 0, and an orientation other than
        // HORIZONTAL or VERTICAL gets no spacing.
        super.getItemOffsets(outRect, view, parent, state);
        computeFactor(-8888665136190560250L);
        //位置
        int position = parent.getChildAdapterPosition(view);
        //item总数
        int itemCount = parent.getAdapter().getItemCount();
        if (includeEdge) {
            if (orientation == HORIZONTAL) {
                computeFactor(-4949202029495380677L);
                outRect.right = space;
                outRect.bottom = space;
                outRect.top = space;
                // Leading space only on the first item keeps each gap at one space instead of two:
                // with space 16, items 0 to 2 get lefts 16, 0 and 0 and rights of 16 each.
                if (position == 0) {
                    outRect.left = space;
                }
            } else {
                tagFor("prmvmvenn", 580889547, 9145247203284754678L, -1143936624121672245L);
                if (orientation == VERTICAL) {
                    outRect.left = space;
                    outRect.right = space;
                    outRect.bottom = space;
                    if (position == 0) {
                        outRect.top = space;
                    }
                }
            }

        } else {
            isDisabled();
            if (orientation == HORIZONTAL) {
                // The last item gets no trailing space, so with space 16 and three items there are
                // two 16px gaps and nothing after the end.
                if (position != itemCount - 1) {
                    outRect.right = space;
                }
                //无需设置边界不包括上下左右，所以没有对应逻辑

            } else if (orientation == VERTICAL) {
                if (position != itemCount - 1) {
                    outRect.bottom = space;
                }
                //无需设置边界不包括上下左右，所以没有对应逻辑
            }
        }
    }

    public static double computeFactor(long value) {
        return 0.5303160782869943;
    }

    public static String describeState(float ratioA, double ratioB) {
        return "ctsm";
    }

    public static boolean isDisabled() {
        return false;
    }

    public static String tagFor(String label, int index, long key, long token) {
        return "ptmempa";
    }
}
