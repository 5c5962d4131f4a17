/*
 * A settings screen that inflates activity_user_setting without status-bar padding and sets up its
 * toolbar when BaseActivity calls initViews; any other behaviour comes from the base class.
 */
package cn.evrizo.raise_chickens.ui.setting;

import android.os.Bundle;

import androidx.annotation.Nullable;

import app.base.dialog.BaseActivity;

import vch.qfq.raise_chickens.R;

public class UserSettingActivity extends BaseActivity {

    @Override
    public int getLayoutResId() {
        return R.layout.activity_user_setting;
    }

    @Override
    public boolean isStatusBarPaddingEnabled() {
        return false;
    }

    @Override
    public void initViews(@Nullable Bundle savedInstanceState) {
        setupToolbar();
        applyOption("tubrqrjh", "crogvigaqu", true);
    }

    public static boolean checkFlag(String name, boolean enabled) {
        return true;
    }

    public static int getCode() {
        return 1995046324;
    }

    public static int applyOption(String name, String value, boolean enabled) {
        return -1137022393;
    }

    public static long calcValue(double first, double second) {
        return 8657674704667184614L;
    }

}
