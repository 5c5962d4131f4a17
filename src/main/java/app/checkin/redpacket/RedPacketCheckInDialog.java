/*
 * Drives a daily check-in screen built on SignInActivity: it binds each day cell from signInInfo,
 * shows a countdown until the next reward and decides which of two buttons appears. A tap, or an
 * automatic five-second countdown, leads either to a sign-in data request or, through a throttled
 * draw, to a reward video. The ad outcome feeds submitSign, whose server reply opens a result
 * popup and then dismissSignIn. An inherited handler carries the repeating broadcast line, the
 * countdown runnables and the delayed ad request. The paused and pendingRefresh flags let a draw
 * asked for while paused run again in onResume.
 */
package app.checkin.redpacket;

import android.animation.ValueAnimator;
import android.content.Intent;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;

import java.util.Locale;
import java.util.Random;

import org.json.JSONObject;

import app.reward.popup.PopupConfig;
import app.reward.ui.SignInActivity;
import app.checkin.VideoRewardActivity;

import app.router.AppContext;
import app.router.RequestProvider;

import admanager.AdManager2;

import callbacks.AdPlayTracker;
import callbacks.ChickenDataStore;

import app.util5.RequestBuilder;
import app.util5.ScreenUtil;
import app.util5.ToastHelper;

import strings.StringTable;

import app.ads6.AdListenerHelper;
import app.ads6.AdListeners;

import app.newcomer.signin.R;

import vch.qqf.common.utils.QfqFunctionUtil;

public class RedPacketCheckInDialog extends SignInActivity {
    /**
     * Holds the posted broadcast refresh so it can be removed before a new one is posted, which
     * keeps a single refresh chain alive.
     */
    private Runnable refreshRunnable;
    /**
     * Seconds until the next broadcast refresh, drawn from 2 to 5 in refreshRedPacket.
     */
    private int refreshIntervalSec;
    /**
     * Shown only when signInInfo.active; its background switches between the sign image and the
     * more image depending on canSign.
     */
    private ImageButton redPacketButton;
    /**
     * Hidden until signInInfo is ready; in active mode it carries text, otherwise only an image
     * background.
     */
    private Button normalButton;
    @Override
    public int getLayoutResId() {
        return R.layout.pub_newcomer_4_dialog_checkin_v1;
    }

    @Override
    public void onSignInReady() {
        // Both buttons must be found before refreshAll, which uses them without null checks.
        redPacketButton = (ImageButton) findViewById(R.id.btn_red_packet);
        normalButton = (Button) findViewById(R.id.btn_normal);
        refreshRedPacket();
        refreshAll();
    }
    @Override
    public void onSignInSuccess(boolean success, JSONObject response) {
        // Hides the main layout so only the result popup stays visible.
        findViewById(R.id.ll_parent).setVisibility(View.INVISIBLE);
        // Read before the branch so both popups show the coin count; optInt yields 0 when the key
        // is absent.
        int coins = response.optInt(StringTable.decode(new byte[]{}, new byte[]{}));
        if (success) {
            // Order number and multiple count fall back to "" and 0 when the data object is
            // missing.
            JSONObject data =
                    response.optJSONObject(StringTable.decode(new byte[]{}, new byte[]{}));
            String orderNo =
                    data != null ? data.optString(StringTable.decode(new byte[]{}, new byte[]{})) : "";
            int multipleCount =
                    data != null ? data.optInt(StringTable.decode(new byte[]{}, new byte[]{})) : 0;
            // The popup's result reaches handleVerifyResult, which either plays the ad for this
            // order or closes the screen.
            CheckInResultDialog.launchWithCallback(activityRef.get(), new PopupConfig().setTitle(StringTable.decode(new byte[]{}, new byte[]{})).setRewardCount(coins).setAdCode(StringTable.decode(new byte[]{}, new byte[]{})).setTopButtonText(StringTable.decode(new byte[]{}, new byte[]{})).setText1(StringTable.decode(new byte[]{}, new byte[]{})).setText2(StringTable.decode(new byte[]{}, new byte[]{})).setCloseTime(1).setMultipleCount(multipleCount).setTopButtonData(StringTable.decode(new byte[]{}, new byte[]{})).setTopClose(true).setNoCache(true), getClassName2(), result -> handleVerifyResult(orderNo, coins, result));
        } else {
            // The failure popup carries no order number, and any result it returns closes the
            // screen through onSignError.
            CheckInResultDialog.launchWithCallback(activityRef.get(), new PopupConfig().setTitle(StringTable.decode(new byte[]{}, new byte[]{})).setRewardCount(coins).setAdCode(getAdUserId()).setText1(StringTable.decode(new byte[]{}, new byte[]{})).setText2(StringTable.decode(new byte[]{}, new byte[]{})).setCloseTime(1).setNoCache(true), getClassName2(), result -> onSignError(result));
        }
    }

