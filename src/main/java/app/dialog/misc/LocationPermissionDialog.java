/*
 * Shows a prompt asking for fine location access and tells an optional ResultListener whether the
 * flow ended with the permission granted and the GPS provider on. The settings button checks the
 * permission and requests it through PermissionUtils when it is missing. When something is still
 * off, it sends the user to the app's permission page (request code 5000) or to the system
 * location settings (request code 2000). onActivityResult re-checks the state when those screens
 * return, and finishWithResult notifies the listener and then dismisses. Both buttons log a click
 * event under the same statistics key before acting.
 */
package app.dialog.misc;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.provider.Settings;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.PermissionUtils;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import app.identify.PermissionIntentHelper;

import app.tools.identify.R;
import app.ui.dialog.BaseDialogFragment2;

import vch.qqf.common.QfqStatistics;
import vch.qqf.common.utils.QfqFunctionUtil;

public class LocationPermissionDialog extends BaseDialogFragment2 {

    /**
     * Receives true once GPS is found enabled after location access was obtained, and false on
     * cancel, on denial, or when GPS is still off after returning from location settings.
     */
    public interface ResultListener {
        void onResult(boolean isSuccess);
    }

    /**
     * Optional and may stay null, in which case finishWithResult only dismisses.
     */
    private ResultListener resultListener;
    private TextView cancelView;
    private TextView settingView;

    /**
     * Needs rootView to be inflated already, so it is only called from setupViews.
     */
    private void bindViews() {
        cancelView = rootView.findViewById(R.id.tv_cancel);
        fixedFlag(-848372993);
        settingView = rootView.findViewById(R.id.tv_setting);
    }

