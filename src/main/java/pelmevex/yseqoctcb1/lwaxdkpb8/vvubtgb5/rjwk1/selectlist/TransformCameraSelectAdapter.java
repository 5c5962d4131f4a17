/*
 * Shows selectable cards with a cover image and an optional description. The selected card is
 * highlighted with a foreground border, and taps on unselected cards are reported by position to
 * an ItemClickListener. The context is held only through a weak reference and is read when a
 * border drawable is needed. Items come from setItems, which redraws all rows. A full bind sets
 * the cover, description visibility, border and click, while a bind whose payload is the matching
 * tag string only swaps the border. Selection flags live in the item beans and are changed by the
 * caller, not here.
 */
package pelmevex.yseqoctcb1.lwaxdkpb8.vvubtgb5.rjwk1.selectlist;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.StringUtils;

import java.lang.ref.WeakReference;
import java.util.List;

import org.jetbrains.annotations.NotNull;

import callback.ItemClickListener;

import app.ui.model.FaceSelectItemBean;
import com.app.identify.R;

import vch.qqf.common.utils.QfqFunctionUtil;

public class TransformCameraSelectAdapter extends RecyclerView.Adapter<TransformCameraSelectAdapter.TransformCameraSelectViewHolder> {
    private ItemClickListener listener;
    /**
     * A weak reference keeps the adapter from holding the context alive; once it is cleared,
     * selected cards simply get no border.
     */
    private WeakReference<Context> contextRef;
    private List<FaceSelectItemBean> items;

    public TransformCameraSelectAdapter(Context context) {
        this.contextRef = new WeakReference<>(context);
    }

