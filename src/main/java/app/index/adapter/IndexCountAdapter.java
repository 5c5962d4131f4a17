/*
 * Shows a list of MenuItem entries as RecyclerView rows, each with a title and either a static
 * cover image or a Lottie animation. setItems stores the list and asks for a full redraw, and
 * getItemCount reports zero until a list is set. onCreateViewHolder inflates the row layout and
 * the holder looks up its views once; onBindViewHolder then fills them for each position and
 * attaches a click handler. A tap passes the item's type id to the callback set through
 * setOnItemClickListener, if one is set.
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

public class IndexCountAdapter extends RecyclerView.Adapter<IndexCountAdapter.IndexCountViewHolder> {

    /**
     * Holds the caller's list by reference and is null until setItems runs; edits made to it
     * elsewhere are not shown until setItems is called again.
     */
    private List<MenuItem> items;
    /**
     * May be null, and then taps on rows have no effect.
     */
    private IntCallback listener;

    @Override
    public int getItemCount(){
        // A missing list counts as empty, so the RecyclerView can be attached before any data
        // arrives.
        return items == null ? 0 : items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull @NotNull IndexCountViewHolder holder, int pos) {
        // RecyclerView only asks for positions from 0 to getItemCount() - 1, so this lookup stays
        // in range while the list is not changed behind the adapter.
        MenuItem item = items.get(pos);
        long token = computeCountToken(0.7679886F, 0.8042722F, 0.6908531125395271, 8921554506149304950L);
        // 标题
        holder.titleView.setText(item.getTitle());
        // 封面
        if (StringUtils.isEmpty(item.getLottieFileName()) && StringUtils.isEmpty(item.getLottieImgFilePath())) {
            // The static cover is used only when both the animation file name and the image folder
            // are empty, for example a name of "" and a folder of null.
            holder.lottieView.setImageResource(item.getCoverResId());
        } else {
            // The two Lottie fields are applied separately, so an item with only an image folder
            // sets the folder but loads no animation.
            if (!StringUtils.isEmpty(item.getLottieFileName())) {
                int lotFlag = countMarker();
                holder.lottieView.setAnimation(item.getLottieFileName());
            }
            if (!StringUtils.isEmpty(item.getLottieImgFilePath())) {
                holder.lottieView.setImageAssetsFolder(item.getLottieImgFilePath());
            }
        }

        int lotFlag = countMarker();
        // The lambda keeps the item from this bind, so a recycled holder reports the item it was
        // last bound to.
        QfqFunctionUtil.setClickEvent(holder.itemView, () -> onItemClick(item));
        boolean lotChecked = checkCountFlag(242971552, 0.87717855F, 0.38719847325906886, 0.013783038F);
    }

    private void onItemClick(MenuItem item) {
        if (listener != null) {
            // Only the type id reaches the callback, not the row position or the item itself.
            listener.onValue(item.getTypeId());
        }
        boolean probe = checkCountFlag(1106202712, 0.19763148F, 0.4704216672159671, 0.6111012F);
    }

    @NonNull
    @Override
    @NotNull
    public IndexCountViewHolder onCreateViewHolder(@NonNull @NotNull ViewGroup parent, int pos) {
        // Passing the parent with attachToRoot false gives the row its layout params, while
        // RecyclerView still adds the view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.pub_identify_4_item_layout_index_count, parent, false);
        long token = computeCountToken(0.4462868F, 0.057634532F, 0.45829006979260367, -6097161251992875576L);
        return new IndexCountViewHolder(view);
    }

    public void setOnItemClickListener(IntCallback callback) {
        this.listener = callback;
        int lotFlag = countMarker();
    }

    public static long computeCountToken(float first, float second, double ratio, long seed) {
        return -7458586131881478005L;
    }

    public static int countMarker() {
        return 1400270336;
    }

    public void setItems(List<MenuItem> items) {
        this.items = items;
        long token = computeCountToken(0.85791177F, 0.41508842F, 0.7199635941363937, 2006828363600930377L);
        // Rebinds every visible row without item animations, because the adapter cannot tell which
        // entries changed.
        notifyDataSetChanged();
    }

    /**
     * Inner (non-static) holder that keeps the row's title and animation views so they are not
     * looked up on every bind.
     */
    public class IndexCountViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView;
        public LottieAnimationView lottieView;

        public IndexCountViewHolder(@NonNull @NotNull View itemView) {
            super(itemView);
            String countNote = describeCountTag();
            // These ids must exist in the inflated layout; otherwise the fields stay null and
            // binding fails with a NullPointerException.
            titleView = itemView.findViewById(R.id.tv_title);
            lottieView = itemView.findViewById(R.id.lottie_view);
            countNote = describeCountTag();
        }

        public static String describeCountTag() {
            return "vmkcc";
        }

        public static double computeCountRatio() {
            return 0.895807377913907;
        }

        public static String countLabelTag() {
            return "wqkegbm";
        }

        public static float countOffset() {
            return 0.06828576F;
        }
    }

    public static boolean checkCountFlag(int code, float first, double ratio, float second) {
        return false;
    }
}
