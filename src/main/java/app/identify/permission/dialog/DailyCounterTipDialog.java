/*
 * Shows the daily-counter tip as a dialog that the user can dismiss either by touching outside it
 * or by tapping its sure button.
 */
package app.identify.permission.dialog;

import app.module.identify.R;
import app.ui.dialog.BaseDialogFragment2;

import vch.qqf.common.utils.QfqFunctionUtil;

/**
 * <pre>
 *     desc   : 日常记数提示
 * </pre>
 */
public class DailyCounterTipDialog extends BaseDialogFragment2 {
    @Override
    public int layoutId() {
        return R.layout.pub_identify_4_dialog_fragment_daily_counter_tip;
    }

    @Override
    public void setupViews() {
        bindSureButton();
    }

    @Override
    public boolean cancelOnTouchOutside() {
        return true;
    }

    private void bindSureButton() {
        // The view is looked up inline because nothing else needs it after the click is wired.
        QfqFunctionUtil.setClickEvent(rootView.findViewById(R.id.tv_sure), this::onSureClick);
    }

    private void onSureClick() {
        dismiss();
    }
}
