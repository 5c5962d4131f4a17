/*
 * Lets the user choose between two measuring modes, on the ground and not on the ground, in a
 * full-screen dialog. setupViews binds the two choice layouts and the back icon and wires their
 * clicks. Either choice opens the measure screen through IdentifyManager with a matching boolean
 * and then dismisses. The back icon dismisses without opening anything. onStart stretches the
 * window to fill the screen and centres it.
 */
package measure.identify.dialog;

import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.identify.IdentifyManager;

import app.ui.dialog.BaseDialogFragment2;
import app.pub.identify.R;

import vch.qqf.common.utils.QfqFunctionUtil;

public class MeasureSelectModeDialog extends BaseDialogFragment2 {

    private ConstraintLayout onGroundLayout;
    private ConstraintLayout notOnGroundLayout;
    private ImageView backButton;


    @Override
    public int layoutId() {
        return R.layout.pub_identify_4_fragment_measure_select_mode;
    }

    @Override
    public void setupViews() {
        bindViews();
        bindClicks();
    }

    private void bindViews() {
        onGroundLayout = rootView.findViewById(R.id.cl_on_the_ground_mode);
        notOnGroundLayout = rootView.findViewById(R.id.cl_not_on_the_ground_mode);
        backButton = rootView.findViewById(R.id.iv_back);
    }

    private void bindClicks() {
        QfqFunctionUtil.setClickEvent(backButton, this::onBackClicked);
        QfqFunctionUtil.setClickEvent(onGroundLayout, this::onOnGroundClicked);
        QfqFunctionUtil.setClickEvent(notOnGroundLayout, this::onNotOnGroundClicked);
    }

    private void onBackClicked() {
        dismiss();
    }

    private void onOnGroundClicked() {
        // True marks the on-the-ground mode for the measure screen.
        saveModeAndDismiss(true);
    }

    private void onNotOnGroundClicked() {
        // False marks the not-on-the-ground mode.
        saveModeAndDismiss(false);
    }

    private void saveModeAndDismiss(boolean onTheGround) {
        // The measure screen is started before dismiss, while getContext still refers to the host.
        IdentifyManager.getInstance().startMeasureActivity(getContext(), onTheGround);
        dismiss();
    }

    @Override
    public void onStart() {
        super.onStart();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                WindowManager.LayoutParams attributes = window.getAttributes();
                // Width and height both fill the screen, so the dialog covers the whole window;
                // the background is left as the base dialog sets it.
                attributes.gravity = Gravity.CENTER;
                attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
                attributes.height = WindowManager.LayoutParams.MATCH_PARENT;
                window.setAttributes(attributes);
            }
        }
    }
}
