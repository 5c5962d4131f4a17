/*
 * Runs a newcomer reward popup whose amount and options come from the CountdownTaskManager state
 * read once in initViews. The amount is shown in one of two units, and a claim starts either from
 * a tap on the countdown area or on its own when the countdown ends or a feed ad appears. Every
 * path goes showRewardAd, then throttledRewardAd, then onRewardClick, and ends in claimReward,
 * which opens a result dialog after a server request. The handler, rewardInfo and adShown are
 * shared across these steps, and handler callbacks are cleared at each step so the countdown
 * cannot fire a second claim.
 */
package app.checkin;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.tencent.mmkv.MMKV;

import java.util.Locale;

import org.json.JSONObject;

import app.reward.popup.DisplayConfig;

import app.router.AppContext;
import app.router.RequestProvider;

import model.ResultData;

import callback.NativeAdListener;

import admanager.AdManager2;

import app.util5.RequestBuilder;
import app.util5.ToastHelper;

import text.StringTable;

import app.ads6.AdListeners;

import app.core.reward.task.CountdownTaskManager;
import app.module.newcomer.R;
import app.checkin.redpacket.NewcomerRewardDialog;

import app.base.dialog.BaseActivity;

import ads.view.NativeFeedAdView;
import ads.view.FeedView;

import vch.qqf.common.QfqStatistics;
import vch.qqf.common.utils.Base64Utils;
import vch.qqf.common.utils.QfqFunctionUtil;

/**
 * 新人红包弹窗页
 */
public class NewcomerRewardActivity extends BaseActivity {
    /**
     * Set only in initViews; later methods read its flags without null checks, so they rely on
     * initViews having passed the null and isValid checks.
     */
    private ResultData rewardInfo;
    /**
     * Assigned only when closeEnabled is set, which is why onRewardClick null-checks it before
     * hiding it.
     */
    private ImageView closeButton;
    private LinearLayout countdownLayout;
    /**
     * Remaining seconds, decremented by the countdown runnable; onCountdownClick also reads it to
     * pick the statistics source.
     */
    private int countdownSeconds;
    /**
     * Set to true by the feed or banner ad listeners, only when the countdown is enabled; once
     * true, the next countdown tick stops counting and triggers the reward ad.
     */
    private boolean adShown;

    /**
     * True only on the first display, because the stored flag defaults to true and is written
     * false right after it is read.
     */
    private boolean firstShow;

    @Override
    public int getLayoutResId() {
        // Main mode picks the v1 layout; both layouts must hold the view ids looked up in
        // initViews.
        return CountdownTaskManager.getInstance().isMainMode() ?
                R.layout.pub_newcomer_4_dialog_newcomer_reward_v1 :
                R.layout.pub_newcomer_4_dialog_newcomer_reward;
    }

    @Override
    public boolean isTransitionEnabled() {
        return true;
    }