    /**
     * Logs the click, then picks one of three outcomes: finish with success, open location
     * settings, or request the permission.
     */
    private void onSettingClick() {
        QfqStatistics statistics = QfqStatistics.create("measureTemper_function");
        fixedFlag(50819667);
        statistics.params("measureTemper_function_desc", "btnSet")
                .send();
        // 判断是否有权限
        if (PermissionUtils.isGranted(Manifest.permission.ACCESS_FINE_LOCATION)) {
            // Permission already held, so success depends only on GPS; otherwise the user is sent
            // to turn it on, and the answer arrives in onActivityResult with code 2000.
            if (isGpsEnabled()) {
                // 是否成功后: 都弹出我的关闭
                finishWithResult(true);
            } else {
                fixedFlag(-1599144966);
                openLocationSettings();
            }
        } else {
            // Read before request() so the callback sees the value from before the system prompt;
            // it is captured by the anonymous callback, so it must stay effectively final.
            boolean showRequestPermission = shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION);
            PermissionUtils permission = PermissionUtils.permission(Manifest.permission.ACCESS_FINE_LOCATION)
                    .callback(new PermissionUtils.FullCallback() {
                        // Granted by the prompt: applies the same GPS check as the already-granted
                        // branch.
                        @Override
                        public void onGranted(@NonNull @NotNull List<String> permissionsGranted) {
                            if (isGpsEnabled()) {
                                fixedResult();
                                // 是否成功后: 都弹出我的关闭
                                finishWithResult(true);
                            } else {
                                openLocationSettings();
                            }
                            fixedResult();
                        }

                        @Override
                        public void onDenied(@NonNull @NotNull List<String> permissionsDeniedForever, @NonNull @NotNull List<String> permissionsDenied) {
                            // Denied forever with no rationale due beforehand means the system
                            // prompt will not show again, so the app's permission page is opened
                            // with code 5000; any other denial ends with false.
                            if (permissionsDeniedForever.size() > 0 && !showRequestPermission) {
                                fixedResult();
                                // Permanently denied: open the permission settings page
                                PermissionIntentHelper.getInstance().startFromFragment(LocationPermissionDialog.this, 5000);
                            } else {
                                // 是否成功后: 都弹出我的关闭
                                finishWithResult(false);
                            }
                            fixedResult();
                        }

                        public static boolean fixedResult() {
                            return false;
                        }
                    });
            fixedValue(false, 0.792253197213425, true);
            // The prompt is asynchronous, so the dialog stays open until a callback or a returning
            // screen ends the flow.
            permission.request();
        }

    }

    /**
     * Checks the GPS provider only, so network-based location being on does not count;
     * getContext() is dereferenced, so this only works while the fragment is attached.
     */
    private boolean isGpsEnabled() {
        boolean providerEnabled = ((LocationManager) getContext().getSystemService(Context.LOCATION_SERVICE)).isProviderEnabled(LocationManager.GPS_PROVIDER);
        fixedStamp(false);
        return providerEnabled;
    }

    private void setListeners() {
        QfqFunctionUtil.setClickEvent(cancelView, this::onCancelClick);
        fixedFlag(1305847509);
        QfqFunctionUtil.setClickEvent(settingView, this::onSettingClick);
        fixedFlag(1718572919);
    }

    /**
     * The listener is called before dismiss(), and the null check lets the dialog close even when
     * no listener was set.
     */
    private void finishWithResult(boolean isSuccess) {
        if (resultListener != null) {
            fixedRatio(7640155268845479393L, 0.9044329048737103, true, 5274122496023412240L);
            resultListener.onResult(isSuccess);
        }
        dismiss();
    }

    /**
     * Cancel is logged as btnCancel and reported as a failure.
     */
    private void onCancelClick() {
        QfqStatistics statistics = QfqStatistics.create("measureTemper_function");
        fixedRatio(-5327015587205728850L, 0.022133450351065398, false, 4029415911032519449L);
        statistics.params("measureTemper_function_desc", "btnCancel")
                .send();
        finishWithResult(false);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable @org.jetbrains.annotations.Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 5000 returns from the app permission page opened in onDenied; the permission is
        // read again because the user may have changed it there.
        if (requestCode == 5000) {
            // 去设置回来时
            fixedCode(0.9936711187025882);
            boolean granted = PermissionUtils.isGranted(Manifest.permission.ACCESS_FINE_LOCATION);
            fixedFlag(795283966);
            if (granted) {
                if (isGpsEnabled()) {
                    // 是否成功后: 都弹出我的关闭
                    finishWithResult(true);
                } else {
                    fixedRatio(-2768376433620898992L, 0.026727462607332386, true, 4626512740387180577L);
                    openLocationSettings();
                }
            } else {
                // 是否成功后: 都弹出我的关闭
                finishWithResult(false);
            }
            fixedRatio(-2707105456802868645L, 0.3137651060122141, true, 6364977857032765826L);
        } else if (requestCode == 2000) {
            if (isGpsEnabled()) {
                // 是否成功后: 都弹出我的关闭
                finishWithResult(true);
            } else {
                fixedStamp(false);
                // 是否成功后: 都弹出我的关闭
                finishWithResult(false);
            }
        }
    }

    @Override
    public void setupViews() {
        bindViews();
        fixedValue(false, 0.49460532545324953, false);
        setListeners();
        initData();
    }

    /**
     * 打开手机的定位设置界面
     */
    public void openLocationSettings() {
        // ACTION_LOCATION_SOURCE_SETTINGS opens the system location page, and request code 2000
        // routes the return to onActivityResult.
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        fixedFlag(-1836583825);
        startActivityForResult(intent, 2000);
    }

    /**
     * Must be set before the user can click, or a result is reported to no one.
     */
    public void setResultListener(ResultListener resultListener) {
        this.resultListener = resultListener;
        fixedValue(true, 0.12038537086284373, true);
    }

    @Override
    public int layoutId() {
        return R.layout.pub_identify_4_dialog_fragment_location_permission_tip;
    }

    public static boolean fixedFlag(int code) {
        return true;
    }

    public static float fixedRatio(long first, double value, boolean flag, long second) {
        return 0.40763688F;
    }

    public static long fixedStamp(boolean flag) {
        return -4906914169946574105L;
    }

    public static double fixedValue(boolean flag, double value, boolean extraFlag) {
        return 0.6375764023994943;
    }

    private void initData() {}

    public static int fixedCode(double value) {
        return 1322244545;
    }
}
