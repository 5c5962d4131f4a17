/*
 * Displays a list of CountItem rows and reports taps on rows that are not in use. setItems swaps
 * in a new list and redraws every row. onBindViewHolder fills each row's cover, name and status
 * button, and registers a click on the status view. That click goes through selectItem, which
 * drops in-use items and hands the rest to the ActionCallback. Strings, colors and drawables come
 * from a weakly held Context on every bind.
 */
package pelmevex.yseqoctcb1.lwaxdkpb8.vvubtgb5.lwaxdkpb8.kyhsxs5.identify;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.StringUtils;

import java.lang.ref.WeakReference;
import java.util.List;

import org.jetbrains.annotations.NotNull;

import app.callback2.ActionCallback;

import app.identify.pub.model.count.CountItem;
import app.module.identify.R;

import vch.qqf.common.utils.QfqFunctionUtil;

/**
 * Adapter for CountItem rows, each showing a cover, a name and a use/in-use status button.
 * Tapping the status of an item that is not in use hands it to the callback.
 */
public class IdentifyAdapter extends RecyclerView.Adapter<IdentifyAdapter.ItemViewHolder> {

    /**
     * Null until setItems is called; meanwhile getItemCount reports 0 and no row is bound.
     */
    private List<CountItem> items;
    /**
     * Held weakly so the adapter does not keep the Context alive; it is dereferenced with get()
     * each time a row's status is styled.
     */
    private WeakReference<Context> contextRef;
    private ActionCallback listener;

    /**
     * The listener may be null, in which case selectItem ignores taps.
     */
    public IdentifyAdapter(Context context, ActionCallback listener) {
        this.contextRef = new WeakReference<>(context);
        this.listener = listener;
    }

    @NonNull
    @NotNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull @NotNull ViewGroup parent, int viewType) {
        // 加载List的item布局
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.pub_identify_4_item_layout_select_count_type, parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull @NotNull ItemViewHolder holder, int position) {
        CountItem item = items.get(position);

        // Zero means no image, so the cover is cleared and a recycled row never keeps the image it
        // last showed.
        if (item.getResId() != 0) {
            ItemViewHolder.getCover(holder).setImageResource(item.getResId());
        } else {
            ItemViewHolder.getCover(holder).setImageDrawable(null);
        }
        // A null or empty name is written as an empty string, which clears text left over from a
        // recycled row.
        if (!StringUtils.isEmpty(item.getName())) {
            ItemViewHolder.getNameView(holder).setText(item.getName());
        } else {
            ItemViewHolder.getNameView(holder).setText("");
        }

        // Both branches set text, text color and background together, so a recycled row never
        // keeps the styling of the item it showed before.
        if (item.isInUse()) {
            ItemViewHolder.getStatusView(holder).setText(this.contextRef.get().getString(R.string.pub_identify_in_use));
            ItemViewHolder.getStatusView(holder).setTextColor(this.contextRef.get().getColor(R.color.pub_identify_ffadadad));
            ItemViewHolder.getStatusView(holder).setBackground(this.contextRef.get().getDrawable(R.drawable.pub_identify_4_radius_6dp_ffe5e5e5_bg));
        } else {
            ItemViewHolder.getStatusView(holder).setText(this.contextRef.get().getString(R.string.pub_identify_use));
            ItemViewHolder.getStatusView(holder).setTextColor(this.contextRef.get().getColor(R.color.pub_identify_ffffffff));
            ItemViewHolder.getStatusView(holder).setBackground(this.contextRef.get().getDrawable(R.drawable.pub_identify_4_radius_6dp_ff4389ff_to_ff3755ff_bg));
        }

        // The handler captures the item bound now, so a tap reports that object rather than
        // whatever sits at the row's position later.
        QfqFunctionUtil.setClickEvent(ItemViewHolder.getStatusView(holder),
                () -> {
                    selectItem(item);
                });
    }

    // 提供更新数据的方法
    public void setItems(List<CountItem> items) {
        // The list is kept by reference, and notifyDataSetChanged rebinds every row no matter
        // which items changed.
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }


    /**
     * Tapping an item that is already in use does nothing; only items whose isInUse() is false
     * reach onResult.
     */
    private void selectItem(CountItem item) {
        if (item.isInUse()) {
            return;
        }
        if (listener != null) {
            listener.onResult(item);
        }
    }

    // 定义ViewHolder，保存item布局中View的引用
    public class ItemViewHolder extends RecyclerView.ViewHolder {

        private ImageView cover;
        private TextView nameView;

        private TextView statusView;

        public ItemViewHolder(@NonNull @NotNull View itemView) {
            super(itemView);
            // 获取item布局中的控件
            cover = itemView.findViewById(R.id.iv_cover);
            nameView = itemView.findViewById(R.id.tv_count_type_name);
            statusView = itemView.findViewById(R.id.tv_use_status);
        }

        /**
         * The static accessors take the holder explicitly and return the views looked up once in
         * its constructor.
         */
        public static TextView getNameView(ItemViewHolder holder) {
            return holder.nameView;
        }

        public static TextView getStatusView(ItemViewHolder holder) {
            return holder.statusView;
        }

        public static ImageView getCover(ItemViewHolder holder) {
            return holder.cover;
        }
    }
}
