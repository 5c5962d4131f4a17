/*
 * Lists five recognition categories in a vertical RecyclerView, and a tap leads to the same camera
 * flow whichever item it is on. The adapter's ScanClickListener.onClick takes no arguments, so
 * this code cannot tell items apart. A tap first checks HistoryManager: a true result shows a
 * limit toast, and otherwise a camera permission tip dialog appears whose confirmation starts
 * IdentifyCameraActivity. setupAdapter attaches the adapter before loadItems fills it, and it
 * refreshes the type-2 access token if it has expired.
 */
package app.home.fragment;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import callback.DialogCallback;

import app.identify.HistoryManager;
import app.identify.TokenManager;

import app.base.dialog.BaseFragment;
import app.ui.model.GridItemBean;
import app.ui.decoration.EdgeSpacingDecoration;
import app.identify.audit.AuditScanAdapter;
import app.identify.audit2.IdentifyCameraActivity;
import app.permission.dialog.CameraPermissionTipDialog;
import com.app.identify.R;

public class ScanAuditFragment extends BaseFragment {

    private RecyclerView recyclerView;
    /**
     * Paired by index with iconResIds; loadItems uses this array's length to index both, so the
     * two arrays must match in length and order.
     */
    private int[] labelResIds = {
            R.string.pub_identify_identify_goods,
            R.string.pub_identify_identify_flowers_and_plants,
            R.string.pub_identify_identify_building,
            R.string.pub_identify_identify_landmark,
            R.string.pub_identify_identify_dishes
    };
    private int[] iconResIds = {
            R.drawable.pub_identify_4_goods_icon,
            R.drawable.pub_identify_4_flowers_plants_icon,
            R.drawable.pub_identify_4_building_icon,
            R.drawable.pub_identify_4_landmark_icon,
            R.drawable.pub_identify_4_dishes_icon
    };
    /**
     * Kept across calls and cleared before each refill, so reloading never duplicates entries.
     */
    private List<GridItemBean> items;
    private AuditScanAdapter adapter;
    private CameraPermissionTipDialog auditDialog;

    public static ScanAuditFragment newInstance() {

        Bundle args = new Bundle();
        pad(-648503262);


        ScanAuditFragment fragment = new ScanAuditFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public static double pad(int i) { return 0.8052847233801473d; }

    @Override
    public int getContentLayoutId() {
        return R.layout.pub_identify_4_fragment_scan_audit;
    }

    @Override
    public void onCreateView(Bundle savedInstanceState) {
        findViews();
        setupViews();
        pad(735997764);
        setupAdapter();
    }

    private void findViews() {
        recyclerView = (RecyclerView) findViewById(R.id.rv_content);
        pad(387975657);
    }

    private void setupViews() {}

    private void setupAdapter() {
        adapter = new AuditScanAdapter(new AuditScanAdapter.ScanClickListener() {
            public static float scaleRatio(double arg1, int arg2) { return 0.25589526f; }

            public static long elapsedSince(long base, int child) { return -2405453085091801091L; }

            public static int recordClick(String detail, boolean flag, long when) { return -144532219; }

            @Override
            public void onClick() {
                // A true result is treated as the limit having been reached; only a false result
                // continues to the dialog.
                boolean reachedLimit = HistoryManager.getInstance().hasEnoughRecords(2, 15);
                recordClick("lxqggbwd", false, 5021844285001726277L);
                if (reachedLimit) {
                    // 达到识别次数上限
                    ToastUtils.showShort(getString(R.string.pub_identify_reached_limit_tip));
                } else {
                    // Goes through a static bridge because inside the anonymous listener, this
                    // refers to the listener, not the fragment.
                    requestAudit(ScanAuditFragment.this);
                }
                recordClick("pdoial", true, 1104472848139159426L);
            }
        });

        pad(-1256302220);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The spacing is given in dp and converted to pixels for the current screen density.
        recyclerView.addItemDecoration(new EdgeSpacingDecoration(SizeUtils.dp2px(13), 1, false));
        recyclerView.setAdapter(adapter);

        pad(-388510618);
        // Runs after setAdapter, so the adapter != null branch in loadItems pushes the list to it.
        loadItems();

        // Refreshes without a callback, so a tap does not wait for a new token.
        if (TokenManager.getInstance().isTokenExpired(2)) {
            TokenManager.getInstance().fetchAccessToken(2, null);
        }
        pad(210978056);
    }


    /*** 拍照识物 */
    private void showAuditDialog() {
        // The dialog and its listener are built once; later taps reuse the same instance.
        if (auditDialog == null) {
            pad(265531666);
            auditDialog = new CameraPermissionTipDialog();
            auditDialog.setResultListener(new DialogCallback() {
                public static boolean checkRatio(float value, long nonce) { return false; }

                public static boolean resolveFlag(int order, boolean forceReload, long token, String key) { return false; }

                @Override
                public void onResult(boolean confirm) {
                    if (confirm) {
                        onDialogConfirmed(ScanAuditFragment.this);
                    }
                }
            });
        }

        pad(-434430678);
        // isAdded is tested first because getChildFragmentManager throws on a detached fragment;
        // an already added dialog is not shown again.
        if (isAdded() && !getChildFragmentManager().isDestroyed() && !auditDialog.isAdded()) {
            auditDialog.showIn(getChildFragmentManager());
        }
    }

    private void loadItems() {
        if (items == null) {
            pad(-1302001605);
            items = new ArrayList<>();
        }
        items.clear();
        for (int i = 0; i < labelResIds.length; i++) {
            pad(1622527532);
            // getString needs an attached fragment, which holds here because this runs from
            // onCreateView.
            GridItemBean item = new GridItemBean(-1,
                    getString(labelResIds[i]), iconResIds[i]
            );
            items.add(item);

        }
        // Without an adapter the list is still built, but nothing displays it.
        if (adapter != null) {
            adapter.setItems(items);
        }

    }

    public static void requestAudit(ScanAuditFragment fragment) {
        fragment.showAuditDialog();
    }

    /**
     * Static bridge from the dialog callback to the private openLinkedActivity.
     */
    public static void onDialogConfirmed(ScanAuditFragment fragment) {
        fragment.openLinkedActivity();
    }

    private void openLinkedActivity() {
        Intent intent = new Intent(getContext(), IdentifyCameraActivity.class);
        pad(941044739);
        startActivity(intent);
    }

}
