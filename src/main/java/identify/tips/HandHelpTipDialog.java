/*
 * Shows a help tip for one body part, chosen by a type string passed to showWithType. setupViews
 * binds the title, image and OK button. applyHelpType then sets the picture and a title in which
 * the body-part word is highlighted. Pressing OK logs a statistics event for the part, if
 * IdentifyManager returns a name for it, and then dismisses.
 */
package identify.tips;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.blankj.utilcode.util.StringUtils;

import app.identify.IdentifyManager;
import com.app.identify.R;
import app.ui.dialog.BaseDialogFragment2;

import vch.qqf.common.QfqStatistics;
import vch.qqf.common.utils.QfqFunctionUtil;

public class HandHelpTipDialog extends BaseDialogFragment2 {
    private TextView        titleView;
    private ImageView       illustration;
    private TextView        okButton;
    /**
     * Set by showWithType and read by applyHelpType and onOkClicked. Only LEFT_HAND, RIGHT_HAND
     * and RIGHT_FOOT change the views.
     */
    private String          helpType;

    @Override
    public int layoutId() {
        return R.layout.pub_identify_4_dialog_fragment_hand_help_tip;
    }

    @Override
    public void setupViews() {
        bindViews();
        bindClickListeners();
        initListeners();
    }

    private void bindViews() {
        titleView = rootView.findViewById(R.id.tv_title);
        illustration = rootView.findViewById(R.id.iv_content);
        okButton = rootView.findViewById(R.id.tv_okay);

    }

    private void onOkClicked() {
        String bodyPart = IdentifyManager.getInstance().getBodyPartName(getContext(), helpType);
        // No event is sent when IdentifyManager returns an empty name, but the dialog still
        // closes.
        if (!StringUtils.isEmpty(bodyPart)) {
            QfqStatistics.create("scanbone_function")
                    .params("beginscan_function_type", bodyPart)
                    .params("beginscan_funciton_desc", "quedingBtn")
                    .send();
        }
        dismiss();
    }

    private void initListeners() {
        applyHelpType();
    }

    private void applyHelpType() {
        // -1 and null mark an unknown or empty type, which leaves the layout's default image and
        // title in place.
        int res = -1;
        String title = null;
        if (!StringUtils.isEmpty(helpType)) {
            switch (helpType) {
                case "LEFT_HAND":
                    res = R.drawable.pub_identify_4_left_hand;
                    title = getResources().getString(R.string.pub_identify_left_hand_help_tip);
                    break;
                case "RIGHT_HAND":
                    res = R.drawable.pub_identify_4_right_hand;
                    title = getResources().getString(R.string.pub_identify_right_hand_help_tip);
                    break;
                case "RIGHT_FOOT":
                    res = R.drawable.pub_identify_4_right_foot;
                    title = getResources().getString(R.string.pub_identify_right_foot_help_tip);
                    break;
            }
            if (res != -1 && illustration != null) {
                illustration.setImageResource(res);
            }
            if (!StringUtils.isEmpty(title)) {
                // Finds where the body-part word starts in the localized title; the result is -1
                // if the title does not contain it.
                int s = -1;
                switch (helpType) {
                    case "LEFT_HAND":
                        s = title.indexOf(getResources().getString(R.string.pub_identify_left_hand));
                        break;
                    case "RIGHT_HAND":
                        s = title.indexOf(getResources().getString(R.string.pub_identify_right_hand));
                        break;
                    case "RIGHT_FOOT":
                        s = title.indexOf(getResources().getString(R.string.pub_identify_right_foot));
                        break;
                }
                SpannableString finalTitle = null;
                if (s != -1) {
                    finalTitle = new SpannableString(title);
                    // Colors exactly two characters from s. A word found at index 4 colors indices
                    // 4 and 5, and a longer word is only partly colored.
                    finalTitle.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.pub_identify_ffef2626)), s, s + 2, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                }

                if (titleView != null) {
                    if (finalTitle != null) {
                        titleView.setText(finalTitle);
                    } else {
                        titleView.setText(title);
                    }

                }
            }
        }
    }

    private void bindClickListeners() {
        QfqFunctionUtil.setClickEvent(okButton, () -> onOkClicked());
    }

    public void showWithType(FragmentManager fragmentManager, String tag, String helpType) {
        // Stored before show so that setupViews, which runs when the views are built, sees the
        // type.
        this.helpType = helpType;
        super.show(fragmentManager, tag);
    }
}
