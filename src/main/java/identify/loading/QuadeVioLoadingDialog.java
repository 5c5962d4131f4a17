/*
 * Shows a loading dialog on the body-scan loading layout, with text fixed at construction.
 * setupViews writes content into tv_content once, and null or empty content leaves the layout's
 * own text.
 */
package identify.loading;

import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;

import com.app.identify.R;
import app.ui.dialog.BaseDialogFragment2;

public class QuadeVioLoadingDialog extends BaseDialogFragment2 {
    private String   content;
    private TextView contentText;

    public QuadeVioLoadingDialog(String content) {
        this.content = content;
    }

    public QuadeVioLoadingDialog() {
    }

    @Override
    public int layoutId() {
        return R.layout.pub_identify_4_dialog_fragment_body_scan_loading;
    }

    @Override
    public void setupViews() {
        bindViews();
    }

    private void bindViews() {
        contentText = rootView.findViewById(R.id.tv_content);
        if (!StringUtils.isEmpty(content) && contentText != null) {
            contentText.setText(content);
        }
    }
}
