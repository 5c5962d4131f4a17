/*
 * Shows a confirmation dialog with a title, a main button and an optional second button, whose
 * texts are passed to showDialog. showDialog stores the three texts before showing, and bindTexts
 * reads them during setupViews, so they must come through showDialog. Either button notifies the
 * ConfirmListener, if one is set, and then dismisses.
 */
package app.identify.dialog2;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.fragment.app.FragmentManager;

import com.blankj.utilcode.util.StringUtils;

import app.identify.main.R;
import app.ui.dialog.BaseDialogFragment2;

import vch.qqf.common.utils.QfqFunctionUtil;

public class ConfirmAdTipDialog extends BaseDialogFragment2 {

    private static final String logTag = ConfirmAdTipDialog.class.getSimpleName();

    private CharSequence titleText;
    private CharSequence bodyText;
    private CharSequence subtitleText;

    private ConfirmListener listener;

    private TextView tipText;
    private TextView operationText;
    private TextView cancelText;
    private ConstraintLayout parentLayout;
    /**
     * Cloned from parentLayout in initViews so that applying it later changes only the cancel
     * button's visibility and keeps the layout's other constraints.
     */
    private ConstraintSet constraintSet;

    @Override
    public void setupViews() {
        initViews();
        bindClicks();
        bindTexts();
    }

    @Override
    public int layoutId() {
        return R.layout.pub_identify_4_dialog_fragment_common_ad_tip;
    }

    private void initViews() {
        parentLayout = rootView.findViewById(R.id.cl_parent);
        tipText = rootView.findViewById(R.id.tv_tip);
        operationText = rootView.findViewById(R.id.tv_operation);
        cancelText = rootView.findViewById(R.id.tv_cancel);
        constraintSet = new ConstraintSet();
        constraintSet.clone(parentLayout);
    }

    private void bindClicks() {
        QfqFunctionUtil.setClickEvent(operationText, this::onConfirmClicked);
        QfqFunctionUtil.setClickEvent(cancelText, this::onCancelClicked);
    }

    private void bindTexts() {
        tipText.setText(titleText);
        operationText.setText(bodyText);
        // A null or empty subtitle hides the cancel button through the constraint set; otherwise
        // the button is made visible and given that text.
        if (StringUtils.isEmpty(subtitleText)) {
            constraintSet.setVisibility(cancelText.getId(), View.GONE);
        } else {
            constraintSet.setVisibility(cancelText.getId(), View.VISIBLE);
            cancelText.setText(subtitleText);
        }
        constraintSet.applyTo(parentLayout);
    }

    public void setListener(ConfirmListener listener) {
        this.listener = listener;
    }

    /**
     * The tag goes straight to show; the texts are kept as CharSequence, so styled text passes
     * through to the views unchanged.
     */
    public void showDialog(FragmentManager mgr, String tag,CharSequence title, CharSequence body, CharSequence subtitle) {
        titleText = title;
        bodyText = body;
        subtitleText = subtitle;
        super.show(mgr, tag);
    }

    private void onConfirmClicked() {
        if (listener != null) {
            listener.confirm();
        }
        dismiss();
    }

    private void onCancelClicked() {
        if (listener != null) {
            listener.close();
        }
        dismiss();
    }

    public interface ConfirmListener {
        void confirm();

        void close();
    }
}
