/*
 * Checks for fine location permission and whether the GPS provider is on, asks for whichever is
 * missing, and then reports one boolean through onPermissionResult. requestPermission enters
 * through requestLocationPermission. If the permission is granted but GPS is off, the user is sent
 * to the system location settings screen; if the permission is denied and no rationale was due,
 * control passes to PermissionIntentHelper. Both outside screens come back through
 * onActivityResult, so a user may pass through both before a result is delivered.
 */
package app.identify.permission.dialog;

import android.Manifest;
import android.app.Service;
import android.content.Intent;
import android.location.LocationManager;
import android.provider.Settings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.PermissionUtils;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import app.identify.PermissionIntentHelper;

import app.module.identify.R;

/**
 * <pre>
 *     desc   : 用于申请定位权限和打开定位开关
 * </pre>
 */
public class LocationPermissionFragment extends PermissionTipDialog {

    @Override
    public void setupViews() {
        // do nothing
    }

    /**
     * 请求位置权限和位置开启
     */
    @Override
    public void requestPermission() {
        requestLocationPermission();
    }

    @Override
    public String getTipText() {
        return getString(R.string.pub_identify_compass_location_permission_tip);
    }

    /**
     * Only the GPS provider counts, so a device with network location on but GPS off is treated as
     * disabled.
     */
    private boolean isLocationEnabled() {
        LocationManager locationManager = (LocationManager) getContext().getSystemService(Service.LOCATION_SERVICE);

        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    /**
     * There are three outcomes. If the permission is already held and GPS is on, true is reported
     * at once. If the permission is held but GPS is off, location settings open. Otherwise the
     * runtime request runs, and its onGranted callback applies the same GPS check.
     */
    public void requestLocationPermission() {
        if (PermissionUtils.isGranted(Manifest.permission.ACCESS_FINE_LOCATION)) {
            if (isLocationEnabled()) {
                onPermissionResult(true);
            } else {
                // 定位开关未打开
                openLocationSettings();
            }
        } else {
            // 是否需要显示权限申请
            boolean isShowRequestPermission = shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION);
            // The rationale flag is read before the request, so it reflects the state before this
            // dialog. A permanent denial while that flag was false hands off to
            // PermissionIntentHelper with code 5000; any other denial reports false.
            PermissionUtils.permission(Manifest.permission.ACCESS_FINE_LOCATION).callback(new PermissionUtils.FullCallback() {
                @Override
                public void onGranted(@NonNull @NotNull List<String> granted) {
                    if (isLocationEnabled()) {
                        // 获得定位权限
                        onPermissionResult(true);
                    } else {
                        // 定位开关未打开
                        openLocationSettings();
                    }
                }

                @Override
                public void onDenied(@NonNull @NotNull List<String> deniedForever, @NonNull @NotNull List<String> denied) {
                    // 没有权限
                    if (deniedForever.size() > 0 && !isShowRequestPermission) {
                        PermissionIntentHelper.getInstance().startFromFragment(LocationPermissionFragment.this, 5000);
                    } else {
                        onPermissionResult(false);
                    }
                }
            }).request();
        }
    }

    /**
     * 打开系统定位设置界面
     */
    public void openLocationSettings() {
        Intent locationIntent = new Intent();
        locationIntent.setAction(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        // Request code 2000 is matched in onActivityResult, which ignores resultCode and reads the
        // GPS state afresh.
        startActivityForResult(locationIntent, 2000);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable @org.jetbrains.annotations.Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // After the 5000 screen, the permission may still be missing or GPS may still be off. If
        // GPS is off, settings open again and the final answer arrives under code 2000 instead.
        // Other request codes pass through without producing a result.
        if (requestCode == 5000) {
            boolean locationPermGranted = PermissionUtils.isGranted(Manifest.permission.ACCESS_FINE_LOCATION);
            if (locationPermGranted) { // 如果权限通过
                boolean locationEnable = isLocationEnabled();
                if (locationEnable) {
                    onPermissionResult(true);
                } else { // 如果定位开关关的
                    openLocationSettings();
                }
            } else {
                onPermissionResult(false);
            }
        } else if (requestCode == 2000) {
            // 如果是打开定位开关之后，使用之前返回的方式返回结果
            if (isLocationEnabled()) {
                onPermissionResult(true);
            } else {
                onPermissionResult(false);
            }
        }

    }
}
