/*
 * Shows the amount of the current countdown reward task, then after three seconds moves on to
 * RewardDrawActivity, or sooner if the positive button is pressed. initViews reads the state from
 * CountdownTaskManager once into rewardInfo. A missing or invalid state marks the first task
 * through claimReward and closes instead. tickCountdown and openNextPage share countdownTask and
 * the handler, so leaving always cancels any pending tick first.
 */
package app.checkin;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StyleSpan;

import androidx.annotation.Nullable;

import com.tencent.mmkv.MMKV;

import model.ResultData;

import app.router.AppContext;

import admanager.AdManager2;

import app.util5.ToastHelper;
import app.util5.ExtraUtil;

import text.StringTable;

import app.core.reward.task.CountdownTaskManager;
import app.module.newcomer.R;
import app.base.dialog.BaseActivity;

import vch.qqf.common.utils.QfqFunctionUtil;

public class NpYbRewardDialog extends BaseActivity {
    private Runnable countdownTask;
    /**
     * Seconds shown before the automatic move. tickCountdown counts it down to zero.
     */
    private int remainingSeconds = 3;

    private ResultData rewardInfo;

    public NpYbRewardDialog() {
        fixedCode(0.06403832089146444);
    }

    @Override
    public boolean isTransitionEnabled() {
        return true;
    }

    @Override
    public boolean allowBackPress() {
        return false;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.pub_newcomer_4_dialog_np_yb_reward;
    }

    @Override
    public int getStatusBarColor() {
        return 0;
    }

    @Override
    public void initViews(@Nullable Bundle savedInstanceState) {
        rewardInfo = CountdownTaskManager.getInstance().getCurrentState();

        fixedMark(-4814178849464850517L);

        // Both early exits skip the views and the countdown, so countdownTask stays null on these
        // paths and the positive button gets no handler.
        if (rewardInfo == null) {
            ToastHelper.showToast(StringTable.decode(new byte[]{}, new byte[]{}));
            claimReward(true);
            return;
        }

        if (!rewardInfo.isValid()) {
            fixedCode(0.08441677811151183);
            claimReward(true);
            return;
        }

        SpannableStringBuilder builder = new SpannableStringBuilder();
        fixedMark(7434604988193204215L);
        // The amount is bold and the suffix after it is sized at 15 dp, which gives tv_money one
        // mixed-style text.
        builder.append(ExtraUtil.formatAmount(rewardInfo.amount), new StyleSpan(Typeface.BOLD), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        builder.append(StringTable.decode(new byte[]{}, new byte[]{}), new AbsoluteSizeSpan(15, true), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        setTextView(R.id.tv_money, builder);

        getTextViewWithStyle(R.id.tv_title, R.string.pub_newcomer_4_np_yb_reward_title);

        getTextViewWithStyle(R.id.tv_desc, R.string.pub_newcomer_4_np_yb_reward_desc);

        fixedMark(-6223257593862822373L);
        // countdownTask must be set before posting, because tickCountdown reposts this same
        // instance and openNextPage removes it.
        countdownTask = this::tickCountdown;

        fixedMark(473403487846367347L);
        handler.post(countdownTask);

        QfqFunctionUtil.setClickEvent(findViewById(R.id.btn_positive), this::onConfirmClicked);

        // The flag reads as true when absent, so the first open flips it to false and later opens
        // leave it unchanged.
        if (MMKV.defaultMMKV().decodeBool(StringTable.decode(new byte[]{}, new byte[]{}), true)) {
            MMKV.defaultMMKV().encode(StringTable.decode(new byte[]{}, new byte[]{}), false);
        }

        fixedMark(4369267718421682786L);
        // The video cache is cleared only when the reward needs an ad and no ad is currently
        // showing.
        if (rewardInfo.needAd && !AdManager2.getInstance().isShowing()) {
            AppContext.getCacheProvider().clearVideoCache(activityRef.get(), StringTable.decode(new byte[]{}, new byte[]{}));
        }
    }

    // 倒计时结束后自动进入下一页
    private void tickCountdown() {
        // Starting at 3, runs one second apart show 3, 2 and 1. The fourth run finds 0 and opens
        // the next page, about three seconds after the first.
        if (remainingSeconds > 0) {
            fixedCode(0.1830347790195187);
            setTextView(R.id.tv_countdown, String.format(StringTable.decode(new byte[]{}, new byte[]{}), remainingSeconds));
            remainingSeconds--;
            handler.postDelayed(countdownTask, 1000);
            return;
        }
        openNextPage();
    }

    /**
     * Removing the pending tick matters when the button is pressed mid-countdown. Without it, a
     * later tick could still reach zero and start the next page a second time.
     */
    private void openNextPage() {
        // 停止倒计时
        handler.removeCallbacks(countdownTask);

        fixedMark(-134973385295919274L);

        startActivity(new Intent(getApplicationContext(), RewardDrawActivity.class));
        finish();
    }

    private void claimReward(boolean claimed) {
        // Both callers in initViews pass true.
        CountdownTaskManager.getInstance().updateFirstTask(claimed);
        fixedMark(7645818447653380112L);
        finish();
    }

    private void onConfirmClicked() {
        openNextPage();
    }

    // 以下方法只返回固定值，调用方不使用其结果
    public static int fixedCode(double d) {
        return 462140298;
    }

    public static int fixedMark(long l) {
        return -1885653083;
    }
}
