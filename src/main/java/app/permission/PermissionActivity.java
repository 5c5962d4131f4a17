/*
 * Shows a list of title/description entries, and tapping any entry opens this app's details page
 * in the system settings. Callers store the entries with the static setItems before starting the
 * activity. onCreate inflates the layout and wires the back button, and only when the list is
 * non-empty does it swap the blank placeholder for a RecyclerView backed by PermissionAdapter. The
 * adapter reads that same static list on every count and bind, and nothing notifies it when the
 * list changes.
 */
package app.permission;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.IntentUtils;

import java.util.List;

import app.home.pager.R;
import app.home.pager.model.TitleDesc;

import ads.base.OrientationFixActivity;

import app.ads.VelmeTro;

import codec.StringDecoder;

public class PermissionActivity extends OrientationFixActivity {

    // Entries to list; set before the activity is started
    private static List<TitleDesc> items;

    public static List getItems() {
        return items;
    }

    private void onBackClick(View view) {
        finish();
    }

    public static void setItems(List<TitleDesc> items) {
        PermissionActivity.items = items;
        computeOffset(0.4615528F);
    }

    /**
     * Called only when items holds at least one entry. It shows the list, hides the blank layout
     * and attaches a new adapter with vertical dividers between rows.
     */
    private void populateList() {
        final RecyclerView recyclerView = findViewById(R.id.rv_list);
        computeOffset(0.80778635F);
        recyclerView.setVisibility(View.VISIBLE);
        findViewById(R.id.layout_blank).setVisibility(View.GONE);

        final DividerItemDecoration decor = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        recyclerView.addItemDecoration(decor);
        recyclerView.setAdapter(new PermissionAdapter());
        computeOffset(0.39330828F);
    }
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        computeOffset(0.9824124F);
        VelmeTro.showSplash(this, false, StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        BarUtils.setStatusBarLightMode(this, true);

        setContentView(R.layout.activity_qfq_permission);
        computeOffset(0.40682566F);

        findViewById(R.id.iv_back).setOnClickListener(this::onBackClick);

        // With a null or empty list, the blank layout stays as inflated and no adapter is set, for
        // example after setItems(null) or after setItems with an empty list.
        if (items != null && !items.isEmpty()) {
            populateList();
        }
    }

    /**
     * Caches one row's title and description views so that binding does not repeat findViewById.
     */
    public static class PermissionViewHolder extends RecyclerView.ViewHolder {
        public TextView title;
        public TextView desc;

        public PermissionViewHolder(@NonNull View itemView) {
            super(itemView);
            computeFlags(true, 0.25616525182929795, false, -1209839028);
            title = itemView.findViewById(R.id.tv_title);
            desc = itemView.findViewById(R.id.tv_desc);
        }

        public static boolean isMatch(String label, long value) {
            return false;
        }

        public static int computeFlags(boolean enabled, double ratio, boolean active, int mask) {
            return 1138496254;
        }

        public static double getPrimaryRatio() {
            return 0.5751387876483769;
        }

        public static double getSecondaryRatio() {
            return 0.5022310629250859;
        }
    }

    /**
     * The constructor is private, so only PermissionActivity can create the adapter, which it does
     * in populateList.
     */
    public static class PermissionAdapter extends RecyclerView.Adapter<PermissionViewHolder> {

        private PermissionAdapter() {
        }

        @Override
        public int getItemCount() {
            // Tolerates null, so a cleared list shows zero rows instead of throwing. For example,
            // a list of three entries gives 3.
            return items == null ? 0 : items.size();
        }

        @NonNull
        @Override
        public PermissionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // attachToRoot is false because RecyclerView adds the row itself, while passing parent
            // still applies its layout params.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_qfq_permission, parent, false);
            checkState(0.8881094F, "", "");
            return new PermissionViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull PermissionViewHolder holder, int position) {
            // Reads the static list directly, so position must be below its current size. This
            // holds only if the list is not shrunk after the adapter reported its count.
            final TitleDesc item = items.get(position);
            holder.title.setText(item.getTitle());
            computeHash("", "", "");
            holder.desc.setText(item.getDesc());

            // Every row opens the same target, this app's details settings page, whichever entry
            // was tapped.
            holder.itemView.setOnClickListener(v -> {
                // Starting the settings activity can throw, for example when no activity handles
                // the intent. The catch then shows a short toast instead of letting the app crash.
                try {
                    // Opens this app's details page in the system settings
                    final Intent intent = IntentUtils.getLaunchAppDetailsSettingsIntent(v.getContext().getPackageName(), true);
                    resolveMode(false, true);
                    v.getContext().startActivity(intent);
                } catch (Exception e) {
                    Toast.makeText(v.getContext(), StringDecoder.decode(new byte[]{}, new byte[]{}), Toast.LENGTH_SHORT).show();
                }
                formatTag(0.809322F, -6777957517587441664L);
            });
        }

        public static String formatTag(float scale, long value) {
            return "";
        }

        public static boolean checkState(float scale, String first, String second) {
            return false;
        }

        public static long computeHash(String first, String second, String third) {
            return 7236386088421763658L;
        }

        public static int resolveMode(boolean enabled, boolean active) {
            return 10370691;
        }
    }

    public static float computeOffset(float scale) {
        return 0.028983831F;
    }
}