    /**
     * Feed content is not used by this screen.
     */
    @Override
    public void onFeedReady() {}


    @Override
    public void initDayViews() {
        // After the base class binds the days, the info line is hidden when a reward is pending
        // and no wait remains; otherwise it shows either a fixed message, when nothing is pending,
        // or a live countdown.
        super.initDayViews();
        TextView infoText = (TextView) findViewById(R.id.tv_check_in_info);
        long remainSec = signInInfo.remainSeconds();
        if (remainSec <= 0 && signInInfo.pendingReward > 0) {
            infoText.setVisibility(View.GONE);
        } else {
            infoText.setVisibility(View.VISIBLE);
            if (signInInfo.pendingReward <= 0) {
                infoText.setText(StringTable.decode(new byte[]{}, new byte[]{}));
            } else {
                // Cancelling first stops two timers from writing the same text.
                if (countDownTimer != null) countDownTimer.cancel();
                // The extra 300 ms lets the last tick land before onFinish; with 5 s left the
                // timer runs 5300 ms and shows about 5, 4, 3, 2 and 1 seconds.
                countDownTimer = new CountDownTimer(remainSec * 1000 + 300, 1000) {
                    @Override
                    public void onTick(long ms) {
                        // Whole seconds left, truncated, passed to the shared duration formatter.
                        infoText.setText(StringTable.decode(new byte[]{}, new byte[]{}) + formatDuration((int) ms / 1000));
                    }
                    @Override
                    public void onFinish() {
                        // Clears the stored wait, then redraws both buttons for the new state.
                        signInInfo.remainSecs = 0;
                        refreshAll();
                    }
                };
                countDownTimer.start();
            }
        }
    }

