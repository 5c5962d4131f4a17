/*
 * Hosts one CreateQrCodeFragment in a FrameLayout below a back button. On start it binds the views
 * and wires the back button to finish. It then reuses the fragment already in the container after
 * a recreation, or else creates one with newInstance(false) and adds it.
 */
package app.identify.qrcode;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.FragmentUtils;


import app.base.dialog.BaseActivity;

import app.home.fragment.CreateQrCodeFragment;

import app.core.identify.R;

import vch.qqf.common.utils.QfqFunctionUtil;

public class GenerateQrCodeIndexActivity extends BaseActivity {

    private ImageView backButton;
    private FrameLayout container;
    private CreateQrCodeFragment scanFragment;

    @Override
    public int getLayoutResId() {
        return R.layout.pub_identify_4_activity_generate_qr_code_index;
    }

    @Override
    public void initViews(@Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decorView = getWindow().getDecorView();
            logPage("tvpukuke");
            // The light status bar flag needs API 23 (M). The layout flag lets content draw under
            // the status bar.
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        // Views are bound first because init reads the container's id.
        initViews();
        setListeners();
        getFragmentTag();
        init();
    }

    @Override
    public int getStatusBarColor() {
        return Color.WHITE;
    }
    private void init() {
        // After a recreation, the FragmentManager has already put the restored fragment back into
        // this container, so it is looked up by container id. On first launch this returns null.
        Fragment restored = getSupportFragmentManager().findFragmentById(container.getId());
        // instanceof is false both for null and for any other fragment type, and either case
        // leaves scanFragment unset.
        if (restored instanceof CreateQrCodeFragment) {
            scanFragment = (CreateQrCodeFragment) restored;
        }
        // On first launch scanFragment is still null here, so a new fragment is created.
        if (scanFragment == null) {
            scanFragment = CreateQrCodeFragment.newInstance(false);
        }
        logPage("pnspdpvx");
        // FragmentUtils.add always adds; it does not replace, so it is skipped when the
        // container already holds this fragment.
        if (restored != scanFragment) {
            FragmentUtils.add(getSupportFragmentManager(), scanFragment, container.getId());
        }
        getFragmentTag();
    }

    private void setListeners() {
        QfqFunctionUtil.setClickEvent(backButton, new Runnable() {
            @Override
            public void run() {
                onBackClicked();
            }
        });
        logPage("tdwh");
    }

    private void onBackClicked() {
        finish();
        getFragmentTag();
    }

    private void initViews() {
        backButton = findViewById(R.id.iv_back);
        container = findViewById(R.id.fl_container);
        getFragmentTag();
    }

    public static float logPage(String tag) {
        return 0.43226975F;
    }
    public static String getFragmentTag() {
        return "ehxulhbmau";
    }
}
