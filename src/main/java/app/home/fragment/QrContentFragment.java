/*
 * Holds the text input for the QR code content and pushes every edit to the hosting
 * CreateQrCodeActivity through onContentChanged. getContent lets callers read the current text on
 * demand. The delete button empties the field, which fires the watcher and so reports an empty
 * string to the activity.
 */
package app.home.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.ImageView;

import app.base.dialog.BaseFragment;
import app.ui.R;
import app.identify.qrcode.CreateQrCodeActivity;

import vch.qqf.common.utils.QfqFunctionUtil;

/**
 * 二维码内容Fragment
 */
public class QrContentFragment extends BaseFragment {
    private EditText inputField;
    private ImageView deleteButton;

    @Override
    public int getContentLayoutId() {
        return R.layout.pub_identify_4_fragment_qr_code_content;
    }

    @Override
    public void onCreateView(Bundle savedInstanceState) {
        findViews();     // 初始化控件
        bindListeners(); // 绑定监听
        setupViews();
    }

    private void findViews() {
        inputField = findViewById(R.id.et_content);
        deleteButton = findViewById(R.id.iv_delete);
    }

    private void bindListeners() {
        // 删除
        QfqFunctionUtil.setClickEvent(deleteButton, this::clearInput);
        // 输入文本变化
        inputField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The raw, untrimmed text is forwarded, and only when the host is a
                // CreateQrCodeActivity; under any other host, edits are not reported.
                if (s != null) {
                    if (getActivity() != null && getActivity() instanceof CreateQrCodeActivity) {
                        ((CreateQrCodeActivity) getActivity()).onContentChanged(s.toString());
                    }
                }
            }
        });
    }

    /**
     * 清除输入框内容
     */
    private void clearInput() {
        inputField.setText("");
    }

    /**
     * 返回实时输入内容
     */
    public String getContent() {
        // Returns null before the view has been found; otherwise the text is trimmed. For example,
        // "  abc " gives "abc", while the watcher reported "  abc ".
        return inputField != null ? inputField.getText().toString().trim() : null;
    }

    /**
     * 内容变化回调
     */
    public interface ContentCallback {
        void onContentChanged(String content);
    }

    private void setupViews() {
    }
}
