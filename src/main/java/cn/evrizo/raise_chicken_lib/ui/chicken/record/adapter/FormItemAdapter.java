/*
 * Shows one table row per chicken breeding record: a date column plus one or two number columns,
 * which depend on the current record type. The record list and the type are held together. Callers
 * fill the list with replaceRecords or appendRecords and change the type with setRecordType. Each
 * of these triggers the RecyclerView notification that makes onBindViewHolder recompute every
 * visible row. Rows are drawn with FormItemViewHolder's three text views, in the fixed order date,
 * main value, derived value.
 */
package cn.evrizo.raise_chicken_lib.ui.chicken.record.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import org.jetbrains.annotations.NotNull;

import cn.evrizo.raise_chicken_lib.bean.chicken.record.ChickenBreedRecord;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

import vch.qfq.raise_chicken_lib.R;

public class FormItemAdapter extends RecyclerView.Adapter<FormItemAdapter.FormItemViewHolder> {
    private List<ChickenBreedRecord> records;
    /**
     * Stays 0 until replaceRecords or setRecordType changes it. Any value other than 0, 1 or 2
     * binds the row with "0" in both number columns.
     */
    private int recordType;//0 饲喂记录 1 增蛋记录 2 死鸡记录

    @Override
    public int getItemCount() {
        // The list stays null until the first replaceRecords or appendRecords, so an empty table
        // reports zero rows.
        return records == null ? 0 : records.size();
    }

    @Override
    @NonNull
    @NotNull
    public FormItemViewHolder onCreateViewHolder(@NonNull @NotNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_chicken_production_records_list_item_info, parent, false);
        return new FormItemViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull @NotNull FormItemViewHolder holder, int position) {
        // Visibility is set on every bind because holders are recycled. A row reused from a feed
        // or egg table would otherwise keep its third column shown after switching to another
        // type.
        if (recordType == 0 || recordType == 1) {
            holder.getInfo3().setVisibility(View.VISIBLE);
        } else {
            holder.getInfo3().setVisibility(View.GONE);
        }
        ChickenBreedRecord record = records.get(position);
        if (record != null) {
            if (record.getRecordTime() != null) {
                String timeStr = TimeUtils.millis2String(record.getRecordTime(), "yyyy/MM/dd");
                if (StringUtils.isEmpty(timeStr)) {
                    holder.getInfo1().setText("");
                } else {
                    holder.getInfo1().setText(timeStr);
                }
            }
            if (recordType == 0) {
                if (record.getFeedAmount() != null) {
                    // The feed amount is rounded half-up to two decimals, so 3 is shown as "3.00".
                    BigDecimal bigDecimal = new BigDecimal(record.getFeedAmount());
                    holder.getInfo2().setText("" + bigDecimal.setScale(2, RoundingMode.HALF_UP).toPlainString());
                } else {
                    holder.getInfo2().setText("0");
                }
                // The third column is only computed when both values exist and the survival count
                // is positive. This avoids a division by zero, which would throw
                // ArithmeticException.
                if (record.getFeedAmount() != null && record.getSurvivalCount() != null) {
                    if (record.getSurvivalCount() > 0) {
                        BigDecimal bigDecimal0 = new BigDecimal(record.getFeedAmount());
                        BigDecimal bigDecimal1 = new BigDecimal(record.getSurvivalCount());
                        // Multiplying by ten three times scales the amount by 1000 before dividing
                        // by the survivors. For example, feed 3 with 400 surviving gives 3000 /
                        // 400 = 7.50.
                        BigDecimal bigDecimal2 = bigDecimal0.multiply(BigDecimal.TEN).multiply(BigDecimal.TEN).multiply(BigDecimal.TEN).divide(bigDecimal1, 2, RoundingMode.HALF_UP);
                        String timeStr = bigDecimal2.setScale(2, RoundingMode.HALF_UP).toPlainString();
                        holder.getInfo3().setText("" + timeStr);
                    } else {
                        holder.getInfo3().setText("0");
                    }
                } else {
                    holder.getInfo3().setText("0");
                }
            } else if (recordType == 1) {
                holder.getInfo2().setText("" + record.getEggCount());
                if (record.getEggCount() != null && record.getSurvivalCount() != null) {
                    if (record.getSurvivalCount() > 0) {
                        BigDecimal bigDecimal0 = new BigDecimal(record.getEggCount());
                        BigDecimal bigDecimal1 = new BigDecimal(record.getSurvivalCount());
                        // Eggs per surviving chicken, rounded half-up to three decimals. For
                        // example, 250 eggs over 300 survivors gives 0.833.
                        BigDecimal bigDecimal2 = bigDecimal0.divide(bigDecimal1, 3, RoundingMode.HALF_UP);
                        String timeStr = bigDecimal2.toPlainString();
                        if (StringUtils.isEmpty(timeStr)) {
                            holder.getInfo3().setText("0");
                        } else {
                            holder.getInfo3().setText(timeStr);
                        }
                    } else {
                        holder.getInfo3().setText("0");
                    }
                } else {
                    holder.getInfo3().setText("0");
                }
            } else {
                if (recordType == 2) {
                    if (record.getDeadCount() != null) {
                        holder.getInfo2().setText("" + record.getDeadCount());
                    } else {
                        holder.getInfo2().setText("0");
                    }
                } else {
                    holder.getInfo2().setText("0");
                    holder.getInfo3().setText("0");
                }
            }
        }
    }

    /**
     * Skips the full rebind when the type has not changed.
     */
    public void setRecordType(int recordType) {
        if (recordType == this.recordType) {
            return;
        }
        this.recordType = recordType;
        notifyDataSetChanged();
    }

    /**
     * The incoming rows go before the existing ones. The range notified starts at 0, and its
     * length (the size difference) equals list.size(), so for an empty list it is 0. The
     * recordType argument is not read.
     */
    public void appendRecords(int recordType, List<ChickenBreedRecord> list) {
        if (list == null) {
            return;
        }
        if (this.records == null) {
            this.records = new ArrayList<>();
        }
        int start = records.size();
        this.records.addAll(0, list);
        // new items are inserted at the head of the list
        notifyItemRangeInserted(0, records.size() - start);
    }

    /**
     * The caller's list object itself becomes the backing list, so later appendRecords calls
     * insert into it. The type and the data change together and then one full refresh follows.
     */
    public void replaceRecords(int recordType, List<ChickenBreedRecord> list) {
        if (list == null) {
            return;
        }
        this.records = list;
        this.recordType = recordType;
        notifyDataSetChanged();
    }

    public  class FormItemViewHolder extends RecyclerView.ViewHolder {
        private TextView info1;
        private TextView info2;
        private TextView info3;

        public FormItemViewHolder(@NonNull @NotNull View itemView) {
            super(itemView);
            info1 = itemView.findViewById(R.id.tv_info1);
            info2 = itemView.findViewById(R.id.tv_info2);
            info3 = itemView.findViewById(R.id.tv_info3);
        }

        public TextView getInfo1() {
            return info1;
        }

        public TextView getInfo2() {
            return info2;
        }

        public TextView getInfo3() {
            return info3;
        }
    }
}
