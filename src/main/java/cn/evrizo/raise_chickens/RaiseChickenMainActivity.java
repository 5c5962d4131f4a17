/*
 * Runs the main screen on top of MainActivityBase. On each resume it may show a single
 * youth-protection dialog, chosen from values stored in MMKV and the platform value, with the
 * teenager-mode tip taking priority over the anti-addiction tip. It also handles two router keys
 * its base class declines and exits the process when an intent carries a true TAG_EXIT flag. A tab
 * listener sends a page-view statistic when the red packet tab is selected, unless tracking was
 * switched off for that one selection.
 */
package cn.evrizo.raise_chickens;

import android.content.Intent;
import android.content.res.Configuration;

import androidx.annotation.NonNull;

import app.ads.VelmeTro;
import org.jetbrains.annotations.NotNull;
import app.common.IdCardUtils;
import app.config4.WalletUrls;
import app.router.AppContext;
import app.util6.PlatformFlags;

import cn.evrizo.raise_chicken_lib.ui.chicken.teenagers_anti_addiction.dialog_fragment.AntiAddictionTipsDialogFragment;
import cn.evrizo.raise_chicken_lib.ui.chicken.teenagers_anti_addiction.dialog_fragment.TeenagerModeTipsDialogFragment;
import cn.evrizo.raise_chickens.ui.setting.UserSettingActivity;

import com.blankj.utilcode.util.StringUtils;
import com.tencent.mmkv.MMKV;

import app.route.RouteInfo;

import client.shell.home.ui.main.MainActivityBase;

import vch.qqf.common.QfqStatistics;

public class RaiseChickenMainActivity extends MainActivityBase {
    /**
     * 是否需要上传红包埋点
     */
    private boolean canTrackRedPacket = true;


    /**
     * Each dialog is created lazily and reused, so isAdded can tell whether this same instance is
     * already showing.
     */
    private TeenagerModeTipsDialogFragment teenagerTipsDialog;
    private AntiAddictionTipsDialogFragment antiAddictionDialog;


    private void showTeenagerTips() {


        if (teenagerTipsDialog == null) {
            teenagerTipsDialog = new TeenagerModeTipsDialogFragment();
        }
        // A destroyed fragment manager cannot show a dialog, so the tip is skipped; the isAdded
        // check keeps repeated resumes from stacking a second copy.
        if (getSupportFragmentManager().isDestroyed()) {
            return;
        }

        if (teenagerTipsDialog.isAdded()) {
            return;
        }
        teenagerTipsDialog.show(getSupportFragmentManager(), "teenagerModeTips");
    }

    private void showAntiAddictionTips() {

        if (antiAddictionDialog == null) {
            antiAddictionDialog = new AntiAddictionTipsDialogFragment();
        }
        if (getSupportFragmentManager().isDestroyed()) {
            return;
        }
        if (antiAddictionDialog.isAdded()) {
            return;
        }
        antiAddictionDialog.show(getSupportFragmentManager(), "antiAddictionTips");
    }


