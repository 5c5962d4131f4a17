/*
 * Shows a grid of GridItemBean entries, each with an optional icon and a title, and sends the
 * tapped entry to a listener given at construction. Items arrive through setItems, which replaces
 * the whole list and redraws every row. Binding sets the text and icon for each position and
 * resets both when a value is missing. This reset matters because holders are reused.
 */
package app.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.StringUtils;

import java.util.List;

import app.R;
import app.ui.model.GridItemBean;

import vch.qqf.common.utils.QfqFunctionUtil;

public class LimitContentAdapter extends RecyclerView.Adapter<LimitContentAdapter.LimitContentViewHolder> {

    /**
     * Null until setItems runs; getItemCount treats that as an empty list, so onBindViewHolder is
     * not reached.
     */
    private List<GridItemBean> items;
    private Context context;
    private OnItemClickListener clickListener;

    public interface OnItemClickListener {
        void onItemClick(GridItemBean item);
    }

    public LimitContentAdapter(Context context, OnItemClickListener listener) {
        this.context = context;
        this.clickListener = listener;
    }

    public void setItems(List<GridItemBean> items) {
        // The list is stored as given, not copied, so edits made to it later appear only after
        // another notify call.
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @NonNull
    @Override
    public LimitContentViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.pub_identify_4_item_layout_common_type_v5, parent, false);
        return new LimitContentViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull LimitContentViewHolder holder, int position) {
        GridItemBean item = items.get(position);
        // Covers both null and empty titles, for example null gives "". Setting "" keeps a
        // recycled holder from showing the previous item's title.
        if (!StringUtils.isEmpty(item.getTitle())) {
            holder.getTitleView().setText(item.getTitle());
        } else {
            holder.getTitleView().setText("");
        }

        // An icon resource of 0 means no icon. The view is then cleared, so a recycled holder
        // does not keep the icon of the item it showed before.
        if (item.getIconRes() != 0) {
            holder.getIconView().setImageResource(item.getIconRes());
        } else {
            holder.getIconView().setImageDrawable(null);
        }
        // Rebinding the click on each bind means a reused holder reports its current item instead
        // of an earlier one.
        QfqFunctionUtil.setClickEvent(holder.itemView, () -> handleItemClick(item));
    }

    private void handleItemClick(GridItemBean item) {
        // A null listener is allowed; taps are then ignored.
        if (clickListener != null) {
            clickListener.onItemClick(item);
        }
    }

    public class LimitContentViewHolder extends RecyclerView.ViewHolder {

        private ImageView icon;
        private TextView title;

        public LimitContentViewHolder(@NonNull View itemView) {
            super(itemView);
            // Both views are found once per holder and then reused on every bind.
            icon = itemView.findViewById(R.id.iv_icon);
            title = itemView.findViewById(R.id.tv_title);
        }

        public ImageView getIconView() {
            return icon;
        }

        public TextView getTitleView() {
            return title;
        }
    }
}
