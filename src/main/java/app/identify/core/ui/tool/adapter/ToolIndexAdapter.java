/*
 * Shows ToolItem entries as an icon and a tool name, with the list and the listener both given
 * once to the constructor. The adapter has no setter, so after changing the list the caller has to
 * call a notify method itself. A tap sends the item's id to the listener.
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

import app.model.tool.ToolItem;
import app.identify.core.R;

public class ToolIndexAdapter extends RecyclerView.Adapter<ToolIndexAdapter.ToolIndexViewHolder> {

    /**
     * The caller's list, held by reference; null gives zero rows.
     */
    private List<ToolItem> items;

    private ItemClickListener listener;

    public class ToolIndexViewHolder extends RecyclerView.ViewHolder {
        private ImageView iconView;
        private TextView titleView;

        public ToolIndexViewHolder(@NonNull @NotNull View itemView) {
            super(itemView);
            iconView = itemView.findViewById(R.id.iv_icon);
            titleView = itemView.findViewById(R.id.tv_name);
        }
    }

    /**
     * Either argument may be null: a null list shows no rows and a null listener ignores taps.
     */
    public ToolIndexAdapter(List<ToolItem> items, ItemClickListener listener) {
        this.items = items;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @NonNull
    @NotNull
    @Override
    public ToolIndexViewHolder onCreateViewHolder(@NonNull @NotNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.pub_identify_4_item_layout_tool_index, parent, false);

        return new ToolIndexViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull @NotNull ToolIndexViewHolder holder, int position) {
        // A null entry returns early, so the holder keeps whatever views and click listener it
        // already had.
        ToolItem item = items.get(position);

        // 如果 null 直接 return
        if (item == null) return;

        // getResIconId supplies a drawable resource id.
        holder.iconView.setImageResource(item.getResIconId());
        holder.titleView.setText(item.getToolName());

        holder.itemView.setOnClickListener(v -> {
            handleClick(item, v);
        });
    }

    /**
     * Passes the item's id, not its position.
     */
    private void handleClick(ToolItem item, View v) {
        if (listener != null) {
            listener.onItemClick(item.getId());
        }
    }
}
