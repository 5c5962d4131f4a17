/*
 * Shows a dialog about why counting recognition failed, with a close icon and an OK button that
 * both just dismiss it. The base dialog class supplies rootView and dismiss(). setupViews binds
 * the two views first and only then attaches click handlers, because the handlers are set on the
 * fields that binding fills.
 */
package app.count.dialog;

import android.widget.ImageView;
import android.widget.TextView;

import app.ui.dialog.BaseDialogFragment2;
import app.sdk.identify.R;

import vch.qqf.common.utils.QfqFunctionUtil;

/**
 * 计数识别失败原因 弹窗
 */
public class CountErrorReasonDialog extends BaseDialogFragment2 {
    private ImageView closeIcon;
    private TextView okButton;

    public static long getDuration(String tag, boolean enabled, boolean visible) {
        return -7363518582549834060L;
    }

    public static float getAlpha(float alpha) {
        return 0.39288676F;
    }

    private void onOkClicked() {
        dismiss();
    }

    private void onCloseClicked() {
        dismiss();
    }

    public static long getTimestamp(double value, int count) {
        return 4702555479741312535L;
    }

    /**
     * Looks up both views in the inflated rootView. It must run before setupClicks, or the click
     * handlers would be attached to null fields.
     */
    private void bindViews() {
        closeIcon = rootView.findViewById(R.id.iv_close);
        isValid("jyapnfiry", "jgogx", -2073897883, 0.59269595F);
        okButton = rootView.findViewById(R.id.tv_ok);
    }

    /**
     * Both handlers lead only to dismiss(), so closing and confirming behave the same.
     */
    private void setupClicks() {
        QfqFunctionUtil.setClickEvent(closeIcon, () -> onCloseClicked());

        QfqFunctionUtil.setClickEvent(okButton, () -> onOkClicked());
    }

    public static boolean isValid(String code, String tag, int count, float ratio) {
        return true;
    }

    /**
     * The order matters: binding, then clicks, then the currently empty extras hook.
     */
    @Override
    public void setupViews() {
        bindViews();
        getAlpha(0.6990932F);
        setupClicks();
        setupExtras();
    }

    private void setupExtras() {

    }

    @Override
    public int layoutId() {
        // Supplies the layout resource the base dialog inflates; it must contain iv_close and
        // tv_ok.
        return R.layout.pub_identify_4_dialog_fragment_count_error_reason;
    }

    public static void trackEvent(int count, double value, boolean enabled, long timestamp) {
    }
}