    @Override
    public void onConfigurationChanged(@NonNull @NotNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

    }


    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent != null) {

            boolean tag_exit = intent.getBooleanExtra("TAG_EXIT", false);

            if (tag_exit) {
                // System.exit ends the whole process at once rather than only finishing this
                // activity.
                System.exit(0);
            }
        }
    }




    @Override
    public void onResume() {
        super.onResume();

        // Nothing is shown until the base class marks the activity ready; when both checks pass,
        // only the teenager tip appears.
        if (isReady) {
            boolean shouldShowTeenagerTips = shouldShowTeenagerTips();
            boolean shouldShowAntiAddiction = shouldShowAntiAddiction();
            if (shouldShowTeenagerTips) {
                showTeenagerTips();
            } else if (shouldShowAntiAddiction) {
                showAntiAddictionTips();
            }
        }


    }


    private boolean shouldShowTeenagerTips() {


        String password = MMKV.defaultMMKV().decodeString("TEENAGERS_PASSWORD");

        MMKV.defaultMMKV().decodeString("TEENAGERS_PASSWORD");
        // Every condition must hold: platform flags supported, platform "0", a teenager password
        // stored, and a stored teenager use time of at least 2400000.
        if (!PlatformFlags.isSupported()) {


            return false;
        }

        if (StringUtils.isEmpty(VelmeTro.getPlatform())) {
            return false;
        }


        if (!VelmeTro.getPlatform().equals("0")) {

            return false;
        }

        if (StringUtils.isEmpty(password)) {
            return false;
        }

        long appUseTime = MMKV.defaultMMKV().decodeLong("TEENAGER_MODE_USE_TIME");


        // The comparison is inclusive, so a stored value of exactly 2400000 already shows the tip.
        return appUseTime >= 2400000;
    }

    private boolean shouldShowAntiAddiction() {


        if (PlatformFlags.isSupported()) {
            if (StringUtils.isEmpty(VelmeTro.getPlatform())) {
                return false;
            }
            if (!VelmeTro.getPlatform().equals("0")) {

                return false;
            }

            long appUseTime = MMKV.defaultMMKV().decodeLong("APP_USE_TIME");
            String idCardNumber = MMKV.defaultMMKV().decodeString("ID_CARD_NUMBER");

            // Age stays 0 when no ID number is stored, so a missing ID counts as under 18: with no
            // ID and a use time of 10800001 the tip is shown.
            int age = 0;
            if (!StringUtils.isEmpty(idCardNumber)) {
                age = IdCardUtils.getAge(idCardNumber);
            }

            // The time check is strict, so a stored value of exactly 10800000 does not trigger the
            // tip.
            if (appUseTime > 10800000 && age < 18) {

                return true;
            } else {

                return false;
            }
        }
        return false;
    }

    @Override
    public boolean handleUrl(String router) {
        boolean handleUrl = super.handleUrl(router);
        // Routes are handled here only when the base class declined them, and the base result is
        // returned unchanged, so a route opened here still reports false.
        if (!handleUrl) {
            switch (router) {
                case "QFQ_SETTING": {
                    //打开设置页面
                    startActivity(new Intent(this, UserSettingActivity.class));
                    break;
                }
                // The withdraw page URL is the wallet page URL with the withdraw path appended,
                // and it is opened only when an account provider is registered.
                case "qfq_video_withdraw": {
                    //打开提现路由
                    if (AppContext.getAccountProvider() != null) {
                        // 打开提现页面
                        AppContext.getAccountProvider().init(this, new RouteInfo().setUrl(String.format("%sluckybrush/account/withdraw", WalletUrls.getPageUrl())));
                    }
                    break;
                }
            }
        }


        return handleUrl;
    }


    @Override
    public boolean isPostbackEnabled() {
        return true;
    }


    /**
     * The static accessors let the tab lambda and other callers read or change the flag on a given
     * instance; the setter returns the value it stored.
     */
    public static boolean setCanTrackRedPacket(RaiseChickenMainActivity mainActivity, boolean canTrackRedPacket) {
        mainActivity.canTrackRedPacket = canTrackRedPacket;
        return canTrackRedPacket;
    }

    public static boolean getCanTrackRedPacket(RaiseChickenMainActivity mainActivity) {
        return mainActivity.canTrackRedPacket;
    }


    public void initRedPacketTab() {
        if (pageView != null) {
            // The red packet tab's index is looked up once here, captured by the lambda and
            // compared against each selected index.
            int index = pageView.getPositionByUrl("RED_PACKET_GROUP");
            pageView.setOnTabSelectedListener(index1 -> {


                // 底部点击处理

                boolean canTrackRedPacket = getCanTrackRedPacket(this);

                if (canTrackRedPacket) {

                    boolean isRedPacketClick = index1 == index;
                    if (isRedPacketClick) {
                        // 点击底部
                        QfqStatistics.create("redPacketGroupPv").params("redpacketgroup_Pv_source", "底部tab").send();
                    }

                }
                // Resetting to true after every selection means that setting the flag to false
                // suppresses the statistic for just the next tab selection.
                setCanTrackRedPacket(this, true);
            });
        }
    }

    @Override
    public void initUi() {

    }

    @Override
    public void onSetupFinished() {

    }

    @Override
    public Runnable createInitTask() {
        return null;
    }

    @Override
    public void setupTabs() {
        setPageVisible(true);
    }

    @Override
    public void setStatus(int miniGameWithdrawStatus) {
        super.setStatus(miniGameWithdrawStatus);
        // The red packet tab listener is installed again each time the status is set, after the
        // base class has handled the status.
        initRedPacketTab();
    }
}
