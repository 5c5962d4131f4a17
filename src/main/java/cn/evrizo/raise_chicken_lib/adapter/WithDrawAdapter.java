/*
 * Shows a list of withdrawal options in a RecyclerView, one row per WithDrawItemBean, and the
 * item's type picks the layout: type 1 shows a countdown, type 2 a coin progress bar and type 3 a
 * fixed amount. Visibility and bias changes are staged in each holder's ConstraintSet and reach
 * the row only when applyTo is called at the end of a bind. A full bind draws the whole row, while
 * a bind with String payloads redraws just the countdown, the selection look or the progress.
 * Clicks on unselected rows report the bound position to an OnItemClickListener, and the adapter
 * never changes an item's selection itself.
 */
package cn.evrizo.raise_chicken_lib.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.recyclerview.widget.RecyclerView;

import cn.evrizo.raise_chicken_lib.bean.withdraw.WithDrawItemBean;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;

import app.common.TimeFormatUtils;

import org.jetbrains.annotations.NotNull;

import vch.qfq.raise_chicken_lib.R;
import vch.qqf.common.utils.Base64Utils;

public class WithDrawAdapter extends RecyclerView.Adapter<WithDrawAdapter.WithDrawViewHolder> {

    /**
     * Used to load drawables, colors and strings during binding; the row layout itself is inflated
     * from the parent's context.
     */
    private Context context;

    /**
     * Null until setItems is first called with a non-null list; getItemCount then reports 0, so no
     * bind reads it.
     */
    private List<WithDrawItemBean> items;

    /**
     * May be null, in which case clicks on rows have no effect.
     */
    private OnItemClickListener listener;

