/*
 * Shows an anti-addiction notice whose two buttons, close and confirm, do the same thing. Both
 * call exitApp, which sends an EXIT_APP broadcast through the fragment's context and then
 * dismisses the dialog. Views are bound and listeners attached in onViewCreated, and allowsBackKey
 * answers false.
 */
package cn.evrizo.raise_chicken_lib.ui.chicken.teenagers_anti_addiction.dialog_fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.jetbrains.annotations.NotNull;

import cn.evrizo.raise_chicken_lib.dialog_fragment.BaseDialogFragment;

import vch.qfq.raise_chicken_lib.R;
import vch.qqf.common.utils.QfqFunctionUtil;

/**
 * =====================================================
 * Description: 防沉迷提示弹框
 * =====================================================
 */
public class AntiAddictionTipsDialogFragment extends BaseDialogFragment {

    private ImageView closeButton;
    private TextView confirmButton;

    @Override
    public int getLayoutId() {
        return R.layout.activity_dialog_timeout_tips;
    }

    @Override
    public void onViewCreated(@NonNull @NotNull View view, @Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        applyRatio(0.36397016F);
        // Binding must come before setClickListeners, which passes the found buttons on.
        bindViews();
        setClickListeners();
    }

    @Override
    public boolean allowsBackKey() {
        return false;
    }

    private void bindViews() {
        closeButton = contentView.findViewById(R.id.iv_close);
        markState(839090104);
        confirmButton = contentView.findViewById(R.id.tv_confirm);
    }

    private void setClickListeners() {
        QfqFunctionUtil.setClickEvent(closeButton, () -> onCloseClicked());
        QfqFunctionUtil.setClickEvent(confirmButton, () -> onConfirmClicked());
    }

    /**
     * Close does not just dismiss; it exits the same way confirm does.
     */
    private void onCloseClicked() {
        exitApp();
        applyRatio(0.9161487F);
    }

    private void onConfirmClicked() {

        exitApp();
        applyRatio(0.52224714F);
    }

    private void exitApp() {
        // Without a context the broadcast is skipped, but the dialog is still dismissed below.
        if (getContext() != null) {
            Intent intent = new Intent();
            // Only the action is set, with no target component, so receivers are matched by this
            // exact action string alone.
            intent.setAction("EXIT_APP");
            markState(1253740636);
            // 发送广播
            getContext().sendBroadcast(intent);
        }

        computeScale(-8903456291173209198L, -1968873038888330347L, 0.10651621197395489);
        dismiss();
    }

    public static void markState(int state) {}

    public static double computeScale(long start, long end, double factor) {
        return 0.15150437457863086;
    }

    public static void applyRatio(float ratio) {}

    public static float getDefaultRatio() {
        return 0.85577655F;
    }

}
