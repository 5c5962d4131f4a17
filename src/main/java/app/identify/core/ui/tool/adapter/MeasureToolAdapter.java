/*
 * Shows measuring-tool MenuItemBean entries with an icon and a name, supplied through setItems.
 * getItemViewType reports each entry's own view type, but onCreateViewHolder ignores it and always
 * inflates the common layout. The type therefore only keeps holders in separate recycling pools
 * and does not change how a row looks. Taps send the entry's type to the listener.
 */
package app.identify.core.ui.tool.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import callback.ItemClickListener;

import app.ui.model.MenuItemBean;
import app.identify.core.R;

/**
 * 量尺适配器, 使用了 {@link MenuItemBean} 的数据类型来实现
 */
public class MeasureToolAdapter extends RecyclerView.Adapter<MeasureToolAdapter.MeasureToolViewHolder> {

    /**
     * Kept by reference from setItems; null means zero rows.
     */
    private List<MenuItemBean> items;

    private ItemClickListener listener;

    public class MeasureToolViewHolder extends RecyclerView.ViewHolder{
        private ImageView iconView;
        private TextView titleView;

        public MeasureToolViewHolder(@NonNull @NotNull View itemView) {
            super(itemView);
            iconView = itemView.findViewById(R.id.iv_icon);
            titleView = itemView.findViewById(R.id.tv_name);
        }
    }

    public void setItems(List<MenuItemBean> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    public void setListener(ItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        if (items != null) {
            // RecyclerView uses this to group holders for reuse, not to pick a layout here.
            return items.get(position).getViewType();
        }
        return super.getItemViewType(position);
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @NonNull
    @NotNull
    @Override
    public MeasureToolViewHolder onCreateViewHolder(@NonNull @NotNull ViewGroup parent, int viewType) {
        // This layout must contain iv_icon and tv_name for the holder fields to be non-null.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.pub_identify_4_item_layout_measure_tool_common, parent, false);

        return new MeasureToolViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull @NotNull MeasureToolViewHolder holder, int position) {
        // Only the icon and title are bound; unlike the daily tool tiles, no background is set.
        MenuItemBean item = items.get(position);

        holder.iconView.setImageResource(item.getIconResId());
        holder.titleView.setText(item.getTitle());

        // A plain Android click listener; each bind replaces the one left on a recycled view.
        holder.itemView.setOnClickListener(v -> {
            handleClick(item, v);
        });
    }

    /**
     * Reports the item's type if a listener is present.
     */
    private void handleClick(MenuItemBean item, View v) {
        if (listener != null) {
            listener.onItemClick(item.getType());
        }
    }
}