    public WithDrawAdapter(Context context, OnItemClickListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull @NotNull WithDrawViewHolder holder, int position, @NonNull @NotNull List<Object> payloads) {
        // An empty payload list means a full rebind, which the base class forwards to the
        // two-argument onBindViewHolder.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads);
        } else {
            //局部刷新
            WithDrawItemBean item = items.get(position);
            // Several payloads merged into one bind are each applied in order; payloads that are
            // not Strings are skipped.
            for (Object payload : payloads) {
                if (payload instanceof String) {
                    // The countdown payload only rewrites the expiry text while seconds remain, so
                    // at zero the last shown time stays until a full bind clears it.
                    if (payload.equals("更新时间")) {
                        //更新倒计时时间
                        if (item.getRemainTimeSeconds() > 0) {
                            String time = TimeFormatUtils.formatClock(item.getRemainTimeSeconds());
                            holder.timeView.setText(time + "后失效");
                        }
                    } else if (payload.equals("选中") || payload.equals("取消选中")) {
                        // Both the select and deselect payloads read the item's current isSelect,
                        // so the flag must already be updated when the change is notified; either
                        // payload then restyles the row the same way as a full bind.
                        if (item.isSelect()) {
                            holder.moneyView.setBackground(context.getDrawable(R.drawable.radius_8dp_stroke_2point5dp_fa372e_bg));
                            holder.moneyView.setTextColor(context.getResources().getColor(R.color.fffa372e));
                            holder.constraintSet.setVisibility(holder.selectFlagView.getId(), View.VISIBLE);
                        } else {
                            holder.moneyView.setBackground(context.getDrawable(R.drawable.radius_8dp_storke_1dp_ffdbdbdb_bg));
                            holder.moneyView.setTextColor(context.getResources().getColor(R.color.ff2c2c2c));
                            holder.constraintSet.setVisibility(holder.selectFlagView.getId(), View.INVISIBLE);
                        }

                        // Without applyTo, the selection flag's visibility change would stay in
                        // the ConstraintSet and never reach the layout.
                        holder.constraintSet.applyTo(holder.parentLayout);
                    } else if (payload.equals("更新数据")) {
                        // Uses the same progress calculation as the full bind; a zero minimum
                        // shows 0% instead of dividing by zero.
                        if (item.getMinCoin() != 0) {
                            //进度条
                            float factor = (float) item.getCurrentCoin() / (float) item.getMinCoin();
                            if (factor >= 1f) {
                                float maxProgress = holder.progressBar.getMax();
                                holder.progressBar.setProgress((int) maxProgress);
                                holder.constraintSet.setHorizontalBias(holder.currentProgressView.getId(), 1f);
                                holder.currentProgressView.setText("100%");
                            } else {
                                int progress = (int) (factor * 100);
                                holder.progressBar.setProgress(progress);
                                float realFactor = factor - 0.2f;
                                if (realFactor > 0f) {
                                    holder.constraintSet.setHorizontalBias(holder.currentProgressView.getId(), realFactor);
                                } else {
                                    holder.constraintSet.setHorizontalBias(holder.currentProgressView.getId(), 0f);
                                }
                                holder.currentProgressView.setText(progress + "%");
                            }
                        } else {
                            holder.progressBar.setProgress(0);
                            holder.currentProgressView.setText("0%");
                        }
                        holder.constraintSet.applyTo(holder.parentLayout);

                    }
                }

            }
        }
    }


    @Override
    public void onBindViewHolder(@NonNull @NotNull WithDrawViewHolder holder, int position) {
        // In a full bind, every visibility change below goes into the holder's reused
        // ConstraintSet, which is applied once near the end.
        WithDrawItemBean item = items.get(position);
        // Type 1 shows a countdown and label instead of the progress bar and percentage.
        if (item.getType() == 1) {
            holder.constraintSet.setVisibility(holder.progressBar.getId(), View.INVISIBLE);
            holder.constraintSet.setVisibility(holder.currentProgressView.getId(), View.INVISIBLE);
            holder.constraintSet.setVisibility(holder.timeView.getId(), View.VISIBLE);
            holder.constraintSet.setVisibility(holder.flagView.getId(), View.VISIBLE);
            // The label text is kept encoded in the string resources and decoded before display.
            holder.flagView.setText(Base64Utils.decodeStr(context.getString(R.string.newcomer_withdrawal)));
            holder.flagView.setBackground(context.getResources().getDrawable(R.drawable.radius_8dp_tl_br_eea501_to_fd7730_bg));

            if (item.getRemainTimeSeconds() > 0) {
                String time = TimeFormatUtils.formatClock(item.getRemainTimeSeconds());
                holder.timeView.setText(time + "后失效");

            } else {
                // Cleared so a recycled row does not show another item's countdown.
                holder.timeView.setText("");
            }

        } else if (item.getType() == 2) {
            // Type 2 shows the progress bar, the percentage and the label, and hides the
            // countdown.
            holder.constraintSet.setVisibility(holder.progressBar.getId(), View.VISIBLE);
            holder.constraintSet.setVisibility(holder.currentProgressView.getId(), View.VISIBLE);
            holder.constraintSet.setVisibility(holder.timeView.getId(), View.INVISIBLE);
            holder.constraintSet.setVisibility(holder.flagView.getId(), View.VISIBLE);

            holder.flagView.setText(Base64Utils.decodeStr(context.getString(R.string.red_envelope_withdrawal)));
            holder.flagView.setBackground(context.getResources().getDrawable(R.drawable.radius_8dp_tl_br_fc8f32_to_fa3e35_bg));

            //进度条
            if (item.getMinCoin() != 0) {
                // factor is current coins over minimum coins; at or above 1 the bar is filled to
                // its max and the percentage label is pinned to the right end.
                float factor = (float) item.getCurrentCoin() / (float) item.getMinCoin();
                if (factor >= 1f) {
                    float maxProgress = holder.progressBar.getMax();
                    holder.progressBar.setProgress((int) maxProgress);
                    holder.constraintSet.setHorizontalBias(holder.currentProgressView.getId(), 1f);
                    holder.currentProgressView.setText("100%");
                } else {
                    // Example: 300 of 1000 coins gives factor 0.3, progress 30 and a label bias of
                    // about 0.1; below a factor of 0.2 the bias is clamped to 0, keeping the label
                    // at the left edge.
                    int progress = (int) (factor * 100);
                    holder.progressBar.setProgress(progress);
                    float realFactor = factor - 0.2f;
                    if (realFactor > 0f) {
                        holder.constraintSet.setHorizontalBias(holder.currentProgressView.getId(), realFactor);
                    } else {
                        holder.constraintSet.setHorizontalBias(holder.currentProgressView.getId(), 0f);
                    }
                    holder.currentProgressView.setText(progress + "%");
                }


            } else {
                holder.progressBar.setProgress(0);
                holder.currentProgressView.setText("0%");
            }

        } else {
            // Type 3 hides the progress and countdown views and shows only the label; for other
            // types no visibility is set here.
            if (item.getType() == 3) {
                holder.constraintSet.setVisibility(holder.progressBar.getId(), View.INVISIBLE);
                holder.constraintSet.setVisibility(holder.currentProgressView.getId(), View.INVISIBLE);
                holder.constraintSet.setVisibility(holder.timeView.getId(), View.INVISIBLE);
                holder.constraintSet.setVisibility(holder.flagView.getId(), View.VISIBLE);
                holder.flagView.setText(Base64Utils.decodeStr(context.getString(R.string.coin_withdraw)));
                holder.flagView.setBackground(context.getResources().getDrawable(R.drawable.radius_8dp_tl_br_fc8f32_to_fa3e35_bg));
            }
        }

        if (item.getType() == 1 || item.getType() == 2) {
            // Divides minCoin by 10000 and rounds to two decimals half-up; 125000 gives 12.50,
            // trimmed below to 12.5, and 120000 gives 12.00, trimmed to 12.0.
            String money = new BigDecimal(item.getMinCoin()).divide(new BigDecimal(10000)).setScale(2, RoundingMode.HALF_UP).toPlainString();
            if (!StringUtils.isEmpty(money)) {
                //去掉末尾的一个 0
                if (money.endsWith("0")) {
                    money = money.substring(0, money.length() - 1);
                }
                SpannableString spannableString = new SpannableString(money + Base64Utils.decodeStr(context.getString(R.string.yuan)));
                AbsoluteSizeSpan span = new AbsoluteSizeSpan(SizeUtils.sp2px(17));
                // The span covers just the last character of the decoded suffix and sets it to
                // 17sp, converted to pixels.
                spannableString.setSpan(span, spannableString.length() - 1, spannableString.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                holder.moneyView.setText(spannableString);
            } else {
                holder.moneyView.setText("");
            }

        } else if (item.getType() == 3) {
            // Type 3 shows awardWeight divided by 10 rather than an amount derived from the coin
            // minimum.
            String money = (item.getAwardWeight() / 10) + "";
            SpannableString spannableString = new SpannableString(money + Base64Utils.decodeStr(context.getString(R.string.yuan)));
            AbsoluteSizeSpan span = new AbsoluteSizeSpan(SizeUtils.sp2px(17));
            spannableString.setSpan(span, spannableString.length() - 1, spannableString.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            holder.moneyView.setText(spannableString);
        }

        // Selected rows get the red stroke, red text and a visible check flag; unselected rows get
        // the grey stroke, dark text and a hidden flag.
        if (item.isSelect()) {
            holder.moneyView.setBackground(context.getDrawable(R.drawable.radius_8dp_stroke_2point5dp_fa372e_bg));
            holder.moneyView.setTextColor(context.getResources().getColor(R.color.fffa372e));
            holder.constraintSet.setVisibility(holder.selectFlagView.getId(), View.VISIBLE);
        } else {
            holder.moneyView.setBackground(context.getDrawable(R.drawable.radius_8dp_storke_1dp_ffdbdbdb_bg));
            holder.moneyView.setTextColor(context.getResources().getColor(R.color.ff2c2c2c));
            holder.constraintSet.setVisibility(holder.selectFlagView.getId(), View.INVISIBLE);
        }
        // Applies all staged visibility and bias changes from this bind to the row in one step.
        holder.constraintSet.applyTo(holder.parentLayout);

        // The lambda captures this bind's item and position, so the listener receives the position
        // from the last full bind of the row.
        holder.itemView.setOnClickListener(v -> {
            handleItemClick(item, position, v);
        });


    }

    private void handleItemClick(WithDrawItemBean item, int position, View view) {
        // Clicking the row that is already selected does nothing.
        if (item.isSelect()) {
            return;
        }
        if (listener != null) {
            listener.onItemClick(position);
        }
    }

    public void setItems(List<WithDrawItemBean> items) {
        // A null list is ignored and the previous one kept; otherwise the given list is held by
        // reference, not copied, and every row is rebound.
        if (items == null){
            return;
        }
        this.items = items;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public @NotNull WithDrawViewHolder onCreateViewHolder(@NonNull @NotNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_with_draw_layout, parent, false);
        return new WithDrawViewHolder(view);
    }

    public class WithDrawViewHolder extends RecyclerView.ViewHolder {
        private ConstraintLayout parentLayout;
        private TextView moneyView;
        private TextView flagView;
        private TextView timeView;
        private ProgressBar progressBar;
        private TextView currentProgressView;
        private ImageView selectFlagView;
        /**
         * Holds a copy of the row's constraints that binds edit and then apply back to
         * parentLayout.
         */
        private ConstraintSet constraintSet;


        public WithDrawViewHolder(@NonNull @NotNull View itemView) {
            super(itemView);
            parentLayout = itemView.findViewById(R.id.cl_parent);
            moneyView = itemView.findViewById(R.id.tv_money);
            flagView = itemView.findViewById(R.id.tv_flag);
            timeView = itemView.findViewById(R.id.tv_time);
            progressBar = itemView.findViewById(R.id.pb);
            currentProgressView = itemView.findViewById(R.id.tv_current_progress);
            selectFlagView = itemView.findViewById(R.id.iv_select_flag);

            // Cloning once per holder means each bind starts from the values the last bind left,
            // not from the inflated layout.
            constraintSet = new ConstraintSet();
            constraintSet.clone(parentLayout);

        }
    }

    /**
     * Receives the adapter position of a clicked row that is not selected.
     */
    public interface OnItemClickListener {
        void onItemClick(int position);
    }


}