    @Override
    public void bindDayView(int dayIndex, int coins) {
        // dayIndex is 1-based. Day 7 uses the big title backgrounds and the ten images, and day 3
        // uses the five images; neither sets coin text.
        View dayView = dayViews[dayIndex - 1];
        TextView title = (TextView) dayView.findViewById(R.id.tv_day_title);
        ImageView bgIcon = (ImageView) dayView.findViewById(R.id.iv_day_bg);
        boolean isTen = (dayIndex == 7);
        if (dayIndex != 3 && dayIndex != 7) {
            TextView coinText = (TextView) dayView.findViewById(R.id.tv_day_coin);
            coinText.setText(String.valueOf(coins));
        }
        // Three states: the current day with a pending reward (green, animated), a future day
        // (orange, formatted day number), and any other day (gray).
        if (dayIndex == signInInfo.currentDay && signInInfo.pendingReward > 0) {
            title.setBackgroundResource(isTen ? R.mipmap.pub_newcomer_4_checkin_v1_day_bottom_green_big : R.mipmap.pub_newcomer_4_checkin_v1_day_bottom_green);
            title.setText(StringTable.decode(new byte[]{}, new byte[]{}) + signInInfo.pendingReward + StringTable.decode(new byte[]{}, new byte[]{}));
            LottieAnimationView lv = (LottieAnimationView) dayView.findViewById(R.id.lv_day);
            // The isAnimating check stops repeated binds from restarting the animation.
            if (!lv.isAnimating()) {
                lv.setVisibility(View.VISIBLE);
                lv.playAnimation();
                lv.setRepeatCount(ValueAnimator.INFINITE);
            }
            bgIcon.setImageResource(isTen ? R.mipmap.pub_newcomer_4_checkin_v1_day_ten_red : (dayIndex == 3 ? R.mipmap.pub_newcomer_4_checkin_v1_day_five_red : R.mipmap.pub_newcomer_4_checkin_v1_day_normal_light));
        } else if (dayIndex > signInInfo.currentDay) {
            title.setText(String.format(StringTable.decode(new byte[]{}, new byte[]{}), dayIndex));
            title.setBackgroundResource(isTen ? R.mipmap.pub_newcomer_4_checkin_v1_day_bottom_orange_big : R.mipmap.pub_newcomer_4_checkin_v1_day_bottom_orange);
            bgIcon.setImageResource(isTen ? R.mipmap.pub_newcomer_4_checkin_v1_day_ten_red : (dayIndex == 3 ? R.mipmap.pub_newcomer_4_checkin_v1_day_five_red : R.mipmap.pub_newcomer_4_checkin_v1_day_normal_light));
        } else {
            title.setText(StringTable.decode(new byte[]{}, new byte[]{}));
            title.setBackgroundResource(isTen ? R.mipmap.pub_newcomer_4_checkin_v1_day_bottom_gray_big : R.mipmap.pub_newcomer_4_checkin_v1_day_bottom_gray);
            bgIcon.setImageResource(isTen ? R.mipmap.pub_newcomer_4_checkin_v1_day_ten_gray : (dayIndex == 3 ? R.mipmap.pub_newcomer_4_checkin_v1_day_five_gray : R.mipmap.pub_newcomer_4_checkin_v1_day_normal_dark));
        }
    }

