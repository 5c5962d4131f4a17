/*
 * Spaces the columns of a vertical staggered grid. Adjacent columns each give half the spacing, so
 * inner gaps equal spacing and outer edges get none, and every item gets the full spacing below.
 * No offsets are set for any other orientation.
 */
package app.ui.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public class StaggeredSpacingDecoration extends RecyclerView.ItemDecoration {
    private int spacing; // 横向分割线尺寸

    private int spanCount; // 列数

    private int orientation; // 布局类型，横向纵向排列

    public StaggeredSpacingDecoration(int spacing, int spanCount, int orientation) {
        this.spacing = spacing;
        this.spanCount = spanCount;
        this.orientation = orientation;
    }


    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // 拿列的顺序
        int spanIndex = ((StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams()).getSpanIndex();
        // 垂直排列
        if (orientation == StaggeredGridLayoutManager.VERTICAL) {
            outRect.left = 0;
            outRect.right = 0;
            if (spanCount != 1) {
                // N counts columns from the right, so N equals spanCount for span index 0 and is 1
                // for the last column.
                int N = spanCount - spanIndex;
                // 把 spacing 平均分给相邻的两个item
                if (N == spanCount) {
                    // 最左边的item, 因为N等于spanCount
                    outRect.right = spacing / 2;
                } else if (N == 1) {
                    // 最右边
                    outRect.left = spacing / 2;
                } else {
                    // 中间
                    outRect.left = spacing / 2;
                    // With spacing 10 and 3 columns, left/right are 0/5, 5/5 and 5/0, giving
                    // 10-pixel inner gaps.
                    outRect.right = spacing / 2;
                }
            }
            outRect.bottom = spacing;
        }
    }
}
