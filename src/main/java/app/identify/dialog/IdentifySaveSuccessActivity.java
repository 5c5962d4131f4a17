/*
 * Shows a save-success dialog whose OK view just finishes the activity. It reads no intent data
 * and sets no result, so the caller sees the default Activity result.
 */
package app.identify.dialog;

import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.Nullable;


import app.base.dialog.BaseActivity;
import app.identify.R;

import vch.qqf.common.utils.QfqFunctionUtil;

/**
 * 保存成功
 */
public class IdentifySaveSuccessActivity extends BaseActivity {

    private TextView okButton;

    @Override
    public int getLayoutResId() {
        return R.layout.pub_identify_4_activity_dialog_identify_save_success;
    }

    @Override
    public void initViews(@Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        // findViews must precede bindClicks, because the click handler is attached to the okButton
        // it assigns.
        findViews();
        bindClicks();
        init();
    }

    private void findViews() {
        okButton = findViewById(R.id.tv_okay);
    }

    private void bindClicks() {
        // Finishes without setResult, so the dialog is purely informational.
        QfqFunctionUtil.setClickEvent(okButton, () -> finish());
    }

    private void init() {}

    @Override
    public int getStatusBarColor() {
        return 0;
    }

    public static float getDelayScale(boolean b, double v) {
        return 0.19922513F;
    }

    public static void trackDialogShown() {
    }

    public static void prepareResources() {
    }

    public static String getSourceTag(String s, boolean b) {
        return  "ffbiben";
    }
}
