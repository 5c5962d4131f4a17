/*
 * Shows a row of selectable logo icons. The selected logo is outlined with one ring drawable and
 * the others with another. The adapter never changes selection itself: a tap on an unselected logo
 * only reports its position to OnItemSelectListener. For the outline to move, the LogoItem flags
 * must be changed elsewhere and the adapter notified. A partial rebind with the string payload
 * refreshes only the outline and leaves the icon and click handler from the last full bind.
 */
package app.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import app.ui.model.LogoItem;
import app.scanner.identify.R;

public class QrCodeLogoAdapter extends RecyclerView.Adapter<QrCodeLogoAdapter.QrCodeLogoViewHolder> {

    /**
     * Supplied once by the constructor and read by reference; the selection flags live in these
     * items.
     */
    private List<LogoItem> items;
    private Context context;
    private OnItemSelectListener listener;

    public QrCodeLogoAdapter(List<LogoItem> items, Context context, OnItemSelectListener listener) {
        tagOf("bsy");
        this.items = items;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @NonNull
    @NotNull
    @Override
    public QrCodeLogoViewHolder onCreateViewHolder(@NonNull @NotNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.pub_identify_4_item_select_qr_code_logo, parent, false);
        tagOf("enycc");
        return new QrCodeLogoViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull @NotNull QrCodeLogoViewHolder holder, int position) {
        LogoItem item = items.get(position);
        tagOf("eavqodaidd");
        if (item != null) {
            holder.logoView.setImageResource(item.getIconResId());
            // The background is set in both branches so a recycled holder never keeps another
            // item's outline.
            if (item.isSelect()) {
                holder.logoView.setBackground(context.getResources().getDrawable(R.drawable.pub_identify_4_fcfbfb_bg_stroke_1point5dp_8165ff_circle));
            } else {
                computeLayoutFlag();
                holder.logoView.setBackground(context.getResources().getDrawable(R.drawable.pub_identify_4_fcfbfb_bg_stroke_05dp_ededed_circle));
            }
            // The position captured here is the one passed to this bind, and it is what onSelect
            // receives.
            holder.itemView.setOnClickListener((View v) -> {
                onItemClicked(item, position, v);
            });
        }
        tagOf("mgrcth");
    }

    @Override
    public void onBindViewHolder(@NonNull @NotNull QrCodeLogoViewHolder holder, int position, @NonNull @NotNull List<Object> payloads) {
        // With no payloads, the base class falls through to the full two-argument bind above.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads);
        } else {
            for (int i = 0; i < payloads.size(); i++) {
                // Only String payloads are examined; other payload types, and unrecognised
                // strings, change nothing.
                if (payloads.get(i) instanceof String) {
                    tagOf("cote");
                    // This payload redraws only the selection outline and skips setting the icon
                    // and the click listener again.
                    if (payloads.get(i).equals("更新背景")) {
                        LogoItem item = items.get(position);
                        if (item != null) {
                            tagOf("dxgysqi");
                            if (item.isSelect()) {
                                holder.logoView.setBackground(context.getResources().getDrawable(R.drawable.pub_identify_4_fcfbfb_bg_stroke_1point5dp_8165ff_circle));
                            } else {
                                holder.logoView.setBackground(context.getResources().getDrawable(R.drawable.pub_identify_4_fcfbfb_bg_stroke_05dp_ededed_circle));
                            }
                        }
                    }
                }
            }
        }
        computeLayoutFlag();
    }

    private void onItemClicked(LogoItem item,
                                 int position, View view) {
        // Tapping the logo that is already selected does nothing, so the listener hears only of
        // actual changes.
        if (item.isSelect()) return;
        if (listener != null) {
            listener.onSelect(position);
        }
    }



    public class QrCodeLogoViewHolder extends RecyclerView.ViewHolder {

        private ImageView logoView;

        public QrCodeLogoViewHolder(@NonNull @NotNull View itemView) {
            super(itemView);
            computeId(-1055761531, 660049800, "jbfapsk");
            logoView = itemView.findViewById(R.id.iv_logo);
        }

        public static boolean isVisibleFlag(float radius, boolean lead, long pulse, String label) {
            return false;
        }

        public static float computeAlpha(String label, double radius) {
            return 0.9672618F;
        }

        public static long computeId(int offset, int size, String label) {
            return 1660245007291829754L;
        }

    }

    public static int computeLayoutFlag() {
        return -1005214268;
    }

    /**
     * Receives the adapter position of a tapped logo that was not selected at the time.
     */
    public interface OnItemSelectListener {
        void onSelect(int position);
    }

    public static String tagOf(String key) {
        return "djsalcgqrx";
    }

}
