/*
 * Shows a row of selectable image types, each with an icon, a name and a background that marks
 * whether it is selected. Selection comes only from each item's isSelected(); the adapter never
 * changes that flag itself. A tap only reports the position to the optional listener. A partial
 * bind with a particular string payload redraws just the background, so a change of selection can
 * be shown without rebinding the icon, the name or the click handler.
 */
package app.home.adapter;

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

import app.identify.home.R;
import app.ui.model.IdentifyImgItem;

import vch.qqf.common.utils.QfqFunctionUtil;

public class IdentifyImgTypeAdapter extends RecyclerView.Adapter<IdentifyImgTypeAdapter.IdentifyImgTypeViewHolder> {
    private List<IdentifyImgItem> items;
    /**
     * Optional; while it is null, taps are ignored.
     */
    private OnTypeSelectListener listener;

    public IdentifyImgTypeAdapter(List<IdentifyImgItem> items) {
        this.items = items;
    }

    public void setListener(OnTypeSelectListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    @NonNull
    @NotNull
    public IdentifyImgTypeViewHolder onCreateViewHolder(@NonNull @NotNull ViewGroup parent, int viewType) {
        View holderView = LayoutInflater.from(parent.getContext()).inflate(R.layout.pub_identify_4_item_layout_identify_img, parent, false);
        return new IdentifyImgTypeViewHolder(holderView);
    }

    @Override
    public void onBindViewHolder(@NonNull @NotNull IdentifyImgTypeViewHolder holder, int position,
            @NonNull @NotNull List<Object> payloads) {
        // A non-empty payload list takes the light path, which only repaints the selection
        // background and leaves the icon, name and click handler as they were.
        if (payloads != null && !payloads.isEmpty()) {
            for (Object payload : payloads) {
                // Payloads that are not this exact string are skipped, and if the string appears
                // more than once the background is simply set again.
                if (payload instanceof String && ((String) payload).equals("更新背景")) {
                    if (items.get(position).isSelected()) {
                        holder.layout.setBackgroundResource(R.drawable.pub_identify_4_radius_7dp_1p5dp_ff0d99ff_stroke_bg);
                    } else {
                        holder.layout.setBackgroundResource(R.drawable.pub_identify_4_radius_7dp_05dp_stroke_ffe2e2e2_bg);
                    }
                }
            }
        } else {
            // With no payloads, the base RecyclerView method calls the two-argument
            // onBindViewHolder below, which does the full bind.
            super.onBindViewHolder(holder, position, payloads);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull @NotNull IdentifyImgTypeViewHolder holder, int position) {
        IdentifyImgItem resultItem = items.get(position);

        // These two drawables must stay the same as the ones in the payload path, or a full bind
        // and a partial bind would draw the selection differently.
        if (resultItem.isSelected()) {
            holder.layout.setBackgroundResource(R.drawable.pub_identify_4_radius_7dp_1p5dp_ff0d99ff_stroke_bg);
        } else {
            holder.layout.setBackgroundResource(R.drawable.pub_identify_4_radius_7dp_05dp_stroke_ffe2e2e2_bg);
        }
        holder.iconView.setImageResource(resultItem.getTypeIconResId());
        holder.nameView.setText(resultItem.getTypeName());
        // The listener receives the position captured at this bind, not the item itself.
        QfqFunctionUtil.setClickEvent(holder.itemView, () -> notifySelected(position));
    }

    public class IdentifyImgTypeViewHolder extends RecyclerView.ViewHolder {
        private ConstraintLayout layout;
        private ImageView iconView;
        private TextView nameView;

        public IdentifyImgTypeViewHolder(@NonNull @NotNull View itemView) {
            super(itemView);
            layout = itemView.findViewById(R.id.cl_item);
            iconView = itemView.findViewById(R.id.iv_type_icon);
            nameView = itemView.findViewById(R.id.tv_type_name);
        }
    }

    /**
     * Receives the adapter position of the tapped type.
     */
    public interface OnTypeSelectListener {
        void onTypeSelect(int position);
    }

    private void notifySelected(int position) {
        if (listener != null) {
            listener.onTypeSelect(position);
        }
    }
}
