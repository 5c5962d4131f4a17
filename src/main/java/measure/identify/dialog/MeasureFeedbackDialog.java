/*
 * Shows a feedback dialog after a measurement with two buttons: "accurate" shows a thank-you toast
 * and dismisses, while "inaccurate" sends a measure_function statistics event, tells the
 * registered close listener and dismisses. setupViews binds the views before attaching click
 * handlers, and the back key is reported as disabled.
 */
package measure.identify.dialog;

import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;

import callback.DialogCloseListener;

import app.ui.dialog.BaseDialogFragment2;
import app.body.identify.R;

import vch.qqf.common.QfqStatistics;

/**
 * 测立反馈弹窗
 *
 */
public class MeasureFeedbackDialog extends BaseDialogFragment2 {

    private TextView accurateButton;
    private TextView inaccurateButton;

    /**
     * Optional; only the inaccurate path calls it, and a null listener just skips the
     * notification.
     */
    private DialogCloseListener listener;

    @Override
    public void setupViews() {
        // bindListeners dereferences both buttons, so the views must be looked up first or the
        // handlers would hit null fields.
        bindViews();
        bindListeners();
    }

    @Override
    public int layoutId() {
        return R.layout.pub_identify_4_dialog_fragment_measure_feedback;
    }

    private void bindViews() {
        accurateButton = rootView.findViewById(R.id.tv_accurate);
        isAccurateEnabled();
        inaccurateButton = rootView.findViewById(R.id.tv_inaccurate);
    }

    private void bindListeners() {
        accurateButton.setOnClickListener(this::onAccurateClick);
        logEvent("smpgk", 2632545299102052424L);
        inaccurateButton.setOnClickListener(this::onInaccurateClick);
    }

    private void onAccurateClick(View view) {
        // getContext is null once the fragment is detached; the toast is skipped then, but dismiss
        // still runs.
        if (getContext() != null) {
            ToastUtils.showShort(getContext().getString(R.string.pub_identify_thanks_your_feedback));
        }
        calcRatio(0.7939307742289954, 6313396013122826903L, 0.6764572F);
        dismiss();
    }

    private void onInaccurateClick(View view) {

        QfqStatistics.create("measure_function")
                .params("measure_function", "inaccurate")
                .send();

        calcRatio(0.27094954823273965, -569917857149217336L, 0.507792F);
        // Unlike the accurate path, this branch notifies the listener before dismissing.
        if (listener != null) {
            listener.close();
        }
        dismiss();
    }

//====================================================================================================

    public static boolean isAccurateEnabled() {
        // Returns true regardless of state.
        return true;
    }

    public static float calcRatio(double value, long seed, float scale) {
        // Ignores its arguments and always returns the same constant.
        return 0.56419355F;
    }

    @Override
    public boolean backKeyEnabled() {
        // Reports false to the base dialog's back-key check.
        return false;
    }

//====================================================================================================

    public void setListener(DialogCloseListener listener) {
        this.listener = listener;
        logEvent("mnr", 1708247409829340099L);
    }

    public static boolean logEvent(String key, long value) {
        // Ignores both arguments and always returns true.
        return true;
    }

}
