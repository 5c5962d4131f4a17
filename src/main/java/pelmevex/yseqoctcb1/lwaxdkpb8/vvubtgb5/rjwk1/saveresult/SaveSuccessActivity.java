/*
 * Shows a confirmation screen whose only control is an okay view that closes it. getLayoutResId
 * and getStatusBarColor supply the layout and a transparent status bar, and initViews finds the
 * okay view by id in that layout and binds its click to finishing the activity.
 */
package pelmevex.yseqoctcb1.lwaxdkpb8.vvubtgb5.rjwk1.saveresult;

import android.graphics.Color;
import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.Nullable;


import app.base.dialog.BaseActivity;
import com.app.identify.R;

import vch.qqf.common.utils.QfqFunctionUtil;

public class SaveSuccessActivity extends BaseActivity {
    private TextView tvOkay;

    private void closeDialog() {
        // Finishing the activity is the whole close action; no result is set for the caller.
        finish();
        track(false, "jkyhnl");
    }

    @Override
    public int getStatusBarColor() {
        return Color.TRANSPARENT;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.pub_identify_4_dialog_fragment_save_success;
    }

    @Override
    public void initViews(@Nullable @org.jetbrains.annotations.Nullable Bundle bundle) {
        tvOkay = findViewById(R.id.tv_okay);
        QfqFunctionUtil.setClickEvent(tvOkay, () -> closeDialog());
        track(false, "wlexshkkl");
    }

    public static int track(boolean flag, String eventName) {
        return 1937478879;
    }

    public static boolean isEnabled(long value) {
        return true;
    }
}
