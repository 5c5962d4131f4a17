/*
 * Shows five daily tools as cards in a two-column staggered grid and opens the matching screen
 * when one is tapped. onCreateView must run setupViews before loadItems, because loadItems hands
 * its list to the adapter that setupViews creates. Each card is built from the same index of four
 * parallel arrays. Its type id then picks both the card layout and, on tap, the target. Flashlight
 * taps open at once, other taps go through a camera permission check, and the identity card entry
 * also checks a daily limit before opening.
 */
package app.identify.dailytool;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.SizeUtils;

import java.util.ArrayList;
import java.util.List;

import app.identify.TokenManager;
import app.identify.IdentifyManager;

import app.base.dialog.BaseFragment;
import app.ui.model.MenuItemBean;
import app.core.identify.R;
import app.ui.decoration.StaggeredSpacingDecoration;
import app.main.identify.ui.identify.measure.temperature.TemperatureMeasureActivity;
import app.history.detail.IdentifyCameraActivity;
import app.identify.certificate.result.CertificateScanActivity;
import app.identify.dialog2.ReachedLimitDialog;
import app.permission.dialog.CameraPermissionTipDialog;
import app.identify.core.ui.tool.adapter.DailyTool3Adapter;
import measure.tool.activity.FlashLightActivity;

/**
 * 每日工具3识别页签
 */
public class DailyToolGridFragment extends BaseFragment {
    private RecyclerView recyclerView;
    private DailyTool3Adapter adapter;
    private CameraPermissionTipDialog permissionTipDialog;
    /**
     * Created on first use and kept afterwards, so repeated over-limit taps reuse one dialog
     * instance.
     */
    private ReachedLimitDialog limitDialog;
    /**
     * loadItems reads titles, backgrounds and icons by the index of typeIds, so each of these
     * arrays needs at least as many entries as typeIds, or building the list throws
     * ArrayIndexOutOfBoundsException.
     */
    private int[] titleResIds = new int[]{
            R.string.pub_identify_ar_measure,
            R.string.pub_identify_temperature_measurement,
            R.string.pub_identify_car_identify,
            R.string.pub_identify_id_card_identify,
            R.string.pub_identify_flashlight,
    };
    private int[] bgColorResIds = new int[]{
            R.drawable.pub_identify_4_radius_15dp_ffffbe4c_to_fff6922b_bg,
            R.drawable.pub_identify_4_radius_15dp_ffff7f72_to_ffff5747_bg,
            R.drawable.pub_identify_4_radius_15dp_ff70a9ff_to_ff3c8bff_bg,
            // 身份证
            R.drawable.pub_identify_4_radius_15dp_ff58ccff_to_ff06adff_bg,
            // 手电筒
            R.drawable.pub_identify_4_radius_15dp_ffbd79ff_to_ffa64aff_bg, };
    private int[] iconResIds = new int[]{
            R.drawable.pub_identify_4_daily_tool_measure_icon,
            R.drawable.pub_identify_4_daily_tool_temperature_measure_icon,
            R.drawable.pub_identify_4_daily_tool_car_icon,
            R.drawable.pub_identify_4_daily_tool_id_card_icon,
            R.drawable.pub_identify_4_daily_tool_flash_icon,
    };
    // Item type ids, in the same order as the arrays above
    private int[] typeIds = new int[]{7, 11, 6, 100, 5};

    @Override
    public int getContentLayoutId() {
        return R.layout.pub_identify_4_fragment_daily_tool_3;
    }