    @Override
    public void initViews(@Nullable Bundle savedInstanceState) {
        rewardInfo = CountdownTaskManager.getInstance().getCurrentState();
        if (rewardInfo == null) {
            // With no state there is nothing to show, so a toast is shown and the page exits,
            // passing true to onActivityBack, as the invalid-state branch below also does.
            ToastHelper.showToast(StringTable.get(new byte[]{}, new byte[]{}));
            exitPage(true);
            return;
        }
        if (!rewardInfo.isValid()) {
            exitPage(true);
            return;
        }
        int amount = rewardInfo.amount;
        firstShow = MMKV.defaultMMKV().decodeBool(StringTable.get(new byte[]{}, new byte[]{}), true);
        if (firstShow) {
            MMKV.defaultMMKV().encode(StringTable.get(new byte[]{}, new byte[]{}), false);
        }
        sendStatistics(amount,StringTable.get(new byte[]{}, new byte[]{}) );
        // 获取显示值，处理万元单位
        float qianAmount;
        String amountText;
        String unit;
        // Amounts above 10000 are divided down: 25000 becomes 2.5f with the first pattern and
        // unit, while exactly 10000 takes the else branch and stays 10000.0f. The float is what
        // later screens format.
        if (amount > 10000) {
            qianAmount = amount / 10000.0f;
            amountText = String.format(Locale.getDefault(),StringTable.get(new byte[]{}, new byte[]{}), qianAmount);
            unit = StringTable.get(new byte[]{}, new byte[]{});
        } else {
            qianAmount = (float) amount;
            amountText = String.format(Locale.getDefault(),StringTable.get(new byte[]{}, new byte[]{}), amount);
            unit = StringTable.get(new byte[]{}, new byte[]{});
        }
        // 设置红包金额
        setTextView(R.id.tv_money, amountText);
        setTextView(R.id.tv_unit, unit);
        // 设置描述文字
        getTextViewWithStyle(R.id.tv_desc,R.string.pub_newcomer_4_np_reward_btn_tips);
        // 领取红包按钮点击事件
        countdownLayout = findViewById(R.id.ll_countdown);
        // The lambda captures amount, qianAmount and unit, each assigned once in the branches
        // above, so they can be used inside it.
        QfqFunctionUtil.setClickEvent(countdownLayout, () -> onCountdownClick(amount, qianAmount, unit));
        // 处理倒计时显示
        findViewById(R.id.iv_countdown_video).setVisibility(rewardInfo.isVideoReward() ? View.GONE : View.VISIBLE);
        if (rewardInfo.countdownEnabled) {
            countdownSeconds = rewardInfo.getCountdown();
            // The runnable shows the count, decrements it and reposts itself every 1000 ms. With a
            // countdown of 3 it shows 3, 2 and 1, and at the fourth tick it shows 0 and calls
            // showRewardAd. If adShown turns true sooner, the next tick shows the remaining value
            // and triggers the ad early; negatives are clamped to 0.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (countdownSeconds > 0 && !adShown) {
                        setTextView(R.id.tv_countdown,String.format(StringTable.get(new byte[]{}, new byte[]{}), countdownSeconds));
                        countdownSeconds--;
                        handler.postDelayed(this, 1000);
                    } else {
                        setTextView(R.id.tv_countdown,String.format(StringTable.get(new byte[]{}, new byte[]{}), countdownSeconds<0?0:countdownSeconds));
                        showRewardAd(qianAmount, unit);
                    }
                }
            });
        } else {
            // Without a countdown nothing triggers the reward on its own; only a tap on the
            // countdown layout does.
            setTextView(R.id.tv_countdown,StringTable.get(new byte[]{}, new byte[]{}));
        }
        // 处理关闭按钮
        if (rewardInfo.closeEnabled) {
            // 关闭按钮
            closeButton = findViewById(R.id.iv_close);
            QfqFunctionUtil.setClickEvent(closeButton, this::onCloseClick);
            // This delayed reveal sits on the same handler, so any
            // removeCallbacksAndMessages(null) before it runs cancels it.
            handler.postDelayed(this::showCloseButton, 2000);
        }

        // 添加信息流广告
        AppContext.getConfigProvider().loadRemoteConfig(this::loadFeedAds);
        // 设置视频奖励提示
        getTextViewWithStyle(R.id.tv_reward_tip,R.string.pub_newcomer_4_np_reward_video_tips);
    }

    @Override
    public int getStatusBarColor() {
        return 0;
    }

    private void showRewardAd(float display, String unit) {
        // Clears every pending handler task, including the countdown tick, so a tap and the
        // countdown expiry cannot both continue the flow.
        handler.removeCallbacksAndMessages(null);
        if (rewardInfo.cacheEnabled && !AdManager2.getInstance().isVip()) {
            AppContext.getAdProvider().initSdk(activityRef.get(), StringTable.get(new byte[]{}, new byte[]{}), new AdListeners.StatusCallback(){

                // Once onResult has fired, later status changes no longer call the throttle
                // directly; the call runs 1 s later through the delayed post instead.
                private boolean rewarded;
                @Override
                public void onStatusChange(int status) {
                    if (!rewarded) {
                        throttledRewardAd(display, unit);
                    }
                }

                @Override
                public void onResult(String message, String callbackData, String eventId) {
                    rewarded = true;
                    loadRewardVideo();
                    handler.postDelayed(()-> throttledRewardAd(display, unit),1000);
                }
            });
        } else {
            throttledRewardAd(display, unit);
        }
    }
    private void throttledRewardAd(float display, String unit) {
        // Cleared again because this can be reached from the delayed post in onResult, after other
        // tasks may have been queued.
        handler.removeCallbacksAndMessages(null);
        // 防抖处理，避免重复点击
        QfqFunctionUtil.throttle(StringTable.get(new byte[]{}, new byte[]{}), () -> onRewardClick(display, unit), 800);
    }

    private void onCountdownClick(int amount, float display, String unit) {
        // Statistics source: a tap while the countdown is disabled or still above zero reports the
        // first string; a tap after it has run out reports the Base64-decoded one.
        sendStatistics(amount, (!rewardInfo.countdownEnabled || countdownSeconds > 0) ? StringTable.get(new byte[]{}, new byte[]{}) : new String(Base64Utils.decode(StringTable.get(new byte[]{}, new byte[]{}))));
        showRewardAd(display, unit);
    }

    private void onRewardClick(float display,String unit) {
        // 防抖处理，避免重复点击
        countdownLayout.setClickable(false);
        if (closeButton != null) closeButton.setVisibility(View.INVISIBLE);
        // VIP users and video rewards claim at once. Otherwise VideoRewardActivity opens now with
        // the formatted amount, and the reward video follows 2 s later on the handler.
        if (rewardInfo.isVideoReward() || AdManager2.getInstance().isVip()) {
            claimReward(true, display, unit);
        } else {
            // 播放广告
            handler.postDelayed(() -> showInterstitialAd(display, unit), 2000);
            Intent toVideoReward = new Intent(this, VideoRewardActivity.class);
            toVideoReward.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            toVideoReward.putExtra(StringTable.get(new byte[]{}, new byte[]{}), String.format(Locale.getDefault(), StringTable.get(new byte[]{}, new byte[]{}), display,unit));
            startActivity(toVideoReward);
        }
    }

    private void onCloseClick() {
        // Stops the countdown so it cannot start a claim while the native ad is on screen.
        handler.removeCallbacksAndMessages(null);
        AppContext.getAdProvider().showNative(new DisplayConfig(activityRef.get()).setUrl(StringTable.get(new byte[]{}, new byte[]{})), new NativeAdListener(this));
    }

    private void showCloseButton() {
        closeButton.setVisibility(View.VISIBLE);
    }

    @Override
    public boolean allowBackPress() {
        return false;
    }

    /**
     * The flag is not used; exitPage always receives false from here.
     */
    private void onDismiss(boolean mainMode) {
        exitPage(false);
    }

    /**
     * Public entry through which the page exits after the native ad, always via exitPage(false).
     */
    public void onNativeDismiss(boolean dismissed) {
        onDismiss(dismissed);
    }

    private void exitPage(boolean mainMode) {
        // The manager is told the page is ending before finish; only the two early exits in
        // initViews pass true.
        CountdownTaskManager.getInstance().onActivityBack(mainMode);
        finish();
    }

    private void sendStatistics(int amount, String source) {
        QfqStatistics.create(StringTable.get(new byte[]{}, new byte[]{}))
                .params(StringTable.get(new byte[]{}, new byte[]{}), amount)
                .params(StringTable.get(new byte[]{}, new byte[]{}), firstShow)
                .params( StringTable.get(new byte[]{}, new byte[]{}), source).send();
    }


    private int getAdSlot() {
        // VIP users get -1; the same slot is used to both load and show the reward video.
        return AdManager2.getInstance().isVip()? -1: rewardInfo.getAdSlotId();
    }

    private void claimReward(boolean isKeepAlive,float display,String unit) {
        // Called before the branch, so the ad is prepared even when the claim is skipped.
        AdManager2.getInstance().prepareAd(activityRef.get());
        if (isKeepAlive) {
            // The request is keyed by the account uid. On success the result dialog opens with the
            // amount formatted again and the unit, and the claim is reported to statistics.
            RequestBuilder.createAsyncWithPath(AppContext.getAccountProvider().getUid(), StringTable.get(new byte[]{}, new byte[]{})).send(new RequestProvider.ResponseCallback<JSONObject>(){

                @Override
                public Class<JSONObject> getClazz() {
                    return JSONObject.class;
                }

                @Override
                public void onSuccess(JSONObject result) {
                    Intent intent;
                    // Main mode opens NewcomerRewardDialog; otherwise NewcomerRewardResultDialog
                    // opens.
                    if (CountdownTaskManager.getInstance().isMainMode()) {
                        intent = new Intent(activityRef.get(), NewcomerRewardDialog.class);
                    } else {
                        intent = new Intent(activityRef.get(), NewcomerRewardResultDialog.class);
                    }
                    intent.putExtra(StringTable.get(new byte[]{}, new byte[]{}), String.format(Locale.getDefault(), StringTable.get(new byte[]{}, new byte[]{}), display))
                            .putExtra(StringTable.get(new byte[]{}, new byte[]{}), unit);
                    startActivity(intent);

                    QfqStatistics.create(StringTable.get(new byte[]{}, new byte[]{}))
                            .params(StringTable.get(new byte[]{}, new byte[]{}), result.optInt(StringTable.get(new byte[]{}, new byte[]{})))
                            .params(StringTable.get(new byte[]{}, new byte[]{}), MMKV.defaultMMKV().decodeBool( StringTable.get(new byte[]{}, new byte[]{}), true))
                            .params(StringTable.get(new byte[]{}, new byte[]{}), StringTable.get(new byte[]{}, new byte[]{}))
                    .send();
                }

                @Override
                public void onFinish(boolean isSuccess) {
                    // On success the page only finishes, since the result dialog has already
                    // started. On failure exitPage is used so the manager is still told.
                    if (isSuccess) {
                        finish();
                    } else {
                        exitPage(false);
                    }
                }

                @Override
                public void onFailure(int errorCode, String errorMsg, JSONObject errorData) {
                    // Falls back to a fixed message when the server sends an empty or null one.
                    ToastHelper.showToast(TextUtils.isEmpty(errorMsg) ? StringTable.get(new byte[]{}, new byte[]{}): errorMsg);
                }
            });
        } else {
            // A failed or skipped video leaves the page without claiming.
            exitPage(false);
        }
    }

    private void onRewardVideoResult(float display, String unit, boolean isSuccess, String extra) {
        // The video result decides whether the claim request is sent; the message, or null from
        // the AdListener2 path, is then stored in the profile.
        claimReward(isSuccess, display, unit);
        AppContext.getUserProvider().updateProfile(StringTable.get(new byte[]{}, new byte[]{}), extra, null);
    }

    private void showInterstitialAd(float display, String unit) {
        // Both listeners call showVideoAd when the ad shows and send their result to
        // onRewardVideoResult.
        AdManager2.getInstance().showRewardVideo(activityRef.get(), getAdSlot(), StringTable.get(new byte[]{}, new byte[]{}), StringTable.get(new byte[]{}, new byte[]{}), StringTable.get(new byte[]{}, new byte[]{}),false,null, new AdListeners.RewardVideoListener() {
            @Override
            public void onVideoShow(String param) {
                AdManager2.getInstance().showVideoAd(activityRef.get());
            }

            @Override
            public void onResponse(boolean isSuccess, String message) {
                onRewardVideoResult(display, unit, isSuccess, message);
            }
        }, new AdListeners.AdListener2(){

            @Override
            public void onAdShow() {
                AdManager2.getInstance().showVideoAd(activityRef.get());
            }

            @Override
            public void onFinish(boolean isSuccess) {
                onRewardVideoResult(display, unit, isSuccess, null);
            }
        });
    }

    private void loadRewardVideo() {
        // Preloads the reward video for the slot from getAdSlot; it is called from the initSdk
        // result and from loadFeedAds.
        AdManager2.getInstance().loadRewardAd(activityRef.get(), getAdSlot(), StringTable.get(new byte[]{}, new byte[]{}), StringTable.get(new byte[]{}, new byte[]{}), StringTable.get(new byte[]{}, new byte[]{}));
    }

    private void loadFeedAds(JSONObject config) {
        if (AdManager2.getInstance().isAdDisabled()) {
            // With ads disabled, no listener ever sets adShown, so the countdown runs to zero.
            adShown = false;
        } else {
            // A true config flag picks the native feed view; a null config or a false flag picks
            // the banner view.
            if (config!=null && config.optBoolean( StringTable.get(new byte[]{}, new byte[]{}))) {
                // FeedAd
                NativeFeedAdView feedAdView = findViewById(R.id.qfq_native_feed);
                if (feedAdView != null) {
                    feedAdView.setListener(new AdListeners.AdInteractionListener(){

                        @Override
                        public <T> void onAdShow(T ad) {
                            if (rewardInfo.countdownEnabled) {
                                adShown = true;
                            }
                        }

                        @Override
                        public void onError(int errorCode, String errorMsg) {
                            // A failed native ad is hidden, and adShown stays false, so the
                            // countdown continues.
                            feedAdView.setVisibility(View.GONE);
                        }
                    });
                    feedAdView.requestMainImageMeasure();
                }
            } else {
                // BannerAd
                FeedView feedView = findViewById(R.id.qfq_feed);
                if (feedView!=null) {
                    // The banner listener is attached only when a countdown exists, because
                    // adShown only matters to the countdown.
                    if (rewardInfo.countdownEnabled) {
                        feedView.setListener(new AdListeners.BannerAdListener(){

                            @Override
                            public void onAdShow() {
                                adShown = true;
                            }
                        });
                    }
                    feedView.setVisibility(View.VISIBLE);
                    feedView.loadAd();
                }
            }
        }
        // Non-VIP warm-up: with cacheEnabled an image is preloaded; otherwise video rewards call
        // showVideoAd and other rewards preload the reward video.
        if (!AdManager2.getInstance().isVip()) {
            if (rewardInfo.cacheEnabled) {
                AppContext.getCacheProvider().preloadImage(activityRef.get(), StringTable.get(new byte[]{}, new byte[]{}));
            } else {
                if (rewardInfo.isVideoReward()) {
                    AdManager2.getInstance().showVideoAd(activityRef.get());
                } else {
                    loadRewardVideo();
                }
            }
        }

    }

}
