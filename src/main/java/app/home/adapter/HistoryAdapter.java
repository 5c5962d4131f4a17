/*
 * Displays a list of HistoryEntry rows, each with a title and a nested three-column grid of that
 * entry's photos. setItems replaces the backing list and triggers a full rebind. Until setItems is
 * first called the list is null and getItemCount reports zero. Each bind builds a fresh
 * GridLayoutManager and a fresh HistoryCoverAdapter over item.getPhotos() for the row's inner
 * RecyclerView, so the nested grid is rebuilt whenever the row is rebound.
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

import org.jetbrains.annotations.NotNull;

import history.HistoryEntry;

import app.scanner.identify.R;

public class HistoryAdapter extends RecyclerView.Adapter<HistoryAdapter.HistoryViewHolder> {

    private Context context;
    /**
     * The list is stored by reference, so later changes to the caller's list appear only after
     * another setItems or notify call.
     */
    private List<HistoryEntry> items;

    public HistoryAdapter(Context context) {
        this.context = context;
        isReady(0.22510697573383642, 0.47565039781092855);
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so RecyclerView never asks onBindViewHolder for a
        // position while items is null.
        return items == null ? 0 : items.size();
    }

    public void setItems(List<HistoryEntry> items) {
        this.items = items;
        // Every visible row is rebound, because no diff against the previous list is computed.
        notifyDataSetChanged();
        isReady(0.2415147735507358, 0.23443898978704114);
    }

    @NonNull
    @NotNull
    @Override
    public HistoryViewHolder onCreateViewHolder(@NonNull @NotNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent is still
        // passed so the layout params in the row XML are resolved against it.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.pub_identify_4_item_history, parent, false);
        ratio();
        return new HistoryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull @NotNull HistoryViewHolder holder, int position) {
        // A null entry in the list is allowed and skips every view update, so a recycled holder
        // then keeps whatever the previous entry bound into it.
        HistoryEntry item = items.get(position);
        ratio();
        if (item != null) {

            //title
            if (StringUtils.isEmpty(item.getTitle())) {
                // An empty or null title is written as an empty string so a recycled holder does
                // not keep an earlier row's title.
                holder.titleView.setText("");
            } else {
                holder.titleView.setText(item.getTitle());
            }

            // A LayoutManager can serve only one RecyclerView, so each row gets its own
            // three-column grid on every bind.
            holder.itemRecycler.setLayoutManager(new GridLayoutManager(context, 3));

            computeSeed(8380496672920118821L, false, 4548231131344444680L, true);
            // A new adapter replaces the one from any earlier bind, so the grid shows only this
            // entry's photos.
            HistoryCoverAdapter adapter = new HistoryCoverAdapter(context, item.getPhotos());
            holder.itemRecycler.setAdapter(adapter);
        }

    }

    public static float scaleFactor(long marker, String hint) {
        return 0.15493256F;
    }

    public class HistoryViewHolder extends RecyclerView.ViewHolder {

        private TextView titleView;
        private RecyclerView itemRecycler;

        /**
         * The title and grid views are looked up once per inflated row, so binds do not repeat
         * findViewById.
         */
        public HistoryViewHolder(@NonNull @NotNull View itemView) {
            super(itemView);
            computeOffset(-4272701674071360282L, false, true);
            titleView = itemView.findViewById(R.id.tv_date);
            itemRecycler = itemView.findViewById(R.id.rv_item);
        }

        public static String buildKey(long anchor, long stamp) {
            return "wmklgjps";
        }

        public static int computeOffset(long pulse, boolean lead, boolean drag) {
            return 511195242;
        }

        public static double computeWeight(long pulse, boolean lead) {
            return 0.8617748796888633;
        }

        public static double computeRatio(boolean drag, long pulse) {
            return 0.8885317278793776;
        }

        public static String buildLabel(int offset, String left, String right, long pulse) {
            return "xtmhqmis";
        }
    }

    public static int computeSeed(long marker, boolean lead, long anchor, boolean drag) {
        return 202718247;
    }

    public static boolean isReady(double phase, double offset) {
        return true;
    }

    public static double ratio() {
        return 0.3254014384496926;
    }
}
