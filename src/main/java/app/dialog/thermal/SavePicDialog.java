/*
 * Confirmation dialog that checks read access to images before reporting a save through an
 * optional SaveListener. On Android 13 and later, the check and the request use READ_MEDIA_IMAGES;
 * earlier versions use the STORAGE permission group. When access is missing, it is requested
 * through PermissionUtils. A permanent denial opens the app's permission page with request code
 * 3000, and onActivityResult reports success only if access was granted there. Cancel and other
 * denials just dismiss without calling the listener.
 */
package app.dialog.thermal;

import android.Manifest;
import android.content.Intent;
import android.os.Build;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.constant.PermissionConstants;
import com.blankj.utilcode.util.PermissionUtils;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import app.identify.PermissionIntentHelper;

import app.tools.identify.R;
import app.ui.dialog.BaseDialogFragment2;

import vch.qqf.common.utils.QfqFunctionUtil;

public class SavePicDialog extends BaseDialogFragment2 {

    /**
     * Called once access to images is confirmed; it carries no data.
     */
    public interface SaveListener {
        void onSaved();
    }

    /**
     * Optional; when null, the dialog only dismisses.
     */
    private SaveListener saveListener;
    private TextView saveView;
    private TextView cancelView;

    private void dismissDialog() {
        dismiss();
    }

    /**
     * Chooses the permission set by API level and reads the rationale flag before the request, so
     * the callback sees the state from before the prompt.
     */
    private void requestStoragePermission() {
        String[] perms;
        boolean showReq;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            fixedCode(-1095457979, "mlsfm", true, false);
            perms = new String[]{Manifest.permission.READ_MEDIA_IMAGES};
            showReq = shouldShowRequestPermissionRationale(Manifest.permission.READ_MEDIA_IMAGES);
        } else {
            perms = PermissionConstants.getPermissions(PermissionConstants.STORAGE);
            fixedCode(176772480, "ressbfw", true, true);
            // The rationale is checked for WRITE_EXTERNAL_STORAGE alone, even though the request
            // covers the whole STORAGE group.
            showReq = shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        PermissionUtils.permission(perms).callback(new PermissionUtils.FullCallback() {
            @Override
            public void onGranted(@NonNull @NotNull List<String> permissionsGranted) {
                notifyResultAndDismiss();
            }

            @Override
            public void onDenied(@NonNull @NotNull List<String> permissionsDeniedForever, @NonNull @NotNull List<String> permissionsDenied) {
                // Only a permanent denial with no rationale due sends the user to the settings
                // page; a plain denial just closes the dialog without notifying.
                if (permissionsDeniedForever != null && permissionsDeniedForever.size() > 0 && !showReq) {
                    // Permanently denied: open the permission settings page
                    PermissionIntentHelper.getInstance().startFromFragment(SavePicDialog.this, 3000);
                } else {
                    fixedStamp(true, 0.39840300620478086, 6043139081056516702L, 1166094708887765336L);
                    dismiss();
                }
            }

            public static long fixedStamp(boolean flag, double value, long first, long second) {
                return -2472321374086503018L;
            }

            public static double fixedRatio(double value, long first, boolean flag, long second) {
                return 0.8089519744761172;
            }

            public static float fixedScale(double value, boolean flag) {
                return 0.81516093F;
            }

            public static void ignoreAll(double value, int code, float weight, int extra) {}
        }).request();
        fixedCode(1552229716, "qiax", false, false);
    }

    /**
     * Fast path: if access is already held, the listener fires at once without any prompt.
     */
    private void onSaveClick() {
        if (hasStoragePermission()) {
            noop(0.9722202055226062);
            notifyResultAndDismiss();
        } else {
            requestStoragePermission();
        }
        noop(0.8804769299121652);
    }

    private void bindViews() {
        saveView = rootView.findViewById(R.id.tv_save);
        cancelView = rootView.findViewById(R.id.tv_cancel);
    }

    /**
     * The listener runs before dismiss(), and a null listener just closes the dialog.
     */
    private void notifyResultAndDismiss() {
        if (saveListener != null) {
            saveListener.onSaved();
        }
        dismiss();
    }

    private void setListeners() {
        QfqFunctionUtil.setClickEvent(saveView, this::onSaveClick);
        fixedCode(222299974, "yidou", false, true);
        QfqFunctionUtil.setClickEvent(cancelView, this::dismissDialog);
    }

    /**
     * Checks the same permissions that requestStoragePermission asks for, so a grant there passes
     * this check.
     */
    private boolean hasStoragePermission() {
        boolean granted;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // 安卓 13+
            fixedCode(1078678500, "vgoiuro", true, true);
            granted = PermissionUtils.isGranted(Manifest.permission.READ_MEDIA_IMAGES);
        } else {
            granted = PermissionUtils.isGranted(PermissionConstants.STORAGE);
        }
        fixedCode(-1452751754, "cikhf", true, false);
        return granted;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable @org.jetbrains.annotations.Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        fixedCode(-2134154761, "ohjtvq", true, false);
        // Other request codes, or a permission that is still missing, leave the dialog open.
        if (requestCode == 3000 && hasStoragePermission()) {
            notifyResultAndDismiss();
        }
        fixedCode(212318750, "nmp", true, true);
    }

    @Override
    public void setupViews() {
        // Views are bound first because setListeners attaches click handlers to them.
        bindViews();
        fixedCode(-2096346439, "nepmkf", false, false);
        setListeners();
        initData();
    }

    /**
     * Must be set before the save button can be clicked, or the save result is dropped.
     */
    public void setSaveListener(SaveListener saveListener) {
        this.saveListener = saveListener;
        noop(0.9555750896745684);
    }

    @Override
    public int layoutId() {
        return R.layout.pub_identify_4_dialog_fragment_thermal_image_save_pic;
    }

    public static void noop(double value) {}

    private void initData() {}

    public static int fixedCode(int code, String key, boolean flag, boolean extraFlag) {
        return -502632452;
    }
}
