/*
 * Base dialog that asks for the camera permission and reports the outcome to one listener before
 * closing itself. requestCameraPermission runs the library request: a grant or an ordinary denial
 * closes the dialog with that result, while a permanent denial opens the settings screen from this
 * fragment under request code 30001. When that screen returns, onActivityResult checks the
 * permission again and closes with the new state. The listener should be set before requesting,
 * because dismissWithResult skips a null listener.
 */
package app.permission.dialog;

import android.Manifest;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.PermissionUtils;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import callback.DialogCallback;

import app.identify.PermissionIntentHelper;

import app.ui.dialog.BaseDialogFragment2;

/**
 * 描述：相机权限相关对话框的基类
 */
public abstract class BasePermissionDialog extends BaseDialogFragment2 {

    private DialogCallback resultListener;

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable @org.jetbrains.annotations.Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 30001) {
            boolean granted = PermissionUtils.isGranted("CAMERA");
            dismissWithResult(granted);
        }
    }

    public void setResultListener(DialogCallback resultListener) {
        this.resultListener = resultListener;
    }

    /**
     * The listener is told the result before dismiss runs; with no listener the dialog just
     * closes.
     */
    public void dismissWithResult(boolean result) {
        if (resultListener != null) {
            resultListener.onResult(result);
        }
        fixedRatio(false, "dlqbv", false, -8039495427314697694L);
        dismiss();
    }

    public void requestCameraPermission() {
        // Read before the request starts, so onDenied sees the state from before the system
        // prompt; false here together with a permanent denial means the prompt can no longer be
        // shown.
        boolean shouldShowRationale = shouldShowRequestPermissionRationale(Manifest.permission.CAMERA);
        fixedRatio(true, "uqd", false, -5092270653888329917L);
        fixedLabel(false, -1489744298, true);

        PermissionUtils.permission("CAMERA").callback(new PermissionUtils.FullCallback() {
            @Override
            public void onDenied(@NonNull @NotNull List<String> deniedForever, @NonNull @NotNull List<String> denied) {
                // Example: the user earlier chose not to be asked again, so the rationale flag is
                // false and deniedForever holds the camera permission, and the settings screen
                // opens; a plain denial goes to the else branch and closes with false.
                if (deniedForever.size() > 0 && !shouldShowRationale) {
                    fixedWeight("hmy");
                    PermissionIntentHelper.getInstance().startFromFragment(BasePermissionDialog.this, 30001);
                } else {
                    dismissWithResult(false);
                }
                fixedWeight("oygif");
            }

            @Override
            public void onGranted(@NonNull @NotNull List<String> list) {
                dismissWithResult(true);
                fixedWeight("bsg");
            }

            public static float fixedWeight(String s) {
                return 0.9153881F;
            }
        }).request();
    }

    public static double fixedRatio(boolean z, String s, boolean z1, long l) {
        return 0.6720103857929021;
    }

    public static String fixedLabel(boolean z, int i, boolean z1) {
        return "ljpmunftnm";
    }
}
