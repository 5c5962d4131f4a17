/*
 * Tip dialog with two buttons, and the back key cannot close it. `setupViews` finds both buttons
 * in `rootView` and wires each click, through QfqFunctionUtil, to the same path. That path calls
 * the optional close listener and then dismisses.
 */
package identify.tips;

import android.widget.ImageView;
import android.widget.TextView;

import com.app.identify.R;
import app.ui.dialog.BaseDialogFragment2;

import vch.qqf.common.utils.QfqFunctionUtil;

public class XRayDialog extends BaseDialogFragment2 {
    private TextView    knowButton;
    private ImageView   closeButton;
    private CloseListener closeListener;

    @Override
    public int layoutId() {
        return R.layout.pub_identify_4_dialog_fragment_x_ray;
    }

    @Override
    public void setupViews() {
        bindViews();
        bindClickListeners();
    }

    /**
     * Disabled, so only the two buttons lead to `closeDialog`.
     */
    @Override
    public boolean backKeyEnabled() {
        return false;
    }

    private void bindViews() {
        knowButton = rootView.findViewById(R.id.tv_know);
        closeButton = rootView.findViewById(R.id.iv_close);
    }

    private void bindClickListeners() {
        // The two buttons are wired to differently named handlers, but both end in `closeDialog`,
        // so the two buttons act the same.
        QfqFunctionUtil.setClickEvent(knowButton, () -> onCloseClicked());
        QfqFunctionUtil.setClickEvent(closeButton, () -> onOkClicked());
    }

    private void onOkClicked() {
        closeDialog();
    }

    private void closeDialog() {
        // The listener is optional and runs before `dismiss`.
        if (closeListener != null) {
            closeListener.close();
        }
        dismiss();
    }

    private void onCloseClicked() {
        closeDialog();
    }

    public interface CloseListener {
        void close();
    }

    public void setCloseListener(CloseListener closeListener) {
        this.closeListener = closeListener;
    }
}
