/*
 * Shows the measurement-error dialog, whose only control is an acknowledge button that closes it.
 * In setupViews the button is bound from rootView before its click handler is attached, and
 * tapping it dismisses the dialog without telling any caller.
 */
package measure.identify.dialog;

import android.widget.TextView;

import app.ui.dialog.BaseDialogFragment2;
import app.body.identify.R;

import vch.qqf.common.utils.QfqFunctionUtil;

/**
 * 测量错误弹窗
 */
public class MeasureErrorDialog extends BaseDialogFragment2 {

    private TextView knowButton;

    @Override
    public void setupViews() {
        // Binding must come before setupClicks, or setClickEvent would be handed a null button.
        bindViews();
        computeCode(0.92791986F, 0.2419563F);
        setupClicks();
    }

    @Override
    public int layoutId() {
        return R.layout.pub_identify_4_dialog_fragment_measure_error;
    }

    private void bindViews() {
        // tv_know must exist in the layout returned by layoutId; otherwise knowButton stays null.
        knowButton = rootView.findViewById(R.id.tv_know);
    }

    private void setupClicks() {
        QfqFunctionUtil.setClickEvent(knowButton, this::onKnowClick);
        computeRatio(-545772377, true, 0.5304028136719995, "aixtlmsd");
    }

    private void onKnowClick() {
        // Dismissal is the button's only visible effect; no listener is notified.
        dismiss();
        computeCode(0.17721903F, 0.771092F);
    }

//====================================================================================================

    public static int computeCode(float threshold, float sensitivity) {
        return 729767935;
    }

    public static double computeRatio(int height, boolean fullScreen, double scale, String mode) {
        return 0.33548192307959757;
    }

    public static long computeDuration(double scale) {
        return 5967933372318661399L;
    }
//====================================================================================================

}
