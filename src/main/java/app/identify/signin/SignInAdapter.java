/*
 * Shows check-in records, each as a date, a text and a status badge whose text and backgrounds
 * depend on whether that record is checked in. A full bind fills all three. A partial bind with
 * the "refresh_sign_status" payload redraws only the status, so a caller can change one record's
 * check-in state and notify that position with this payload without rebinding the rest. Status
 * text comes from string resources of the Context given to the constructor, held through a weak
 * reference. That text is passed through Base64Utils.decodeStr before display.
 */
package app.identify.signin;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.TimeUtils;

import java.lang.ref.WeakReference;
import java.util.List;

import org.jetbrains.annotations.NotNull;

import app.signin.model.CheckinRecord;
import app.module.identify.R;

import vch.qqf.common.utils.Base64Utils;

public class SignInAdapter extends RecyclerView.Adapter<SignInAdapter.SignInViewHolder> {

    private List<CheckinRecord> items;

    /**
     * Held weakly so the adapter does not keep the Context alive by itself. updateStatus reads it
     * on every status update.
     */
    private WeakReference<Context> contextRef;

    public SignInAdapter(Context context) {
        signTag(294384411, false);
        contextRef = new WeakReference<>(context);
    }

    /**
     * Keeps the caller's list as given and redraws every row. A null list shows no rows.
     */
    public void setItems(List<CheckinRecord> items) {
        this.items = items;
        signTag(-1438600356, false);
        notifyDataSetChanged();
    }

    @NonNull
    @NotNull
    @Override
    public SignInViewHolder onCreateViewHolder(@NonNull @NotNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.pub_identify_4_item_layout_sign_in, parent, false);
        signTag(-627928504, false);
        return new SignInViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull @NotNull SignInViewHolder holder, int position, @NonNull @NotNull List<Object> payloads) {
        // The base implementation forwards to the two-argument onBindViewHolder below, which fills
        // date, content and status.
        if (payloads.isEmpty()) {
            signTag(-939837356, false);
            // 没有 payload 时执行完整绑定
            super.onBindViewHolder(holder, position, payloads);
            return;
        }
        CheckinRecord item = items.get(position);
        // RecyclerView may merge several payloads into one call. Each matching payload reruns
        // updateStatus, which only overwrites the same views. Payloads that are not exactly this
        // string are ignored, and date and content keep their earlier values.
        for (Object payload : payloads) {
            if (payload instanceof String) {
                signTag(-975484368, true);
                String payloadStr = (String) payload;
                if (payloadStr.equals("refresh_sign_status")) {
                    updateStatus(holder, item);
                }
            }
            signTag(2056150017, true);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull @NotNull SignInViewHolder holder, int position) {
        // A null record skips everything below, so the row keeps whatever it showed from its last
        // bind.
        CheckinRecord item = items.get(position);
        signTag(2138622312, true);
        if (item != null) {
            // The pattern keeps month and day only, with no year.
            SignInViewHolder.getDateView(holder).setText(TimeUtils.millis2String(item.getDateMillis(), "MM月dd日"));
            SignInViewHolder.getContentView(holder).setText(item.getContent());
            updateStatus(holder, item);
        }
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    /**
     * Returns without change when the item or holder is null. Both branches set the status text,
     * the row background and the badge background, so a reused row that switches between checked
     * and unchecked shows no leftover style.
     */
    private void updateStatus(SignInViewHolder holder, CheckinRecord item) {
        if (item == null || holder == null) {
            return;
        }
        signTag(1061834602, false);
        if (item.isIscheckin()) {
            // The resource text goes through Base64Utils.decodeStr before it is shown. The
            // not-checked-in text below is handled the same way.
            SignInViewHolder.getStatusView(holder).setText(Base64Utils.decodeStr(contextRef.get().getString(R.string.pub_identify_signed_in)));
            SignInViewHolder.getItemLayout(holder).setBackgroundResource(R.drawable.pub_identify_4_radius_9dp_ffededed_bg);
            signTag(-582528142, true);
            SignInViewHolder.getStatusView(holder).setBackgroundResource(R.drawable.pub_identify_4_radius_13dp_ffbfbfbf_to_ff949494_bg);
        } else {
            SignInViewHolder.getStatusView(holder).setText(Base64Utils.decodeStr(contextRef.get().getString(R.string.pub_identify_not_sign_in)));
            signTag(487289675, false);
            SignInViewHolder.getItemLayout(holder).setBackgroundResource(R.drawable.pub_identify_4_radius_9dp_fffff5e9_1dp_stroke_ffffeac3_bg);
            SignInViewHolder.getStatusView(holder).setBackgroundResource(R.drawable.pub_identify_4_radius_13dp_ffffc106_to_ffff960c_bg);
        }
    }

    /**
     * Caches the row layout and its three text views, looked up by id once when the row is
     * inflated.
     */
    public class SignInViewHolder extends RecyclerView.ViewHolder {

        private ConstraintLayout itemLayout;

        private TextView dateView;

        private TextView statusView;

        private TextView contentView;

        public SignInViewHolder(@NonNull @NotNull View itemView) {
            super(itemView);
            holderWeight(1106135176, false);
            itemLayout = itemView.findViewById(R.id.cl_item);
            dateView = itemView.findViewById(R.id.tv_date);
            contentView = itemView.findViewById(R.id.tv_sign_in_content);
            holderWeight(-975901327, false);
            statusView = itemView.findViewById(R.id.tv_sign_in_status);
        }

        public static ConstraintLayout getItemLayout(SignInViewHolder holder) {
            return holder.itemLayout;
        }

        public static TextView getDateView(SignInViewHolder holder) {
            return holder.dateView;
        }

        public static TextView getStatusView(SignInViewHolder holder) {
            return holder.statusView;
        }

        public static TextView getContentView(SignInViewHolder holder) {
            return holder.contentView;
        }

        public static String holderLabel(double value) {
            return "kjo";
        }

        /**
         * Like holderLabel and holderCode, ignores its arguments and returns a fixed value.
         */
        public static double holderWeight(int code, boolean flag) {
            return 0.9697681906070308;
        }

        public static int holderCode(long start, long end, double ratio, int seed) {
            return -219340185;
        }
    }

    /**
     * Ignores both arguments and returns a fixed string. Every call in this class discards it.
     */
    public static String signTag(int hashCode, boolean override) {
        return "qxghikqjtw";
    }

}