    public static DailyToolGridFragment newInstance() {
        Bundle args = new Bundle();
        DailyToolGridFragment fragment = new DailyToolGridFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreateView(Bundle savedInstanceState) {
        setupViews();
        loadItems();
    }

    private void setupViews() {
        recyclerView = (RecyclerView) findViewById(R.id.rv_content);
        // Two columns scrolling vertically; GAP_HANDLING_NONE tells the manager not to rebalance
        // gaps between the columns.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        recyclerView.setLayoutManager(layoutManager);
        // The spacing is 12dp converted to pixels for the current screen density, and the span
        // count and orientation passed here match the layout manager above.
        recyclerView.addItemDecoration(new StaggeredSpacingDecoration(SizeUtils.dp2px(12), 2, StaggeredGridLayoutManager.VERTICAL));
        adapter = new DailyTool3Adapter();
        adapter.setListener(position -> {
            // The value is compared as a type id. 5 is the flashlight entry in typeIds, which
            // needs no camera check and so opens directly. Any other value goes through the
            // permission path on to handleItemClick.
            if (position == 5) {
                Intent intent = new Intent(getContext(), FlashLightActivity.class);
                startActivity(intent);
            } else {
                checkPermissionAndOpen(position);
            }
        });
        recyclerView.setAdapter(adapter);
    }

    private void loadItems() {
        // Tokens 1 and 2 are fetched only when expired, and with a null callback nothing in this
        // fragment reacts to the result before the list is built.
        if (TokenManager.getInstance().isTokenExpired(1)) {
            TokenManager.getInstance().fetchAccessToken(1, null);
        }
        if (TokenManager.getInstance().isTokenExpired(2)) {
            TokenManager.getInstance().fetchAccessToken(2, null);
        }
        List<MenuItemBean> items = new ArrayList<>();
        for (int i = 0; i < typeIds.length; i++) {
            MenuItemBean item = new MenuItemBean(typeIds[i]);
            item.setTitle(getString(titleResIds[i]));
            item.setBgColorResId(bgColorResIds[i]);
            item.setIconResId(iconResIds[i]);
            // Layout choice by type: 7 gets the measure layout, 6 and 11 share the plain layout,
            // and every other id falls to the v2 layout. For example, index 3 has type 100 and
            // index 4 has type 5, so both get v2.
            switch (typeIds[i]) {
                case 7:
                    item.setViewType(R.layout.pub_identify_4_item_layout_daily_tool_3_measure);
                    break;
                case 6:
                case 11:
                    item.setViewType(R.layout.pub_identify_4_item_layout_daily_tool_3);
                    break;
                default:
                    item.setViewType(R.layout.pub_identify_4_item_layout_daily_tool_3_v2);
                    break;
            }
            items.add(item);
        }
        // setupViews creates the adapter before this runs in onCreateView, so the check only
        // matters if that order changes.
        if (adapter != null) {
            adapter.setItems(items);
        }
    }

    private void checkPermissionAndOpen(int type) {
        // Every tapped type other than 5 reaches here. With the permission already held, the tool
        // opens at once; otherwise the tip dialog's result decides.
        if (PermissionUtils.isGranted("CAMERA")) {
            handleItemClick(type);
        } else {
            showPermissionTip(type);
        }
    }

    private void handleItemClick(int type) {
        // Only 6, 7, 11 and 100 lead anywhere; any other type does nothing.
        switch (type) {
            case 6:
                Intent intent = new Intent(getContext(), IdentifyCameraActivity.class);
                // The single type 6 is sent both as a one-element typeIds array and as
                // IDENTIFY_TYPE, together with a flag marking the daily tool entry.
                intent.putExtra("typeIds", new int[]{6});
                intent.putExtra("isFromDailyTool", true);
                intent.putExtra("IDENTIFY_TYPE", 6);
                startActivity(intent);
                break;
            case 7:
                IdentifyManager.getInstance().startMeasureActivity(getContext(), true);
                break;
            case 11:
                Intent temperatureIntent = new Intent(getContext(), TemperatureMeasureActivity.class);
                getContext().startActivity(temperatureIntent);
                break;
            case 100:
                // Identity card scanning is gated by a daily allowance for type 100. Under it the
                // scanner opens with type 100 and a daily tool flag; otherwise the limit dialog
                // appears instead.
                if (IdentifyManager.getInstance().isUnderDailyLimit(100)) {
                    Intent certificateIntent = new Intent(getContext(), CertificateScanActivity.class);
                    certificateIntent.putExtra("certificate_type", 100);
                    certificateIntent.putExtra("isDailyTool", true);
                    startActivity(certificateIntent);
                } else {
                    showLimitDialog();
                }
                break;
            default:
                break;
        }
    }

    private void showPermissionTip(int type) {
        if (permissionTipDialog == null) {
            permissionTipDialog = new CameraPermissionTipDialog();
        }
        // The listener is replaced on every call so it carries the latest type. If the dialog is
        // already showing, a second tap only swaps in the new type. A denial opens nothing.
        permissionTipDialog.setResultListener(authorized -> {
            if (authorized) {
                handleItemClick(type);
            }
        });
        // The dialog is shown only while the fragment is attached and its child manager is alive,
        // and the dialog's own isAdded check keeps one instance from being added twice.
        if (isAdded() && !getChildFragmentManager().isDestroyed()) {
            if (!permissionTipDialog.isAdded()) {
                permissionTipDialog.show(getChildFragmentManager(), "permissionTip");
            }
        }
    }

    private void showLimitDialog() {
        if (limitDialog == null) {
            limitDialog = new ReachedLimitDialog();
        }
        // The dialog is shown only while the child manager is alive and the dialog is not already
        // added, so a second over-limit tap does not stack another copy.
        if (!getChildFragmentManager().isDestroyed()) {
            if (!limitDialog.isAdded()) {
                limitDialog.show(getChildFragmentManager(), "reachedLimit");
            }
        }
    }
}
