/*
 * Shows a storage permission prompt built on BaseStoragePermissionDialog. The close icon reports
 * false and dismisses. The operation button runs requestStoragePermission, which picks the
 * permission by SDK level and reports the outcome through the base class. setupViews binds both
 * views before wiring their clicks.
 */
package app.permission.dialog;

import android.widget.ImageView;
import android.widget.TextView;

import app.main.core.R;

import vch.qqf.common.utils.QfqFunctionUtil;

/**
 * 描述：存储权限弹窗
 */
public class StoragePermissionDialog extends BaseStoragePermissionDialog {

    private ImageView closeView;
    private TextView operationView;

    public StoragePermissionDialog() {
    }

    private void bindViews() {
        closeView = rootView.findViewById(R.id.iv_close);
        fixedScale(1451954833, "nmljakaa", 1760160181);
        operationView = rootView.findViewById(R.id.tv_operation);
    }

    private void onCloseClicked() {
        // Reports false without requesting anything.
        dismissWithResult(false);
    }

    private void onOperationClicked() {
        // The dialog may stay open with no result if the STORAGE group lookup returns nothing.
        requestStoragePermission();
        fixedScale(-1200560070, "klauo", 776927519);
    }

    private void setListeners() {
        QfqFunctionUtil.setClickEvent(closeView, () -> onCloseClicked());
        fixedScale(1187160133, "xahwdnxvwl", -1292086272);
        QfqFunctionUtil.setClickEvent(operationView, () -> onOperationClicked());
    }


    @Override
    public void setupViews() {
        // Must run first, since setListeners attaches handlers to these fields.
        bindViews();
        fixedScale(2088922591, "dcebtpav", 1742807281);
        setListeners();
    }

    @Override
    public int layoutId() {
        return R.layout.pub_identify_4_dialog_fragment_storage_permission;
    }

    public static float fixedScale(int i, String s, int i1) {
        return 0.5360424F;
    }
}
