/*
 * Lists five simple tools, one per row, and opens the chosen tool's screen on tap. onCreateView
 * runs bindViews, setupViews and loadItems in that order, so the RecyclerView exists before it is
 * configured and the adapter exists before it is filled. Each row gets id i + 1 from its index in
 * the three parallel arrays, and the tap listener maps that id to a screen. Ids 2 and 3 first pass
 * a camera permission check and are then opened by handleItemClick; the others open directly.
 */
package app.identify.dailytool;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.SizeUtils;

import java.util.ArrayList;
import java.util.List;

import app.base.dialog.BaseFragment;
import app.ui.model.MenuItemBean;
import app.core.identify.R;
import app.ui.decoration.EdgeSpacingDecoration;
import app.permission.dialog.CameraPermissionTipDialog;
import app.identify.core.ui.tool.adapter.DailyToolAdapter;
import measure.tool.activity.CameraMirrorActivity;
import measure.tool.activity.FlashLightActivity;
import measure.tool.activity.DailyCounterActivity;
import measure.tool.activity.RuleActivity;
import measure.tool.activity.ProtractorActivity;

/**
 * 每日工具识别页签
 */
public class IdentifyToolFragment extends BaseFragment {

    private RecyclerView recyclerView;
    private DailyToolAdapter adapter;
    /**
     * Kept across loads and cleared before refilling, so running loadItems again rebuilds the same
     * five rows instead of appending duplicates.
     */
    private List<MenuItemBean> items;
    private CameraPermissionTipDialog permissionTipDialog;
    /**
     * Row ids come from the index here, so this order fixes each tool's id: ruler 1, protractor 2,
     * mirror 3, flashlight 4, counter 5. The other two arrays need the same order and at least as
     * many entries.
     */
    private int[] titleResIds = new int[]{
            R.string.pub_identify_ruler,
            R.string.pub_identify_protractor,
            R.string.pub_identify_mirror,
            R.string.pub_identify_flashlight,
            R.string.pub_identify_counter,
    };
    private int[] bgColorResIds = new int[]{
            R.drawable.pub_identify_4_radius_15dp_ff7779ff_bg,  // 尺子
            R.drawable.pub_identify_4_radius_15dp_ffff5a49_bg,  // 量角器
            R.drawable.pub_identify_4_radius_15dp_ff31c3c4_bg,  // 对镜
            R.drawable.pub_identify_4_radius_15dp_fffb6b87_bg,  // 手电筒
            R.drawable.pub_identify_4_radius_15dp_ff3c9ffc_bg,  // 计数器
    };
    private int[] iconResIds = new int[]{
            R.drawable.pub_identify_4_rule,
            R.drawable.pub_identify_4_protractor,
            R.drawable.pub_identify_4_mirror,
            R.drawable.pub_identify_4_flashlight,
            R.drawable.pub_identify_4_counter,
    };

    @Override
    public int getContentLayoutId() {
        return R.layout.pub_identify_4_fragment_daily_tool;
    }

    public static IdentifyToolFragment newInstance() {
        Bundle args = new Bundle();
        IdentifyToolFragment fragment = new IdentifyToolFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreateView(Bundle savedInstanceState) {
        bindViews();
        setupViews();
        loadItems();
    }

    private void bindViews() {
        recyclerView = (RecyclerView) findViewById(R.id.rv_content);
    }

    private void setupViews() {
        adapter = new DailyToolAdapter();
        adapter.setListener(position -> {
            // Cases match the ids from loadItems. Only the protractor (2) and the mirror (3) go
            // through the camera permission check, and any other value is ignored.
            switch (position) {
                case 1:
                    startActivity(new Intent(getContext(), RuleActivity.class));
                    break;
                case 2:
                    checkPermissionAndOpen(2);
                    break;
                case 3:
                    checkPermissionAndOpen(3);
                    break;
                case 4:
                    Intent intent = new Intent(getContext(), FlashLightActivity.class);
                    startActivity(intent);
                    break;
                case 5:
                    startActivity(new Intent(getContext(), DailyCounterActivity.class));
                    break;
                default:
                    break;
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Row spacing is 13dp converted to pixels for the current screen density, set up for a
        // single column.
        recyclerView.addItemDecoration(new EdgeSpacingDecoration(SizeUtils.dp2px(13), 1, false));
        recyclerView.setAdapter(adapter);
    }

    private void loadItems() {
        if (items == null) {
            items = new ArrayList<>();
        }
        items.clear();
        for (int i = 0; i < titleResIds.length; i++) {
            // Ids start at 1, so the ruler at index 0 gets id 1 and the counter at index 4 gets id
            // 5.
            MenuItemBean item = new MenuItemBean(i + 1);
            item.setTitle(getString(titleResIds[i]));
            item.setBgColorResId(bgColorResIds[i]);
            item.setIconResId(iconResIds[i]);
            items.add(item);
        }
        if (adapter != null) {
            adapter.setItems(items);
        }
    }

    private void checkPermissionAndOpen(int type) {
        // Reached only for ids 2 and 3. With the permission held the tool opens straight away;
        // otherwise the tip dialog's result decides.
        if (PermissionUtils.isGranted("CAMERA")) {
            handleItemClick(type);
        } else {
            showPermissionTip(type);
        }
    }

    private void showPermissionTip(int type) {
        if (permissionTipDialog == null) {
            permissionTipDialog = new CameraPermissionTipDialog();
        }
        // Replaced on every call so the latest id wins, even if the dialog is already showing. A
        // denial opens nothing.
        permissionTipDialog.setResultListener(authorized -> {
            if (authorized) {
                handleItemClick(type);
            }
        });
        // The dialog is shown only while the fragment is attached and its child manager is alive,
        // and never added twice.
        if (isAdded() && !getChildFragmentManager().isDestroyed()) {
            if (!permissionTipDialog.isAdded()) {
                permissionTipDialog.show(getChildFragmentManager(), "permissionTip");
            }
        }
    }

    private void handleItemClick(int type) {
        // Handles only the camera-based ids 2 and 3. Ids 1, 4 and 5 are started from the tap
        // listener and would do nothing here.
        switch (type) {
            case 2:
                startActivity(new Intent(getContext(), ProtractorActivity.class));
                break;
            case 3:
                startActivity(new Intent(getContext(), CameraMirrorActivity.class));
                break;
            default:
                break;
        }
    }
}
