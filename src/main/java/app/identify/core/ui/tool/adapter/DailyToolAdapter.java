/*
 * Shows MenuItemBean entries as tiles that all share one layout, filling in the background, icon
 * and title of each row. The list comes from setItems and the listener from setListener, and they
 * can be set in either order. Until setItems runs, the count is zero and nothing is bound. A tap
 * sends the entry's type to the listener if one is set.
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

import java.util.List;

import org.jetbrains.annotations.NotNull;

import callback.ItemClickListener;

import app.ui.model.MenuItemBean;
import app.identify.core.R;

import vch.qqf.common.utils.QfqFunctionUtil;

/**
 * 每日的工具
 */
public class DailyToolAdapter extends RecyclerView.Adapter<DailyToolAdapter.DailyToolViewHolder> {

    /**
     * The caller's list, kept by reference; null counts as empty.
     */
    private List<MenuItemBean> items;

    private ItemClickListener listener;

    public class DailyToolViewHolder extends RecyclerView.ViewHolder {

        private ConstraintLayout contentLayout;
        private ImageView iconView;
        private TextView titleView;

        public DailyToolViewHolder(@NonNull @NotNull View itemView) {
            super(itemView);

            contentLayout = itemView.findViewById(R.id.cl_content);
            iconView = itemView.findViewById(R.id.iv_icon);
            titleView = itemView.findViewById(R.id.tv_title);
        }
    }

    public void setListener(ItemClickListener listener) {
        this.listener = listener;
    }

    public void setItems(List<MenuItemBean> items) {
        // Rebinds all rows, whatever changed.
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @NonNull
    @NotNull
    @Override
    public DailyToolViewHolder onCreateViewHolder(@NonNull @NotNull ViewGroup parent, int viewType) {
        // The viewType argument is ignored because every row uses this one layout.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.pub_identify_4_item_layout_daily_tool, parent, false);
        return new DailyToolViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull @NotNull DailyToolViewHolder holder, int position) {
        // position is below getItemCount, so items is non-null whenever this runs.
        MenuItemBean item = items.get(position);

        holder.contentLayout.setBackgroundResource(item.getBgColorResId());
        holder.iconView.setImageResource(item.getIconResId());
        holder.titleView.setText(item.getTitle());

        // The click handler captures this bound item and reports its type.
        QfqFunctionUtil.setClickEvent(holder.itemView, () -> {
            handleClick(item);
        });
    }

    /**
     * Drops the tap when no listener was set.
     */
    private void handleClick(MenuItemBean item) {
        if (listener != null) {
            listener.onItemClick(item.getType());
        }
    }
}
