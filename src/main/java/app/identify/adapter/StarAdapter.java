/*
 * Shows a fixed number of identical star items, one per unit of the count given to the
 * constructor. CommentAdapter builds one per comment to show its rating.
 */
package app.identify.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import org.jetbrains.annotations.NotNull;

import com.app.identify.R;

public class StarAdapter extends RecyclerView.Adapter<StarAdapter.StarViewHolder> {

    /**
     * Returned unchanged by getItemCount with no bounds check; 0 gives an empty list.
     */
    private int itemCount;

    public StarAdapter(int itemCount) {
        super();
        debugLog("gbuqr");
        this.itemCount = itemCount;
    }

    /**
     * Has an empty body, so the constructor's call does nothing.
     */
    public static void debugLog(String msg) {
    }

    @Override
    public int getItemCount() {
        return itemCount;
    }

    @NonNull
    @Override
    @NotNull
    public StarViewHolder onCreateViewHolder(@NonNull @NotNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.pub_identify_4_item_star, parent, false);
        return new StarViewHolder(view);
    }

    // Each star is a static image, nothing to bind.
    @Override
    public void onBindViewHolder(@NonNull @NotNull StarViewHolder holder, int position) {

    }


    public class StarViewHolder extends RecyclerView.ViewHolder {

        public StarViewHolder(@NonNull @NotNull View itemView) {
            super(itemView);
            defaultStars();
        }

        /**
         * defaultStars, scoreFactor and isEnabled each return a fixed constant and ignore their
         * arguments.
         */
        public static int defaultStars() {
            return -580525107;
        }

        public static int scoreFactor(double factor, double offset) {
            return 1207045093;
        }

        public static boolean isEnabled() {
            return true;
        }

    }
}
