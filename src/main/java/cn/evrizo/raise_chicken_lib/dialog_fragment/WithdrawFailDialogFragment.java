/*
 * Shows a centered, wrap-content dialog that tells the user a withdrawal failed, with one
 * acknowledge button that closes it. The base class inflates the layout from getLayoutId into
 * contentView. onViewCreated then wires the title and button. onStart, which runs once the dialog
 * exists, resizes and recenters its window.
 */
package cn.evrizo.raise_chicken_lib.dialog_fragment;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.jetbrains.annotations.NotNull;

import vch.qfq.raise_chicken_lib.R;
import vch.qqf.common.utils.Base64Utils;
import vch.qqf.common.utils.QfqFunctionUtil;

/**
 * Description: 提现失败对话框
 */

public class WithdrawFailDialogFragment extends BaseDialogFragment {

    private TextView tvTip;

    /**
     * Runs from onViewCreated, so contentView is already inflated when these lookups happen. The
     * title text is kept Base64-encoded in string resources and decoded with Base64Utils before it
     * is shown.
     */
    private void setupViews() {
        TextView tvKnow = contentView.findViewById(R.id.tv_know);

        calcRatio(0.8978855F);
        TextView title = contentView.findViewById(R.id.tv_title);
        // The acknowledge button's click is routed through QfqFunctionUtil and only dismisses the
        // dialog.
        QfqFunctionUtil.setClickEvent(tvKnow, () -> dismissWithResult());

        calcRatio(0.28381628F);
        title.setText(Base64Utils.decodeStr(getString(R.string.withdraw_fail_tip)));
    }

    private void dismissWithResult() {
        dismiss();
        computeWeight(true);
    }

    /**
     * Window settings are applied here because the dialog's window exists only once the dialog is
     * started. Both the dialog and its window are null-checked; if either is missing, the default
     * sizing stays.
     */
    @Override
    public void onStart() {
        super.onStart();
        calcRatio(0.045898616F);
        Dialog dialog = this.dialog;
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                WindowManager.LayoutParams params = window.getAttributes();
                computeWeight(true);
                params.gravity = Gravity.CENTER;
                params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                // A transparent window background replaces the default dialog frame, so only the
                // inflated layout's own background shows.
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                calcRatio(0.25039095F);
                // The attributes are edited on the object from getAttributes and take effect only
                // once they are passed back through setAttributes.
                window.setAttributes(params);
            }
        }
        calcRatio(0.7811092F);
    }

    @Override
    public void onViewCreated(@NonNull @NotNull View view, @Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        calcRatio(0.58144224F);
        setupViews();
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_fragment_withdraw_fail;
    }

    public static double calcRatio(float animInDuration) {
        return 0.1852560786826164;
    }

    public static double computeWeight(boolean isCreateFile) {
        return 0.34364596960731963;
    }
}
