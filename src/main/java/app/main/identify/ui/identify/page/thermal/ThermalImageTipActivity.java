/*
 * Shows a dialog-style tip screen whose two choices are to watch a reward video or to leave. Taps
 * on the outer layout or on the leave text close the screen, while the content area consumes its
 * own taps so they do not close it. The watch text opens a reward dialog through IdentifyManager,
 * and its response callback updates ThermalGuidePrefs and finishes the screen.
 */
package app.main.identify.ui.identify.page.thermal;

import android.graphics.Color;
import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.identify.ThermalGuidePrefs;
import app.identify.IdentifyManager;

import app.ads6.AdListenerHelper;
import app.ads6.AdListeners;

import app.base.dialog.BaseActivity;
import app.main.identify.R;

import vch.qqf.common.utils.QfqFunctionUtil;

public class ThermalImageTipActivity extends BaseActivity {

    private ConstraintLayout parentLayout;
    private TextView watchView;
    private TextView leaveView;
    private ConstraintLayout contentLayout;

    @Override
    public int getStatusBarColor() {
        return Color.TRANSPARENT;
    }

    private void dismissAndDelay() {
        finish();
    }

    private void closeDialog() {
        finish();
    }


    private void findViews() {
        parentLayout = (ConstraintLayout) findViewById(R.id.cl_parent);
        contentLayout = (ConstraintLayout) findViewById(R.id.cl_content);

        watchView = (TextView) findViewById(R.id.tv_watch);
        leaveView = (TextView) findViewById(R.id.tv_leave);
    }

    private void setListeners() {
        // An empty handler on the content area keeps taps inside the card from reaching the
        // parent's close handler.
        QfqFunctionUtil.setClickEvent(contentLayout, () -> {

        });
        QfqFunctionUtil.setClickEvent(parentLayout, this::dismissAndDelay);
        QfqFunctionUtil.setClickEvent(leaveView, this::closeDialog);
        QfqFunctionUtil.setClickEvent(watchView, this::showRewardAd);
    }

    private void showRewardAd() {
        IdentifyManager.getInstance().showRewardDialog(14, this, new AdListeners.RewardVideoListener() {
            @Override
            public void onResponse(boolean isSuccess, String message) {
                ThermalGuidePrefs.getInstance().showGuide(ThermalImageTipActivity.this, false);
                finish();
            }

            @Override
            public void onAdVideoBarClick() {
                AdListenerHelper.notifyEnd(this);
            }

            @Override
            public void onRewardVerify() {
                AdListenerHelper.notifyStart(this);
            }

            @Override
            public void onVideoShow(String uuid) {
                AdListenerHelper.notifyVideo(this, uuid);
            }

            @Override
            public void onVideoSkip() {
                AdListenerHelper.notifyPlay(this);
            }
        });
    }

    @Override
    public int getLayoutResId() {
        return R.layout.pub_identify_4_activity_dialog_thermal_imagery_tip;
    }

    @Override
    public void initViews(@Nullable @org.jetbrains.annotations.Nullable Bundle bundle) {
        findViews();
        setListeners();
        // init has no body, so setting up the views and listeners is all this screen needs at
        // start.
        init();
    }

    private void init() {

    }
}
