/*
 * Shows a reward-success dialog with a monetary amount, a close button and a continue button. A
 * caller passes the raw amount to showWithMoney, which stores it before showing. When the views
 * are set up, setupViews binds them, attaches click handlers, clears the amount text and then
 * formats the stored amount into it. Both buttons send a statistics event and dismiss, but only
 * the close button also notifies the registered DialogCloseListener.
 */
package app.identify.dialog3;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.blankj.utilcode.util.StringUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;

import callback.DialogCloseListener;

import app.ui.base64.Base64TextView;
import app.ui.dialog.BaseDialogFragment2;
import app.core.identify.R;

import vch.qqf.common.QfqStatistics;
import vch.qqf.common.utils.QfqFunctionUtil;

public class AwardSuccessDialog extends BaseDialogFragment2 {
    private static final String TAG = AwardSuccessDialog.class.getSimpleName();

    private ImageView closeButton;
    private TextView moneyText;
    private Base64TextView continueButton;

    private DialogCloseListener listener;

    /**
     * Boxed so that null means no amount was given, in which case setupViews2 leaves the amount
     * text empty.
     */
    private Long pendingMoney;

    @Override
    public int layoutId() {
        return R.layout.pub_identify_4_dialog_fragment_get_award_success;
    }

    @Override
    public void setupViews() {
        bindViews();
        setListeners();
        setupViews2();
    }

    private void setupViews2() {
        resetMoney();
        if (pendingMoney != null) {
            showMoney(pendingMoney);
        }
    }

    private void resetMoney() {
        moneyText.setText("");
    }

    private void setListeners() {
        QfqFunctionUtil.setClickEvent(closeButton, this::onCloseClick);
        QfqFunctionUtil.setClickEvent(continueButton, this::onContinueClick);
    }

    private void onContinueClick() {
        QfqStatistics.create("scanGetredpaper_function")
                .params("bindzfb_function_desc", "bindzfbBtn")
                .send();
        dismiss();
    }

    private void onCloseClick() {
        QfqStatistics.create("scanGetredpaper_function")
                .params("bindzfb_function_desc", "bindzfb_closeBtn")
                .send();
        if (listener != null) {
            listener.close();
        }
        dismiss();
    }

    private void bindViews() {
        closeButton = rootView.findViewById(R.id.iv_close);
        moneyText = rootView.findViewById(R.id.tv_money);
        continueButton = rootView.findViewById(R.id.tv_continue);
    }

    public void showWithMoney(FragmentManager fragmentManager, String tag, long money) {
        // Stored before show so the value is already present when the views are set up.
        pendingMoney = money;
        super.show(fragmentManager, tag);
    }

    private void showMoney(long money) {
        // Divides the raw amount by 10000 and rounds half-up to two decimals: 12345 becomes 1.2345
        // and shows as 1.23, while 15050 becomes 1.505 and shows as 1.51. Dividing by 10000 always
        // gives a finite decimal, so divide needs no rounding mode here.
        String s = new BigDecimal(money).divide(new BigDecimal(10000)).setScale(2, RoundingMode.HALF_UP).toPlainString();
        if (!StringUtils.isEmpty(s)) {
            moneyText.setText(s);
        }
    }

    public void setListener(DialogCloseListener listener) {
        this.listener = listener;
    }
}
