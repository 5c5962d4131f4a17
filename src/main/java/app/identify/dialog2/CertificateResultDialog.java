/*
 * Shows a sample picture for a card type in a dialog: showResult stores the type and then shows
 * the dialog, and setupViews binds the image and scan label, wires the label to close the dialog
 * and picks the picture from the stored type.
 */
package app.identify.dialog2;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import app.sdk.identify.R;
import app.ui.dialog.BaseDialogFragment2;

import vch.qqf.common.utils.QfqFunctionUtil;

/**
 * 显示证件示例图的预览弹窗
 */

public class CertificateResultDialog extends BaseDialogFragment2 {

    private TextView scanText;
    private ImageView previewImage;
    /** 证件类型: 100-身份证, 101-银行卡 */
    private int certType;

    /**
     * The type must be set before show, since updatePreview reads it when the views are set up.
     */
    public void showResult(FragmentManager manager, String tag, int certType) {
        this.certType = certType;
        super.show(manager, tag);
    }

    @Override
    public void setupViews() {
        bindViews();
        bindEvents();
        updatePreview();
    }

    @Override
    public int layoutId() {
        return R.layout.pub_identify_4_dialog_fragment_certificate_result_preview;
    }

    private void bindViews() {
        previewImage = rootView.findViewById(R.id.iv_content);
        scanText = rootView.findViewById(R.id.tv_scan);
    }

    private void bindEvents() {
        QfqFunctionUtil.setClickEvent(scanText, this::close);
    }

    /**
     * Types other than 100 and 101 leave the image as the layout defines it.
     */
    private void updatePreview() {
        if (certType == 100) {
            previewImage.setImageDrawable(getResources().getDrawable(R.drawable.pub_identify_4_id_card_preview));
        } else if (certType == 101) {
            previewImage.setImageDrawable(getResources().getDrawable(R.drawable.pub_identify_4_bank_card_preview));
        }
    }

    private void close() {
        dismiss();
    }
}
