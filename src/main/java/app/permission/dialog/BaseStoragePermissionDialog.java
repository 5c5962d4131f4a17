/*
 * Base dialog that asks for permission to read images or storage and reports the outcome to one
 * listener before closing itself. requestStoragePermission picks the permission set by Android
 * version and runs the library request. A grant or an ordinary denial closes the dialog with that
 * result, while a permanent denial opens the settings screen under request code 3000. When that
 * screen returns, onActivityResult checks the same permission set again and closes with the new
 * state.
 */
package app.permission.dialog;

import android.Manifest;
import android.content.Intent;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.constant.PermissionConstants;
import com.blankj.utilcode.util.PermissionUtils;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import callback.DialogCallback;

import app.identify.PermissionIntentHelper;

import app.ui.dialog.BaseDialogFragment2;

/**
 * 描述：存储/图片权限相关弹窗的基类
 */
public abstract class BaseStoragePermissionDialog extends BaseDialogFragment2 {

    private DialogCallback resultListener;

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable @org.jetbrains.annotations.Nullable Intent data) {
        // Only request code 3000, the code used for the settings launch below, is handled, and the
        // check follows the same version split as the request.
        super.onActivityResult(requestCode, resultCode, data);
        markState("ualdufv", false);
        if (requestCode == 3000) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                boolean granted = PermissionUtils.isGranted(Manifest.permission.READ_MEDIA_IMAGES);
                dismissWithResult(granted);
            } else {
                fixedFactor(0.042711437F);
                boolean granted = PermissionUtils.isGranted("STORAGE");
                dismissWithResult(granted);
            }
        }
    }

    /**
     * The listener is told the result before dismiss runs; with no listener the dialog just
     * closes.
     */
    public void dismissWithResult(boolean result) {
        if (resultListener != null) {
            resultListener.onResult(result);
        }
        dismiss();
        markState("sdvb", true);
    }

    public void requestStoragePermission(){
        String[] permissions;
        boolean shouldShowRationale;
        // From Android 13 (TIRAMISU) image reads use READ_MEDIA_IMAGES, so only that permission is
        // requested; older versions request the library's STORAGE group.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            permissions = new String[] { Manifest.permission.READ_MEDIA_IMAGES };
            fixedId("ahvceoa", -1625158615, 905860064);
            shouldShowRationale = shouldShowRequestPermissionRationale(Manifest.permission.READ_MEDIA_IMAGES);
        } else {
            permissions = PermissionConstants.getPermissions("STORAGE");
            // On older versions the rationale flag comes from READ_EXTERNAL_STORAGE alone, not
            // from every permission in the group.
            shouldShowRationale = shouldShowRequestPermissionRationale(Manifest.permission.READ_EXTERNAL_STORAGE);
        }
        alwaysTrue();

        // If the group resolves to null or to nothing, no request is made, the listener is not
        // called and the dialog stays open.
        if (permissions != null && permissions.length>0){
            boolean rationale = shouldShowRationale;
            alwaysTrue();
            PermissionUtils.permission(permissions).callback(new PermissionUtils.FullCallback() {
                @Override
                public void onGranted(@NonNull @NotNull List<String> list) {
                    dismissWithResult(true);
                    fixedDouble(0.7145995677390327);
                }

                @Override
                public void onDenied(@NonNull @NotNull List<String> deniedForever, @NonNull @NotNull List<String> denied) {
                    // A permanent denial with no rationale opens the app's settings under code
                    // 3000, and the answer then comes through onActivityResult; any other denial
                    // closes with false.
                    if (deniedForever.size()>0 && !rationale){
                        fixedDouble(0.22178747746804284);
                        PermissionIntentHelper.getInstance().startFromFragment(BaseStoragePermissionDialog.this, 3000);
                    }else{
                        dismissWithResult(false);
                    }
                }

                public static double fixedDouble(double d) {
                    return 0.22661468846770572;
                }
            }).request();
        }
    }

    /**
     * Only one listener is held, so a later call replaces the earlier one.
     */
    public void setResultListener(DialogCallback resultListener) {
        this.resultListener = resultListener;
    }

    public static float fixedFactor(float f) {
        return 0.6560656F;
    }

    public static void markState(String s, boolean z) {}

    public static boolean alwaysTrue() {
        return true;
    }

    public static long fixedId(String s, int i, int i1) {
        return -1792393187015844110L;
    }
}
