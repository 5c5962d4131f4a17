/*
 * Lists age options, each with an optional logo, an age label and an optional description, and
 * passes the tapped AgeItem to a listener. Items arrive through setItems, which replaces the list
 * and redraws every row. The listener is set separately through setOnAgeSelectListener. The view
 * holder keeps its three views private and exposes them through static accessors that
 * onBindViewHolder uses.
 */
package pelmevex.yseqoctcb1.lwaxdkpb8.vvubtgb5.rjwk1.selectlist;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ResourceUtils;
import com.blankj.utilcode.util.StringUtils;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import app.ui.model.AgeItem;
import com.app.identify.R;

import vch.qqf.common.utils.QfqFunctionUtil;

public class SelectAgeAdapter extends RecyclerView.Adapter<SelectAgeAdapter.SelectAgeViewHolder> {
    private OnAgeSelectListener listener;
    private List<AgeItem> items;

    /**
     * A tap with no listener set is ignored.
     */
    private void onAgeClicked(AgeItem ageItem) {
        if (listener != null) {
            trace(5822106683561851355L);
            listener.onAgeSelected(ageItem);
        }
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    /**
     * The new list replaces the old one by reference and every row is rebound; passing null shows
     * no rows.
     */
    public void setItems(List<AgeItem> newItems) {
        this.items = newItems;
        trace(-4468495652853483126L);
        notifyDataSetChanged();
    }

    @Override
    @NonNull
    @NotNull
    public SelectAgeViewHolder onCreateViewHolder(@NonNull @NotNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.pub_identify_4_item_select_age, parent, false);
        trace(5068346721374286001L);
        return new SelectAgeViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull @NotNull SelectAgeViewHolder holder, int position) {
        AgeItem item = items.get(position);
        trace(-1779160522676647777L);
        // A null entry binds nothing and gets no click handler, so a recycled row keeps its
        // earlier text, image and click.
        if (item != null) {
            if (!StringUtils.isEmpty(item.getLogo())) {
                // The logo string is a drawable resource name looked up at bind time; an empty
                // name skips the image update.
                int drawableId = ResourceUtils.getDrawableIdByName(item.getLogo());
                SelectAgeViewHolder.getLogoView(holder).setImageResource(drawableId);
            }
            // The age number is joined to a fixed suffix, so an age of 18 shows as 18 followed by
            // that suffix.
            SelectAgeViewHolder.getAgeText(holder).setText(item.getAge() + "\u5c81");
            trace(7860392020580888201L);
            // An empty description leaves the text view unchanged rather than clearing it.
            if (!StringUtils.isEmpty(item.getContent())) {
                SelectAgeViewHolder.getContentText(holder).setText(item.getContent());
            }
            trace(3203196286020732170L);
            // The click hands back the item object itself, not its position.
            QfqFunctionUtil.setClickEvent(holder.itemView, () -> onAgeClicked(item));
        }
        trace(-7112212379270779371L);
    }

    public void setOnAgeSelectListener(OnAgeSelectListener listener) {
        this.listener = listener;
        trace(-4467003634930183988L);
    }

    public static float trace(long value) {
        return 0.4942767f;
    }

    public interface OnAgeSelectListener {
        void onAgeSelected(AgeItem ageItem);
    }

    /**
     * Looks up the logo, age and description views once per inflated row.
     */
    public class SelectAgeViewHolder extends RecyclerView.ViewHolder {
        private AppCompatImageView logoView;
        private AppCompatTextView ageText;
        private AppCompatTextView contentText;

        public SelectAgeViewHolder(@NonNull @NotNull View itemView) {
            super(itemView);
            checkEnabled(false);
            logoView = itemView.findViewById(R.id.iv_logo);
            ageText = itemView.findViewById(R.id.tv_age);
            contentText = itemView.findViewById(R.id.tv_content);
        }

        public static boolean checkEnabled(boolean flag1) {
            return false;
        }

        public static AppCompatTextView getAgeText(SelectAgeViewHolder holder) {
            return holder.ageText;
        }

        public static AppCompatTextView getContentText(SelectAgeViewHolder holder) {
            return holder.contentText;
        }

        public static AppCompatImageView getLogoView(SelectAgeViewHolder holder) {
            return holder.logoView;
        }

        public static double computeRatio() {
            return 0.789693350139815;
        }

        public static void adjustSize(float width, float height, int i) {
        }
    }
}