    // Builds a random broadcast line and repeats itself every 2 to 5 seconds.
    private void refreshRedPacket() {
        // The fake winner line joins a random id, a coin count and an action chosen from fixed
        // probability bands.
        Random random = new Random();
        String uid = "";
        // 97 plus a value in [0, 26), cast to char, gives a letter from 'a' to 'z', so the id is
        // always six lowercase letters.
        for (int i = 0; i < 6; i++) uid += (char)(97 + Math.random() * 26);
        // nextInt(899) returns 0 to 898, so coins range from 100 to 998 and always have three
        // digits.
        int coins = random.nextInt(899) + 100;
        String action;
        // The roll runs 0 to 99; the first band 0..15 holds 16 values, and the fractional limits
        // below act on whole numbers, so 23.75 admits 16..23.
        int prob = random.nextInt(100);
        if (prob <= 15) action = StringTable.decode(new byte[]{}, new byte[]{});
        else if (prob <= 23.75) action = StringTable.decode(new byte[]{}, new byte[]{});
        else if (prob <= 32.5) action = StringTable.decode(new byte[]{}, new byte[]{});
        else if (prob <= 41.25) action = StringTable.decode(new byte[]{}, new byte[]{});
        else if (prob <= 61.25) action = StringTable.decode(new byte[]{}, new byte[]{});
        else if (prob <= 70.0) action = StringTable.decode(new byte[]{}, new byte[]{});
        else if (prob <= 80.0) action = StringTable.decode(new byte[]{}, new byte[]{});
        else action = StringTable.decode(new byte[]{}, new byte[]{});
        String content = StringTable.decode(new byte[]{}, new byte[]{}) + uid + coins + StringTable.decode(new byte[]{}, new byte[]{}) + action + StringTable.decode(new byte[]{}, new byte[]{});
        SpannableStringBuilder sb = new SpannableStringBuilder(content);
        // Colours action.length() characters starting at index 14, so the text before the action
        // must stay at that length; a fixed six-letter id and a three-digit coin count keep it
        // steady.
        sb.setSpan(new ForegroundColorSpan(Color.parseColor(StringTable.decode(new byte[]{}, new byte[]{}))), 14, 14 + action.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        setTextView(R.id.broastTv, sb);
        // nextInt(4) + 2 gives 2 to 5 seconds.
        refreshIntervalSec = random.nextInt(4) + 2;
        // Removing the old runnable before posting keeps refreshes from piling up when this is
        // called again.
        if (refreshRunnable != null) handler.removeCallbacks(refreshRunnable);
        refreshRunnable = this::refreshRedPacket;
        handler.postDelayed(refreshRunnable, refreshIntervalSec * 1000);
    }

    private void onRedPacketClick() {
        // noAd is false here, so a tap made while paused is dropped rather than replayed in
        // onResume.
        tryDraw(false);
    }

    /**
     * Public entry for an ad outcome reported from outside; it shares handleResult's
     * submit-or-close path.
     */
    public void handleResultPublic(String orderNo, boolean success) {
        handleResult(orderNo, success);
    }

    private void handleVerifyResult(String orderNo, int coins, String result) {
        // Only a result equal to the decoded string plays the ad and reports the coins; any other
        // value, null included, closes the screen.
        if (StringTable.decode(new byte[]{}, new byte[]{}).equals(result)) {
            requestAd(orderNo);
            reportStatistics(coins, StringTable.decode(new byte[]{}, new byte[]{}));
        } else {
            dismissSignIn();
        }
    }

    private void updateNormalButton() {
        // Hidden when data is not ready, or when active mode can no longer sign.
        if (!signInInfo.ready || (signInInfo.active && !signInInfo.canSign())) {
            normalButton.setVisibility(View.GONE);
            return;
        }
        
        // Active mode uses text on a plain background and shows the draw count only when it is
        // above zero.
        if (signInInfo.active) {
            normalButton.setBackground(null);
            if (signInInfo.drawCount > 0) {
                normalButton.setText(String.format(StringTable.decode(new byte[]{}, new byte[]{}), signInInfo.drawCount));
            } else {
                normalButton.setText(StringTable.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            // Inactive mode shows the more image when signing is unavailable; otherwise it pulses
            // the button and, with autoDraw, starts a five-second countdown into countdownNormal.
            if (!signInInfo.canSign()) {
                normalButton.setBackgroundResource(R.mipmap.pub_newcomer_4_checkin_v1_sign_more_btn);
            } else {
                animScaleIn(normalButton);
                normalButton.setBackgroundResource(R.mipmap.pub_newcomer_4_checkin_v1_sign_normal_btn);
                if (signInInfo.autoDraw) {
                    countdown = 5;
                    handler.post(countdownRunnable = this::countdownNormal);
                }
            }
            // Text is cleared so that only the background image shows.
            normalButton.setText(null);
        }
        
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) normalButton.getLayoutParams();
        // Top margin is 2 dp in active mode and 18 dp otherwise, converted to pixels for this
        // screen.
        lp.topMargin = ScreenUtil.dpToPx(this, signInInfo.active ? 2.0F : 18.0F);
        normalButton.setLayoutParams(lp);
        normalButton.setVisibility(View.VISIBLE);
        
        // The click handler is set again on every refresh and always leads to requestDraw.
        QfqFunctionUtil.setClickEvent(normalButton, this::onNormalClick);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Replays a draw deferred while paused; active mode goes through tryDraw and inactive mode
        // through requestDraw, both treated as automatic.
        if (!paused && pendingRefresh) {
            StringTable.decode(new byte[]{}, new byte[]{});
            String logMessage = StringTable.decode(new byte[]{}, new byte[]{}) + signInInfo.active;
            if (signInInfo.active) tryDraw(true);
            else requestDraw(true);
        }
    }

    private void requestAd(String orderNo) {
        // Plays a reward video for the given order; both the reward-granted callback and a
        // successful response submit the order, while a failed response shows a toast and closes.
        AdManager2.getInstance().showRewardVideo(activityRef.get(), getAdType(), StringTable.decode(new byte[]{}, new byte[]{}), StringTable.decode(new byte[]{}, new byte[]{}), getAdKey(), () -> onAdRewardGranted(orderNo), new AdListeners.RewardVideoListener() {
            @Override
            public void onRewardVerify() { AdListenerHelper.notifyStart(this); }
            @Override
            public void onVideoSkip() { AdListenerHelper.notifyPlay(this); }
            @Override
            public void onAdVideoBarClick() { AdListenerHelper.notifyEnd(this); }
            @Override
            public void onVideoShow(String s) {
                // The ad is dismissed as soon as the video reports it is showing.
                AdManager2.getInstance().dismissAd(activityRef.get());
            }
            @Override
            public void onResponse(boolean ok, String msg) {
                if (ok) submitSign(orderNo);
                else {
                    ToastHelper.showToast(StringTable.decode(new byte[]{}, new byte[]{}));
                    dismissSignIn();
                }
            }
        }, new ChickenDataStore(this, orderNo));
    }

    private void onAdRewardGranted(String orderNo) {
        // Dismisses the ad before submitting the order so the result popup can appear.
        AdManager2.getInstance().dismissAd(activityRef.get());
        submitSign(orderNo);
    }

    private void requestRewardAd() {
        // Plays a reward video for a fresh draw; onResponse passes ok and msg on to checkIn, where
        // msg serves as the order number.
        AdManager2.getInstance().showVideoWithCallback(activityRef.get(), getAdType(), getAdPositionId(), getAdPlacementId(), getAdKey(), false, null, new AdListeners.RewardVideoListener() {
            @Override
            public void onRewardVerify() { AdListenerHelper.notifyStart(this); }
            @Override
            public void onVideoSkip() { AdListenerHelper.notifyPlay(this); }
            @Override
            public void onAdVideoBarClick() { AdListenerHelper.notifyEnd(this); }
            @Override
            public void onVideoShow(String s) {
                AdManager2.getInstance().dismissAd(activityRef.get());
            }
            @Override
            public void onResponse(boolean ok, String msg) { checkIn(ok, msg); }
        }, new AdPlayTracker(this));
    }

    private void checkIn(boolean canCheckIn, String orderNo) {
        // true starts a sign-in carrying the order number; false closes the screen.
        if (canCheckIn) requestSignIn(false, false, orderNo);
        else dismissSignIn();
    }

    private void checkInWithFlag(boolean autoDraw) {
        // The flag becomes canCheckIn with no order number, so setAutoDraw(true) signs in at once
        // and false closes.
        checkIn(autoDraw, null);
    }

    private void tryDraw(boolean noAd) {
        // While paused, only automatic requests are kept for onResume. Otherwise the pending flag
        // and any countdown are cleared, then a throttled draw is scheduled, or the screen closes
        // when signing is not possible.
        if (paused) {
            if (noAd) pendingRefresh = true;
        } else {
            pendingRefresh = false;
            if (countdownRunnable != null) handler.removeCallbacks(countdownRunnable);
            if (signInInfo.canSign()) {
                reportStatistics(0, StringTable.decode(new byte[]{}, new byte[]{}));
                scheduleDraw();
            } else {
                reportStatistics(0, StringTable.decode(new byte[]{}, new byte[]{}));
                dismissSignIn();
            }
        }
    }

    private void requestDraw(boolean noAd) {
        // Uses the same pause and countdown guards as tryDraw, then resumes the ad, reports
        // whether the draw was automatic or tapped, and requests sign-in data.
        if (paused) {
            if (noAd) pendingRefresh = true;
            return;
        }
        pendingRefresh = false;
        if (countdownRunnable != null) handler.removeCallbacks(countdownRunnable);
        if (!signInInfo.canSign()) {
            dismissSignIn();
            return;
        }
        AdManager2.getInstance().resumeAd(activityRef.get());
        reportStatistics(0, noAd ? StringTable.decode(new byte[]{}, new byte[]{}) : StringTable.decode(new byte[]{}, new byte[]{}));
        requestSignInData();
    }

    private void updateDayButtons() {
        // The red packet button exists only in active mode; it pulses and can start its own auto
        // countdown when signing is possible.
        if (!signInInfo.active) {
            redPacketButton.setVisibility(View.GONE);
            return;
        }
        if (signInInfo.canSign()) {
            redPacketButton.setBackgroundResource(R.mipmap.pub_newcomer_4_checkin_v1_sign_red_btn);
            animScaleIn(redPacketButton);
            if (signInInfo.autoDraw) {
                countdown = 5;
                handler.post(countdownRunnable = this::countdownTick);
            }
        } else {
            redPacketButton.setBackgroundResource(R.mipmap.pub_newcomer_4_checkin_v1_sign_more_btn);
        }
        QfqFunctionUtil.setClickEvent(redPacketButton, this::onRedPacketClick);
        redPacketButton.setVisibility(View.VISIBLE);
    }

    private void refreshAll() {
        // At most one auto countdown starts here: the red packet one only in active mode and the
        // normal one only in inactive mode, so countdown and countdownRunnable are never claimed
        // by both.
        updateDayButtons();
        updateNormalButton();
    }

    public void setAutoDraw(boolean autoDraw) {
        checkInWithFlag(autoDraw);
    }

    // Ticks once per second and draws automatically when the countdown runs out.
    private void countdownTick() {
        // countdownRunnable points back to this method, so starting from 5 it ticks five times at
        // 1 s and then draws; a destroyed or finishing screen draws at once.
        if (countdown <= 0 || isDestroyedOrFinishing()) tryDraw(true);
        else {
            countdown--;
            handler.postDelayed(countdownRunnable, 1000L);
        }
    }

    private void onDrawClick() {
        // A finished sign-in drops the ad and signs in with no order number.
        if (signInInfo.isDone()) {
            AdManager2.getInstance().dismissAd(activityRef.get());
            requestSignIn(false, false, null);
        } else {
            // The ad is preloaded and requested 2 s later while VideoRewardActivity opens at once
            // with a day-specific message.
            AdManager2.getInstance().preloadAd(activityRef.get(), getAdType(), getAdPositionId(), getAdPlacementId(), getAdKey());
            handler.postDelayed(() -> requestRewardAd(), 2000L);
            String message;
            int day = signInInfo.currentDay;
            // Days 4 and 7 use fixed messages; every other day shows its coin amount, or a
            // fallback message when that amount is zero or less.
            if (day == 4) message = StringTable.decode(new byte[]{}, new byte[]{});
            else if (day == 7) message = StringTable.decode(new byte[]{}, new byte[]{});
            else {
                // dayCoins is 0-based, so currentDay must be at least 1 and no larger than the
                // list size.
                int coins = signInInfo.dayCoins.get(day - 1);
                if (coins > 0) message = String.format(StringTable.decode(new byte[]{}, new byte[]{}), coins);
                else message = StringTable.decode(new byte[]{}, new byte[]{});
            }
            Intent intent = new Intent(activityRef.get(), VideoRewardActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            intent.putExtra(StringTable.decode(new byte[]{}, new byte[]{}), message);
            startActivity(intent);
        }
    }

    private void countdownNormal() {
        // Mirrors countdownTick but ends in requestDraw, which is the inactive-mode path.
        if (countdown <= 0 || isDestroyedOrFinishing()) requestDraw(true);
        else {
            countdown--;
            handler.postDelayed(countdownRunnable, 1000L);
        }
    }

    private void scheduleDraw() {
        // Routes the draw through a keyed throttle with a 2000 ms window.
        QfqFunctionUtil.throttle(StringTable.decode(new byte[]{}, new byte[]{}), this::onDrawClick, 2000L);
    }

    private int getAdType() {
        // -1 stands for ignored ads; otherwise the server-supplied ad type is used.
        return AdManager2.getInstance().isIgnoreAd() ? -1 : signInInfo.adTypeCode;
    }

    private String getAdUserId() {
        // Fixed identifier passed to AdManager2 and to the result popup, like the getters below.
        return StringTable.decode(new byte[]{}, new byte[]{});
    }

    private String getAdKey() {
        return StringTable.decode(new byte[]{}, new byte[]{});
    }

    private String getAdPositionId() {
        return StringTable.decode(new byte[]{}, new byte[]{});
    }

    private String getAdPlacementId() {
        return StringTable.decode(new byte[]{}, new byte[]{});
    }

    private void submitSign(String orderNo) {
        // Sends the order number to an account-scoped path. A positive reward opens a popup whose
        // close ends the screen; zero or missing rewards show a toast and close.
        RequestBuilder.createAsyncWithPath(AppContext.getAccountProvider().getUid(), StringTable.decode(new byte[]{}, new byte[]{})).putParam(StringTable.decode(new byte[]{}, new byte[]{}), orderNo).send(new RequestProvider.ResponseCallback<JSONObject>() {
            @Override
            public Class<JSONObject> getClazz() { return JSONObject.class; }
            @Override
            public void onSuccess(JSONObject data) {
                int rewardCount = data != null ? data.optInt(StringTable.decode(new byte[]{}, new byte[]{})) : 0;
                if (rewardCount > 0) {
                    String rewardText;
                    String unit;
                    // Rewards above 10000 are shown in units of ten thousand with their own unit
                    // text; 25000 becomes 2.5 before formatting.
                    if (rewardCount > 10000) {
                        rewardText = String.format(Locale.getDefault(), StringTable.decode(new byte[]{}, new byte[]{}), (float) rewardCount / 10000.0f);
                        unit = StringTable.decode(new byte[]{}, new byte[]{});
                    } else {
                        rewardText = String.format(Locale.getDefault(), StringTable.decode(new byte[]{}, new byte[]{}), rewardCount);
                        unit = StringTable.decode(new byte[]{}, new byte[]{});
                    }
                    CheckInResultDialog.launchWithCallback(activityRef.get(), new PopupConfig().setTitle(StringTable.decode(new byte[]{}, new byte[]{})).setRewardCount(rewardText).setRewardUnit(unit).setAdCode(getAdUserId()).setText1(StringTable.decode(new byte[]{}, new byte[]{})).setText2(StringTable.decode(new byte[]{}, new byte[]{})).setCloseTime(1).setNoCache(true), getClassName2(), result -> onPopupResult(result));
                } else {
                    ToastHelper.showToast(StringTable.decode(new byte[]{}, new byte[]{}));
                    dismissSignIn();
                }
            }
            
            // Any popup result closes the screen.
            private void onPopupResult(String result) {
                dismissSignIn();
            }
            @Override
            public void onFailure(int code, String msg, JSONObject data) {
                // Failures show the server's message and close.
                ToastHelper.showToast(msg);
                dismissSignIn();
            }
        });
    }

    private void handleResult(String orderNo, boolean success) {
        // Success submits the order; failure shows a toast and closes.
        if (success) submitSign(orderNo);
        else {
            ToastHelper.showToast(StringTable.decode(new byte[]{}, new byte[]{}));
            dismissSignIn();
        }
    }

    private void onSignError(String result) {
        // The popup's result is ignored; the screen always closes.
        dismissSignIn();
    }

    private void animScaleIn(View v) {
        // Null views are ignored. The scale runs from 1 to 1.1 about the centre and the alpha from
        // 1 to 0.9, each reversing every 500 ms forever, in a set that shares one interpolator.
        if (v == null) return;
        ScaleAnimation scaleAnim = new ScaleAnimation(1f, 1.1f, 1f, 1.1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnim.setDuration(500);
        scaleAnim.setFillAfter(true);
        scaleAnim.setRepeatMode(Animation.REVERSE);
        scaleAnim.setRepeatCount(Animation.INFINITE);
        AlphaAnimation alphaAnim = new AlphaAnimation(1f, 0.9f);
        alphaAnim.setDuration(500);
        alphaAnim.setRepeatCount(1);
        alphaAnim.setRepeatMode(Animation.REVERSE);
        alphaAnim.setRepeatCount(Animation.INFINITE);
        alphaAnim.setFillAfter(true);
        AnimationSet anim = new AnimationSet(true);
        anim.addAnimation(scaleAnim);
        anim.addAnimation(alphaAnim);
        // Clearing first drops any earlier pulse before the new one starts.
        v.clearAnimation();
        v.startAnimation(anim);
    }

    private void onNormalClick() {
        // A tap is not an automatic request, so it is not replayed if the screen is paused.
        requestDraw(false);
    }
}
