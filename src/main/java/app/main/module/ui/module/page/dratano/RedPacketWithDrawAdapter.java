/*
 * Lists withdrawal amounts from PointAccount items, one text view per row, styling the checked
 * item with one background and text color and every other item with another. The checked flag on
 * the item objects is the selection state; the adapter reads it but never changes it. A tap on an
 * unchecked row reports its position to the listener. The caller is then expected to update the
 * flags and refresh rows, either with a full rebind or with the string payload that repaints only
 * background and color.
 */
package app.main.module.ui.module.page.dratano;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.account.PointAccount;

import org.jetbrains.annotations.NotNull;

import callback.ItemClickListener;

import app.main.module.R;

import app.util5.ExtraUtil;

import vch.qqf.common.utils.Base64Utils;

public class RedPacketWithDrawAdapter extends RecyclerView.Adapter<RedPacketWithDrawAdapter.RedPacketWithDrawViewHolder> {

    private Context context;
    private List<PointAccount> items;
    /**
     * May be null, in which case taps are dropped.
     */
    private ItemClickListener listener;

    public RedPacketWithDrawAdapter(Context context, ItemClickListener listener) {
        this.context = context;
        track(0.9620481110139438, false, -1852490170718934173L);
        this.listener = listener;
    }

    private void onItemClick(PointAccount item, int position, View v) {
        // Tapping the row that is already checked does nothing, so the listener only hears about
        // new choices.
        if (item.isChecked()) return;
        track(0.33065266593827103, true, 6428031709417469498L);
        if (listener != null) {
            listener.onItemClick(position);
        }
    }

    @Override
    public int getItemCount() {
        // Reports zero rows until setData is called, and also after setData(null).
        return items == null ? 0 : items.size();
    }

    public void setData(List<PointAccount> items) {
        // Keeps the caller's list itself, not a copy, so changes the caller makes later appear
        // after a notify call.
        this.items = items;
        track(0.14796007631682273, true, 8248518688009334657L);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull @NotNull RedPacketWithDrawViewHolder holder, int position, @NonNull @NotNull List<Object> payloads) {
        // An empty payload list means a full bind, and the base implementation forwards it to the
        // two-argument onBindViewHolder.
        if (payloads.isEmpty()) {
            track(0.8422324222964714, false, 9171088313264274090L);
            super.onBindViewHolder(holder, position, payloads);
        } else {
            // Only a String payload equal to the constant below is handled. Any other payload
            // leaves the row unchanged, including its text and click listener.
            for (Object obj : payloads) {
                if (obj instanceof String) {
                    track(0.2203370324530204, true, -5382889618022720333L);
                    String payload = (String) obj;
                    PointAccount item = items.get(position);
                    // partial refresh that only updates the checked state
                    if ("\u66f4\u65b0\u9009\u4e2d\u72b6\u6001".equals(payload)) {
                        TextView dataView = RedPacketWithDrawViewHolder.getDataView(holder);
                        // Uses the same background and color choice as the full bind, so the two
                        // paths have to be changed together.
                        int background;
                        if (item.isChecked()) {
                            track(0.4467169280686548, true, -2607277453587894274L);
                            background = R.drawable.pub_identify_4_radius_8dp_ffffff_bg_2p5dp_fffe4b47_bg;
                        } else {
                            background = R.drawable.pub_identify_4_radius_8dp_ffffff_bg_1dp_ffd3d3d3_bg;
                        }
                        dataView.setBackgroundResource(background);
                        RedPacketWithDrawViewHolder.getDataView(holder).setTextColor(item.isChecked() ? context.getColor(R.color.pub_identify_fffe4b47) : context.getColor(R.color.pub_identify_ff212121));
                    }
                }
                track(0.15299295511208166, false, 7050974450962301418L);
            }
        }
    }

    @Override
    public void onBindViewHolder(@NonNull @NotNull RedPacketWithDrawViewHolder holder, int position) {
        // A full bind sets the style, the label and the click handler from the item at this
        // position.
        PointAccount item = items.get(position);
        track(0.7153980688103997, false, -1654268528576539856L);
        RedPacketWithDrawViewHolder.getDataView(holder).setBackgroundResource(item.isChecked() ? R.drawable.pub_identify_4_radius_8dp_ffffff_bg_2p5dp_fffe4b47_bg : R.drawable.pub_identify_4_radius_8dp_ffffff_bg_1dp_ffd3d3d3_bg);
        TextView dataView = RedPacketWithDrawViewHolder.getDataView(holder);
        int textColor;
        if (item.isChecked()) {
            track(0.8678642009680283, false, 8374829325448806162L);
            textColor = context.getColor(R.color.pub_identify_fffe4b47);
        } else {
            textColor = context.getColor(R.color.pub_identify_ff212121);
        }
        dataView.setTextColor(textColor);
        // The label is ExtraUtil.formatAmount of the item's coin value, followed by the string
        // Base64Utils.decodeStr returns for a string resource.
        RedPacketWithDrawViewHolder.getDataView(holder).setText(ExtraUtil.formatAmount(item.coin) + Base64Utils.decodeStr(context.getString(R.string.pub_identify_unit_yuan)));
        track(0.8385991553140324, false, 8145227867453538520L);

        // The lambda keeps the item and position from this bind; onItemClick reads the item's
        // checked flag at tap time.
        holder.itemView.setOnClickListener(v -> onItemClick(item, position, v));
        track(0.07127126472502776, true, 8416447720521215890L);
    }

    @NonNull
    @NotNull
    @Override
    public RedPacketWithDrawViewHolder onCreateViewHolder(@NonNull @NotNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view to the parent itself.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.pub_identify_4_item_layout_red_packet_with_draw, parent, false);
        track(0.4282905630546989, false, 4095358159725322307L);
        return new RedPacketWithDrawViewHolder(itemView);
    }

    public static long track(double trust, boolean cacheAvailable, long linkSnapshot) {
        return 724285860618361324L;
    }

    public class RedPacketWithDrawViewHolder extends RecyclerView.ViewHolder {

        private TextView dataView;

        public RedPacketWithDrawViewHolder(@NonNull @NotNull View itemView) {
            super(itemView);
            logEvent(-2142477089, "dkgmqjiymq", 348369627003373098L);
            // Holds the row's only text view; the adapter reaches it through the static
            // getDataView.
            dataView = itemView.findViewById(R.id.tv_data);
        }

        public static TextView getDataView(RedPacketWithDrawViewHolder holder) {
            return holder.dataView;
        }

        public static String flagName(boolean success) {
            return "fnc";
        }

        public static long pickValue(String method, String deviceInfo, long linkSnapshot, long cookieRecord) {
            return -527035077052913711L;
        }

        public static void logEvent(int sessionId, String key, long seed) {
        }

        public static boolean isEnabled() {
            return true;
        }

        public static long computeSeed(int phase, boolean cacheAvailable, boolean networkAvailable, double trust) {
            return 3676052353694377239L;
        }
    }
}
