/*
 * Spaces grid items by their span index and span size, so the layout must be a GridLayoutManager
 * for the layout params cast to succeed. Neighbouring cells each give half the spacing, so inner
 * gaps add up to the full spacing, while the outer left and right edges get the full spacing.
 */
package app.ui.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 网格中item的分割线 支持因item的不同而跨列
 */
public class GridSpanSpacingDecoration extends RecyclerView.ItemDecoration {

    private int spacing;
    private int spanCount;

    public GridSpanSpacingDecoration(int spacing, int spanCount) {
        this.spacing = spacing;
        this.spanCount = spanCount;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        GridLayoutManager.LayoutParams layoutParams = (GridLayoutManager.LayoutParams) view.getLayoutParams();
        // 占满整行的item
        if (layoutParams.getSpanSize() == spanCount) {
            outRect.left = spacing;
            outRect.right = spacing;
            outRect.bottom = spacing / 2;
            outRect.top = spacing / 2;
        } else {
            // 获取item的序列
            int spanIndex = layoutParams.getSpanIndex();
            // 最左边，左边为spacing 右边为spacing/2
            if (spanIndex == 0) {
                outRect.left = spacing;
                // With spacing 10 and 3 columns, the columns get left/right 10/5, 5/5 and 5/10; an
                // odd spacing loses a pixel to integer halving.
                outRect.right = spacing / 2;
            } else if (spanIndex == (spanCount - 1)) {
                // 最右边，左边为spacing/2 右边为spacing
                outRect.left = spacing / 2;
                outRect.right = spacing;
            } else {
                // 中间的上下左右都设置为spacing/2
                outRect.left = spacing / 2;
                outRect.right = spacing / 2;
            }
            outRect.bottom = spacing / 2;
            outRect.top = spacing / 2;
        }
    }

}
