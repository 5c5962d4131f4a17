/*
 * Builds the measuring-tool home screen: three fixed cards (protractor, ruler, compass), a
 * settings button and a two-column grid of eight further tools, each opening ToolContainerActivity
 * with a numeric tool type. Types 1 to 3 come from the cards and 4 to 11 from the grid, whose
 * items are built from three parallel arrays. Before a tool starts, its click handler checks the
 * sensors it needs through DisplayUtils.hasSensor and, for some tools, the camera or microphone
 * grant. When a grant is missing, a lazily created dialog is shown, and its callback starts the
 * tool on a positive result.
 */
package app.identify.dailytool;

import android.content.Intent;
import android.hardware.Sensor;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import app.camera.DisplayUtils;

import callback.DialogCallback;

import app.base.dialog.BaseFragment;
import app.ui.model.MenuItemBean;
import app.module.identify.R;
import app.ui.decoration.GridSpacingDecoration;
import app.identify.core.ui.tool.adapter.MeasureToolAdapter;
import measure.tool.activity.ToolContainerActivity;
import app.identify.permission.dialog.CameraPermissionDialog;
import app.identify.permission.dialog.MicrophonePermissionFragment;
import app.module.main.ui.setting.UserSettingActivity2;

import vch.qqf.common.utils.QfqFunctionUtil;

public class MeasureToolFragment extends BaseFragment {
    private ImageView settingButton;
    private RecyclerView toolList;
    private ConstraintLayout protractorLayout;
    private ConstraintLayout rulerLayout;
    private ConstraintLayout compassLayout;
    private MeasureToolAdapter toolAdapter;
    private CameraPermissionDialog permissionDialog;
    private MicrophonePermissionFragment microphoneDialog;
    private List<MenuItemBean> toolItems;

    /**
     * Parallel arrays: index i of toolIds, toolIcons and toolTitles describes one grid item.
     * initToolList loops over toolIds.length, so the other two arrays must be at least as long.
     */
    private int[] toolIds;
    private int[] toolIcons;
    private int[] toolTitles;

    public MeasureToolFragment() {
        // Tool types, matched by position with the icons and titles below
        toolIds = new int[]{4, 5, 6, 7, 8, 9, 10, 11};
        toolIcons = new int[]{
                R.drawable.pub_identify_4_gradienter_icon,
                R.drawable.pub_identify_4_decibel_meter_icon,
                R.drawable.pub_identify_4_lumeter_icon,
                R.drawable.pub_identify_4_metal_detector_icon,
                R.drawable.pub_identify_4_acceleration_icon,
                R.drawable.pub_identify_4_plumb_line_icon,
                R.drawable.pub_identify_4_flashlight_icon,
                R.drawable.pub_identify_4_magnifier_icon,
        };
        toolTitles = new int[]{
                R.string.pub_identify_gradienter,
                R.string.pub_identify_decibel_meter,
                R.string.pub_identify_lumeter,
                R.string.pub_identify_metal_detector,
                R.string.pub_identify_acceleration,
                R.string.pub_identify_plumb_line,
                R.string.pub_identify_flashlight,
                R.string.pub_identify_magnifier,
        };
    }

    public static MeasureToolFragment newInstance() {
        Bundle args = new Bundle();
        MeasureToolFragment fragment = new MeasureToolFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.pub_identify_4_fragment_measure_tool;
    }

    @Override
    public void onCreateView(Bundle savedInstanceState) {
        // Order matters: views must be bound before clicks and the grid are set up, since both use
        // those fields.
        bindViews();
        bindClicks();
        initToolList();
    }

    private void bindViews() {
        settingButton = (ImageView) findViewById(R.id.iv_setting);
        toolList = (RecyclerView) findViewById(R.id.rv_more_tool);
        protractorLayout = (ConstraintLayout) findViewById(R.id.cl_protractor);
        rulerLayout = (ConstraintLayout) findViewById(R.id.cl_ruler);
        compassLayout = (ConstraintLayout) findViewById(R.id.cl_compass);
    }

    private void bindClicks() {
        QfqFunctionUtil.setClickEvent(settingButton, () -> {
            openSettings();
        });
        QfqFunctionUtil.setClickEvent(protractorLayout, () -> {
            openProtractor();
        });
        QfqFunctionUtil.setClickEvent(rulerLayout, () -> {
            openRuler();
        });
        QfqFunctionUtil.setClickEvent(compassLayout, () -> {
            openCompass();
        });
    }

    private void openRuler() {
        ToolContainerActivity.start(getContext(), 2);
    }

    private void initToolList() {
        // Two columns with 12dp of spacing converted to pixels; the item list is built after the
        // adapter is attached and then handed over with setItems.
        toolList.setLayoutManager(new GridLayoutManager(getContext(), 2));
        toolList.addItemDecoration(new GridSpacingDecoration(SizeUtils.dp2px(12f), 2, false));
        toolAdapter = new MeasureToolAdapter();
        toolAdapter.setListener(this::onToolClicked);
        toolList.setAdapter(toolAdapter);
        toolItems = new ArrayList<>();
        // Eight entries give types 4 to 11; for example, i = 2 yields type 6 with the lumeter icon
        // and title.
        for (int i = 0; i < toolIds.length; i++) {
            MenuItemBean bean = new MenuItemBean(toolIds[i]);
            bean.setIconResId(toolIcons[i]);
            bean.setTitle(getString(toolTitles[i]));
            toolItems.add(bean);
        }
        toolAdapter.setItems(toolItems);
    }

