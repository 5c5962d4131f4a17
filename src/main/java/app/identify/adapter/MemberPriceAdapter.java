/*
 * Shows membership pay options as fixed-width cards in a RecyclerView. setItems stores the list
 * and triggers a full rebind. The two-argument bind fills each card from its PayOptionBean: it
 * picks the label and badge styling by type, shows a price whose amount is enlarged, and shows
 * either a trial line or a struck-through original price. A payload bind restyles only the
 * selection look. Taps are forwarded by position to the listener registered with
 * setOnItemClickListener.
 */
package app.identify.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import callback.ItemClickListener;

import app.identify.model.PayOptionBean;
import app.feature.identify.R;

import vch.qqf.common.utils.Base64Utils;

public class MemberPriceAdapter extends RecyclerView.Adapter<MemberPriceAdapter.MemberPriceViewHolder> {

    private Context context;
    private List<PayOptionBean> items;
    /**
     * Forced onto every card's layout params during bind, overriding the width the item layout
     * declares.
     */
    private int itemWidth;

    private ItemClickListener itemClickListener;

    public MemberPriceAdapter(Context context,int itemWidth) {
        this.context = context;
        this.itemWidth = itemWidth;
    }

    public List<PayOptionBean> getItems() {
        return items;
    }

    /**
     * Keeps the caller's list reference rather than a copy, so later edits to that list show only
     * after another notify call; notifyDataSetChanged rebinds every visible card fully.
     */
    public void setItems(List<PayOptionBean> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @NonNull
    @NotNull
    @Override
    public MemberPriceViewHolder onCreateViewHolder(@NonNull @NotNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.pub_identify_4_item_layout_member_price, parent, false);
        return new MemberPriceViewHolder(view);
    }

