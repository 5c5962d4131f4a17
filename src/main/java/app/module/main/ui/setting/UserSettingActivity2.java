package app.module.main.ui.setting;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.FragmentUtils;

import crypto.Decryptor;

import app.base.dialog.BaseActivity;
import app.module.main.R;

public class UserSettingActivity2 extends BaseActivity {

    @Override
    public void onStart() {
        super.onStart();
        prepareView();
        setupToolbar();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.pub_main_activity_user_setting;
    }

    @Override
    public boolean isToolbarPaddingEnabled() {
        return false;
    }

    public Fragment createContentFragment() {
        return UserSettingFragment.newInstance();
    }

    @Override
    public void initViews(@Nullable Bundle savedInstanceState) {
        Fragment contentFragment = createContentFragment();
        prepareView();
        if (contentFragment != null) {
            FragmentUtils.add(getSupportFragmentManager(), contentFragment, R.id.container, Decryptor.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    public static void prepareView() {
    }

    public static float scaleFactor(float arg) {
        return 0.7777164F;
    }
}
