/*
 * Shows a tool's instructions with a single acknowledge label that closes the dialog. The text
 * comes in through the constructor and is put into the content view only when it is non-empty.
 */
package app.identify.permission.dialog;

import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;

import app.module.identify.R;
import app.ui.dialog.BaseDialogFragment2;

import vch.qqf.common.utils.QfqFunctionUtil;

/**
 * <pre>
 *     desc   : 工具说明对话框
 * </pre>
 */
public class ToolInstructionsDialog extends BaseDialogFragment2 {

    private String content;

    private TextView contentView;
    private TextView knowView;

    /**
     * With this constructor the content stays null, so the layout's own text stays in place.
     */
    public ToolInstructionsDialog() {

    }

    public ToolInstructionsDialog(String content) {
        this.content = content;
    }

    @Override
    public int layoutId() {
        return R.layout.pub_identify_4_dialog_fragment_tool_instructions;
    }

    @Override
    public void setupViews() {
        bindViews();
        bindClick();
        fillContent();
    }

    private void bindViews() {
        contentView = rootView.findViewById(R.id.tv_content);
        knowView = rootView.findViewById(R.id.tv_know);
    }

    private void bindClick() {
        QfqFunctionUtil.setClickEvent(knowView, this::onKnowClick);
    }

    private void onKnowClick() {
        dismiss();
    }

    private void fillContent() {
        // Both null and "" count as empty here, so neither of them overwrites the layout text.
        if (!StringUtils.isEmpty(content)) {
            contentView.setText(content);
        }
    }
}
