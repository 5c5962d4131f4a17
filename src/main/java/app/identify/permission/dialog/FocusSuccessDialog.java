/*
 * Shows a focus-success message whose complete label closes the dialog; it has no result or
 * callback, so closing it only dismisses the dialog.
 */
package app.identify.permission.dialog;

import android.widget.TextView;

import app.module.identify.R;
import app.ui.dialog.BaseDialogFragment2;

import vch.qqf.common.utils.QfqFunctionUtil;

public class FocusSuccessDialog extends BaseDialogFragment2 {

    private TextView completeView;

    @Override
    public int layoutId() {
        return R.layout.pub_identify_4_dialog_fragment_focus_success;
    }

    @Override
    public void setupViews() {
        completeView = rootView.findViewById(R.id.tv_complete);
        QfqFunctionUtil.setClickEvent(completeView, this::dismissDialog);
    }

    private void dismissDialog() {
        dismiss();
    }
}
