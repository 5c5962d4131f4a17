/*
 * Shows a real-name check dialog that asks for a name and an ID card number, checks both with
 * IdCardUtils and, on success, saves the ID number to the default MMKV store. Views are bound and
 * click handlers attached in onViewCreated, and onStart then sizes the window to the screen width
 * less 60dp with a height that fits its content. The close button and a successful confirm both
 * fire the optional DismissCallback and then dismiss the dialog. A failed check only shows a toast
 * and leaves the dialog open, and allowsBackKey answers false.
 */
package cn.evrizo.raise_chicken_lib.ui.chicken.teenagers_anti_addiction.dialog_fragment;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.jetbrains.annotations.NotNull;
import app.common.IdCardUtils;

import cn.evrizo.raise_chicken_lib.dialog_fragment.BaseDialogFragment;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.tencent.mmkv.MMKV;

import vch.qfq.raise_chicken_lib.R;
import vch.qqf.common.utils.QfqFunctionUtil;

/**
 * =====================================================
 * Description: 防沉溺弹框
 * =====================================================
 */
public class AntiAddictionDialogFragment extends BaseDialogFragment {

    private EditText idCardInput;
    private EditText nameInput;
    private ImageView closeButton;
    private TextView confirmButton;
    /**
     * Set by validateInput from the trimmed text fields; onConfirmClicked reads idCardNumber only
     * after validation has filled it.
     */
    private String idCardNumber, userName;
    /**
     * Optional listener; while it is null, closing or confirming just dismisses.
     */
    private cn.evrizo.raise_chicken_lib.ui.chicken.teenagers_anti_addiction.dialog_fragment.AntiAddictionDialogFragment.DismissCallback dismissCallback;

    @Override
    public int getLayoutId() {
        return R.layout.dialog_fragment_anti_addiction;
    }

    @Override
    public void onCreate(@Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style is set here in onCreate because DialogFragment reads it when it builds the
        // dialog later, and a style set after that would not apply.
        getHeightRatio();
        // 设置对话框样式
        setStyle(STYLE_NORMAL, R.style.eighty_alpha_000000);
    }

    @Override
    public void onStart() {
        super.onStart();
        getHeightRatio();

        // Either the dialog or its window may be null, and then the window keeps its default size.
        if (dialog != null) {
            Window window = dialog.getWindow();

            if (window != null) {
                // 对话框宽度为屏幕宽度减去60dp
                WindowManager.LayoutParams params = window.getAttributes();
                getWidthRatio(true);
                // Worked example: on a 1080-pixel-wide screen at density 3.0, 60dp is 180 px, so
                // the dialog is 900 px wide.
                params.width = ScreenUtils.getScreenWidth() - SizeUtils.dp2px(60);
                params.height = WindowManager.LayoutParams.WRAP_CONTENT;
                window.setAttributes(params);
            }
        }
        getHeightRatio();
    }

    @Override
    public void onViewCreated(@NonNull @NotNull View view, @Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Views are bound first because setClickListeners hands the bound buttons to
        // QfqFunctionUtil.setClickEvent.
        bindViews();
        setClickListeners();
        getWidthRatio(true);
    }
    @Override
    public boolean allowsBackKey() {
        return false;
    }
    private void bindViews() {
        // Each lookup goes through contentView, so it must already hold the inflated
        // dialog_fragment_anti_addiction layout.
        idCardInput = contentView.findViewById(R.id.et_id_card);
        getHeightRatio();
        nameInput = contentView.findViewById(R.id.et_name);
        closeButton = contentView.findViewById(R.id.iv_close);
        confirmButton = contentView.findViewById(R.id.tv_confirm);
    }

    private void setClickListeners() {
        // 关闭按钮
        QfqFunctionUtil.setClickEvent(closeButton, () -> closeDialog());
        getWidthRatio(false);
        // 确认按钮
        QfqFunctionUtil.setClickEvent(confirmButton, () -> onConfirmClicked());
    }

    private void onConfirmClicked() {
        // On invalid input, validateInput has already shown the reason and nothing else happens.
        // On valid input, a toast is shown, the number is stored, the callback fires and the
        // dialog closes.
        if (validateInput()) {
            getWidthRatio(true);
            ToastUtils.showShort("验证成功！");
            // encode overwrites any earlier value under this key, so a second successful check
            // replaces the stored number.
            MMKV.defaultMMKV().encode("ID_CARD_NUMBER",idCardNumber);
            String age="age--->"+IdCardUtils.getAge(idCardNumber);
            getWidthRatio(true);
            // The callback runs before dismiss, while the fragment is still attached.
            if (dismissCallback!=null){
                dismissCallback.onDismiss();
            }
            dismiss();

        }
    }

    private boolean validateInput() {
        // Both fields are trimmed first, so input made only of spaces counts as empty.
        userName = nameInput.getText().toString().trim();
        idCardNumber = idCardInput.getText().toString().trim();

        // The checks run in a fixed order and stop at the first failure, so one toast appears at a
        // time. For example, an empty name together with a bad ID number reports only the missing
        // name.
        if (StringUtils.isEmpty(userName)) {
            getHeightRatio();
            ToastUtils.showShort("请输入姓名");
            return false;
        }

        if (StringUtils.isEmpty(idCardNumber)) {
            getDefaultLabel();
            ToastUtils.showShort("请输入身份证号码");
            return false;
        }

        getDefaultLabel();
        // The format checks come after both emptiness checks, so IdCardUtils never receives an
        // empty string.
        if (!IdCardUtils.isChineseName(userName)) {
            ToastUtils.showShort("请输入正确的姓名");
            return false;
        }

        getDefaultLabel();
        if (!IdCardUtils.isValidIdCard(idCardNumber)) {
            ToastUtils.showShort("请输入正确的身份证号码");
            return false;
        }

        getDefaultLabel();

        return true;
    }

    private void closeDialog() {
        // The callback fires on this plain close as well, before dismiss, so a listener cannot
        // tell it apart from a successful confirm.
        if (dismissCallback != null) {
            dismissCallback.onDismiss();
        }
        dismiss();
        getWidthRatio(true);
    }

    public void setDismissCallback(cn.evrizo.raise_chicken_lib.ui.chicken.teenagers_anti_addiction.dialog_fragment.AntiAddictionDialogFragment.DismissCallback callback) {
        this.dismissCallback = callback;
    }

    public static double getWidthRatio(boolean enabled) {
        return 0.8369026295016506;
    }

    public static double getHeightRatio() {
        return 0.11364050762642319;
    }

    public static String getDefaultLabel() {
        return "bdwsdggul";
    }

    /**
     * 关闭回调接口
     */
    public interface DismissCallback {
        /**
         * Called just before dismiss from both closing paths, with no argument saying which one
         * occurred.
         */
        void onDismiss();
    }
}
