/*
 * Shows CountItem count types as selectable rows and marks the in-use one with a rounded
 * background drawable. A full bind sets the name, cover and highlight. It also registers a click
 * that passes the row position to the OnCountTypeSelectListener given to setListener. A bind with
 * payloads only redraws the highlight, and only when a payload equals the marker string checked in
 * the three-argument onBindViewHolder. This lets a caller change the selection with
 * notifyItemChanged(position, payload) without reloading name and cover.
 */
package pelmevex.yseqoctcb1.lwaxdkpb8.vvubtgb5.lwaxdkpb8.kyhsxs5.identify;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import java.lang.ref.WeakReference;
import java.util.List;

import org.jetbrains.annotations.NotNull;

import app.identify.pub.model.count.CountItem;
import app.module.identify.R;

import vch.qqf.common.utils.QfqFunctionUtil;

public class SelectCountTypeAdapter extends RecyclerView.Adapter<SelectCountTypeAdapter.SelectCountTypeViewHolder2> {

    /**
     * Null until setItems is called; getItemCount returns 0 meanwhile.
     */
    private List<CountItem> items;
    private OnCountTypeSelectListener listener;
    private WeakReference<Context> contextRef;

    /**
     * No listener is set here, so until setListener is called dispatchSelect drops every tap.
     */
    public SelectCountTypeAdapter(Context context) {
        this.contextRef = new WeakReference<>(context);
    }

    @NonNull
    @NotNull
    @Override
    public SelectCountTypeViewHolder2 onCreateViewHolder(@NonNull @NotNull ViewGroup parent, int viewType) {
        // 加载List的item布局
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.pub_identify_4_item_layout_count_type, parent, false);
        return new SelectCountTypeViewHolder2(view);
    }

    @Override
    public void onBindViewHolder(@NonNull @NotNull SelectCountTypeViewHolder2 holder, int position, @NonNull @NotNull List<Object> payloads) {
        // With no payloads the base Adapter calls the two-argument onBindViewHolder, which does
        // the full bind.
        if (payloads.isEmpty()) {
            // 完整绑定逻辑
            super.onBindViewHolder(holder, position, payloads);
            return;
        }

        // 处理轻量更新
        for (Object payload : payloads) {
            // Payloads of any other type or text are skipped, so such a notification leaves the
            // row unchanged.
            if (payload instanceof String && ((String) payload).equals("更新选中状态")) {
                // 仅更新选中状态相关UI
                CountItem item = items.get(position);
                // If the Context has been collected, the highlight is left as it was.
                if (this.contextRef != null && this.contextRef.get() != null) {
                    Context context = this.contextRef.get();
                    // A null background removes the highlight from rows that are not in use.
                    SelectCountTypeViewHolder2.getParentLayout(holder).setBackground(item.isInUse() ? context.getDrawable(R.drawable.pub_identify_4_radius_10dp_ff4387ff_bg) : null);
                }
            }
        }
    }

    @Override
    public void onBindViewHolder(@NonNull @NotNull SelectCountTypeViewHolder2 holder, int position) {
        CountItem item = items.get(position);

        SelectCountTypeViewHolder2.getTypeView(holder).setText(item.getName());
        SelectCountTypeViewHolder2.getCover(holder).setImageResource(item.getResId());

        if (this.contextRef != null && this.contextRef.get() != null) {
            Context context = this.contextRef.get();
            SelectCountTypeViewHolder2.getParentLayout(holder).setBackground(item.isInUse() ? context.getDrawable(R.drawable.pub_identify_4_radius_10dp_ff4387ff_bg) : null);
        }

        // The lambda captures the position as bound; payload updates do not register it again, so
        // the value reported is the one from the last full bind.
        QfqFunctionUtil.setClickEvent(holder.itemView,
                () -> {
                    dispatchSelect(position);
                });
    }

    // 提供更新数据的方法
    public void setItems(List<CountItem> items) {
        // Replacing the list rebinds every row, so the highlights come from the new items' isInUse
        // values.
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    public void setListener(OnCountTypeSelectListener listener) {
        this.listener = listener;
    }

    private void dispatchSelect(int position) {
        if (this.listener != null) {
            this.listener.onSelect(position);
        }
    }

    /**
     * Only the position is reported, not the CountItem itself.
     */
    public interface OnCountTypeSelectListener {
        void onSelect(int position);
    }

    // 定义ViewHolder，保存item布局中View的引用
    public class SelectCountTypeViewHolder2 extends RecyclerView.ViewHolder {

        private ConstraintLayout parentLayout;
        private ImageView coverView;
        private TextView typeView;

        public SelectCountTypeViewHolder2(@NonNull @NotNull View itemView) {
            super(itemView);
            // 获取item布局中的控件
            parentLayout = itemView.findViewById(R.id.cl_parent);
            coverView = itemView.findViewById(R.id.iv_cover);
            typeView = itemView.findViewById(R.id.tv_type);
        }

        public static ImageView getCover(SelectCountTypeViewHolder2 holder) {
            return holder.coverView;
        }

        public static ConstraintLayout getParentLayout(SelectCountTypeViewHolder2 holder) {
            return holder.parentLayout;
        }

        public static TextView getTypeView(SelectCountTypeViewHolder2 holder) {
            return holder.typeView;
        }
    }
}
