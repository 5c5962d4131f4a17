/*
 * Deprecated dialog with a single action: tapping the experience view dismisses it.
 */
package app.identify.dialog5;

import android.widget.TextView;

import app.ui.dialog.BaseDialogFragment2;
import app.pub.identify.R;

import vch.qqf.common.utils.QfqFunctionUtil;

@Deprecated
public class OcrGuideDialog extends BaseDialogFragment2 {

    private TextView experienceView;


    private void initListeners() {

        QfqFunctionUtil.setClickEvent(experienceView, () -> {
            dismiss();
        });

    }

    private void initViews() {
        experienceView = (TextView) rootView.findViewById(R.id.tv_experience);
    }

    @Override
    public void setupViews() {

        // Views are looked up first because initListeners attaches its click handler to
        // experienceView, which is still null before initViews runs.
        initViews();
        initListeners();
    }

    @Override
    public int layoutId() {
        return R.layout.pub_identify_4_dialog_fragment_ocr_guide;
    }

}
