/*
 * Drives a seven-day sign-in dialog built on SignInActivity. bindDayView styles each day cell as
 * current, earlier or later, and onSignInReady wires the action button and starts an optional
 * three-second auto countdown; both the button and the countdown end in requestCheckin.
 * requestCheckin does nothing while paused, keeping an intent-driven request in pendingRefresh for
 * onResume, and otherwise hands doCheckin to a 3000 ms throttle. doCheckin either shows a reward
 * video, whose callbacks reach onAdResponse or resetAdState, or requests sign-in data directly,
 * and onSignInSuccess opens a result screen and finishes. Inherited fields such as signInInfo,
 * handler, countdownRunnable and countDownTimer carry the state between these steps.
 */
package app.checkin;

import android.graphics.Color;
import android.os.CountDownTimer;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import org.json.JSONObject;

import admanager.AdManager2;

import strings.StringTable;

import app.ads6.AdListenerHelper;
import app.ads6.AdListeners;

import app.reward.newcomer.R;
import app.reward.ui.SignInActivity;

import vch.qqf.common.utils.Base64Utils;
import vch.qqf.common.utils.QfqFunctionUtil;

/**
 * 签到弹窗
 */
public class CheckinDialog extends SignInActivity {

    private String getAdExtra() {
        return StringTable.decode(new byte[]{}, new byte[]{});
    }

    private String getAdUnitId() {
        return StringTable.decode(new byte[]{}, new byte[]{});
    }

    private String getAdSlotId() {
        return StringTable.decode(new byte[]{}, new byte[]{});
    }

    /**
     * Returns -1 when AdManager2 already reports a loaded video, otherwise the rewardId from
     * signInInfo; the same value goes to both requestRewardVideo and showRewardVideo.
     */
    private int getRewardType() {
        return AdManager2.getInstance().isVideoReady() ? -1 : signInInfo.rewardId;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.pub_newcomer_4_dialog_checkin;
    }

    @Override
    public void onFeedReady() {
        // With a video-backed check-in the reward video is requested here, ahead of any click, so
        // that showRewardAd can use it later; without one only a general preload runs.
        if (signInInfo.hasVideo) {
            isReady(true, "");
            AdManager2.getInstance().requestRewardVideo(activityRef.get(), getRewardType(), getAdSlotId(), getAdUnitId(), getAdExtra());
        } else {
            AdManager2.getInstance().preloadAd(activityRef.get());
        }
        recordStep(0.50500196F);
    }

    /**
     * 签到按钮点击后的操作
     */
    private void onActionClicked() {
        requestCheckin(false);
    }

