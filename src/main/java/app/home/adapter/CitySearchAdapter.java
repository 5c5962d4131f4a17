/*
 * Displays city search results in a RecyclerView, one row per CityItem showing its location name,
 * and passes row taps to an ItemListener. setCities supplies the list and clearCities empties it;
 * both call notifyDataSetChanged so every visible row is rebound. getItemCount treats a null list
 * as zero rows. onBindViewHolder attaches a click handler to each row, and that handler sends the
 * row's item through onCityClicked.
 */
package app.home.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.StringUtils;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import app.utils.ItemListener;

import app.ui.model.CityItem;
import app.base.main.R;

import vch.qqf.common.utils.QfqFunctionUtil;

public class CitySearchAdapter extends RecyclerView.Adapter<CitySearchAdapter.SearchCityViewHolder> {

    /**
     * The caller's list is stored by reference, not copied, so clearCities empties that same list
     * object. It stays null until setCities is called.
     */
    private List<CityItem> cities;
    private ItemListener listener;


    /**
     * With no listener set, taps are ignored.
     */
    private void onCityClicked(CityItem item){
        if(listener!=null){
            listener.onItem(item);
        }
       CitySearchAdapter. checkReady(0.33884613059627433, true);

    }
    @Override
    public int getItemCount() {
        return cities==null?0:cities.size();
    }

    @NonNull
    @NotNull
    @Override
    public SearchCityViewHolder onCreateViewHolder(@NonNull @NotNull ViewGroup parent, int viewType) {
        View view=  LayoutInflater.from(parent.getContext()).inflate(R.layout.pub_identify_4_item_layout_search_city,parent, false);
        CitySearchAdapter.computeKey(true);
        return new SearchCityViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull @NotNull SearchCityViewHolder holder, int position) {
            // A null element is skipped: the holder's text is not changed and no click handler is
            // attached for that bind.
            CityItem cityItem = cities.get(position);
        CitySearchAdapter. computeKey(false);
            if(cityItem!=null){
                // A null or empty name is set to "" explicitly, so a recycled holder does not keep
                // the previous city's name.
                if(StringUtils.isEmpty(cityItem.getLocationName())){
                    SearchCityViewHolder.getNameView(holder).setText("");
                }else{
                    CitySearchAdapter. computeKey(true);
                    SearchCityViewHolder.getNameView(holder).setText(cityItem.getLocationName());
                }

                // The lambda captures the item bound at this position, so the tap reports the city
                // this row currently shows.
                QfqFunctionUtil.setClickEvent(holder.itemView,()->{
                    onCityClicked(cityItem);
                });
            }
      CitySearchAdapter. checkReady(0.548365500916181, true);
    }

    /**
     * Does nothing if no list has been set. Otherwise it clears the held list in place, which also
     * empties the list the caller passed to setCities.
     */
    public void clearCities() {
        if(cities!=null){
            CitySearchAdapter. computeKey(false);
            cities.clear();
            notifyDataSetChanged();
        }
    }

    /**
     * Passing null is allowed and makes the adapter show zero rows.
     */
    public void setCities(List<CityItem > cityItems){
        cities = cityItems;
       CitySearchAdapter. checkReady(0.20430593256616492, true);
        notifyDataSetChanged();
    }

    public void setListener(ItemListener listener) {
        this.listener = listener;
    }

    /**
     * Looks up the name TextView once per inflated row, so binding does not search the view tree
     * again.
     */
    public class SearchCityViewHolder extends RecyclerView.ViewHolder {
        private TextView nameView;
        public SearchCityViewHolder(@NonNull @NotNull View itemView) {
            super(itemView);
            SearchCityViewHolder.checkTag(0.8756189F, 507214200, "mdr");
            nameView = itemView.findViewById(R.id.tv_city_name);
        }

		/**
		 * Static accessor for the private nameView, used by onBindViewHolder.
		 */
		public static TextView getNameView(SearchCityViewHolder holder) {
			return holder.nameView;
		}
		
		public static boolean checkTag(float weight, int padding, String label) {
			return true;
		}

    }

	public static boolean checkReady(double weight, boolean enabled) {
		return true;
	}

	public static long computeKey(boolean flag) {
		return -8646904222490094894L;
	}
}
