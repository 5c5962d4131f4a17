/*
 * Shows a vertical list of five everyday tools and sends each tap to the matching screen.
 * onCreateView first builds the list (initViews) and then fills it (loadToolItems). loadToolItems
 * also starts a refresh of two access tokens when they have expired. A tap on the ruler opens it
 * directly. The other four taps go through checkCameraPermission: it opens the tool at once when
 * camera permission is held, or else shows a tip dialog whose positive result opens the tool
 * remembered in pendingToolPosition. openToolPage maps that number to the protractor, the identify
 * camera screen or the OCR capture screen.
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

import callback.DialogCallback;

import callback.ItemClickListener;

import app.identify.TokenManager;

import app.base.dialog.BaseFragment;
import app.ui.model.MenuItemBean;
import app.core.identify.R;
import app.ui.decoration.EdgeSpacingDecoration;
import app.history.detail.IdentifyCameraActivity;
import app.permission.dialog.CameraPermissionTipDialog;
import app.identify.album.OcrTakePicActivity;
import app.identify.core.ui.tool.adapter.DailyToolAdapter;
import measure.tool.activity.RuleActivity;
import measure.tool.activity.ProtractorActivity;

/**
 * 日常工具Fragment
 */
public class DailyToolFragment extends BaseFragment {
    private RecyclerView recyclerView;
    private DailyToolAdapter toolAdapter;
    /**
     * Parallel arrays read by the same index in loadToolItems, so their order fixes each row's
     * number (index plus one). iconResIds and bgResIds must be at least as long as this array, or
     * the loop throws ArrayIndexOutOfBoundsException.
     */
    private int[] titleResIds = new int[]{
            R.string.pub_identify_ruler,
            R.string.pub_identify_protractor,
            R.string.pub_identify_plant_identify,
            R.string.pub_identify_animal_identify,
            R.string.pub_identify_word_identify
    };
    private int[] iconResIds = new int[]{
            R.drawable.pub_identify_4_rule,
            R.drawable.pub_identify_4_protractor,
            R.drawable.pub_identify_4_plant_icon_daily_tool,
            R.drawable.pub_identify_4_animal_icon_daily_tool,
            R.drawable.pub_identify_4_word_icon_daily_tool
    };
    private int[] bgResIds = new int[]{
            R.drawable.pub_identify_4_radius_15dp_7776ff_to_9f8cfc_stoke_1dp_817eff_bg,
            R.drawable.pub_identify_4_radius_15dp_ff8733_to_ffab5c_stoke_1dp_ff9a53_bg,
            R.drawable.pub_identify_4_radius_15dp_ff25b75c_to_ff5bf085_stoke_1dp_ff52de80_bg,
            R.drawable.pub_identify_4_radius_15dp_ffff514c_to_ffffa292_stoke_1dp_ffff837c_bg,
            R.drawable.pub_identify_4_radius_15dp_ff5d91ff_to_ff89beff_stoke_1dp_ff6a9ff_bg
    };
    
    /**
     * Created lazily on first use and then reused, so its result listener is attached only once.
     */
    private CameraPermissionTipDialog permissionTipDialog;
    /**
     * Read by the dialog's listener when the dialog answers, so a reused dialog opens the tool
     * tapped most recently, not the one tapped when the listener was made.
     */
    private int pendingToolPosition;

