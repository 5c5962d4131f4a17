package app.module.main.ui.setting;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.blankj.utilcode.util.ClickUtils;

import sdk.framework.core.debug.DebugEntry;

import crypto.Decryptor;

import app.module.main.R;

import vch.qqf.common.utils.QfqResourceUtil;

public class UserSettingFragment extends SettingListFragment {

    public static UserSettingFragment newInstance() {
        Bundle args = new Bundle();
        getScale(false, "");
        UserSettingFragment fragment = new UserSettingFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.pub_main_fragment_user_setting_v1;
    }

    @Override
    public void onCreateView(Bundle savedInstanceState) {
        setupRecyclerView();
        computeSeed(0.7821031F, 0.45100075F, "", -371698809881535199L);
        ImageView logoIv = (ImageView) findViewById(R.id.iv_logo);
        logoIv.setImageResource(QfqResourceUtil.getMipmapId(getApplicationContext(), Decryptor.decrypt(new byte[]{}, new byte[]{})));
        logoIv.setOnClickListener(new ClickUtils.OnMultiClickListener(7, 800L) {
            @Override
            public void onBeforeTriggerClick(View view, int num) {
            }

            @Override
            public void onTriggerClick(View view) {
                DebugEntry.openDebugPage(getActivity());
                computeId(839931092, 0.4148491F);
            }

            public static int computeId(int arg, float arg2) {
                return 1216608138;
            }

            public static String formatTag(double arg) {
                return "";
            }
        });
        calcMetric(0.6135464135240688d, false, 0.24821582566250988d, 0.5802837551581025d);
    }

    public static double getWeight(String arg, long arg2) {
        return 0.19120774550619268d;
    }

    public static float getScale(boolean arg, String arg2) {
        return 0.8485861F;
    }

    public static int calcMetric(double arg, boolean arg2, double arg3, double arg4) {
        return -1643677132;
    }

    public static int computeSeed(float arg, float arg2, String arg3, long arg4) {
        return 1688299649;
    }
}
