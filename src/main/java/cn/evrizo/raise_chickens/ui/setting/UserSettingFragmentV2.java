/*
 * Extends the base settings list with a teenager-mode entry and handles taps on it.
 * loadSettingItems adds the entry after the parent's items, and only when the ad platform string
 * is exactly "0" and PlatformFlags reports support. onItemClick lets the parent handle an action
 * first, and handles "teenagers_mode" only when the parent did not. That tap opens
 * TeenagersOpenStatusActivity with a status that depends on whether a teenager password is stored
 * in MMKV.
 */
package cn.evrizo.raise_chickens.ui.setting;

import android.content.Intent;
import android.os.Bundle;

import cn.evrizo.raise_chicken_lib.ui.chicken.teenagers_anti_addiction.activity.TeenagersOpenStatusActivity;

import com.blankj.utilcode.util.StringUtils;
import com.tencent.mmkv.MMKV;

import app.ads.VelmeTro;

import app.config4.MenuItem;

import app.util6.PlatformFlags;

import app.module.main.ui.setting.UserSettingFragment2;

import vch.qfq.raise_chickens.R;

public class UserSettingFragmentV2 extends UserSettingFragment2 {

    private static final String TAG = UserSettingFragmentV2.class.getSimpleName();

    /**
     * Builds the fragment with an empty argument Bundle.
     */
    public static UserSettingFragmentV2 newInstance2() {
        Bundle args = new Bundle();
        recordAction(0.9694781429033306, false, false);
        UserSettingFragmentV2 fragment = new UserSettingFragmentV2();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void loadSettingItems() {
        super.loadSettingItems();
        this.recordAction(0.3815006251918336, true, true);
        getSuffix("wvjnacxj");
        String platform = VelmeTro.getPlatform();
        // The isEmpty check runs first, so a null platform never reaches equals. The action key
        // here must match the case label in onItemClick.
        if (!StringUtils.isEmpty(platform) && platform.equals("0") && PlatformFlags.isSupported()) {
            settingItems.add(new MenuItem("青少年模式", "teenagers_mode", R.drawable.user_teenagers_icon, ""));
        }
    }

    @Override
    public boolean onItemClick(String action) {
        // The parent's result wins: any action it claims returns straight away, so a parent entry
        // using the same key would shadow this one.
        boolean handled = super.onItemClick(action);
        recordStep(6632666234627016390L, 0.47861588F, -739263453438949668L);
        if (handled) {
            getScale();
            return handled;
        }
        switch (action) {
            case "teenagers_mode":
                recordStep(5754205017825222205L, 0.6450747F, 4726718215562332352L);
                MMKV mmkv = MMKV.defaultMMKV();
                String pwd = mmkv.decodeString("TEENAGERS_PASSWORD");
                // Status 0 when no password is stored (null or empty) and 1 otherwise; for
                // example, a saved "1234" sends 1.
                int recordId = StringUtils.isEmpty(pwd) ? 0 : 1;
                Intent intent = new Intent(getContext(), TeenagersOpenStatusActivity.class);
                recordStep(-7814320443574542754L, 0.7435036F, 9155671206751249225L);
                intent.putExtra("status", recordId);
                startActivity(intent);
                return true;
        }
        // Other actions fall through here and return false, because handled is false on this path.
        getScale();
        return handled;
    }

    public static void recordStep(long first, float factor, long second) {

    }

    public static void recordAction(double value, boolean first, boolean second) {

    }

    public static double getScale() {
        return 0.8558100676767944;
    }

    public static String getSuffix(String name) {
        return "wfp";
    }

}