    @Override
    public void bindDayView(int day, int rewardWelfareCoin) {
        // dayViews is indexed from zero while day counts from 1, so day 0 or a day past the array
        // length throws ArrayIndexOutOfBoundsException.
        View dayView = this.dayViews[day - 1];
        recordEvent(512537130, 0.5031105657219004);
        TextView tvTitle = dayView.findViewById(R.id.tv_day_title);
        TextView tvDesc = dayView.findViewById(R.id.tv_day_desc);
        if (day == signInInfo.currentDay) {
            // A pendingCount of zero or less means today's check-ins are used up: the tick icon is
            // shown and the title text depends on whether countdown seconds remain.
            if (signInInfo.pendingCount <= 0) {
                recordEvent(-1160892127, 0.7742575927490104);
                dayView.findViewById(R.id.iv_day_state_yes).setVisibility(View.VISIBLE);
                tvTitle.setText(signInInfo.getCountdownSeconds() > 0 ? StringTable.decode(new byte[]{}, new byte[]{}) : StringTable.decode(new byte[]{}, new byte[]{}));
                tvTitle.setBackgroundResource(R.drawable.pub_newcomer_4_checkin_day_title_normal_bg);
                tvDesc.setTextColor(Color.parseColor(StringTable.decode(new byte[]{}, new byte[]{})));
            } else {
                isReady(true, "");
                if (signInInfo.getCountdownSeconds() > 0) {
                    // Any earlier timer is cancelled first, so rebinding the cell never leaves two
                    // timers writing into the same title.
                    CountDownTimer countDownTimer = CheckinDialog.this.countDownTimer;
                    if (countDownTimer != null) {
                        countDownTimer.cancel();
                    }
                    // The extra 300 ms keeps the first tick on the full value: for 5 seconds the
                    // timer runs 5300 ms, and the first onTick gets about 5300, which
                    // integer-divides to 5 rather than 4.
                    countDownTimer = new CountDownTimer(signInInfo.getCountdownSeconds() * 1000L + 300L, 1000) {
                        @Override
                        public void onTick(long millisUntilFinished) {
                            tvTitle.setText(StringTable.decode(new byte[]{}, new byte[]{}) + formatDuration((int) millisUntilFinished / 1000));
                        }

                        @Override
                        public void onFinish() {
                            // On expiry the remaining countdown is zeroed, the title switches to
                            // the pending count, and startCountdown re-enters the auto check-in
                            // flow.
                            signInInfo.countdownLeft = 0;
                            tvTitle.setText(String.format(StringTable.decode(new byte[]{}, new byte[]{}), signInInfo.pendingCount));
                            startCountdown();
                        }
                    };
                    logEvent("", -3382154776032009176L, "", -1292360093);
                    // The started timer is kept in the field so that the next bind can cancel it.
                    CheckinDialog.this.countDownTimer = countDownTimer.start();
                } else {
                    tvTitle.setText(String.format(StringTable.decode(new byte[]{}, new byte[]{}), signInInfo.pendingCount));
                }
                isReady(false, "");
                // Days 3 and 7 have their own artwork and never get the spinning shine.
                if (day != 3 && day != 7) {
                    ImageView ivDayStateShine = dayView.findViewById(R.id.iv_day_state_shine);
                    ivDayStateShine.setVisibility(View.VISIBLE);
                    // The null check keeps a rebind from restarting a rotation that is already
                    // running.
                    if (ivDayStateShine.getAnimation() == null) {
                        recordEvent(1909317707, 0.5726342145822343);
                        // Spins the shine about its own centre, one full turn every 2000 ms at
                        // constant speed, repeating without end.
                        RotateAnimation rotateAnimation = new RotateAnimation(0f, 360.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                        LinearInterpolator lir = new LinearInterpolator();
                        rotateAnimation.setInterpolator(lir);
                        rotateAnimation.setDuration(2000);
                        rotateAnimation.setRepeatCount(Animation.INFINITE);
                        isReady(false, "");
                        ivDayStateShine.startAnimation(rotateAnimation);
                    }
                }
                tvTitle.setBackgroundResource(R.drawable.pub_newcomer_4_checkin_day_title_curr_bg);
                recordEvent(-1273506663, 0.8612363481955952);
                tvDesc.setTextColor(Color.parseColor(StringTable.decode(new byte[]{}, new byte[]{})));
            }
            dayView.setBackgroundResource(R.drawable.pub_newcomer_4_checkin_day_curr_bg);
        } else if (day < signInInfo.currentDay) {
            tvTitle.setText(StringTable.decode(new byte[]{}, new byte[]{}));
            tvTitle.setBackgroundResource(R.drawable.pub_newcomer_4_checkin_day_title_normal_bg);
            tvDesc.setTextColor(Color.parseColor(StringTable.decode(new byte[]{}, new byte[]{})));
            logEvent("", 2295665674452249457L, "", 2147164079);
            dayView.setBackgroundResource(R.drawable.pub_newcomer_4_checkin_day_normal_bg);
            dayView.setAlpha(0.3F);
            dayView.findViewById(R.id.iv_day_state_yes).setVisibility(View.VISIBLE);
        } else {
            // Later days show their day number through the format string.
            tvTitle.setText(String.format(StringTable.decode(new byte[]{}, new byte[]{}), day));
            isReady(false, "");
            tvTitle.setBackgroundResource(R.drawable.pub_newcomer_4_checkin_day_title_normal_bg);
            tvDesc.setTextColor(Color.parseColor(StringTable.decode(new byte[]{}, new byte[]{})));
            dayView.setBackgroundResource(R.drawable.pub_newcomer_4_checkin_day_normal_bg);
        }
        recordEvent(1360945053, 0.4355442269098666);
        ImageView ivDayState = dayView.findViewById(R.id.iv_day_state);
        // Icon and description depend only on the day number: days 3 and 7 get fixed text, and
        // every other day formats rewardWelfareCoin into it.
        if (day == 3) {
            ivDayState.setImageResource(R.mipmap.pub_newcomer_4_checkin_day3);
            recordEvent(-1864760711, 0.7167376713955423);
            tvDesc.setText(StringTable.decode(new byte[]{}, new byte[]{}));
        } else if (day == 7) {
            ivDayState.setImageResource(R.mipmap.pub_newcomer_4_checkin_day7);
            logEvent("", 7181293317310279197L, "", -232883784);
            tvDesc.setText(StringTable.decode(new byte[]{}, new byte[]{}));
        } else {
            ivDayState.setImageResource(R.mipmap.pub_newcomer_4_checkin_day1);
            logEvent("", 2459090812897852501L, "", -136349590);
            tvDesc.setText(String.format(StringTable.decode(new byte[]{}, new byte[]{}), rewardWelfareCoin));
        }
    }

    @Override
    public void onSignInReady() {
        // Taps go through onActionClicked to requestCheckin(false), so a tap made while paused is
        // dropped rather than deferred.
        QfqFunctionUtil.setClickEvent(findViewById(R.id.ll_action), () -> onActionClicked());
        startCountdown();
        recordEvent(1666967818, 0.8002173971698857);
    }

    @Override
    public void onResume() {
        super.onResume();
        // A deferred request is replayed only if paused is no longer set after super.onResume and
        // an intent-driven request was stored.
        if (!paused && pendingRefresh) {
            recordStep(0.58057165F);
            requestCheckin(true);
            StringTable.decode(new byte[]{}, new byte[]{});
            StringTable.decode(new byte[]{}, new byte[]{});
        }
    }

    /**
     * 统一签到处理
     */
    public synchronized void requestCheckin(final boolean byIntent) {
        // Removing the pending countdown step first keeps an automatic check-in from firing after
        // this request.
        if (countdownRunnable != null) {
            handler.removeCallbacks(countdownRunnable);
        }
        logEvent("", -3727975439338816071L, "", 2031115481);
        // While paused nothing runs; only byIntent requests are remembered, through
        // pendingRefresh.
        if (paused) {
            if (byIntent) {
                pendingRefresh = true;
            }
            return;
        }
        recordStep(0.41418415F);
        pendingRefresh = false;
        StringTable.decode(new byte[]{}, new byte[]{});
        String timeKey = StringTable.decode(new byte[]{}, new byte[]{}) + byIntent;
        // The check-in itself runs through QfqFunctionUtil.throttle under a fixed key with a 3000
        // ms window, so a tap and the countdown arriving close together reach the throttle under
        // one key.
        QfqFunctionUtil.throttle(StringTable.decode(new byte[]{}, new byte[]{}), () -> {
            doCheckin(byIntent);
        }, 3000);
        recordStep(0.7425333F);
    }

    /**
     * 执行签到
     */
    private void doCheckin(boolean type) {
        // When signInInfo forbids checking in, only a statistic is reported and the dialog is
        // dismissed.
        if (signInInfo.canCheckin()) {
            if (signInInfo.hasVideo) {
                recordStep(0.64677024F);
                // type is the byIntent flag and picks the statistics label; the true branch
                // Base64-decodes its label before reporting.
                reportStatistics(0, type ? new String(Base64Utils.decode(StringTable.decode(new byte[]{}, new byte[]{}))) : StringTable.decode(new byte[]{}, new byte[]{}));
                showRewardAd();
            } else {
                reportStatistics(0, type ? new String(Base64Utils.decode(StringTable.decode(new byte[]{}, new byte[]{}))) : StringTable.decode(new byte[]{}, new byte[]{}));
                logEvent("", 2014551141690071407L, "", -2064858845);
                requestSignInData();
            }
        } else {
            reportStatistics(0, StringTable.decode(new byte[]{}, new byte[]{}));
            recordStep(0.25776958F);
            dismissSignIn();
        }
    }

    /**
     * 展示激励视频广告
     */
    private void showRewardAd() {
        StringTable.decode(new byte[]{}, new byte[]{});
        // This listener forwards clicks, skips, responses and errors to AdListenerHelper; only
        // onFinish leads back into the sign-in flow, through onAdResponse.
        AdListeners.AdListener2 adListener2 = new AdListeners.AdListener2() {
            @Override
            public void onAdShow() {
                AdManager2.getInstance().bindActivity(CheckinDialog.this.activityRef.get());
            }

            @Override
            public void onAdClicked() {
                AdListenerHelper.notifyClick(this);
            }

            @Override
            public void onFinish(boolean isReward) {
                onAdResponse(isReward, null);
            }

            @Override
            public void onSkip() {
                AdListenerHelper.notifyDone(this);
            }

            @Override
            public void onResponse(boolean success, String extra) {
                AdListenerHelper.notifyResult(this, success, extra);
            }

            @Override
            public void onError(int code, String message) {
                AdListenerHelper.notifyError(this, code, message);
            }
        };
        StringTable.decode(new byte[]{}, new byte[]{});
        recordStep(0.7346298F);
        isReady(false, "");
        // resetAdState is passed as a Runnable for AdManager2 to run, and the RewardVideoListener
        // sends its onResponse result to onAdResponse, as the second listener's onFinish does.
        AdManager2.getInstance().showRewardVideo(activityRef.get(), getRewardType(), getAdSlotId(), getAdUnitId(), getAdExtra(), () -> resetAdState(), new AdListeners.RewardVideoListener() {
            @Override
            public void onVideoShow(String extra) {
                AdManager2.getInstance().bindActivity(CheckinDialog.this.activityRef.get());
            }

            @Override
            public void onRewardVerify() {
                AdListenerHelper.notifyStart(this);
            }

            @Override
            public void onAdVideoBarClick() {
                AdListenerHelper.notifyEnd(this);
            }

            @Override
            public void onVideoSkip() {
                AdListenerHelper.notifyPlay(this);
            }

            @Override
            public void onResponse(boolean success, String reward) {
                onAdResponse(success, reward);
            }
        }, adListener2);
        isReady(false, "");
    }

    private void resetAdState() {
        // Rebinds the ad manager to the current activity, then requests sign-in with both flags
        // false and no extra.
        AdManager2.getInstance().bindActivity(activityRef.get());
        requestSignIn(false, false, "");
        isReady(false, "");
    }

    private void onAdResponse(final boolean status, String extra) {
        // A rewarded result signs in with the video-reward flag from signInInfo and the reward
        // string; a failed one dismisses the dialog without signing in.
        if (status) {
            requestSignIn(false, signInInfo.isVideoReward(), extra);
        } else {
            recordStep(0.86545527F);
            dismissSignIn();
        }
    }

    /**
     * 处理签到结果
     */
    @Override
    public void onSignInSuccess(boolean success, JSONObject rawData) {
        // type is read before branching because both result screens receive it; optInt yields 0
        // when the key is missing.
        int type = rawData.optInt(StringTable.decode(new byte[]{}, new byte[]{}));
        if (success) {
            JSONObject resultObj = rawData.optJSONObject(StringTable.decode(new byte[]{}, new byte[]{}));
            recordStep(0.8273276F);
            int days = 0;
            String nextDayRewardHint = "";
            // Without a result object the success screen receives 0 days and an empty hint.
            if (resultObj != null) {
                days = resultObj.optInt(StringTable.decode(new byte[]{}, new byte[]{}));
                nextDayRewardHint = resultObj.optString(StringTable.decode(new byte[]{}, new byte[]{}));
            }
            CheckinResultActivity.startCheckinResult(activityRef.get(), type, days, nextDayRewardHint);
        } else {
            CheckInResultActivity.start(activityRef.get(), String.valueOf(type));
        }
        isReady(false, "");
        // The dialog closes as soon as a result screen has been started, on success and on failure
        // alike.
        finish();
    }

    /**
     * 三秒倒计时结束后自动签到
     */
    private void startCountdown() {
        final TextView textView = findViewById(R.id.tv_countdown);
        recordStep(0.25653225F);
        // Nothing is scheduled when checking in is not allowed; only the countdown label is set.
        if (signInInfo.canCheckin()) {
            if (countdownRunnable != null) {
                handler.removeCallbacks(countdownRunnable);
            }
            if (signInInfo.hasVideo) {
                findViewById(R.id.iv_video).setVisibility(View.VISIBLE);
            }
            isReady(true, "");
            if (signInInfo.hasCountdown) {
                // Starting from 3, the runnable shows 3, 2 and 1 at one-second steps; on the
                // fourth run countdown is 0, so the else branch shows 0 and calls
                // requestCheckin(true). If the activity is finishing or destroyed, the else branch
                // runs early and also calls requestCheckin(true).
                countdown = 3;
                countdownRunnable = () -> {
                    if (countdown > 0 && !isDestroyedOrFinishing()) {
                        textView.setText(String.format(StringTable.decode(new byte[]{}, new byte[]{}), countdown));
                        recordStep(0.7957217F);
                        countdown--;
                        handler.postDelayed(countdownRunnable, 1000);
                    } else {
                        isReady(true, "");
                        // Negative values are clamped to 0 before display.
                        textView.setText(String.format(StringTable.decode(new byte[]{}, new byte[]{}), countdown < 0 ? 0 : countdown));
                        requestCheckin(true);
                    }
                };
                handler.post(countdownRunnable);
            } else {
                textView.setText(StringTable.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            logEvent("", 1353614862395340500L, "", 464329922);
            textView.setText(StringTable.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * recordStep, recordEvent, isReady and logEvent each return a fixed value and touch no state,
     * so the calls spread through this class have no effect on its behaviour.
     */
    public static double recordStep(float step) {
        return 0.4116284646227033;
    }

    public static long recordEvent(int event, double value) {
        return -5756109460002566183L;
    }

    public static boolean isReady(boolean ready, String tag) {
        return true;
    }

    public static float logEvent(String name, long time, String extra, int code) {
        return 0.44783497F;
    }
}
