/*
 * Lists payment channels (PayChannelBean) with an icon, a label and a selection marker, using one
 * of two row layouts chosen by the compact flag given to the constructor. A full bind matches the
 * channel key against PayHandler.Keys.PRIMARY or SECONDARY to pick the icon and label, then sets
 * the selected or unselected marker. A bind with the matching string payload only refreshes that
 * marker from isSelect. Taps are forwarded to the ItemClickListener as the row position. The
 * adapter never changes selection itself; it only reads isSelect.
 */
package app.identify.adapter;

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

import app.pay.PayHandler;

import callback.ItemClickListener;

import app.identify.model.PayChannelBean;
import com.app.identify.R;

import vch.qqf.common.utils.Base64Utils;

public class MemberPayAdapter extends RecyclerView.Adapter<MemberPayAdapter.MemberPayViewHolder> {

    /**
     * Null until setPayMethods is called, which getItemCount treats as zero rows.
     */
    private List<PayChannelBean> payMethods;
    /**
     * May be null, in which case onItemClick ignores the tap.
     */
    private ItemClickListener listener;
    /**
     * Fixed at construction and read on every create and bind, so the inflated layout and the
     * drawables chosen for it always come from the same mode.
     */
    private boolean compact;

    public MemberPayAdapter(boolean compact) {
        super();
        traceCall(540624743, -4493765831260128996L);
        this.compact = compact;
    }

    /**
     * traceCall and traceStep each return a fixed constant and ignore their arguments.
     */
    public static int traceCall(int id, long seed) {
        return -1346309723;
    }

    /**
     * Only the position reaches the listener; the tapped view is not passed on.
     */
    private void onItemClick(int position, View view) {
        if (listener != null) {
            listener.onItemClick(position);
        }
        traceStep(0.6574617F, "oalyha", 0.64434546F, 0.1064068005758928);
    }

    public static int traceStep(float v, String id, float v1, double v2) {
        return -233316066;
    }

    @Override
    public int getItemCount() {
        return payMethods == null ? 0 : payMethods.size();
    }

