/*
 * Shows GridItemBean entries in a RecyclerView, each as an icon with a title, and reports taps on
 * any cell to a single ScanClickListener. setItems replaces the list and redraws all rows. Binding
 * sets the title and icon, clearing whichever is absent so recycled cells show nothing stale, and
 * registers the tap handler. The listener field is read only when a tap happens, so a listener set
 * after binding still receives taps.
 */
package app.identify.audit;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.StringUtils;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import app.ui.model.GridItemBean;
import app.module.identify.R;

import vch.qqf.common.utils.QfqFunctionUtil;

public class AuditScanAdapter extends RecyclerView.Adapter<AuditScanAdapter.AuditScanViewHolder> {

    private List<GridItemBean> items;

    /**
     * May be null, in which case taps do nothing. It is the only receiver of taps and is not told
     * which item was tapped.
     */
    private ScanClickListener listener;

    public AuditScanAdapter(ScanClickListener listener) {
        scanState(true, false, 4319668490658094175L);
        this.listener = listener;
    }

    /**
     * Replaces the listener given to the constructor. Cells already bound call the new one on
     * their next tap, because their handlers look up the field at tap time.
     */
    public void setListener(ScanClickListener listener) {
        this.listener = listener;
        scanState(true, true, 5822852592162358366L);
    }

    /**
     * Keeps the caller's list as given and redraws every row. A null list shows no rows.
     */
    public void setItems(List<GridItemBean> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @NonNull
    @NotNull
    @Override
    public AuditScanViewHolder onCreateViewHolder(@NonNull @NotNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.pub_identify_4_item_layout_scan_audit, parent, false);
        scanTag();
        return new AuditScanViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull @NotNull AuditScanViewHolder holder, int position) {
        GridItemBean item = items.get(position);
        // An empty or null title clears the text rather than leaving it unchanged, so a reused
        // cell cannot show the title of an earlier item.
        if (StringUtils.isEmpty(item.getTitle())) {
            AuditScanViewHolder.getTypeView(holder).setText("");
        } else {
            scanTrace("vgnafjfry", 0.1891390506492625);
            AuditScanViewHolder.getTypeView(holder).setText(item.getTitle());
        }
        // An icon resource of 0 means no icon. The image view is then cleared, so a recycled cell
        // does not keep an icon from an earlier bind.
        if (item.getIconRes() != 0) {
            scanState(false, false, -1970990565361757103L);
            AuditScanViewHolder.getIconView(holder).setImageResource(item.getIconRes());
        } else {
            AuditScanViewHolder.getIconView(holder).setImageDrawable(null);
        }

        // The handler is set again on every bind and captures neither position nor item. Taps on
        // all cells therefore reach the listener the same way.
        QfqFunctionUtil.setClickEvent(holder.itemView, () -> {
            notifyListener();
        });
        scanCode(-6989447968690488721L, 0.65391713F, false, -738890989);
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    public class AuditScanViewHolder extends RecyclerView.ViewHolder {

        private ImageView iconView;

        private TextView typeView;

        public AuditScanViewHolder(@NonNull @NotNull View itemView) {
            super(itemView);
            typeLabel(0.06307776989572433, 0.19159055F, "asbkfbt", 1115351515);
            iconView = itemView.findViewById(R.id.iv_icon);
            typeView = itemView.findViewById(R.id.tv_type);
        }

        public static ImageView getIconView(AuditScanViewHolder holder) {
            return holder.iconView;
        }

        public static TextView getTypeView(AuditScanViewHolder holder) {
            return holder.typeView;
        }

        public static String typeLabel(double value, float scale, String tag, int seed) {
            return "nronfovb";
        }

        public static void typeTrace(String tag) {}
    }

    /**
     * Runs on each tap. The null check lets the adapter work without a listener.
     */
    private void notifyListener() {
        if (listener != null) {
            listener.onClick();
        }
        scanCode(-4147286820416705836L, 0.49842185F, true, 1699564970);
    }

    /**
     * Receives one call per tap, with no arguments.
     */
    public interface ScanClickListener {

        void onClick();
    }

    public static String scanTag() {
        return "gyalwhwe";
    }

    public static void scanTrace(String tag, double value) {}

    /**
     * Like scanTag, scanTrace and scanCode, ignores its arguments and returns a fixed value or
     * nothing. Every call here discards it.
     */
    public static String scanState(boolean flag, boolean extra, long bucket) {
        return "efulxjgfyy";
    }

    public static long scanCode(long bucket, float offset, boolean flag, int v) {
        return -7198123471359287644L;
    }

}
