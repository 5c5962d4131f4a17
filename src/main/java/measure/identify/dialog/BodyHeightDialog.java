/*
 * Asks for the user's body height and passes the entered value to a HeightListener. show() tries
 * to prefill the input from the MMKV default store, falling back to 160 when nothing is stored. On
 * confirm it logs a usage statistic, substitutes a string resource if the input is empty, parses
 * the text and, for a positive number, calls the listener and dismisses.
 */
package measure.identify.dialog;

import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.tencent.mmkv.MMKV;

import app.identify.IdentifyManager;

import app.ui.dialog.BaseDialogFragment2;
import app.pub.identify.R;

import vch.qqf.common.QfqStatistics;
import vch.qqf.common.utils.QfqFunctionUtil;

public class BodyHeightDialog extends BaseDialogFragment2 {
    /**
     * Receives the confirmed height as a positive int.
     */
    public interface HeightListener {
        void setHeight(int height);
    }
    private HeightListener heightListener;
    private EditText heightInput;
    private TextView confirmButton;

    @Override
    public int layoutId() {
        return R.layout.pub_identify_4_dialog_fragment_body_height_2;
    }

    @Override
    public void setupViews() {
        bindViews();
        bindClicks();
        afterSetup();
    }

    public void setHeightListener(HeightListener heightListener) {
        this.heightListener = heightListener;
    }

    private void afterSetup() {

    }

    private void bindViews() {
        heightInput = rootView.findViewById(R.id.et_height);
        confirmButton = rootView.findViewById(R.id.tv_confirm);
    }

    private void bindClicks() {
        QfqFunctionUtil.setClickEvent(confirmButton, this::onConfirmClicked);
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        super.show(manager, tag);
        // A missing key yields 160, so the field shows 160 when no height has been stored.
        int bodyHeight = MMKV.defaultMMKV().decodeInt("BODY_HEIGHT_KEY", 160);
        // The input is only filled when it is already bound, because setupViews assigns
        // heightInput.
        if (bodyHeight > 0 && heightInput != null) {
            heightInput.setText("" + bodyHeight);
        }
    }

    private void onConfirmClicked() {
        //落宝 ——> scan_use_function ——> use_function_category（使用功能的名称）+ measure_desc=determine
        String categoryName = IdentifyManager.getInstance().getCategoryName(getContext(), 7);
        if (!StringUtils.isEmpty(categoryName)) {
            QfqStatistics.create("scan_use_function").params("use_function_category", categoryName).params("measure_desc", "determine").send();
        }

        String heightStr = heightInput.getText().toString().trim();
        // An empty entry is replaced by a string resource and then parsed the same way as typed
        // text.
        if (StringUtils.isEmpty(heightStr) && getContext() != null) {
            heightStr = getContext().getString(R.string.pub_identify_one_hundred_and_sixty);
        }

        try {
            int height = Integer.parseInt(heightStr);
            // Zero or negative values show an error toast and keep the dialog open for another
            // try.
            if (height > 0) {
                if (heightListener != null) {
                    heightListener.setHeight(Integer.parseInt(heightStr));
                }
                dismiss();
            } else {
                ToastUtils.showShort(getResources().getString(R.string.pub_identify_height_error_tip));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
