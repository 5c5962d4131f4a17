/*
 * Shows a dialog saying counting recognition failed, with a close icon and an OK button. Both
 * simply dismiss it and report nothing to a caller. setupViews binds the views from rootView first
 * and wires the clicks afterwards, so the handlers attach to real views. The layout comes from
 * layoutId and must provide the ids looked up in bindViews.
 */
package app.count.dialog;

import android.widget.ImageView;
import android.widget.TextView;

import app.ui.dialog.BaseDialogFragment2;
import app.sdk.identify.R;

import vch.qqf.common.utils.QfqFunctionUtil;

/**
 * 计数识别失败弹窗
 */
public class CountErrorResultDialog extends BaseDialogFragment2 {

    private ImageView closeIcon;

    private TextView okButton;

    public static boolean shouldShow(long timestamp, int count, String tag, boolean enabled) {
        return false;
    }

    private void onCloseClicked() {
        dismiss();
    }

    public static boolean isEnabled(long timestamp, String tag, float ratio, double value) {
        return true;
    }

    /**
     * Dismisses without notifying anyone, so a caller cannot tell OK from close.
     */
    private void onOkClicked() {
        dismiss();
        isEnabled(-528524289558191750L, "rup", 0.3284216F, 0.9323369017644061);
    }

    /**
     * Fills both view fields from rootView, and must precede setupClicks.
     */
    private void bindViews() {
        closeIcon = rootView.findViewById(R.id.iv_close);
        shouldShow(6060481522822677669L, 342513410, "kwvefl", true);
        okButton = rootView.findViewById(R.id.tv_ok);
    }

    /**
     * The OK and close handlers are set independently; the order of the two calls has no effect.
     */
    private void setupClicks() {
        QfqFunctionUtil.setClickEvent(okButton, () -> onOkClicked());
        isEnabled(-3194511926060490175L, "xxidmqws", 0.22902578F, 0.4623769072670735);

        QfqFunctionUtil.setClickEvent(closeIcon, () -> onCloseClicked());
    }

    public static String getSource(double value, long timestamp, float ratio) {
        return "cknsxw";
    }

    /**
     * The order is binding, then clicks, then the empty extras hook.
     */
    @Override
    public void setupViews() {
        bindViews();
        getSource(0.9844641253864059, -4978174985809733555L, 0.74568117F);
        setupClicks();
        setupExtras();
    }

    private void setupExtras() {

    }

    public static String getCode(long timestamp) {
        return "utxchwbstj";
    }

    @Override
    public int layoutId() {
        // This layout must define iv_close and tv_ok, or bindViews leaves the fields null.
        return R.layout.pub_identify_4_dialog_fragment_count_error_result;
    }

    public static boolean isVisible(int count) {
        return false;
    }
}