    /**
     * Partial bind: with no payloads it defers to the superclass, which runs the two-argument
     * bind. Otherwise only the string payload matched below is acted on, restyling just the
     * average-price label and the price frame while text and badges stay as they were; any other
     * payload is ignored.
     */
    @Override
    public void onBindViewHolder(@NonNull @NotNull MemberPriceViewHolder holder, int position, @NonNull @NotNull List<Object> payloads) {
        if (payloads.isEmpty()){
            super.onBindViewHolder(holder, position,payloads);
        }else{
            for (Object payload:payloads){
                if(payload instanceof String){
                    if ("更新选中".equals(payload)){
                        // Uses the same colors and frame as the selection branch of the full bind,
                        // so both paths must be changed together to stay consistent.
                        if (items.get(position).isSelect()){
                            holder.averagePrice.setBackgroundColor(context.getColor(R.color.pub_identify_ffff6d46));
                            holder.averagePrice.setTextColor(context.getColor(R.color.pub_identify_ffffffff));
                            holder.priceLayout.setBackground(context.getDrawable(R.drawable.pub_identify_4_radius_7dp_fffffcf3_0p5dp_storke_ffffeeb9_bg));
                        }else{
                            holder.averagePrice.setTextColor(context.getColor(R.color.pub_identify_ff9b4116));
                            holder.averagePrice.setBackgroundColor(context.getColor(R.color.pub_identify_fffff6e9));
                            holder.priceLayout.setBackground(context.getDrawable(R.drawable.pub_identify_4_radius_7dp_ffffff_0p5dp_storke_ffe0e0e0_bg));
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onBindViewHolder(@NonNull @NotNull MemberPriceViewHolder holder, int position) {
        // getItemCount returns 0 while items is null, so this bind is reached only with a list
        // set.
        PayOptionBean payOptionBean = items.get(position);
        // The cast needs cl_item to be the inflated root, since only the root view carries
        // RecyclerView.LayoutParams.
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) holder.itemLayout.getLayoutParams();
        layoutParams.width=itemWidth;
        holder.itemLayout.setLayoutParams(layoutParams);
        if (payOptionBean!=null){
            String tag = payOptionBean.getTag();
            holder.flag.setText(tag);
            // Resets the flag color and badge background to their defaults first, because a
            // recycled holder may still carry the week or year styling from an earlier bind.
            holder.flag.setTextColor(context.getColor(R.color.pub_identify_ffffffff));
            holder.backgroundImage.setBackground(context.getDrawable(R.drawable.pub_identify_4_raidus_10dp_fffb2928_to_ffff973e_bg));
            // Visibilities are recorded on the holder's constraint set, not on the views, and take
            // effect only at applyTo below.
            if (StringUtils.isEmpty(tag)){
                holder.constraintSet.setVisibility(holder.flag.getId(), View.INVISIBLE);
                holder.constraintSet.setVisibility(holder.icon.getId(), View.INVISIBLE);
                holder.constraintSet.setVisibility(holder.backgroundImage.getId(), View.INVISIBLE);
            }else{
                holder.constraintSet.setVisibility(holder.flag.getId(), View.VISIBLE);
                holder.constraintSet.setVisibility(holder.backgroundImage.getId(), View.VISIBLE);
                holder.constraintSet.setVisibility(holder.icon.getId(), View.VISIBLE);
            }
            // The icon is then hidden regardless of the tag. Only a type-2 option with a non-empty
            // tag turns it back on, so a tagged type-3 option shows its flag and badge but no
            // icon.
            holder.constraintSet.setVisibility(holder.icon.getId(), View.GONE);

            int type = payOptionBean.getType();
            switch (type){
                case 1://天卡
                    holder.typeName.setText(context.getString(R.string.pub_identify_day_member));
                    break;
                case 2://月卡
                    if (!StringUtils.isEmpty(tag)){
                        holder.constraintSet.setVisibility(holder.icon.getId(),View.VISIBLE);
                    }
                    holder.typeName.setText(context.getString(R.string.pub_identify_monthly_member));
                    break;
                case 3://年卡
                    holder.backgroundImage.setBackground(context.getDrawable(R.drawable.pub_identify_4_radius_4dp_ffff973e_to_ffff3c49_bg));
                    holder.typeName.setText(context.getString(R.string.pub_identify_annual_member));
                    break;
                case 4://周卡
                    holder.flag.setTextColor(context.getColor(R.color.pub_identify_ffffdbab));
                    holder.backgroundImage.setBackground(context.getDrawable(R.drawable.pub_identify_4_radius_4dp_ff6b6b6b_to_ff393939_bg));
                    holder.typeName.setText(context.getString(R.string.pub_identify_week_member));
                    break;
                case 5://三日卡
                    holder.typeName.setText(context.getString(R.string.pub_identify_three_day_member));
                    break;
                default:
                    holder.typeName.setText("");
                    break;
            }
            // Commits every visibility recorded so far to the card in one pass.
            holder.constraintSet.applyTo(holder.itemLayout);

            if(payOptionBean.isSelect()){
                holder.averagePrice.setBackgroundColor(context.getColor(R.color.pub_identify_ffff6d46));
                holder.averagePrice.setTextColor(context.getColor(R.color.pub_identify_ffffffff));
                holder.priceLayout.setBackground(context.getDrawable(R.drawable.pub_identify_4_radius_7dp_fffffcf3_0p5dp_storke_ffffeeb9_bg));
            }else{
                holder.averagePrice.setTextColor(context.getColor(R.color.pub_identify_ff9b4116));
                holder.averagePrice.setBackgroundColor(context.getColor(R.color.pub_identify_fffff6e9));
                holder.priceLayout.setBackground(context.getDrawable(R.drawable.pub_identify_4_radius_7dp_ffffff_0p5dp_storke_ffe0e0e0_bg));
            }

            // A subscription option replaces the type label chosen above and shows a trial line
            // formatted with its interval instead of an original price. The average-price label is
            // also hidden directly on the view, because the constraint set has already been
            // applied for this bind.
            if (payOptionBean.getSubscribe() != null){
                holder.typeName.setText(context.getString(R.string.pub_identify_subscribe_member));
                // Setting only the anti-alias flag clears any strike-through that a recycled card
                // kept from a non-subscription bind.
                holder.desc.setPaintFlags(Paint.ANTI_ALIAS_FLAG);
                holder.desc.setText(String.format(Base64Utils.decodeStr(context.getString(R.string.pub_identify_trial_time)), payOptionBean.getSubscribe().getSubscribeInterval()));
                holder.constraintSet.setVisibility(holder.averagePrice.getId(),View.INVISIBLE);
                holder.averagePrice.setVisibility(View.INVISIBLE);
            }else{
                holder.desc.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                holder.desc.setText(String.format(Base64Utils.decodeStr(context.getString(R.string.pub_identify_member_original_price)), payOptionBean.getOriginalAmountToString()));
                String averagePrice = payOptionBean.getAveragePrice();
                // An empty average price clears the text, so a recycled card does not keep an old
                // value.
                if (!StringUtils.isEmpty(averagePrice)){
                    holder.averagePrice.setText(String.format(Base64Utils.decodeStr(context.getString(R.string.pub_identify_average_rice)), averagePrice));
                }else{
                    holder.averagePrice.setText("");
                }
                holder.averagePrice.setVisibility(View.VISIBLE);
            }



            // The size span runs from index 1 to the end, so only the first character keeps the
            // TextView's own size. For example, a one-character prefix with amount "68" gives
            // length 3, and the span covers indices 1–2, enlarging "68" to 24sp.
            String price = Base64Utils.decodeStr(context.getString(R.string.pub_identify_rmb_symbol)) + payOptionBean.getAmountToString();
            SpannableString spannableString = new SpannableString(price);
            AbsoluteSizeSpan absoluteSizeSpan = new AbsoluteSizeSpan(SizeUtils.sp2px(24));
            spannableString.setSpan(absoluteSizeSpan,1,price.length(),0);
            holder.price.setText(spannableString);
        }

        // Set even when the item is null. The lambda captures the position passed to this bind.
        holder.itemView.setOnClickListener(v -> onItemClick(position, v));

    }

    @Override
    public int getItemCount() {
        return (items == null) ? 0 :items.size();
    }

    /**
     * Passes only the position on; the view argument is not forwarded, and taps are dropped while
     * no listener is set.
     */
    private void onItemClick( int position, View currentView) {
        if (itemClickListener != null) {
            itemClickListener.onItemClick(position);
        }
    }

    public void setOnItemClickListener(ItemClickListener listener) {
        this.itemClickListener = listener;
    }

    /**
     * Caches the card's child views once per inflation, so binds avoid repeated lookups.
     */
    public class MemberPriceViewHolder extends RecyclerView.ViewHolder{
        private ConstraintSet constraintSet;
        private ConstraintLayout itemLayout;
        private LinearLayout priceLayout;
        private TextView typeName;
        private TextView price;

        private TextView averagePrice;
        private TextView desc;

        private ImageView icon;
        private ImageView backgroundImage;

        private TextView flag;

        public MemberPriceViewHolder(@NonNull @NotNull View itemView) {
            super(itemView);
            priceLayout = itemView.findViewById(R.id.ll_price);
            typeName = itemView.findViewById(R.id.tv_member_type_name);
            price = itemView.findViewById(R.id.tv_member_price);

            desc=itemView.findViewById(R.id.tv_desc);
            averagePrice =itemView.findViewById(R.id.tv_average_price);

            flag = itemView.findViewById(R.id.tv_flag);

            itemLayout = itemView.findViewById(R.id.cl_item);
            backgroundImage = itemView.findViewById(R.id.iv_bg);
            icon = itemView.findViewById(R.id.iv_icon);

            // Cloning captures the inflated layout's constraints once per holder. Each bind edits
            // and reapplies this same set, so a visibility recorded in one bind persists into
            // later binds unless it is overwritten.
            constraintSet = new ConstraintSet();
            constraintSet.clone(itemLayout);
        }
    }

}
