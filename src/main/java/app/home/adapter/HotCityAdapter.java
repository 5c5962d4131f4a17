/*
 * Shows city names in a RecyclerView where each CityItem picks its own row layout. getItemViewType
 * passes the item's view type to onCreateViewHolder, which inflates it directly; onBindViewHolder
 * then sets the name and routes taps through handleItemClick to the listener from
 * setClickListener. setItems replaces the list and redraws all rows.
 */
package app.home.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.StringUtils;

import java.util.List;

import app.R;
import app.ui.model.CityItem;
import app.utils.ItemListener;

import vch.qqf.common.utils.QfqFunctionUtil;

public class HotCityAdapter extends RecyclerView.Adapter<HotCityAdapter.HotCityViewHolder> {

    private List<CityItem> items;
    private ItemListener clickListener;

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (items != null) {
            // Items with equal view types share recycled holders, so one holder may be rebound to
            // any item of that type.
            return items.get(position).getViewType();
        }
        return super.getItemViewType(position);
    }

    // The view type is the layout resource to inflate.
    @NonNull
    @Override
    public HotCityViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);
        return new HotCityViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull HotCityViewHolder holder, int position) {
        CityItem cityData = items.get(position);
        if (cityData != null) {
            // An empty name is written as an empty string so a reused holder does not keep an
            // earlier city's name.
            if (StringUtils.isEmpty(cityData.getLocationName())) {
                holder.nameView.setText("");
            } else {
                holder.nameView.setText(cityData.getLocationName());
            }
            QfqFunctionUtil.setClickEvent(holder.itemView, () -> handleItemClick(cityData));
        }
    }

    /**
     * onBindViewHolder
     *
     * @param holder   holder
     * @param position 位置
     * @param payloads payloads
     */
    @Override
    public void onBindViewHolder(@NonNull HotCityViewHolder holder, int position, @NonNull List<Object> payloads) {
        // Only full binds reach the two-argument onBindViewHolder through super; a change notified
        // with a payload leaves the row's name and tap handling untouched.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads);
        }
    }

    public void setClickListener(ItemListener listener) {
        this.clickListener = listener;
    }

    private void handleItemClick(CityItem cityData) {
        // The listener is read at tap time, so one set after binding still receives taps; with
        // none set, taps do nothing.
        if (clickListener != null) {
            clickListener.onItem(cityData);
        }
    }

    public void setItems(List<CityItem> data) {
        this.items = data;
        notifyDataSetChanged();
    }

    public class HotCityViewHolder extends RecyclerView.ViewHolder {
        public TextView nameView;
        public ConstraintLayout container;
        public ConstraintSet constraintSet;

        public HotCityViewHolder(@NonNull View itemView) {
            super(itemView);
            // Every layout used as a view type must contain cl_parent and tv_name, because the
            // ConstraintSet clones the constraints of cl_parent here.
            container = itemView.findViewById(R.id.cl_parent);
            nameView = itemView.findViewById(R.id.tv_name);
            constraintSet = new ConstraintSet();
            constraintSet.clone(container);
        }
    }
}
