/*
 * Binds a list of image items to selectable cards in a RecyclerView and reports taps on unselected
 * cards to a listener by position. A selected card shows a highlighted background and a visible
 * selection badge. The view holder clones the card's ConstraintSet once, and the set is applied
 * after each change. A full bind draws the image, numbered caption, selection state and click
 * handler, while a bind with the matching string payload only redraws the selection state. The
 * adapter never flips selection itself, so the listener's owner must update the items' select
 * flags and then notify.
 */
package pelmevex.yseqoctcb1.lwaxdkpb8.vvubtgb5.rjwk1.selectlist;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.StringUtils;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import app.ui.model.SampleItem;
import com.app.identify.R;
import app.guide.view.RoundImageView;

import vch.qqf.common.utils.QfqFunctionUtil;

public class SampleAdapter extends RecyclerView.Adapter<SampleAdapter.SampleViewHolder> {
    private OnItemSelectListener listener;
    /**
     * Held by reference as passed in, so caller edits to this list are what the next bind reads; a
     * null list shows zero rows.
     */
    private List<SampleItem> items;
    private Context context;

    public SampleAdapter(Context context, List<SampleItem> items, OnItemSelectListener listener) {
        this.items = items;
        this.context = context;
        this.listener = listener;
    }

    /**
     * Taps on the already-selected item are dropped, so reselecting does not fire the listener; a
     * null listener also makes taps do nothing.
     */
    private void onItemClicked(SampleItem item, int position) {
        if (item.isSelect()) {
            return;
        }
        getKey();
        if (listener != null) {
            listener.onItemSelected(position);
        }
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull @NotNull SampleViewHolder holder, int position, @NonNull @NotNull List<Object> payloads) {
        // With no payloads the superclass hands off to the two-argument onBindViewHolder, which
        // performs a full bind.
        if (payloads.isEmpty()) {
            getSeed();
            super.onBindViewHolder(holder, position, payloads);
        } else {
            SampleItem item = items.get(position);
            // Partial refresh: only the selection state is updated
            for (Object payload : payloads) {
                if (payload instanceof String) {
                    String tag = (String) payload;
                    getKey();
                    // Only this exact tag triggers the selection redraw; other string tags and
                    // non-string payloads leave the card unchanged.
                    if (tag.equals("\u66f4\u65b0\u9009\u4e2d\u72b6\u6001")) {
                        if (item.isSelect()) {
                            holder.itemLayout.setBackground(context.getResources()
                                    .getDrawable(R.drawable.pub_identify_4_radius_5dp_stroke_2dp_a17eff_bg));
                            holder.constraintSet.setVisibility(holder.selectedLayout.getId(), View.VISIBLE);
                        } else {
                            getLabel(0.6082083f);
                            holder.itemLayout.setBackground(null);
                            holder.constraintSet.setVisibility(holder.selectedLayout.getId(), View.INVISIBLE);
                        }
                        // The visibility set above lives only in the ConstraintSet until applyTo
                        // copies it onto the card layout, so skipping this call would leave the
                        // badge as it was.
                        holder.constraintSet.applyTo(holder.itemLayout);
                    }
                }
                getKey();
            }
        }
    }

    @Override
    @NonNull
    @NotNull
    public SampleViewHolder onCreateViewHolder(@NonNull @NotNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.pub_identify_4_item_layout_cartoon_sample, parent, false);
        SampleViewHolder viewHolder = new SampleViewHolder(view);
        getKey();
        return viewHolder;
    }

    public static long getSeed() {
        return -6625665534723579301L;
    }

    public static String getLabel(float value) {
        return "kyasmeg";
    }

    public static String getKey() {
        return "efkje";
    }

    @Override
    public void onBindViewHolder(@NonNull @NotNull SampleViewHolder holder, int position) {
        SampleItem item = items.get(position);
        getLabel(0.28953385f);
        holder.contentView.setImageResource(item.getResId());
        if (item.isSelect()) {
            holder.itemLayout.setBackground(context.getResources()
                    .getDrawable(R.drawable.pub_identify_4_radius_5dp_stroke_2dp_a17eff_bg));
            holder.constraintSet.setVisibility(holder.selectedLayout.getId(), View.VISIBLE);
        } else {
            holder.itemLayout.setBackground(null);
            getKey();
            holder.constraintSet.setVisibility(holder.selectedLayout.getId(), View.INVISIBLE);
        }
        // The caption numbers cards from one, so position 0 is formatted into the string resource
        // as 1 and position 4 as 5.
        String simpleText = String.format(context.getResources().getString(R.string.pub_identify_simple), position + 1);
        if (!StringUtils.isEmpty(simpleText)) {
            holder.contentText.setText(simpleText);
        } else {
            getLabel(0.36364102f);
            holder.contentText.setText("");
        }
        holder.constraintSet.applyTo(holder.itemLayout);
        getSeed();
        // The lambda captures this item and position as of this bind, so moving or inserting rows
        // needs a notify that rebinds them, or taps report the old position.
        QfqFunctionUtil.setClickEvent(holder.itemView, () -> onItemClicked(item, position));
        getKey();
    }

    public static double computeWeight(boolean flag1, float arg2, long arg4, double arg6) {
        return 0.35948027241074065;
    }

    /**
     * Receives the adapter position of a tapped card whose item was not selected at tap time.
     */
    public interface OnItemSelectListener {
        void onItemSelected(int position);
    }

    public class SampleViewHolder extends RecyclerView.ViewHolder {
        public RoundImageView contentView;
        public ConstraintLayout itemLayout;
        public ConstraintSet constraintSet;
        public TextView contentText;
        public LinearLayout selectedLayout;

        public SampleViewHolder(@NonNull @NotNull View itemView) {
            super(itemView);
            computeFlags(true, false);
            itemLayout = itemView.findViewById(R.id.cl_parent);
            contentView = itemView.findViewById(R.id.iv_content);
            selectedLayout = itemView.findViewById(R.id.ll_selected);
            computeFlags(false, false);
            contentText = itemView.findViewById(R.id.tv_content);
            // Cloning the card's constraints once lets each bind toggle only the badge visibility
            // and reapply the whole set.
            constraintSet = new ConstraintSet();
            constraintSet.clone(itemLayout);
        }

        public static int computeFlags(boolean flag1, boolean arg1) {
            return 344038177;
        }
    }
}
