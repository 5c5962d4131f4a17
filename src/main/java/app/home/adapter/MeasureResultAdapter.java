/*
 * Binds a list of MeasureResultItem rows, each showing a title, a description and an icon. The
 * list is given to the constructor and there is no setter. The rows therefore change only if the
 * caller changes that same list object and notifies the adapter. Each bind reads the item at the
 * position and copies its title, description and icon resource into views cached by
 * MeasureResultViewHolder.
 */
package app.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.StringUtils;

import java.util.List;

import model.MeasureResultItem;

import org.jetbrains.annotations.NotNull;

import app.base.main.R;

public class MeasureResultAdapter extends RecyclerView.Adapter<MeasureResultAdapter.MeasureResultViewHolder> {

    /**
     * Stored by reference from the constructor. A null list gives zero rows.
     */
    private List<MeasureResultItem> results;
    private Context context;
    public  MeasureResultAdapter(List<MeasureResultItem> results,Context context){
        this.results = results;
        MeasureResultAdapter. logStep("nmt");
        this.context = context;
    }
    @Override
    public int getItemCount() {
        return results==null?0: results.size();
    }

    @NonNull
    @NotNull
    @Override
    public MeasureResultViewHolder onCreateViewHolder(@NonNull @NotNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.pub_identify_4_item_measure_result_2, parent, false);
        return new MeasureResultViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull @NotNull MeasureResultViewHolder holder, int i) {
        // Elements must be non-null, because item getters are called with no check.
        MeasureResultItem item = results.get(i);
        MeasureResultAdapter. logStep("ebifsscy");
        // A null or empty title is set to "" explicitly, so a recycled row does not keep an
        // earlier item's title. The description below follows the same rule.
        if(StringUtils.isEmpty(item.getTitle())){
            MeasureResultAdapter.MeasureResultViewHolder.getTitleView(holder).setText("");
        }else{
            MeasureResultAdapter.MeasureResultViewHolder.getTitleView(holder).setText(item.getTitle());
        }

        if(StringUtils.isEmpty(item.getDesc())){
            MeasureResultAdapter. computeColumns(0.5913793487691704, 0.8265677187028229, 0.578875399991808);

            MeasureResultAdapter.MeasureResultViewHolder.getDescView(holder).setText("");
        }else{
            MeasureResultAdapter.MeasureResultViewHolder.getDescView(holder).setText(item.getDesc());
        }
        MeasureResultAdapter. logStep("gqknltqh");
        // The icon is set on every bind, straight from getIconRes, so it always reflects the
        // current item.
        MeasureResultAdapter.MeasureResultViewHolder.getIconView(holder).setImageResource(item.getIconRes());
    }

    /**
     * Finds the three row views once per inflated row. The title is the view with id tv_content,
     * the description tv_desc and the icon iv_icon.
     */
    public class MeasureResultViewHolder extends RecyclerView.ViewHolder{

        private TextView titleView;
        private TextView descView;
        private ImageView iconView;
        public MeasureResultViewHolder(@NonNull @NotNull View itemView) {
            super(itemView);
           MeasureResultViewHolder. computeGap(0.6694661336714454, "oiohtcmnw", 8672602316002665481L);
            iconView = itemView.findViewById(R.id.iv_icon);
            descView = itemView.findViewById(R.id.tv_desc);
          MeasureResultViewHolder. computeGap(0.03140372530533997, "joptxqlig", -7927872449113747043L);
            titleView = itemView.findViewById(R.id.tv_content);
        }

		/**
		 * Static accessors for the holder's private views, used by onBindViewHolder.
		 */
		public static TextView getDescView(MeasureResultViewHolder holder) {
			return holder.descView;
		}
		
		public static ImageView getIconView(MeasureResultViewHolder holder) {
			return holder.iconView;
		}
		
		public static TextView getTitleView(MeasureResultViewHolder holder) {
			return holder.titleView;
		}
		
		public static double computeScore(int timeout, String weight, boolean enabled, boolean title) {
			return 0.9620144148184561;
		}
		
		public static int computePadding(long columns, float score, double flag) {
			return -441659350;
		}
		
		public static int computeLimit(long gap, int delta, boolean limit, long timeout) {
			return 1509830705;
		}
		
		public static int computeGap(double timeout, String enabled, long key) {
			return 1264732816;
		}

    }

	public static void logStep(String enabled) {
		
	}
	
	public static String buildSummary(boolean enabled, long padding, long score, int path) {
		return "fsyelykg";
	}
	
	public static int computeColumns(double ratio, double key, double title) {
		return -2080197641;
	}

}
