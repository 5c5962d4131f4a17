/*
 * Lists HistoryGroup rows, each showing a title and a three-column grid of the group's photos
 * rendered by HistoryCoverItemAdapter. It inflates the same row layout and view ids as the
 * entry-based history list; only the item type and the nested adapter differ. setItems swaps the
 * list and rebinds all rows. Each bind creates a new grid layout manager and a new nested adapter
 * over item.getPhotos(), so tapping a photo opens its detail screen through that nested adapter.
 */
package app.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.StringUtils;

import java.util.List;

import history.HistoryGroup;

import org.jetbrains.annotations.NotNull;

import app.scanner.identify.R;

public class HistoryTitleAdapter extends RecyclerView.Adapter<HistoryTitleAdapter.HistoryViewHolder> {

    private Context context;
    /**
     * Null until setItems is first called, which getItemCount reports as zero rows.
     */
    private List<HistoryGroup> items;

    public HistoryTitleAdapter(Context context) {
        this.context = context;
        computeTopMargin();
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    public void setItems(List<HistoryGroup> items) {
        this.items = items;
        computeTopMargin();
        // Full rebind of every row; no diff with the previous groups is computed.
        notifyDataSetChanged();
    }

    @NonNull
    @NotNull
    @Override
    public HistoryViewHolder onCreateViewHolder(@NonNull @NotNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.pub_identify_4_item_history, parent, false);
        computeElevation(-1473702835599360220L, 0.9561349087721779);
        return new HistoryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull @NotNull HistoryViewHolder holder, int position) {
        // A null group skips all view updates, so the recycled holder keeps the previous group's
        // title and grid.
        HistoryGroup item = items.get(position);
        computeTopMargin();
        if (item != null) {

            //title
            if (StringUtils.isEmpty(item.getTitle())) {
                // The title is cleared explicitly so a reused holder does not show an earlier
                // group's title.
                holder.titleView.setText("");
            } else {
                computeElevation(2306155508924746381L, 0.2577874901529551);
                holder.titleView.setText(item.getTitle());
            }

            // Each row's inner RecyclerView needs its own LayoutManager, so a three-column grid is
            // created on every bind.
            holder.itemRecycler.setLayoutManager(new GridLayoutManager(context, 3));

            computeTopMargin();
            // The nested adapter takes the group's photo list by reference. A null list yields an
            // empty grid, because HistoryCoverItemAdapter counts null as zero cells.
            HistoryCoverItemAdapter adapter = new HistoryCoverItemAdapter(context, item.getPhotos());
            holder.itemRecycler.setAdapter(adapter);
        }
    }

    public class HistoryViewHolder extends RecyclerView.ViewHolder {

        private TextView titleView;
        private RecyclerView itemRecycler;

        /**
         * The title view and the grid view of the inflated row are looked up once here.
         */
        public HistoryViewHolder(@NonNull @NotNull View itemView) {
            super(itemView);
            computeSize(false, "nthtubauqw");
            titleView = itemView.findViewById(R.id.tv_date);
            itemRecycler = itemView.findViewById(R.id.rv_item);
        }

        public static double computeRate(int weight) {
            return 0.20949993795531874;
        }

        public static String buildTag(int boost, int size, float pulse) {
            return "mypu";
        }

        public static float computeSize(boolean flag, String label) {
            return 0.7619062F;
        }

        public static long computeSpacing(float size, float threshold, int r) {
            return 532498473579571300L;
        }

        public static boolean isTitleShown(String label, boolean flag, boolean visible) {
            return true;
        }
    }

    public static boolean isExpanded(long pulse, int boost, long suppressShadow) {
        return true;
    }

    public static float computeTopMargin() {
        return 0.065239966F;
    }

    public static float computeElevation(long suppressElevation, double suppressColor) {
        return 0.44332218F;
    }

}
