/*
 * Shows MenuItemBean entries as tiles with a background, icon and title, where each entry picks
 * its own row layout. getItemViewType returns the entry's layout resource id, and
 * onCreateViewHolder inflates that id directly, so a view type and its layout are the same number.
 * Under a StaggeredGridLayoutManager, entries using the v2 layout take a whole row and the others
 * share rows. A tap sends the entry's type, not its position, to the listener.
 */
package app.identify.core.ui.tool.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import callback.ItemClickListener;

import app.ui.model.MenuItemBean;
import app.identify.core.R;

import vch.qqf.common.utils.QfqFunctionUtil;

public class DailyTool3Adapter extends RecyclerView.Adapter<DailyTool3Adapter.DailyTool3ViewHolder> {


    /**
     * Set only through setItems and kept as the caller's own list; while it is null the list shows
     * no rows.
     */
    private List<MenuItemBean> items;

    /**
     * May stay null, in which case taps are dropped.
     */
    private ItemClickListener listener;

    public class DailyTool3ViewHolder extends RecyclerView.ViewHolder {
        private ConstraintLayout contentLayout;
        private ImageView iconView;
        private TextView typeNameView;

        public DailyTool3ViewHolder(@NonNull @NotNull View itemView) {
            super(itemView);
            contentLayout = itemView.findViewById(R.id.cl_content);
            iconView = itemView.findViewById(R.id.iv_icon);
            typeNameView = itemView.findViewById(R.id.tv_type_name);
        }
    }


    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (items != null) {
            // This value must be a layout resource id, because onCreateViewHolder inflates it as
            // one.
            return items.get(position).getViewType();
        }
        return super.getItemViewType(position);
    }

    public void setItems(List<MenuItemBean> items) {
        this.items = items;
        // Redraws every row, since no finer change information is kept.
        notifyDataSetChanged();
    }

    public void setListener(ItemClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @NotNull
    @Override
    public DailyTool3ViewHolder onCreateViewHolder(@NonNull @NotNull ViewGroup parent, int viewType) {
        // Every layout used as a view type needs cl_content, iv_icon and tv_type_name, or the
        // holder gets null views and binding fails.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(viewType, parent, false);

        return new DailyTool3ViewHolder(view);

    }

    @Override
    public void onBindViewHolder(@NonNull @NotNull DailyTool3ViewHolder holder, int position) {
        MenuItemBean item = items.get(position);

        holder.contentLayout.setBackgroundResource(item.getBgColorResId());
        holder.iconView.setImageResource(item.getIconResId());
        holder.typeNameView.setText(item.getTitle());

        // v2 布局的项占满一整行
        StaggeredGridLayoutManager.LayoutParams layoutParams =
                (StaggeredGridLayoutManager.LayoutParams) holder.itemView.getLayoutParams();
        // The cast above requires a StaggeredGridLayoutManager. Both branches set the flag, so a
        // row never keeps the span from an earlier binding.
        if (item.getViewType() == R.layout.pub_identify_4_item_layout_daily_tool_3_v2) {
            layoutParams.setFullSpan(true);
        } else {
            layoutParams.setFullSpan(false);
        }

        // The lambda captures the item bound here, so a tap reports that item rather than looking
        // up a position when the tap happens.
        QfqFunctionUtil.setClickEvent(holder.itemView, () -> {
            handleClick(item);
        });
    }


    /**
     * Forwards the item's type code if a listener is set.
     */
    private void handleClick(MenuItemBean item) {
        if (listener != null) {
            listener.onItemClick(item.getType());
        }
    }
}
