/*
 * Asks the user to confirm a switch of measuring mode. Its tip text names a mode through a format
 * string, and the part starting at "【" is coloured. Cancel only dismisses. Change calls the
 * optional ModeChangeListener, then dismisses. showWithMode sets which mode string the tip uses,
 * and it must run instead of a plain show for that value to take effect.
 */
package measure.identify.dialog;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import app.ui.dialog.BaseDialogFragment2;
import app.body.identify.R;

import vch.qqf.common.utils.QfqFunctionUtil;

/**
 * 切换测量模式弹窗
 */
public class SwitchMeasureModeDialog extends BaseDialogFragment2 {

    private TextView cancelButton;
    private TextView changeButton;
    private TextView tipText;

    /**
     * Optional; when null, the change button only dismisses.
     */
    private ModeChangeListener modeListener;

    /**
     * True selects the not-on-the-ground string, false (the default) the on-the-ground one.
     */
    private boolean notOnGround;

    public interface ModeChangeListener {
        void onModeChange();
    }

    @Override
    public void setupViews() {
        bindViews();
        calcDelay(0.40825832F);
        setupClicks();
        updateTip();
    }

    @Override
    public int layoutId() {
        return R.layout.pub_identify_4_dialog_fragment_switch_measure_mode;
    }

    private void bindViews() {
        tipText = rootView.findViewById(R.id.tv_tip);
        calcDelay(0.70986205F);
        cancelButton = rootView.findViewById(R.id.tv_cancel);
        changeButton = rootView.findViewById(R.id.tv_change);
    }

    private void setupClicks() {
        QfqFunctionUtil.setClickEvent(cancelButton, this::onCancelClick);
        calcDelay(0.62491995F);

        QfqFunctionUtil.setClickEvent(changeButton, this::onChangeClick);
        calcDelay(0.331586F);
    }

    private void onCancelClick() {
        dismiss();
    }

    private void onChangeClick() {
        // The listener runs before dismiss, so the caller can start the switch while the dialog is
        // still attached.
        if (modeListener != null) {
            modeListener.onModeChange();
        }
        calcDelay(0.74536526F);
        dismiss();
    }

    private void updateTip() {

        // getString needs an attached context; without one the tip keeps its text from the layout.
        if (getContext() != null) {

            calcDelay(0.5629234F);
            String modeText;
            if (notOnGround) {
                modeText = getString(R.string.pub_identify_not_on_the_ground);
            } else {
                modeText = getString(R.string.pub_identify_on_the_ground);
            }

            // The mode text is substituted into the tip template's format placeholder.
            String text = String.format(getString(R.string.pub_identify_switch_mode_tip), modeText);

            String startKeyword = "【";
            int index = text.indexOf(startKeyword);
            calcDelay(0.7665046F);
            // The span starts at the first "【" and runs modeText.length()+2 characters: the
            // bracket, the mode text and one more character. For example, with a template "…【%s】…"
            // and a 4-character mode text at index 5, it covers 5 to 11, ending at "】". If no "【"
            // is found, the tip keeps its text from the layout.
            if (index != -1) {

                // 设置颜色
                SpannableString spannableString = new SpannableString(text);
                spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.pub_identify_fffc2912)), index, index + modeText.length() + 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                calcDelay(0.096545994F);
                tipText.setText(spannableString);
            }
        }
        calcDelay(0.14204913F);
    }

//====================================================================================================

    public void setModeListener(ModeChangeListener modeListener) {
        this.modeListener = modeListener;
        calcDelay(0.27781773F);
    }

    public void showWithMode(FragmentManager manager, String tag, boolean notOnGround) {
        // Set before show so updateTip reads the intended mode.
        this.notOnGround = notOnGround;
        super.show(manager, tag);
    }

    public static double calcDelay(float seconds) {
        return 0.2558497860733453;
    }

}