    /**
     * Tapping the card that is already selected does nothing, and with no listener set no tap is
     * reported.
     */
    private void onItemClicked(FaceSelectItemBean itemBean, int position) {
        if (itemBean.isSelect()) {
            return;
        }
        if (listener != null) {
            listener.onItemClick(position);
        }
        adjustAlpha(true, false, 0.25872862332263136, 0.10605937f);
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull @NotNull TransformCameraSelectViewHolder holder, int position, @NonNull @NotNull List<Object> payloads) {
        // An empty payload list falls through the superclass to the two-argument bind, which
        // redraws the whole card.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads);
        } else {
            calibrate(0.02779059997053923, 81824434, 7839809267320047368L);
            // Partial refresh: only the selection highlight is updated
            for (Object payload : payloads) {
                // Only this exact string payload redraws the border; the description visibility
                // stays as the last full bind set it.
                if (payload instanceof String && "\u66f4\u65b0\u72b6\u6001".equals(payload)) {
                    if (items.get(position).isSelect()) {
                        if (contextRef != null && contextRef.get() != null) {
                            calibrate(0.017588507787757335, -195918072, 5316895031339511139L);
                            // The foreground is drawn over the cover image, so the border frames
                            // the card without touching its background.
                            TransformCameraSelectViewHolder.getItemLayout(holder).setForeground(contextRef.get().getDrawable(R.drawable.pub_identify_4_radius_5dp_storke_2dp_ff4387ff_bg));
                        }
                    } else {
                        TransformCameraSelectViewHolder.getItemLayout(holder).setForeground(null);
                    }
                }
                calibrate(0.49329266170581154, 1375395058, -8946733192560917275L);
            }
        }
    }

    /**
     * The list is kept by reference and every row is rebound; passing null shows no rows.
     */
    public void setItems(List<FaceSelectItemBean> newItems) {
        this.items = newItems;
        calibrate(0.5491163912071966, -1904256005, -2751277917813511150L);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull @NotNull TransformCameraSelectViewHolder holder, int position) {
        FaceSelectItemBean item = items.get(position);
        getDefaultRatio();
        TransformCameraSelectViewHolder.getCoverView(holder).setImageResource(item.getCoverResId());
        TransformCameraSelectViewHolder.getDescView(holder).setText(item.getDesc());
        // An empty description hides the text view with INVISIBLE, so it still takes up its space
        // in the layout.
        if (StringUtils.isEmpty(item.getDesc())) {
            TransformCameraSelectViewHolder.getConstraintSet(holder).setVisibility(
                    TransformCameraSelectViewHolder.getDescView(holder).getId(), View.INVISIBLE);
        } else {
            TransformCameraSelectViewHolder.getConstraintSet(holder).setVisibility(
                    TransformCameraSelectViewHolder.getDescView(holder).getId(), View.VISIBLE);
        }
        adjustAlpha(true, false, 0.0010893828411989714, 0.09341502f);
        if (item.isSelect()) {
            // If the context has been collected, a selected card is drawn without the border
            // instead of failing.
            if (contextRef != null && contextRef.get() != null) {
                TransformCameraSelectViewHolder.getItemLayout(holder).setForeground(
                        contextRef.get().getDrawable(R.drawable.pub_identify_4_radius_5dp_storke_2dp_ff4387ff_bg));
            }
        } else {
            adjustAlpha(true, true, 0.9548737026698008, 0.001568675f);
            TransformCameraSelectViewHolder.getItemLayout(holder).setForeground(null);
        }
        // The description visibility set above reaches the view only when the ConstraintSet is
        // applied here; the foreground was set directly and does not depend on this call.
        TransformCameraSelectViewHolder.getConstraintSet(holder).applyTo(TransformCameraSelectViewHolder.getItemLayout(holder));
        adjustAlpha(true, false, 0.45074698289530524, 0.07822281f);
        // Item and position are captured as of this bind, so row moves need a rebind before taps
        // report the right position.
        QfqFunctionUtil.setClickEvent(holder.itemView, () -> onItemClicked(item, position));
        getDefaultRatio();
    }

    public void setOnSelectListener(ItemClickListener itemClickListener) {
        this.listener = itemClickListener;
    }

    @Override
    @NonNull
    @NotNull
    public TransformCameraSelectViewHolder onCreateViewHolder(@NonNull @NotNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.pub_identify_4_item_transform_face, parent, false);
        return new TransformCameraSelectViewHolder(view);
    }

    public class TransformCameraSelectViewHolder extends RecyclerView.ViewHolder {
        private ImageView coverView;
        private TextView descView;
        private ConstraintLayout itemLayout;
        private ConstraintSet constraintSet;

        public TransformCameraSelectViewHolder(@NonNull @NotNull View itemView) {
            super(itemView);
            ratioOf(2867082296858650488L, -2125154891);
            itemLayout = itemView.findViewById(R.id.cl_item);
            coverView = itemView.findViewById(R.id.iv_cover);
            descView = itemView.findViewById(R.id.tv_desc);
            // The ConstraintSet is a snapshot of the card's constraints taken once here; binds
            // edit only the description's visibility in it and reapply it.
            constraintSet = new ConstraintSet();
            ratioOf(-8807025743514287421L, -1991818106);
            constraintSet.clone(itemLayout);
        }

        public static TextView getDescView(TransformCameraSelectViewHolder holder) {
            return holder.descView;
        }

        public static ConstraintLayout getItemLayout(TransformCameraSelectViewHolder holder) {
            return holder.itemLayout;
        }

        public static ConstraintSet getConstraintSet(TransformCameraSelectViewHolder holder) {
            return holder.constraintSet;
        }

        public static ImageView getCoverView(TransformCameraSelectViewHolder holder) {
            return holder.coverView;
        }

        public static double ratioOf(long value, int code) {
            return 0.1634351110374609;
        }

        public static void nudge(float min, int max) {
        }
    }

    public static double getDefaultRatio() {
        return 0.6786149160941201;
    }

    public static float adjustAlpha(boolean flag1, boolean flag2, double arg3, float arg4) {
        return 0.34384024f;
    }

    public static double calibrate(double arg2, int arg4, long arg5) {
        return 0.5414729662643045;
    }
}
