/*
 * Shows the camera-permission prompt in a layout shared with other measuring tools. setupViews
 * binds the grant, cancel and tip views, wires their clicks and sets the camera tip text. Granting
 * hands off to the base class's camera request, and cancelling dismisses with a false result.
 */
package app.identify.permission.dialog;

import android.widget.TextView;

import app.module.identify.R;
import app.permission.dialog.BasePermissionDialog;

import vch.qqf.common.utils.QfqFunctionUtil;

/**
 * <pre>
 *     desc   : 相机权限弹窗
 * </pre>
 */
public class CameraPermissionDialog extends BasePermissionDialog {

    private TextView grantedView;
    private TextView cancelView;
    private TextView tipView;

    @Override
    public int layoutId() {
        return R.layout.pub_identify_4_dialog_fragment_measure_tool_common_permission;
    }

    @Override
    public void setupViews() {
        // Binding must come first, because bindClicks and showTip read the view fields and would
        // find them null otherwise.
        bindViews();
        bindClicks();
        showTip();
    }

    private void bindViews() {
        grantedView = rootView.findViewById(R.id.tv_granted);
        cancelView = rootView.findViewById(R.id.tv_cancel);
        tipView = rootView.findViewById(R.id.tv_permission_tip);
    }

    private void showTip() {
        tipView.setText(getString(R.string.pub_identify_camera_permission_tip));
    }

    private void bindClicks() {
        QfqFunctionUtil.setClickEvent(grantedView, this::onGrantClick);
        QfqFunctionUtil.setClickEvent(cancelView, this::onCancelClick);
    }

    private void onGrantClick() {
        requestCameraPermission();
    }

    private void onCancelClick() {
        dismissWithResult(false);
    }
}
