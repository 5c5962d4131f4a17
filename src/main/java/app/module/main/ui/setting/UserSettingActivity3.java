/*
 * Hosts the user settings screen. The base activity inflates the given layout, and initViews adds
 * the fragment from createFragment into the container view under a decrypted tag.
 */
package app.module.main.ui.setting;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.FragmentUtils;

import crypto.Decryptor;

import app.base.dialog.BaseActivity;
import client.module.main.R;

public class UserSettingActivity3 extends BaseActivity {
    @Override
    public int getLayoutResId() {
        return R.layout.pub_main_activity_user_setting_v2;
    }

    @Override
    public int getStatusBarColor() {
        return 0;
    }

    @Override
    public int getBackIconRes() {
        return client.module.base.R.mipmap.default_btn_back_dark;
    }

    @Override
    public void initViews(@Nullable Bundle savedInstanceState) {
        // A subclass can override createFragment to supply a different fragment; a null result
        // leaves the container empty.
        Fragment fragment = createFragment();
        if (fragment != null) {
            FragmentUtils.add(getSupportFragmentManager(), fragment, R.id.container,
                    Decryptor.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    public Fragment createFragment() {
        return UserSettingFragment2.newInstance();
    }
}
