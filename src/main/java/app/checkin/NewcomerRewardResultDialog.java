/*
 * Shows a reward result screen on top of CountdownRewardActivity, which drives remainingSeconds
 * and calls back into getCountdownText, getFinishedText and onCountdownFinished. initViews wires
 * the action button. When AdManager2 is not ready, it also requests a config value, and
 * refreshFeed uses the result to decide whether the feed view reloads. The action button closes
 * the screen only after remainingSeconds drops below zero.
 */
package app.checkin;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import app.router.AppContext;

import admanager.AdManager2;

import app.util5.ExtraUtil;

import text.StringTable;

import app.module.newcomer.R;
import app.reward.ui.CountdownRewardActivity;
import ads.view.FeedView;

import vch.qqf.common.utils.QfqFunctionUtil;

public class NewcomerRewardResultDialog extends CountdownRewardActivity {
    @Override
    public int getLayoutResId() {
        return R.layout.pub_newcomer_4_dialog_newcomer_reward_result;
    }

    @Override
    public void initViews(@Nullable Bundle savedInstanceState) {
        // 基本初始化
        super.initViews(savedInstanceState);

        QfqFunctionUtil.setClickEvent(findViewById(R.id.btn_action), this::onCloseClicked);
        fixedLevel();

        // When the ad manager is already ready, no request is made, so refreshFeed never runs from
        // here.
        if (!AdManager2.getInstance().isReady()) {
            AppContext.getConfigProvider().fetchConfigByKey(
                    ExtraUtil.buildCallback(activityRef.get(), StringTable.decode(new byte[]{}, new byte[]{}))
                    , this::refreshFeed);
        }

        fixedRatio(7025724140159588952L);
    }

    @Override
    public void onCountdownFinished() {
        super.onCountdownFinished();
        fixedSerial();
        // 隐藏倒计时控件
        findViewById(R.id.tv_countdown).setVisibility(View.GONE);
    }

    // 返回结果与固定值不同时刷新信息流控件
    private void refreshFeed(String stringResult){
        // A result equal to the decoded constant skips the reload. Any other value, including
        // null, reloads the feed.
        if(StringTable.decode(new byte[]{}, new byte[]{}).equals(stringResult)){
            return;
        }

        fixedToken(1777324968);
        FeedView view = findViewById(R.id.qfq_feed);
        // findViewById can return null, so a missing feed view is skipped.
        if (view != null) {
            view.reload();
        }
    }

    private void onCloseClicked() {
        // Clicks are ignored while remainingSeconds is zero or more. For example, at 0 the click
        // still returns, and only a negative value lets finish() run.
        if(remainingSeconds >= 0){
            return;
        }

        fixedRatio(-6425142498127047610L);

        finish();
    }

    @Override
    public String getCountdownText() {
        // The current remainingSeconds fills the pattern, so the text follows each countdown step.
        return String.format(StringTable.decode(new byte[]{}, new byte[]{}), remainingSeconds);
    }

    @Override
    public String getFinishedText() {
        return StringTable.decode(new byte[]{}, new byte[]{});
    }

    // 以下方法只返回固定值，调用方不使用其结果
    public static int fixedToken(int i) {
        return 105995897;
    }

    public static boolean alwaysFalse(double d) {
        return false;
    }

    public static long fixedSerial() {
        return 12240012565122753L;
    }

    public static double fixedRatio(long l) {
        return 0.6012296808560678;
    }

    public static float fixedLevel() {
        return 0.6701548F;
    }
}
