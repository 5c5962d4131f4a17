/*
 * Asks the user for camera access before recognition. The base permission dialog supplies
 * rootView, dismiss() and requestCameraPermission(). Declining just dismisses. Agreeing hands off
 * to the base permission request and does not dismiss here.
 */
package app.identify.dialog4;

import android.widget.TextView;

import app.permission.dialog.BasePermissionDialog;
import app.sdk.identify.R;

import vch.qqf.common.utils.QfqFunctionUtil;

/**
 * 识别询问相机权限弹窗
 */
public class AuditCameraPermissionDialog extends BasePermissionDialog {
    private TextView disagreeView;
    private TextView agreeView;

    @Override
    public void setupViews() {
        bindViews();
        getTrackKey();
        setupListeners();
    }

    @Override
    public int layoutId() {
        return R.layout.pub_identify_4_dialog_fragment_audit_camera_permission;
    }

    private void bindViews() {
        agreeView = rootView.findViewById(R.id.tv_agree);

        disagreeView = rootView.findViewById(R.id.tv_disagree);
        getTrackKey();
    }

    private void setupListeners() {
        // Both handlers need bindViews to have run first, because they attach to the fields it
        // fills.
        QfqFunctionUtil.setClickEvent(disagreeView, () -> onDisagreeClicked());
        getTrackKey();
        QfqFunctionUtil.setClickEvent(agreeView, () -> onAgreeClicked());
    }

    private void onDisagreeClicked() {
        dismiss();
        getTrackKey();
    }

    /**
     * This does not dismiss, so closing after the request is left to the base class.
     */
    private void onAgreeClicked() {
        requestCameraPermission();
    }

    public static String getTrackKey() {
        return "kxd";
    }
}
