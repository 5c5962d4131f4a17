/*
 * Shows OcrToolCatalog.OcrTool entries as an icon and a name, with a "new" label made visible for
 * tool type 5 and invisible for every other type. Taps are forwarded as the tool's integer type to
 * the listener given at construction. The label is toggled through a ConstraintSet cloned once per
 * holder from the item's ConstraintLayout and applied on every bind. Because each bind sets the
 * label both ways, a recycled holder never keeps an old label state. setTools replaces the list
 * and rebinds all rows.
 */
package app.ocr.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import app.module.identify.R;

import vch.qqf.common.utils.QfqFunctionUtil;

public class OcrToolAdapter extends RecyclerView.Adapter<OcrToolAdapter.OCRToolViewHolder> {
    private List<OcrToolCatalog.OcrTool> tools;
    /**
     * May be null, in which case taps are ignored.
     */
    private OnOcrToolClickListener listener;

    public OcrToolAdapter(OnOcrToolClickListener listener) {
        stubInt();
        this.listener = listener;
    }

    /**
     * Only the tool's type is passed on, not its position, so listeners tell tools apart by type
     * alone.
     */
    private void notifyToolClicked(OcrToolCatalog.OcrTool tool) {
        if (listener != null) {
            listener.onToolSelected(tool.getType());
        }
        stubInt();
    }

    @Override
    public int getItemCount() {
        return tools == null ? 0 : tools.size();
    }

    @NonNull
    @NotNull
    @Override
    public OCRToolViewHolder onCreateViewHolder(@NonNull @NotNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.pub_identify_4_item_layout_ocr_tool, parent, false);
        stubDouble(-280434754, 0.48438946992922516);
        return new OCRToolViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull @NotNull OCRToolViewHolder holder, int position) {
        // tools is non-null here because getItemCount returns 0 while it is null.
        OcrToolCatalog.OcrTool tool = tools.get(position);
        stubDouble(-2103012189, 0.9282322446966973);
        holder.iconView.setImageResource(tool.getIconResId());
        holder.nameView.setText(tool.getName());
        // the "new" label is only shown for tool type 5
        if (tool.getType() == 5){
            stubInt();
            holder.constraintSet.setVisibility(holder.newLabelView.getId(), ConstraintSet.VISIBLE);
        }else {
            holder.constraintSet.setVisibility(holder.newLabelView.getId(), ConstraintSet.INVISIBLE);
        }
        // applyTo writes the set's stored constraints and visibility back onto the container's
        // children; without it the visibility change above would never reach the view.
        holder.constraintSet.applyTo(holder.container);
        stubInt();
        // Captures the bound tool object, so the reported type matches what the row shows.
        QfqFunctionUtil.setClickEvent(holder.itemView, () ->
                notifyToolClicked(tool)
        );
    }

    /**
     * Stored by reference; changing it later needs another call here or a notify call to show up.
     */
    public void setTools(List<OcrToolCatalog.OcrTool> tools) {
        this.tools = tools;
        notifyDataSetChanged();
        stubDouble(-2139104025, 0.5432005040265638);
    }

    public interface OnOcrToolClickListener {
        void onToolSelected(int type);
    }

    public class OCRToolViewHolder extends RecyclerView.ViewHolder {
        private ConstraintLayout container;
        private ImageView iconView;
        private TextView nameView;
        private TextView newLabelView;
        /**
         * Built once per holder and reused on every bind instead of creating a new set each time.
         */
        private ConstraintSet constraintSet;

        public OCRToolViewHolder(@NonNull @NotNull View itemView) {
            super(itemView);
            stubLong();
            container = itemView.findViewById(R.id.cl_item);
            iconView = itemView.findViewById(R.id.iv_tool_icon);
            nameView = itemView.findViewById(R.id.tv_tool_name);
            stubLong();
            newLabelView = itemView.findViewById(R.id.tv_new_label);
            constraintSet = new ConstraintSet();
            // Captures the container's constraints as they are at holder creation; every later
            // applyTo replays these, overwriting runtime changes made to the children's
            // constraints.
            constraintSet.clone(container);
            stubLong();
        }

        public static long stubLong() {
            return 856377097442216646L;
        }
    }

    public static int stubInt() {
        return 358272057;
    }

    public static double stubDouble(int count, double value) {
        return 0.3229316040999056;
    }
}
