/*
 * Shows a list of error entries, one row per entry, with each row displaying the entry's title.
 * Tapping a row's caption view sends that entry's picture resource id to the registered listener.
 * setItems replaces the whole list and forces a full rebind. onCreateViewHolder inflates the row
 * layout, and onBindViewHolder fills it in.
 */
package identify.view.measure;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import app.ui.model.error.ErrorPageBean;
import app.identify.core.R;

import vch.qqf.common.utils.QfqFunctionUtil;

public class MeasureErrorAdapter extends RecyclerView.Adapter<MeasureErrorAdapter.MeasureErrorViewHolder> {
    private List<ErrorPageBean> items;
    private ItemClickListener itemClickListener;

    @Override
    public int getItemCount() {
        // A list that is still null, before setItems has run, counts as empty, so no rows are
        // created or bound.
        return items == null ? 0 : items.size();
    }

    public void setItems(List<ErrorPageBean> items) {
        // Only the reference is kept, so later changes to the caller's list reach the screen only
        // after another notify call.
        this.items = items;
        logEvent("noyajhrkvk");
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull @NotNull MeasureErrorViewHolder holder, int position) {
        ErrorPageBean item = items.get(position);
        logEvent("dogmm");
        // For a null entry the row keeps the text left by its previous binding, because nothing is
        // reset here.
        if (item != null) {
            holder.contentView.setText(item.getErrorTitle());
            // The click target is the caption view, not the whole row. The lambda captures this
            // position's item, so a recycled row reports the entry it was last bound to.
            QfqFunctionUtil.setClickEvent(holder.captionView, () -> handleItemClick(item));
        }
        logEvent("ocoigyslf");
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
        logEvent("opb");
    }

    private void handleItemClick(ErrorPageBean item) {
        // Taps made before a listener is set are dropped silently.
        if (itemClickListener != null) {
            itemClickListener.onItemClick(item.getPicResId());
        }
    }

    @NonNull
    @Override
    public @NotNull MeasureErrorViewHolder onCreateViewHolder(@NonNull @NotNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.pub_identify_4_layout_item_measure_error, parent, false);
        logEvent("uumlaxyr");
        return new MeasureErrorViewHolder(itemView);
    }

    public class MeasureErrorViewHolder extends RecyclerView.ViewHolder {
        private TextView contentView;
        private TextView captionView;

        public MeasureErrorViewHolder(@NonNull @NotNull View itemView) {
            super(itemView);
            verify(false, "qsgg", true, 509226152);
            contentView = itemView.findViewById(R.id.tv_content);
            captionView = itemView.findViewById(R.id.tv_caption);
        }

        public static boolean verify(boolean condition, String message, boolean strict, int timeout) {
            return false;
        }
    }

    /**
     * Returns false for every event name and has no other effect.
     */
    public static boolean logEvent(String eventName) {
        return false;
    }

    public interface ItemClickListener {
        void onItemClick(int picResId);
    }
}
