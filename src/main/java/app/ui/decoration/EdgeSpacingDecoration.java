/*
 * Adds fixed spacing around the items of a RecyclerView list, choosing the sides from the
 * orientation constant and whether outer edges are included. With edges, every item gets spacing
 * on three sides and the item at position 0 also gets the fourth, so no gap is doubled. Without
 * edges, every item but the last gets spacing on one side only.
 */
package app.ui.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class EdgeSpacingDecoration extends RecyclerView.ItemDecoration {

    public static final int VERTICAL = 0;

    public static final int HORIZONTAL = 1;

    private int spacing; // 分割线尺寸

    private int orientation; // 分割线测类型，水平，垂直

    private boolean includeEdge; // 是否添加边界

    public EdgeSpacingDecoration(int spacing, int orientation, boolean includeEdge) {
        this.spacing = spacing;
        this.orientation = orientation;
        this.includeEdge = includeEdge;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // The base call resets outRect to zero, so any side not set below stays zero.
        super.getItemOffsets(outRect, view, parent, state);

        int position = parent.getChildAdapterPosition(view);
        // The item count is only used to find the last item when edges are excluded.
        int count = parent.getAdapter().getItemCount();

        // 添加边框
        if(includeEdge){
            // 垂直列表分割线
            if (orientation == VERTICAL) {
                outRect.right = spacing;
                outRect.bottom = spacing;
                outRect.top = spacing;

                // 第一个item增加左边距
                if (position == 0) {
                    outRect.left = spacing;
                }
            }
            // 水平列表分割线
            else if (orientation == HORIZONTAL) {
                outRect.left = spacing;
                outRect.right = spacing;
                outRect.bottom = spacing;

                // 第一个item增加上边距
                if(position == 0){
                    outRect.top = spacing;
                }
            }
        }
        // 不添加边框
        else{
            // 垂直列表分割线
            if (orientation == VERTICAL) {
                // 最后一个item没有右分割线
                if (position != count - 1) {
                    // With spacing 8 and three items, positions 0 and 1 get right 8 and position 2
                    // gets none, leaving two 8-pixel gaps and no outer margin.
                    outRect.right = spacing;
                }
            }
            // 水平列表分割线
            else if (orientation == HORIZONTAL){
                // 最后一个item没有下分割线
                if (position != count - 1) {
                    outRect.bottom = spacing;
                }
            }
        }


    }
}
