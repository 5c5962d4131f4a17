/*
 * Splits a fixed spacing among grid columns so every gap has the same width, taking the column
 * from the adapter position.
 */
package app.ui.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class GridSpacingDecoration extends RecyclerView.ItemDecoration {
    private int spacing; // 分割线尺寸

    private int spanCount; // 列数

    private boolean includeEdge; // 是否显示边缘

    public GridSpacingDecoration(int spacing, int spanCount, boolean includeEdge) {
        this.spacing = spacing;
        this.spanCount = spanCount;
        this.includeEdge = includeEdge;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view); // item position
        // This column is right only while every item takes one span.
        int column = position % spanCount; // item column
        // 包含边缘
        if (includeEdge) {
            // With spacing 12 and 3 columns, columns 0, 1 and 2 get left/right 12/4, 8/8 and 4/12,
            // so each gap sums to 12.
            outRect.left = spacing - column * spacing / spanCount;
            outRect.right = (column + 1) * spacing / spanCount;
            if (position < spanCount) {
                outRect.top = spacing;
            }
            outRect.bottom = spacing;
        }
        // 不包含边缘
        else {
            // With the same spacing 12 and 3 columns, this gives 0/8, 4/4 and 8/0, so outer edges
            // are zero and each inner gap is still 12.
            outRect.left = column * spacing / spanCount;
            outRect.right = spacing - (column + 1) * spacing / spanCount;
            if (position >= spanCount) {
                outRect.top = spacing;
            }
        }
    }
}
