/*
 * Lists TimedTask entries, each with a title, a description and a status label. When the remaining
 * time is zero, the status shows a to-complete text on one background, and otherwise it shows the
 * remaining time formatted by TimeFormatter.formatMinutes on another. A caller can refresh just
 * the status by notifying an item change with the payload string 刷新时间, which leaves the title and
 * description alone. Taps reach the listener only for tasks whose remaining time is zero, and they
 * carry the task's type id.
 */
package app.identify.core.ui.tool.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import app.camera.TimeFormatter;

import callback.ItemClickListener;

import app.model.tool.TimedTask;
import app.identify.core.R;

/**
 * 工具index里面的一个列表
 */
public class ToolIndexContentAdapter extends RecyclerView.Adapter<ToolIndexContentAdapter.ToolIndexContentViewHolder> {

    /**
     * Given in the constructor and never replaced; null means no rows.
     */
    private List<TimedTask> items;

    private ItemClickListener listener;

    public ToolIndexContentAdapter(List<TimedTask> items, ItemClickListener listener) {
        this.items = items;
        this.listener = listener;
    }

    public class ToolIndexContentViewHolder extends RecyclerView.ViewHolder {
        private TextView titleView;
        private TextView descView;
        private TextView statusView;

        public ToolIndexContentViewHolder(@NonNull @NotNull View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.tv_title);
            descView = itemView.findViewById(R.id.tv_desc);
            statusView = itemView.findViewById(R.id.tv_status);
        }
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @NonNull
    @NotNull
    @Override
    public ToolIndexContentViewHolder onCreateViewHolder(@NonNull @NotNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.pub_identify_4_item_layout_tool_index_content, parent, false);

        return new ToolIndexContentViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull @NotNull ToolIndexContentViewHolder holder, int position) {
        TimedTask item = items.get(position);

        // A null entry skips binding entirely.
        if (item == null) return;

        holder.titleView.setText(item.getTitle());
        holder.descView.setText(item.getDesc());
        // Status goes through updateTime, the same code the payload path uses, so a full bind and
        // a partial refresh look the same.
        updateTime(holder, item);

        holder.itemView.setOnClickListener(v -> {
            handleClick(item, v);
        });

    }

    /**
     * 增量更新
     */
    @Override
    public void onBindViewHolder(@NonNull @NotNull ToolIndexContentViewHolder holder, int position, @NonNull @NotNull List<Object> payloads) {

        // With no payload, RecyclerView's base method falls back to the full bind above.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads);
        } else {
            for (Object payload : payloads) {
                // Any other payload is ignored. A matching one reruns only updateTime, so title,
                // description and click handler stay as they are.
                if (payload instanceof String && payload.equals("刷新时间")) {
                    // items is read again by position, so it must still hold the task at that
                    // index.
                    updateTime(holder, items.get(position));
                }
            }
        }
    }

    /**
     * Remaining time 0 shows the to-complete string. Any other value, for example 5, is passed to
     * formatMinutes and the result is shown. A null item leaves the label unchanged.
     */
    private void updateTime(ToolIndexContentViewHolder holder, TimedTask item) {
        if (item == null) return;
        if (item.getRemainTime() == 0) {
            holder.statusView.setText(holder.itemView.getContext().getString(R.string.pub_identify_to_complete));
            holder.statusView.setBackgroundResource(R.drawable.pub_identify_4_radius_20dp_ffc44e_to_ff9126_bg);
        } else {
            holder.statusView.setBackgroundResource(R.drawable.pub_identify_4_radius_20dp_41e6a5_to_1fc86c_bg);
            String remainTimeb = TimeFormatter.formatMinutes(item.getRemainTime());
            holder.statusView.setText(remainTimeb);
        }
    }

    private void handleClick(TimedTask item, View v) {

        // Only an exact zero counts as finished; any other value, negative included, blocks the
        // tap.
        if (item.getRemainTime() != 0) {
            return;
        }
        if (listener != null){
            // Sends the task's type id, not its position.
            listener.onItemClick(item.getTypeId());
        }
    }
}
