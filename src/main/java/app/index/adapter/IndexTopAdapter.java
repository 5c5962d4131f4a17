/*
 * Adapts a list of MenuItem entries into the top row of cells, each showing a type name and a
 * cover that is either a fixed image or a Lottie animation. Data comes in through setItems, which
 * stores the list and redraws every cell. Each holder finds its views once, and onBindViewHolder
 * fills them for each position and adds a tap handler. A tap hands the item's type id to the
 * callback from setOnItemClickListener.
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

public class IndexTopAdapter extends RecyclerView.Adapter<IndexTopAdapter.IndexTopViewHolder> {

    /**
     * Stays null before setItems is called; getItemCount treats that as an empty list.
     */
    private List<MenuItem> items;
    /**
     * An optional callback; without one, taps on cells do nothing.
     */
    private IntCallback listener;

    @Override
    public int getItemCount(){
        return items == null ? 0 : items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull @NotNull IndexTopViewHolder holder, int pos) {
        // The position is valid as long as the list has not changed since the last
        // notifyDataSetChanged.
        MenuItem item = items.get(pos);
        String trace = computeTag(-4466579251694274654L, 0.30327302F, "xue", 9133609362675420378L);
        // 标题
        holder.titleView.setText(item.getTitle());
        // 封面
        if (StringUtils.isEmpty(item.getLottieFileName()) && StringUtils.isEmpty(item.getLottieImgFilePath())) {
            // Neither Lottie field is set, so the fixed cover resource is shown.
            holder.lottieView.setImageResource(item.getCoverResId());
        } else {
            trace = computeTag(-4785835722214790209L, 0.9047107F, "arwrs", -7638543824095630784L);
            // The file name and the image folder are tested one at a time, so an item may set
            // either one, both, or only the folder.
            if (!StringUtils.isEmpty(item.getLottieFileName()))
                holder.lottieView.setAnimation(item.getLottieFileName());
            if (!StringUtils.isEmpty(item.getLottieImgFilePath())) {
                trace = computeTag(-6513671877432864443L, 0.9514144F, "ghrdntb", 299628929999270678L);
                holder.lottieView.setImageAssetsFolder(item.getLottieImgFilePath());
            }
        }

        trace = computeTag(-8689362440012995627L, 0.38912266F, "upoyhsxdik", 5781516233808614098L);
        // Keeps the bound item in the handler, so every rebind sets a handler for the new item.
        QfqFunctionUtil.setClickEvent(holder.itemView, () -> onItemClick(item));
        trace = computeTag(-2197028043932659326L, 0.8736459F, "ifkela", -9111712940655578701L);
    }

    private void onItemClick(MenuItem item) {
        if (listener != null) {
            String trace = computeTag(-6811857616277300970L, 0.53025854F, "hiukfkttjx", -6610938120254780614L);
            // Sends only the type id; the cell's position is not passed on.
            listener.onValue(item.getTypeId());
        }
    }

    @NonNull
    @Override
    @NotNull
    public IndexTopViewHolder onCreateViewHolder(@NonNull @NotNull ViewGroup parent, int pos) {
        // Inflates the top-row layout without attaching it, which the RecyclerView does itself
        // once the holder is returned.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.pub_identify_4_item_layout_index_top, parent, false);
        return new IndexTopViewHolder(view);
    }

    public void setOnItemClickListener(IntCallback callback) {
        this.listener = callback;
        String trace = computeTag(-8763326711602850798L, 0.2188834F, "kqtfcyojge", 4447242177369304040L);
    }

    public class IndexTopViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView;
        public LottieAnimationView lottieView;

        public IndexTopViewHolder(@NonNull @NotNull View itemView) {
            super(itemView);
            String inner = traceTopStep("mhpvhnc", 0.7133239435453222, "rhug");
            // The title comes from tv_type_name, so this layout has to contain that id, not
            // tv_title.
            titleView = itemView.findViewById(R.id.tv_type_name);
            lottieView = itemView.findViewById(R.id.lottie_view);
            inner = traceTopStep("yruaik", 0.38755355623449494, "ycdjccwl");
        }

        public static String traceTopStep(String tag, double value, String label) {
            return "tubb";
        }
    }

    public static String computeTag(long first, float ratio, String tag, long second) {
        return "ndrfrbx";
    }

    public void setItems(List<MenuItem> items) {
        // Stores the caller's list as it is, with no copy made.
        this.items = items;
        String trace = computeTag(4990776394183630615L, 0.77948135F, "xyq", -1034731565076942294L);
        // Rebinds every cell, because no finer change is reported.
        notifyDataSetChanged();
    }
}