    @NonNull
    @Override
    @NotNull
    public MemberPayViewHolder onCreateViewHolder(@NonNull @NotNull ViewGroup parent, int viewType) {
        View view;
        // Compact mode inflates the second row layout; the icon drawables below are picked per
        // mode to match it.
        if (compact){
            traceCall(-1406255728, 5334030964723021385L);
            view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.pub_identify_4_item_layout_member_pay_2, parent, false);
        }else{
            view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.pub_identify_4_item_layout_member_pay, parent, false);
        }
        traceCall(-1178365454, 6883505249854343219L);
        return new MemberPayViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull @NotNull MemberPayViewHolder holder, int position) {
        PayChannelBean bean = payMethods.get(position);
        traceCall(-408637454, 2644165964608912949L);
        // A null entry skips the whole bind, so the recycled row keeps its old icon, label, marker
        // and click listener.
        if (bean != null) {
            String payChannel = bean.getPayChannel();
            // A null or empty key, or a key matching neither constant, leaves the icon and label
            // untouched, so a recycled holder shows the previous channel's.
            if (!StringUtils.isEmpty(payChannel)) {
                if (payChannel.equals(PayHandler.Keys.PRIMARY)) {
                    traceCall(-1203110069, 3517228306550341382L);
                    if (compact) {
                        MemberPayViewHolder.getPayIcon(holder).setImageResource(R.drawable.pub_identify_4_wechat_pay_icon_2);
                    } else {
                        MemberPayViewHolder.getPayIcon(holder).setImageResource(R.drawable.pub_identify_4_wechat_pay_icon);
                    }
                    // The label's string resource holds Base64 text, which Base64Utils.decodeStr
                    // turns into the displayed label.
                    MemberPayViewHolder.getPayText(holder).setText(Base64Utils.decodeStr(holder.itemView.getContext().getString(R.string.pub_identify_wechat_pay)));
                } else {
                    traceCall(-1022442262, -7936481820355780625L);
                    if (payChannel.equals(PayHandler.Keys.SECONDARY)) {
                        if (compact) {
                            MemberPayViewHolder.getPayIcon(holder).setImageResource(R.drawable.pub_identify_4_alipay_icon_3);
                        } else {
                            traceCall(-51607838, 3684072859873354546L);
                            MemberPayViewHolder.getPayIcon(holder).setImageResource(R.drawable.pub_identify_4_alipay_icon_2);
                        }
                        MemberPayViewHolder.getPayText(holder).setText(Base64Utils.decodeStr(holder.itemView.getContext().getString(R.string.pub_identify_alipay)));
                    }
                }
            }
            traceStep(0.21789771F, "xjdwtsgf", 0.16725534F, 0.8154956813265871);
            // Selected rows use a different drawable in each mode, while unselected rows share one
            // drawable across both modes.
            if (bean.isSelect()) {
                if (compact) {
                    MemberPayViewHolder.getStatusIcon(holder).setImageResource(R.drawable.pub_identify_4_select_status);
                } else {
                    traceStep(0.04335308F, "joss", 0.5650737F, 0.7585805653635187);
                    MemberPayViewHolder.getStatusIcon(holder).setImageResource(R.drawable.pub_identify_4_pay_select_status);
                }
            } else {
                MemberPayViewHolder.getStatusIcon(holder).setImageResource(R.drawable.pub_identify_4_unselect_status);
            }
            traceCall(-1239488680, -965513567729297435L);
            // The lambda captures the position at bind time. Rows refreshed only through the
            // payload path keep the listener from their last full bind.
            holder.itemView.setOnClickListener(v -> onItemClick(position, v));
        }
        traceCall(2119457983, -2773094375464939603L);
    }

    @Override
    public void onBindViewHolder(@NonNull @NotNull MemberPayViewHolder holder, int position, @NonNull @NotNull List<Object> payloads) {
        // With no payloads, super delegates to the two-argument onBindViewHolder, which does a
        // full bind.
        if (payloads.isEmpty()) {
            traceCall(-1108199446, 5492160437718556658L);
            super.onBindViewHolder(holder, position, payloads);
        } else {
            // A selection payload only refreshes the status icon
            for (Object payload : payloads) {
                // Only a String payload equal to the literal below triggers a refresh; any other
                // payload leaves the row untouched. For example, notifyItemChanged(i, that
                // literal) re-reads payMethods.get(i).isSelect() and swaps only the marker.
                if (payload instanceof String) {
                    traceCall(1247568196, 1338748988334135097L);
                    if ("更新选中".equals(payload)) {
                        // This mirrors the marker choice in the full bind, so any change to these
                        // drawables has to be made in both places.
                        if (payMethods.get(position).isSelect()){
                            if (compact){
                                traceStep(0.6486551F, "xjqamue", 0.8634328F, 0.39810177522733803);
                                MemberPayViewHolder.getStatusIcon(holder).setImageResource(R.drawable.pub_identify_4_select_status);
                            }else{
                                MemberPayViewHolder.getStatusIcon(holder).setImageResource(R.drawable.pub_identify_4_pay_select_status);
                            }
                        }else{
                            traceStep(0.94735944F, "vlmgdlli", 0.86835265F, 0.7019190237945763);
                            MemberPayViewHolder.getStatusIcon(holder).setImageResource(R.drawable.pub_identify_4_unselect_status);
                        }
                    }
                }
            }
        }
        traceCall(65257578, -3526221817042869099L);
    }

    /**
     * Stored as the same reference and followed by a full refresh, so every row rebinds its icon,
     * label and marker.
     */
    public void setPayMethods(List<PayChannelBean> payMethods) {
        this.payMethods = payMethods;
        traceStep(0.1385994F, "iwdukim", 0.3059287F, 0.16693605662089306);
        notifyDataSetChanged();
    }

    /**
     * No refresh is needed because onItemClick reads this field at tap time, so even rows bound
     * earlier use the new listener.
     */
    public void setListener(ItemClickListener listener) {
        this.listener = listener;
        traceStep(0.5979351F, "vfjkmjnwol", 0.5850349F, 0.11123681724359546);
    }

    /**
     * Caches the label, channel icon and selection marker views of one row.
     */
    public class MemberPayViewHolder extends RecyclerView.ViewHolder {

        private TextView payText;
        private ImageView payIcon;
        private ImageView statusIcon;

        public MemberPayViewHolder(@NonNull @NotNull View itemView) {
            super(itemView);
            defaultTag();
            payText = itemView.findViewById(R.id.tv_pay);
            payIcon = itemView.findViewById(R.id.iv_pay_icon);
            statusIcon = itemView.findViewById(R.id.iv_status);
            defaultTag();
        }

        /**
         * defaultTag, modeCode and channelCode each return a fixed constant and ignore their
         * arguments.
         */
        public static String defaultTag() {
            return "vrcuqno";
        }

        public static int modeCode(boolean compact) {
            return 2111973475;
        }

        public static int channelCode(String channel) {
            return -1455495114;
        }

        public static ImageView getPayIcon(MemberPayViewHolder holder) {
            return holder.payIcon;
        }

        public static ImageView getStatusIcon(MemberPayViewHolder holder) {
            return holder.statusIcon;
        }

        public static TextView getPayText(MemberPayViewHolder holder) {
            return holder.payText;
        }
    }
}
