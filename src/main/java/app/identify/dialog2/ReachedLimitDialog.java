/*
 * Shows a usage-limit notice whose only control, the OK text, dismisses it without notifying
 * anything else.
 */
package app.identify.dialog2;

import android.widget.TextView;

import app.identify.main.R;
import app.ui.dialog.BaseDialogFragment2;

import vch.qqf.common.utils.QfqFunctionUtil;

/**
 * 达到使用限制弹窗
 */
public class ReachedLimitDialog extends BaseDialogFragment2 {

    private TextView okText;

    @Override
    public void setupViews() {
        okText = rootView.findViewById(R.id.tv_ok);
        QfqFunctionUtil.setClickEvent(okText, this::onOkClicked);
    }

    private void onOkClicked() {
        dismiss();
    }

    @Override
    public int layoutId() {
        return R.layout.pub_identify_4_dialog_fragment_reached_limit;
    }
}
