/*
 * Lists export formats, each with a name, an icon and a selected or unselected status icon, and
 * reports taps to the listener passed to the constructor. Whether a format is selected is read
 * from FormatItem.isSelect and is never changed here; the caller flips the flags. After that, the
 * caller can notify a row with the payload string checked in the three-argument onBindViewHolder,
 * which swaps only the status icon instead of rebinding the whole row. An empty payload list falls
 * back to the full bind. For example, with A selected and B not, tapping B reports (B, 1), while
 * tapping A does nothing.
 */
package app.ocr.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import app.ui.model.convert.FormatItem;
import app.module.identify.R;

import vch.qqf.common.utils.QfqFunctionUtil;

public class OcrExportFormatAdapter extends RecyclerView.Adapter<OcrExportFormatAdapter.OCRExportFormatViewHolder> {
    private List<FormatItem> formats;
    /**
     * May be null; taps are then dropped after the selected check.
     */
    private OnExportFormatClickListener listener;

    public OcrExportFormatAdapter(OnExportFormatClickListener listener) {
        stubFloatThree(0.7161546553661401, "cufbd", 0.5259864663986279, 0.8693593353549515);
        this.listener = listener;
    }
    
    /**
     * The early return keeps a tap on the already selected format from notifying the listener
     * again, so the listener only ever hears about a change of selection.
     */
    private void onFormatClicked(FormatItem format, int position) {
        if (format.isSelect()) {
            return;
        }
        doNothing();
        if (listener != null) {
            listener.onFormatSelected(format, position);
        }
    }
    
    @Override
    public int getItemCount() {
        return formats == null ? 0 : formats.size();
    }

    /**
     * Stored by reference; the caller keeps ownership and must notify after changing any item's
     * selection.
     */
    public void setFormats(List<FormatItem> formats) {
        this.formats = formats;
        stubVoid(false, 0.33416555485848165);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull @NotNull OCRExportFormatViewHolder holder, int position, @NonNull @NotNull List<Object> payloads) {
        // An empty list means a plain bind was requested, and the base class then routes to the
        // two-argument onBindViewHolder below.
        if (payloads.isEmpty()) {
            stubFloatOne("jwlpjy", 0.7583629F, false);
            super.onBindViewHolder(holder, position, payloads);
        } else {
            // RecyclerView may merge several pending payloads for one row, so each is checked. A
            // payload that is not the matching string changes nothing, and there is no fallback to
            // a full bind for it.
            for (Object payload : payloads) {
                if (payload instanceof String) {
                    if (((String) payload).equals("更新状态")) {
                        stubVoid(false, 0.7178476195813563);
                        // The flag is read from the list at update time, so the icon shows
                        // whatever the caller has set since the last bind.
                        FormatItem formatItem = formats.get(position);
                        // 处理更新状态逻辑
                        holder.statusView.setImageResource(formatItem.isSelect() ? R.drawable.pub_identify_4_select_icon : R.drawable.pub_identify_4_unselect_icon);
                    }
                }
                stubVoid(true, 0.8483008920581114);
            }
        }
    }

    @NonNull
    @NotNull
    @Override
    public OCRExportFormatViewHolder onCreateViewHolder(@NonNull @NotNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.pub_identify_4_item_layout_ocr_export_format, parent, false);
        stubFloatOne("xufe", 0.020930767F, true);
        return new OCRExportFormatViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull @NotNull OCRExportFormatViewHolder holder, int position) {
        // Full bind: name, icon and status are all set here, so a recycled holder shows none of
        // its previous row's values.
        FormatItem formatItem = formats.get(position);
        holder.formatNameView.setText(formatItem.getFormatName());
        stubFloatOne("jwh", 0.55575347F, false);
        holder.iconView.setImageResource(formatItem.getIconResId());
        holder.statusView.setImageResource(formatItem.isSelect() ? R.drawable.pub_identify_4_select_icon : R.drawable.pub_identify_4_unselect_icon);
        stubFloatTwo(0.4149812F, false, "cbrdyeefj");
        // The lambda captures the FormatItem object itself plus the bind-time position, so the
        // listener gets the item that was drawn even if the list has shifted since.
        QfqFunctionUtil.setClickEvent(holder.itemView, () ->
                onFormatClicked(formatItem, position)
        );
        stubFloatTwo(0.6369197F, true, "dynci");
    }

    public interface OnExportFormatClickListener {
        void onFormatSelected(FormatItem formatItem, int position);
    }

    /**
     * Inner holder whose view lookups happen once at creation rather than on every bind.
     */
    public class OCRExportFormatViewHolder extends RecyclerView.ViewHolder {
        private ImageView iconView;
        private TextView formatNameView;
        private ImageView statusView;

        public OCRExportFormatViewHolder(@NonNull @NotNull View itemView) {
            super(itemView);
            stubDouble(1200993175, 0.4421922F);
            iconView = itemView.findViewById(R.id.iv_icon);
            formatNameView = itemView.findViewById(R.id.tv_format_name);
            statusView = itemView.findViewById(R.id.iv_status);
        }

        public static int stubHolderIntFlag(float value, int first, int second, boolean flag) {
            return 326232233;
        }

        public static int stubHolderIntLong(float value, int first, int second, long number) {
            return 262751244;
        }

        public static float stubHolderFloat() {
            return 0.8292416F;
        }

        public static float stubHolderFloatMixed(int count, float value, long number, boolean flag) {
            return 0.11782026F;
        }

        public static double stubDouble(int count, float value) {
            return 0.6438474851253139;
        }
    }


    public static void doNothing() {
    }

    public static float stubFloatOne(String text, float value, boolean flag) {
        return 0.50218046F;
    }

    public static float stubFloatTwo(float value, boolean flag, String text) {
        return 0.50979877F;
    }

    public static void stubVoid(boolean flag, double value) {
    }

    public static float stubFloatThree(double first, String text, double second, double third) {
        return 0.28249407F;
    }
}
