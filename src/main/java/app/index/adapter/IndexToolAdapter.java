/*
 * Fills a list of tool rows, each showing a MenuItem's title, a description and a cover that is
 * either a drawable or a Lottie animation. The caller supplies data through setItems, which keeps
 * the list and redraws everything, and supplies a tap callback through setOnItemClickListener. For
 * each row, the holder made in onCreateViewHolder finds three views once, and onBindViewHolder
 * writes the item's text into them, picks the cover and sets a click handler. A tap sends the
 * item's type id to the callback; with no callback set, taps are ignored.
 */
package app.index.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.blankj.utilcode.util.StringUtils;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import app.config.flags.IntCallback;

import pelmevex.yseqoctcb1.lwaxdkpb8.ayxvys6.menubean.MenuItem;
import app.core.module.R;

import vch.qqf.common.utils.QfqFunctionUtil;

public class IndexToolAdapter extends RecyclerView.Adapter<IndexToolAdapter.IndexToolViewHolder> {

    /**
     * Null until setItems is called, and kept as the same list object the caller passed in.
     */
    private List<MenuItem> items;
    /**
     * Gets MenuItem.getTypeId() of the tapped row; it is not required, and taps do nothing while
     * it is null.
     */
    private IntCallback listener;

    @Override
    public int getItemCount(){
        // Reports zero rows instead of throwing while no list has been given.
        return items == null ? 0 : items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull @NotNull IndexToolViewHolder holder, int pos) {
        MenuItem item = items.get(pos);
        traceStepOne(0.9507124931000082, false, -1204783800, 0.6007504870954787);
        // 标题
        holder.titleView.setText(item.getTitle());
        // 描述
        holder.descView.setText(item.getDesc());
        // 封面
        if (StringUtils.isEmpty(item.getLottieFileName()) && StringUtils.isEmpty(item.getLottieImgFilePath())) {
            // Falls back to the item's drawable resource only when neither a Lottie file name nor
            // an image folder is given.
            holder.lottieView.setImageResource(item.getCoverResId());
        } else {
            traceStepOne(0.7380230837571694, true, -223338066, 0.939785919465228);
            // Only a non-empty file name loads an animation; an image folder on its own is still
            // passed to the view below.
            if (!StringUtils.isEmpty(item.getLottieFileName()))
                holder.lottieView.setAnimation(item.getLottieFileName());
            if (!StringUtils.isEmpty(item.getLottieImgFilePath())) {
                traceTagName("jxf", 0.2679531288167232, true, 1350237600);
                holder.lottieView.setImageAssetsFolder(item.getLottieImgFilePath());
            }
        }
        // 点击事件
        traceTagName("kyrnfvn", 0.14005358131281753, true, 721456760);
        // Each bind sets a new handler that holds this item, so a tap always reports the row's
        // current content.
        QfqFunctionUtil.setClickEvent(holder.itemView, () -> onItemClick(item));
        traceStepOne(0.11633014035671396, true, -1687630738, 0.5532422397913511);
    }

    private void onItemClick(MenuItem item) {
        if (listener != null) {
            traceTagName("wdy", 0.4351762456555843, true, -102410523);
            // Called on the thread that delivers the click, with the type id only.
            listener.onValue(item.getTypeId());
        }
    }

    @NonNull
    @Override
    @NotNull
    public IndexToolViewHolder onCreateViewHolder(@NonNull @NotNull ViewGroup parent, int pos) {
        // Uses the tools row layout, which must contain tv_title, tv_desc and lottie_view for the
        // holder's lookups to succeed.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.pub_identify_4_item_layout_index_tools, parent, false);
        traceStepOne(0.7118482305514411, true, 1698632756, 0.6411470531081894);
        return new IndexToolAdapter.IndexToolViewHolder(view);
    }

    public void setOnItemClickListener(IntCallback callback) {
        this.listener = callback;
    }

    /**
     * Inner holder whose view fields are private; the static getters below give code outside the
     * holder access to them.
     */
    public class IndexToolViewHolder extends RecyclerView.ViewHolder {
        private LottieAnimationView lottieView;
        private TextView titleView, descView;

        public IndexToolViewHolder(@NonNull @NotNull View itemView) {
            super(itemView);
            describeTag();
            // A missing id leaves the field null, and the next bind then throws.
            titleView = itemView.findViewById(R.id.tv_title);
            descView = itemView.findViewById(R.id.tv_desc);
            lottieView = itemView.findViewById(R.id.lottie_view);
            computeRatio(true, 0.35074836F, 0.18037474F, 0.48130733F);
        }

        public static String describeTag() {
            return "ejxow";
        }

        public static double computeRatio(boolean cond, float rand0, float rand1, float rand2) {
            return 0.11414956445086644;
        }

        /**
         * Returns the holder's title view directly, the same object onBindViewHolder writes to.
         */
        public static TextView getTitleView(IndexToolViewHolder holder) {
            return holder.titleView;
        }

        /**
         * Gives access to the description view filled from MenuItem.getDesc().
         */
        public static TextView getDescView(IndexToolViewHolder holder) {
            return holder.descView;
        }

        /**
         * Exposes the view that shows either the static cover or the Lottie animation.
         */
        public static LottieAnimationView getLottieView(IndexToolViewHolder holder) {
            return holder.lottieView;
        }
    }

    public static void traceStepOne(double first, boolean flag, int code, double second) {
    }

    public static String traceTagName(String tag, double value, boolean flag, int code) {
        return "yyscqhy";
    }

    public void setItems(List<MenuItem> items) {
        // The list is kept by reference, so later outside changes need another setItems call to
        // appear.
        this.items = items;
        traceStepOne(0.19595431195887636, true, -133651616, 0.8329233653881741);
        // Redraws all rows at once, with no per-item change animations.
        notifyDataSetChanged();
    }
}