    private void onToolClicked(int type) {
        // Each case checks its tool's requirements before starting it with the clicked type; types
        // outside 4 to 11 are ignored.
        switch (type) {
            case 4: // gradienter
                // The || short-circuits: if the accelerometer is missing, the magnetic-field check
                // is skipped, so only one toast appears.
                if (!ensurePermission(Sensor.TYPE_ACCELEROMETER)
                        || !ensurePermission(Sensor.TYPE_MAGNETIC_FIELD)) {
                    return;
                }
                ToolContainerActivity.start(getContext(), type);
                break;
            case 5: // decibel meter
                // With the grant, the tool starts at once; otherwise the microphone dialog is
                // shown and onMicrophoneResult starts type 5 later.
                if (PermissionUtils.isGranted("MICROPHONE")) {
                    ToolContainerActivity.start(getContext(), type);
                } else {
                    requestMicrophone();
                }
                break;
            case 6: // lumeter
                if (!ensurePermission(Sensor.TYPE_LIGHT)) {
                    return;
                }
                ToolContainerActivity.start(getContext(), type);
                break;
            case 7: // metal detector
                if (!ensurePermission(Sensor.TYPE_MAGNETIC_FIELD)) {
                    return;
                }
                ToolContainerActivity.start(getContext(), type);
                break;
            case 8: // acceleration
                if (!ensurePermission(Sensor.TYPE_ACCELEROMETER)) {
                    return;
                }
                ToolContainerActivity.start(getContext(), type);
                break;
            case 9: // plumb line
                // Needs both a rotation-vector sensor and the camera grant; a missing sensor stops
                // here with a toast before any camera dialog appears.
                if (!ensurePermission(Sensor.TYPE_ROTATION_VECTOR)) {
                    return;
                }
                if (hasCameraPermission()) {
                    ToolContainerActivity.start(getContext(), type);
                } else {
                    requestPermission(type);
                }
                break;
            case 10: // flashlight
                // The flashlight starts without any sensor or permission check.
                ToolContainerActivity.start(getContext(), type);
                break;
            case 11: // magnifier
                if (hasCameraPermission()) {
                    ToolContainerActivity.start(getContext(), type);
                } else {
                    requestPermission(type);
                }
                break;
            default:
                break;
        }
    }

    private void openProtractor() {
        // The protractor needs only the camera grant; the dialog callback starts type 1 when the
        // result is positive.
        if (hasCameraPermission()) {
            ToolContainerActivity.start(getContext(), 1);
        } else {
            requestPermission(1);
        }
    }

    private void openCompass() {
        // The compass uses the same accelerometer and magnetic-field check as the gradienter, then
        // starts type 3.
        if (!ensurePermission(Sensor.TYPE_ACCELEROMETER)
                || !ensurePermission(Sensor.TYPE_MAGNETIC_FIELD)) {
            return;
        }
        ToolContainerActivity.start(getContext(), 3);
    }

    private void openSettings() {
        Intent intent = new Intent(getContext(), UserSettingActivity2.class);
        startActivity(intent);
    }

    private boolean hasCameraPermission() {
        return PermissionUtils.isGranted("CAMERA");
    }

    /**
     * Returns DisplayUtils.hasSensor's answer for the type and shows the sensor-unavailable toast
     * when it is false; no runtime permission is queried.
     */
    private boolean ensurePermission(int sensorType) {
        boolean result = DisplayUtils.hasSensor(getContext(), sensorType);
        if (!result) {
            ToastUtils.showShort(getContext().getString(R.string.pub_identify_sensor_unable_toast));
        }
        return result;
    }

    private void requestPermission(int toolType) {
        if (permissionDialog == null) {
            permissionDialog = new CameraPermissionDialog();
        }

        // Each call replaces the previous listener, so the shared dialog always starts the most
        // recently requested tool type; a false result leaves the user on this screen.
        permissionDialog.setResultListener(new DialogCallback() {
            @Override
            public void onResult(boolean rationale) {
                if (rationale) {
                    ToolContainerActivity.start(getContext(), toolType);
                }
            }
        });
        // Shows only while attached, with a live child fragment manager and the dialog not already
        // added, which blocks a second add from quick repeated taps.
        if (isAdded() && !getChildFragmentManager().isDestroyed() && !permissionDialog.isAdded()) {
            permissionDialog.showIn(getChildFragmentManager());
        }
    }

    private void requestMicrophone() {
        if (microphoneDialog == null) {
            microphoneDialog = new MicrophonePermissionFragment();
        }
        microphoneDialog.setResultListener(this::onMicrophoneResult);
        if (isAdded() && !getChildFragmentManager().isDestroyed() && !microphoneDialog.isAdded()) {
            microphoneDialog.showIn(getChildFragmentManager());
        }
    }

    /**
     * Always starts type 5, the decibel meter, because the microphone dialog is only opened from
     * that case.
     */
    private void onMicrophoneResult(boolean authorized) {
        if (authorized) {
            ToolContainerActivity.start(getContext(), 5);
        }
    }
}