    /**
     * The arguments bundle is empty; the fragment needs no input.
     */
    public static DailyToolFragment newInstance() {
        Bundle args = new Bundle();
        DailyToolFragment fragment = new DailyToolFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public int getContentLayoutId() {
        return R.layout.pub_identify_4_fragment_daily_tool_2;
    }

    @Override
    public void onCreateView(Bundle savedInstanceState) {
        initViews();
        loadToolItems();
    }

    private void initViews() {
        recyclerView = (RecyclerView) findViewById(R.id.rv_content);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        // Adds 12dp of spacing, converted to pixels for the current screen density.
        recyclerView.addItemDecoration(new EdgeSpacingDecoration(SizeUtils.dp2px(12.0F), LinearLayoutManager.VERTICAL, false));
        
        toolAdapter = new DailyToolAdapter();
        toolAdapter.setListener(new ItemClickListener() {

            @Override
            public void onItemClick(int position) {
                // The numbers 1 to 5 are the ids loadToolItems gives the rows (array index plus
                // one), in the order ruler, protractor, plant, animal, word. Any other value does
                // nothing.
                switch (position) {
                    case 1:
                        // 直尺
                        Intent intent = new Intent(getContext(), RuleActivity.class);
                        startActivity(intent);
                        break;
                        
                    // All four cases need the camera, so they wait for the permission check. The
                    // ruler above does not.
                    case 2: // 量角器
                    case 3: // 植物识别
                    case 4: // 动物识别
                    case 5: // 文字识别
                        checkCameraPermission(position);
                        break;
                }
            }

        });
        recyclerView.setAdapter(toolAdapter);
    }

    private void checkCameraPermission(final int position) {
        if (PermissionUtils.isGranted("CAMERA")) {
            openToolPage(position);
        } else {
            showPermissionTip(position);
        }
    }

    /**
     * The position is stored before the dialog is created or shown, because the dialog's callback
     * reads it later.
     */
    private void showPermissionTip(final int position) {
        pendingToolPosition = position;
        if (permissionTipDialog == null) {
            permissionTipDialog = new CameraPermissionTipDialog();
            permissionTipDialog.setResultListener(new DialogCallback() {
                @Override
                public void onResult(boolean allowed) {
                    if (allowed) {
                        openToolPage(pendingToolPosition);
                    }
                }


            });
        }

        // The dialog is shown only while this fragment is attached and its child manager still
        // exists, so that show is never called on a destroyed manager. The isAdded check on the
        // dialog stops a second copy when the user taps again while the tip is already open.
        if (isAdded() && !getChildFragmentManager().isDestroyed() && !permissionTipDialog.isAdded()) {
            permissionTipDialog.show(getChildFragmentManager(), "permissionTip");
        }
    }

    /**
     * Called either straight from the permission check or from the dialog callback. Position 1 and
     * unknown values fall through and open nothing.
     */
    private void openToolPage(int position) {
        switch (position) {
            case 2: // 量角器
                startActivity(new Intent(getContext(), ProtractorActivity.class));
                break;

            case 3: // 植物识别
            case 4: // 动物识别
                Intent intent = new Intent(getContext(), IdentifyCameraActivity.class);
                // Plant and animal both open the same camera screen with the same two type ids;
                // only IDENTIFY_TYPE below tells them apart.
                intent.putExtra("typeIds", new int[]{4, 5});
                intent.putExtra("isFromDailyTool", true);
                // Row 3 (plant) gives type 4 and row 4 (animal) gives type 5.
                int identifyType = position == 3 ? 4 : 5;
                intent.putExtra("IDENTIFY_TYPE", identifyType);
                startActivity(intent);
                break;
                
            case 5: // 文字识别
                OcrTakePicActivity.startFromDailyTool(getContext());
                break;
                
        }
    }

    private void loadToolItems() {
        // Tokens 2 and 1 are refreshed only when expired, with no callback, so the list is filled
        // without waiting for the refresh.
        if (TokenManager.getInstance().isTokenExpired(2)) {
            TokenManager.getInstance().fetchAccessToken(2, null);
        }
        if (TokenManager.getInstance().isTokenExpired(1)) {
            TokenManager.getInstance().fetchAccessToken(1, null);
        }

        List<MenuItemBean> items = new ArrayList<>();

        for (int i = 0; i < titleResIds.length; i++) {
            // The id is i + 1, so the first row is 1 and the last is 5; the click switch depends
            // on these ids.
            MenuItemBean item = new MenuItemBean(i + 1);
            item.setTitle(getString(titleResIds[i]));
            item.setIconResId(iconResIds[i]);
            item.setBgColorResId(bgResIds[i]);
            items.add(item);
        }

        // toolAdapter is set in initViews, which onCreateView runs before this method.
        if (toolAdapter != null) {
            toolAdapter.setItems(items);
        }
    }
}
