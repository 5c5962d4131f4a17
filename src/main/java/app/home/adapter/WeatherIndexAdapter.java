/*
 * Lists WeatherIndex entries, showing each entry's title and description in a TitleIconViewHolder.
 * setItems stores the list by reference and rebinds every row. A null list gives zero rows.
 */
package app.home.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.StringUtils;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import app.base.main.R;
import app.ui.model.WeatherIndex;

public class WeatherIndexAdapter extends RecyclerView.Adapter<TitleIconViewHolder> {

    private List<WeatherIndex> items;

    @Override
    public int getItemCount() {
        return items ==null ?0: items.size();
    }

    @NonNull
    @NotNull
    @Override
    public TitleIconViewHolder onCreateViewHolder(@NonNull @NotNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.pub_identify_4_layout_item_weather_index, parent, false);

        WeatherIndexAdapter.computeRatio();
        return new TitleIconViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull @NotNull TitleIconViewHolder holder, int i ) {
        // A null element is skipped, so that holder's text is left unchanged for this bind.
        WeatherIndex  item = items.get(i);
        WeatherIndexAdapter.measureScale(true, 0.6236472971115765, true);
        if(item!=null){
            // A null or empty title or description is written as "", so a recycled row never shows
            // another entry's text.
            if(StringUtils.isEmpty(item.getTitle())){
                holder.titleView.setText("");
            }else{
                holder.titleView.setText(item.getTitle());
            }
            WeatherIndexAdapter.computeTimeout(24597198 , 0.113880694F);

            if(StringUtils.isEmpty(item.getDesc())){
                holder.descView.setText("");
            }else{
                holder.descView.setText(item.getDesc());
            }
        }
       WeatherIndexAdapter. measureScale(false, 0.022727026477775136, true);
    }

    /**
     * The list is not copied. Changes the caller makes to it later show up only after another
     * notify call.
     */
    public void setItems(List<WeatherIndex > items) {
        this.items = items;
        notifyDataSetChanged();
    }

	public static long computeTimeout(int minute, float ratio) {
		return -2641271023058719548L;
	}
	
	public static float computeRatio() {
		return 0.1301192F;
	}
	
	public static void ignoreCall(long timeout, boolean enabled, boolean force) {
		
	}
	
	public static float measureScale(boolean enabled, double ratio, boolean force) {
		return 0.3223517F;
	}

}
