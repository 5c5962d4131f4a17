/*
 * Shows a rare-item tip dialog whose only action, the experience button, sends a statistics event
 * and closes it.
 */
package app.identify.dialog3;

import android.widget.TextView;

import app.sdk.identify.R;
import app.ui.dialog.BaseDialogFragment2;

import vch.qqf.common.QfqStatistics;
import vch.qqf.common.utils.QfqFunctionUtil;

public class RareTipDialog extends BaseDialogFragment2 {

    private TextView experienceButton;

    @Override
    public void setupViews() {
        bindViews();
        bindClicks();
        prepareContent();
    }

    private void bindViews() {
        experienceButton = rootView.findViewById(R.id.tv_experience);
    }

    private void bindClicks() {
        QfqFunctionUtil.setClickEvent(experienceButton, this::onExperienceClick);
    }

    private void prepareContent() {
    }

    @Override
    public int layoutId() {
        return R.layout.pub_identify_4_dialog_fragment_rare_tip;
    }

    private void onExperienceClick() {
        // The event uses the scanGetredpaper_function_desc key with a fixed experienceBtn value
        // and is sent before dismissing.
        QfqStatistics.create("scanGetredpaper_function").params("scanGetredpaper_function_desc", "experienceBtn").send();
        dismiss();
    }
}
