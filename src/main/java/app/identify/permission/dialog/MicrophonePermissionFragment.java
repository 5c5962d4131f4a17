/*
 * Asks for permission to record audio and reports the outcome through onPermissionResult.
 * requestPermission starts the runtime request. If the user denies it permanently and no rationale
 * was due, PermissionIntentHelper is started with request code 6000, and onActivityResult rereads
 * the grant state when that screen returns. Any other denial reports false at once.
 */
package app.identify.permission.dialog;

import android.Manifest;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.PermissionUtils;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import app.identify.PermissionIntentHelper;

import app.module.identify.R;

/**
 * <pre>
 *     desc   : 录音权限提示
 * </pre>
 */
public class MicrophonePermissionFragment extends PermissionTipDialog {

    @Override
    public void setupViews() {
        // do nothing
    }

    @Override
    public void requestPermission() {
        requestMicPermission();
    }

    @Override
    public String getTipText() {
        return getString(R.string.pub_identify_microphone_permission_tip);
    }

    private void requestMicPermission() {
        // Read before the request so it describes the state before this dialog; together with
        // deniedForever it decides between the hand-off and an immediate false.
        boolean isShowRequestPermission = shouldShowRequestPermissionRationale(Manifest.permission.RECORD_AUDIO);
        PermissionUtils.permission("MICROPHONE").callback(new PermissionUtils.FullCallback() {
            @Override
            public void onGranted(@NonNull @NotNull List<String> granted) {
                onPermissionResult(true);
            }

            @Override
            public void onDenied(@NonNull @NotNull List<String> deniedForever, @NonNull @NotNull List<String> denied) {
                // 没有权限
                if (deniedForever.size() > 0 && !isShowRequestPermission) {
                    PermissionIntentHelper.getInstance().startFromFragment(MicrophonePermissionFragment.this, 6000);
                } else {
                    onPermissionResult(false);
                }
            }
        }).request();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable @org.jetbrains.annotations.Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 录音权限
        if (requestCode == 6000) {
            // Reports the current grant state as it is; no second request is made, so a user who
            // returns without granting gets false.
            onPermissionResult(PermissionUtils.isGranted("MICROPHONE"));
        }
    }
}
