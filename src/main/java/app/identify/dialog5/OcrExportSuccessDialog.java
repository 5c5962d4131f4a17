/*
 * Dialog that tells the user where an export was written. Callers use showWithPath, which stores
 * the path before showing. setupViews then finds the text views, hooks the OK button to dismiss,
 * and fills the message from that path.
 */
package app.identify.dialog5;

import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.blankj.utilcode.util.StringUtils;

import app.ui.dialog.BaseDialogFragment2;
import app.pub.identify.R;

import vch.qqf.common.utils.QfqFunctionUtil;

/**
 * 显示导出的文件路径
 */
public class OcrExportSuccessDialog extends BaseDialogFragment2 {

    private TextView contentView;
    private TextView okButton;

    private String exportPath;


    private void updateContent() {

        // A null or empty path clears the text instead of formatting the template with it.
        if (!StringUtils.isEmpty(exportPath)) {
            String content = String.format(getString(R.string.pub_identify_ocr_export_success_content), exportPath);
            contentView.setText(content);

        } else {
            contentView.setText("");
        }

    }

    private void initContentView() {
        contentView = (TextView) rootView.findViewById(R.id.tv_content);
        okButton = (TextView) rootView.findViewById(R.id.tv_ok);
    }

    private void onOkClick() {
        dismiss();
    }

    private void initListeners() {
        QfqFunctionUtil.setClickEvent(okButton, () -> {
            onOkClick();
        });
    }

    /**
     * Calling plain show() instead leaves exportPath null, so the message comes out blank.
     */
    public void showWithPath(FragmentManager manager, String tag, String pdfPath) {
        this.exportPath = pdfPath;
        super.show(manager, tag);
    }

    @Override
    public void setupViews() {
        initContentView();
        initListeners();
        updateContent();
    }

    @Override
    public int layoutId() {
        return R.layout.pub_identify_4_dialog_fragment_ocr_export_success;
    }

}
