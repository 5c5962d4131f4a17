/*
 * Lists the user's chicken sheds, each with a name and a checkbox for its hide flag. Clicks on the
 * checkbox write straight into the bound ChickenFactoryRecord objects. Callers read the edited
 * records back through getItems. Lists are supplied by setItems, which replaces the rows, or
 * appendItems, which adds to the end.
 */
package cn.evrizo.raise_chicken_lib.ui.chicken.record.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import org.jetbrains.annotations.NotNull;

import cn.evrizo.raise_chicken_lib.bean.chicken.record.ChickenFactoryRecord;

import com.blankj.utilcode.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

import vch.qfq.raise_chicken_lib.R;

/**
 * @Description: 我的鸡舍Adapter
 */
public class MyShackAdapter extends RecyclerView.Adapter<MyShackAdapter.MyShackViewHolder> {
    private List<ChickenFactoryRecord> items;

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    @NonNull
    @NotNull
    public MyShackViewHolder onCreateViewHolder(@NonNull @NotNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_shack, parent, false);
        return new MyShackViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull @NotNull MyShackViewHolder holder, int position) {
        ChickenFactoryRecord record = items.get(position);
        if (record != null) {
            if (StringUtils.isEmpty(record.getName())) {
                holder.getNameView().setText("");
            }else {
                holder.getNameView().setText(record.getName());
            }
            // A hide value of 1 checks the box, and any other value unchecks it.
            if (record.getHide() == 1) {
                holder.getHideCheckBox().setChecked(true);
            } else {
                holder.getHideCheckBox().setChecked(false);
            }
            // A new listener is attached on each bind so it updates the record shown in this row.
            // Each click flips the change flag, so two clicks return it to false. After each
            // click, hide is set to match the checkbox state: 1 when checked, 0 when not.
            holder.getHideCheckBox().setOnClickListener(v -> {
                if (record.isChange()) {
                    record.setChange(false);
                } else {
                    record.setChange(true);
                }
                if (holder.getHideCheckBox().isChecked()) {
                    record.setHide((short) 1);
                } else {
                    record.setHide((short) 0);
                }
            });
        }
    }

    /**
     * Returns the adapter's own list, so callers see the hide and change values set by checkbox
     * clicks.
     */
    public List<ChickenFactoryRecord> getItems() {
        return items;
    }

    /**
     * New rows go after the existing ones. For example, 5 rows plus 3 new ones notifies an insert
     * at position 5 with a count of 3.
     */
    public void appendItems(List<ChickenFactoryRecord> value) {
        if (value == null) {
            return;
        }
        if (this.items == null) {
            this.items = new ArrayList<>();
        }
        int start = items.size();
        items.addAll(value);
        notifyItemRangeInserted(start, items.size() - start);
    }

    /**
     * The elements are copied into the adapter's own list, so later changes to the caller's list
     * do not affect it. The list is cleared and refreshed first, then the new rows are announced
     * as inserted from position 0.
     */
    public void setItems(List<ChickenFactoryRecord> items) {
        if (items == null) {
            return;
        }
        if (this.items == null) {
            this.items = new ArrayList<>();
        }
        this.items.clear();
        notifyDataSetChanged();
        int start = this.items.size();
        this.items.addAll(items);
        notifyItemRangeInserted(start, this.items.size());
    }

    public class MyShackViewHolder extends RecyclerView.ViewHolder {
        private TextView nameView;
        private CheckBox hideCheckBox;

        public MyShackViewHolder(@NonNull @NotNull View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.tv_shack_name);
            hideCheckBox = itemView.findViewById(R.id.cb_hide_shack);
        }

        public TextView getNameView() {
            return nameView;
        }

        public CheckBox getHideCheckBox() {
            return hideCheckBox;
        }
    }
}
