/*
 * Shows a seven-day check-in panel driven by the CheckinConfig that WalletViewModel publishes
 * through its state LiveData. Each accepted config redraws the day tiles, the red-packet and sign
 * buttons, a countdown, a native ad and the close button. Tapping sign asks the server, shows an
 * ad dialog and, on the expected dialog result, loads a full-screen ad whose success submits the
 * check-in. Tapping the red packet, or the auto check-in posted five seconds after a redraw, goes
 * through a throttle into openRewardPage, which starts VideoRewardActivity and two seconds later
 * loads a full-screen ad whose success requests a doubled reward. A static flag and one shared
 * Handler hold the state that outlives single calls, and most flows end by finishing the activity.
 */
package app.home.pager.ui;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.airbnb.lottie.LottieAnimationView;
import com.tencent.mmkv.MMKV;

import java.lang.ref.WeakReference;
import java.util.Random;

import app.home.pager.ad.AdDisplayHelper;
import app.home.pager.model.CheckinConfig;
import app.home.pager.net.HttpRequest;
import app.home.pager.R;

import app.home.pager.ui.AdContainerView;

import org.json.JSONException;
import org.json.JSONObject;

import app.ads.VelmeTro;

import app.ads3.AdUtils;
import app.ads3.AdRequest;
import app.ads3.JsonPayload;
import app.ads3.FullVideoCallback;

import app.config4.WalletViewModel;
import app.config4.WalletUrls;

import app.util6.ToastUtils2;
import app.util6.StatusBarHelper;
import app.util6.CacheLoader;
import app.util6.TimeFormatter;
import app.ads2.ActivityUtils2;

import codec.StringDecoder;

import vch.qqf.common.QfqStatistics;
import vch.qqf.common.utils.Base64Utils;
import vch.qqf.common.utils.QfqFunctionUtil;
import vch.qqf.common.utils.QfqPreferencesUtil;
import vch.qqf.common.utils.QfqStringUtil;

public class CheckInActivity extends AppCompatActivity {
    /**
     * Set in onCreate and cleared in onDestroy; being static, it makes start refuse a second
     * launch while any instance is alive.
     */
    private static boolean isShowing = false;
    /**
     * Cache key preloaded through CacheLoader.loadFor at the end of every refreshPage; shareUrl
     * below is shown through CacheLoader.show when the sign button is tapped.
     */
    private final String pageUrl = StringDecoder.decode(new byte[]{}, new byte[]{});
    private final String shareUrl = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Created while the activity is constructed, so it posts to the main thread; it carries the
     * auto check-in, the broadcast ticker and the delayed reward video, and onDestroy and
     * onCloseClick drop all of them at once.
     */
    private Handler handler = new Handler();
    /**
     * False unless the launch intent carries the boolean extra that start always sets to true;
     * while false, the first config delivered to onCheckInInfoChanged is skipped.
     */
    private boolean autoOpened = false;

    // 存储7天的背景和日期状态 TextView
    private ImageView[] dayBgViews;
    /**
     * Index i belongs to day i + 1; the length of 7 caps how many tiles updateDayViews touches.
     */
    private TextView[] dayStateViews;
    /**
     * Only the tile for the current day is made visible and looped, by updateDayViews.
     */
    private LottieAnimationView[] lottieDayViews;
    private TextView checkInInfoView;
    private ImageButton redPacketButton;
    private Button signButton;
    private TextView broadcastText;
    private ImageButton closeButton;
    private AdContainerView adContainer;
    private LinearLayout parentLayout;
    /**
     * Last non-null config accepted from the LiveData; null until then, which keeps canCheckIn
     * false.
     */
    private CheckinConfig checkInInfo;
    /**
     * Pending auto check-in task; it is removed before a new one is posted and when either button
     * is tapped, so a manual tap and the timer cannot both start a reward flow.
     */
    private Runnable autoCheckInRunnable;
    /**
     * Replaced on each updateCountdown and cancelled in onDestroy so no tick touches views after
     * the activity is gone.
     */
    private CountDownTimer countDownTimer;
    /**
     * Handed to the ad and cache helpers; their callbacks read it later and can get null once the
     * activity has been collected.
     */
    private WeakReference<Activity> activityRef;
    /**
     * Copied from the config on each update; it selects between the red-packet layout and the
     * plain sign-button layout.
     */
    private boolean displayRedPacket;


    /**
     * Pulses the view between 100% and 110% scale around its center while fading between full and
     * 0.9 alpha, each half cycle lasting 500 ms and reversing forever; a null view is ignored. The
     * AnimationSet shares one interpolator across both animations.
     */
    public static void animScaleIn(View view) {
        ScaleAnimation scaleAnimation = new ScaleAnimation(
                1.0f, 1.1f, 1.0f, 1.1f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimation.setDuration(500);
        scaleAnimation.setFillAfter(true);
        scaleAnimation.setRepeatMode(Animation.REVERSE);
        scaleAnimation.setRepeatCount(Animation.INFINITE);

        AlphaAnimation alphaAnimation = new AlphaAnimation(1.0f, 0.9f);
        alphaAnimation.setDuration(500);
        alphaAnimation.setRepeatCount(1);
        alphaAnimation.setRepeatMode(Animation.REVERSE);
        // This replaces the repeat count of 1 set two lines above, so the fade repeats
        // indefinitely like the scale.
        alphaAnimation.setRepeatCount(Animation.INFINITE);
        alphaAnimation.setFillAfter(true);

        AnimationSet animationSet = new AnimationSet(true);
        animationSet.addAnimation(scaleAnimation);
        animationSet.addAnimation(alphaAnimation);

        if (view != null) {
            view.startAnimation(animationSet);
        }
    }

    // Ignored while an instance is already on screen
    public static void start(Activity activity, int requestCode) {
        if (isShowing) {
            return;
        }
        // The boolean extra is always true here, so onCreate treats the page as auto-opened;
        // NO_ANIMATION together with the overridden finish removes both the enter and exit
        // transitions.
        Intent intent = new Intent(activity, CheckInActivity.class);
        intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Static entry point that preloads a fixed cache key for the given activity, usable before
     * this page is opened.
     */
    public static void loadPageCache(Activity activity) {
        CacheLoader.loadFor(activity, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Assumes the id exists in the current layout; a missing view makes findViewById return null
     * and setText throw NullPointerException.
     */
    private TextView setTextView(@IdRes int id, CharSequence text) {
        TextView tv = findViewById(id);
        tv.setText(text);
        return tv;
    }


    /**
     * Loads a non-interactive full-screen ad for the given unit. Success hands the date and code
     * to submitCheckIn, where code becomes the payload title, and failure closes the page. When
     * the video shows, code is also used as the key for a CacheLoader preload.
     */
    private void verifyLoginThenCheckIn(String date, String unitId, String code) {
        AdDisplayHelper.loadFullScreenAd(activityRef.get(), new AdRequest()
                        .setAdUnitId(unitId)
                        .setInteractive(false)
                , new FullVideoCallback() {
                    @Override
                    public void onResponse(boolean success, String message) {
                        if (success) {
                            submitCheckIn(date, code);
                        } else {
                            CheckInActivity.this.finish();
                        }
                    }

                    @Override
                    public void onVideoShow() {
                        CacheLoader.loadFor(activityRef.get(), code);
                    }

                    @Override
                    public void onVideoSkip() {
                        // Here this is the anonymous FullVideoCallback, not the activity.
                        AdUtils.handleVideoSkip(this);
                    }
                });
    }

    /**
     * Must run after setContentView. Each array is built in day order so index i always maps to
     * day i + 1 across backgrounds, animations and state labels.
     */
    private void initViews() {
        closeButton =  findViewById(R.id.iv_close);
        broadcastText =  findViewById(R.id.broastTv);
        dayBgViews = new ImageView[]{
                 findViewById(R.id.iv_day1_bg),
                 findViewById(R.id.iv_day2_bg),
                 findViewById(R.id.iv_day3_bg),
                 findViewById(R.id.iv_day4_bg),
                 findViewById(R.id.iv_day5_bg),
                 findViewById(R.id.iv_day6_bg),
                 findViewById(R.id.iv_day7_bg)
        };
        lottieDayViews = new LottieAnimationView[]{
                 findViewById(R.id.lv_day1),
                 findViewById(R.id.lv_day2),
                 findViewById(R.id.lv_day3),
                 findViewById(R.id.lv_day4),
                 findViewById(R.id.lv_day5),
                 findViewById(R.id.lv_day6),
                 findViewById(R.id.lv_day7)
        };

        dayStateViews = new TextView[]{
                 findViewById(R.id.tv_day1_state),
                 findViewById(R.id.tv_day2_state),
                 findViewById(R.id.tv_day3_state),
                 findViewById(R.id.tv_day4_state),
                 findViewById(R.id.tv_day5_state),
                 findViewById(R.id.tv_day6_state),
                 findViewById(R.id.tv_day7_state)
        };

        checkInInfoView =  findViewById(R.id.tv_check_in_info);
        // Stays hidden until updateCountdown finds that a check-in is not yet possible.
        checkInInfoView.setVisibility(View.GONE);

        redPacketButton =  findViewById(R.id.btn_red_packet);
        signButton =  findViewById(R.id.btn_normal);
        // The label is stored Base64-encoded in the string resources and decoded before it is
        // shown.
        signButton.setText(Base64Utils.decodeStr(getString(R.string.component_4_check_in_btn_normal)));
        adContainer = findViewById(R.id.ad_container);

        parentLayout = findViewById(R.id.ll_parent);
    }

    private void throttleOpenReward() {
        // Both the red-packet tap and the auto check-in reach openRewardPage only through this
        // call, which passes a fixed key and 2000 to QfqFunctionUtil.throttle.
        QfqFunctionUtil.throttle(StringDecoder.decode(new byte[]{}, new byte[]{}), () -> {
            openRewardPage();
        }, 2000);
    }

    private String getPageName() {
        // Passed to the ad helper as the page name; a subclass would report its own simple name.
        return this.getClass().getSimpleName();
    }

    @Override
    public void finish() {
        super.finish();
        // Called after super.finish so the closing transition is suppressed for every way this
        // page ends.
        overridePendingTransition(0, 0);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The status bar is made transparent before super.onCreate and the layout are set.
        StatusBarHelper.setStatusBarColor(CheckInActivity.this, Color.TRANSPARENT);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qfq_check_in_3);
        activityRef = new WeakReference<Activity>(this);
        initViews();
        // Starts the broadcast ticker, which keeps posting itself on handler until the callbacks
        // are cleared.
        updateRandomWinnerText();
        isShowing = true;

        Intent intent = getIntent();
        if (intent != null) {
            autoOpened = intent.getBooleanExtra(StringDecoder.decode(new byte[]{},
                    new byte[]{}), autoOpened);
        }
        if (!autoOpened) {
            // Only a launch without the extra triggers WalletViewModel.startForResult(null, 0)
            // before observing.
            WalletViewModel.getInstance().startForResult(null, 0);
        }
        // Observed with this activity as lifecycle owner, so updates stop once it is destroyed;
        // the callback can also fire right away with the value already held.
        WalletViewModel.getInstance().getStateLiveData().
                observe(this, this::onCheckInInfoChanged);
    }

    @Override
    public void onDestroy() {
        // Removing every handler task stops the auto check-in, the broadcast ticker and any
        // delayed reward video, and clearing isShowing lets start open the page again.
        super.onDestroy();
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        isShowing = false;
    }

    /**
     * When autoOpened is false the first delivered value is dropped and the flag flips, so only
     * later values draw the page; for example, a launch without the extra skips the first emission
     * and draws the second. A null config is ignored, and a config whose check-in is closed
     * finishes the page before any drawing.
     */
    private void onCheckInInfoChanged(CheckinConfig checkinConfig) {
        if (!autoOpened) {
            autoOpened = true;
            return;
        }

        if (checkinConfig == null) {
            return;
        }
        this.checkInInfo = checkinConfig;

        if (!checkInInfo.isCheckinIsOpen()) {
            finish();
            return;
        }
        displayRedPacket = checkInInfo.isDisplayRPBtn();
        refreshPage();
    }

    private void sendStatistics(int code, String msg) {
        // Reads checkInInfo without a null check; every caller is reached only from listeners or
        // tasks that refreshPage installs after a non-null config is stored. The last parameter
        // picks one of two values depending on whether the countdown is still running.
        QfqStatistics build = QfqStatistics.create(StringDecoder.decode(new byte[]{}, new byte[]{})).
                params(StringDecoder.decode(new byte[]{}, new byte[]{}), checkInInfo.getCheckinTimes()).
                params(StringDecoder.decode(new byte[]{}, new byte[]{}), checkInInfo.getCheckinKeepDays()).
                params(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        WalletViewModel.getInstance().getCoin()).
                params(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        checkInInfo.getCheckinCountdown() != 0 ?
                                StringDecoder.decode(new byte[]{}, new byte[]{}) :
                                StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The code and the message are attached only when they carry something, that is, a
        // non-zero code and a non-empty message.
        if (code != 0) {
            build.params(StringDecoder.decode(new byte[]{}, new byte[]{}), code);
        }
        if (!QfqStringUtil.isStringEmpty(msg)) {
            build.params(StringDecoder.decode(new byte[]{}, new byte[]{}), msg);
        }
        build.send();
    }

    /**
     * For example, countdown 30 gives false, and countdown 0 with 0 check-ins remaining also gives
     * false; only countdown 0 with at least one remaining gives true.
     */
    public boolean canCheckIn() {
        return checkInInfo != null && checkInInfo.getCheckinCountdown() == 0 && checkInInfo.getCheckinRemain() > 0;
    }

    private void updateDayInfo(int keepDays) {
        if (this.checkInInfo == null) {
            return;
        }

        // Requires the non-null check above, since both helpers read checkInInfo directly.
        updateCoinViews();
        updateDayViews(keepDays);
    }

    private void updateDayViews(int keepDays) {
        // No check-ins remaining means today's tile is drawn gray like the others instead of
        // highlighted.
        boolean finish = checkInInfo.getCheckinRemain() == 0;
        // Touches days 1 to min(keepDays, 7). For keepDays 3 with 2 remaining, days 1 and 2 turn
        // gray, day 3 is highlighted with its animation, and days 4 to 7 are left as they are; for
        // keepDays 9 all seven turn gray, because no index reaches 9, and 0 or less touches none.
        int totalDays = keepDays > dayStateViews.length ? dayStateViews.length : keepDays;
        for (int i = 0; i < totalDays; i++) {
            // The seventh tile uses the larger drawables in both branches.
            boolean isSpecialDay = (i + 1) == 7;// 第 7 天
            TextView stateView = dayStateViews[i];
            ImageView bgView = dayBgViews[i];
            if (i + 1 == keepDays && !finish) {
                // 当前日期，高亮
                stateView.setBackgroundResource(isSpecialDay ? R.drawable.ten_green_big : R.drawable.tian_green_bottom);
                stateView.setText(StringDecoder.decode(new byte[]{}, new byte[]{}) + checkInInfo.getCheckinRemain() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                LottieAnimationView lottieAnimationView = lottieDayViews[i];
                lottieAnimationView.setVisibility(View.VISIBLE);
                lottieAnimationView.playAnimation();
                // The repeat count is set after the animation starts, and the looping still
                // applies to the running animation.
                lottieAnimationView.setRepeatCount(ValueAnimator.INFINITE);

            } else {
                // 其他日期，显示灰色样式
                if (i + 1 == 3) {
                    bgView.setBackgroundResource(R.drawable.five_gray);
                }else {
                    bgView.setBackgroundResource(isSpecialDay ? R.drawable.ten_gray : R.drawable.tian_dark);
                }
                stateView.setBackgroundResource(isSpecialDay ? R.drawable.ten_gray_big : R.drawable.tian_gray_bottom);
                stateView.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Forwards to the given instance's field so the timer's anonymous class can reach it; the
     * result is the same as reading the field directly.
     */
    private TextView getCountdownView(CheckInActivity checkInActivity) {
        return checkInActivity.checkInInfoView;
    }

    private CheckinConfig getInfo(CheckInActivity checkInActivity) {
        return checkInActivity.checkInInfo;
    }

    private void updateCoinViews() {
        // Only a list of exactly seven entries is used. Indices 0, 1, 3, 4 and 5 fill days 1, 2,
        // 4, 5 and 6, while the labels for days 3 and 7 are not set here.
        if (checkInInfo.getCheckinCoinList() != null && checkInInfo.getCheckinCoinList().size() == 7) {
            setTextView(R.id.tv_day1_coin, String.valueOf(checkInInfo.getCheckinCoinList().get(0)));
            setTextView(R.id.tv_day2_coin, String.valueOf(checkInInfo.getCheckinCoinList().get(1)));
            setTextView(R.id.tv_day4_coin, String.valueOf(checkInInfo.getCheckinCoinList().get(3)));
            setTextView(R.id.tv_day5_coin, String.valueOf(checkInInfo.getCheckinCoinList().get(4)));
            setTextView(R.id.tv_day6_coin, String.valueOf(checkInInfo.getCheckinCoinList().get(5)));
        }
    }

    /**
     * Forwards to sendStatistics on the given instance so the anonymous callbacks can call it.
     */
    private void sendStatisticsFrom(CheckInActivity checkInActivity, int n, String s) {
        checkInActivity.sendStatistics(n, s);
    }

    /**
     * The key is the message from the reward video's success callback; an empty key sends the
     * request with the base parameter alone.
     */
    private void requestDoubleReward(String key) {
        StringDecoder.decode(new byte[]{}, new byte[]{});
        StringDecoder.decode(new byte[]{}, new byte[]{});

        HttpRequest request = HttpRequest.of(WalletUrls.getDetailUrl(), StringDecoder.decode(new byte[]{}, new byte[]{}))
                .addParam(StringDecoder.decode(new byte[]{}, new byte[]{}), 1);
        if (!TextUtils.isEmpty(key)) {
            request.addParam(StringDecoder.decode(new byte[]{}, new byte[]{}), key);
            request.addParam(StringDecoder.decode(new byte[]{}, new byte[]{}), 4);

            request.addParam(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    VelmeTro.convertValue(4));
        }
        // Every outcome ends by finishing the page: an error shows the server message, or a fixed
        // fallback text when that message is empty, and a success first shows the reward dialog.
        request.execute(new HttpRequest.ResponseCallback<JSONObject>(JSONObject.class) {
            @Override
            public void onError(int errorCode, String errorMsg, String url) {
                super.onError(errorCode, errorMsg, url);
                ToastUtils2.showCenterToast(getApplicationContext(),TextUtils.isEmpty(errorMsg) ?
                        StringDecoder.decode(new byte[]{},
                                new byte[]{})
                        : errorMsg);
                finish();
            }

            @Override
            public void onSuccess(JSONObject response) {
                if (response != null) {
                    // The integer read here is sent both as the statistics code and as the
                    // payload's phone value.
                    int action = response.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));

                    sendStatisticsFrom(CheckInActivity.this, action, StringDecoder.decode(new byte[]{}, new byte[]{}));

                    Activity activity = activityRef.get();
                    // The payload text is formatted from the wallet's current coin and cash.
                    AdDisplayHelper.showAdWithConfig(activity, new JsonPayload()
                            .setPhone(action)
                            .setTitle(StringDecoder.decode(new byte[]{}, new byte[]{})).setEmail(QfqStringUtil.format(StringDecoder.decode(new byte[]{}, new byte[]{}), WalletViewModel.getInstance().getCoin(), WalletViewModel.getInstance().getCash())).setPremium(true));
                } else {
                    ToastUtils2.showCenterToast(getApplicationContext(),
                            StringDecoder.decode(new byte[]{},
                                    new byte[]{}));
                }
                finish();
            }

        });
    }

    // 显示红包按钮
    private void updateRedPacketButton() {
        // When the red packet is enabled it pulses and gets the red background only while a
        // check-in is possible, otherwise a static background; when disabled it is hidden. The
        // listener is attached in every case.
        if (displayRedPacket) {
            if (!canCheckIn()) {
                redPacketButton.setBackgroundResource(R.drawable.sign_more_btn);
            } else {
                animScaleIn(redPacketButton);
                redPacketButton.setBackgroundResource(R.drawable.sign_red_btn_bg);
            }
        } else {
            redPacketButton.setVisibility(View.GONE);
        }
        redPacketButton.setOnClickListener(this::onRedPacketClick);
    }

    /**
     * Hidden when the config's check-in flag is off. In the red-packet layout it appears only
     * while a check-in is possible, as a text button with no background and a 2 dp top margin; in
     * the plain layout it is always visible with an 18 dp margin, pulsing only while a check-in is
     * possible.
     */
    private void updateSignButton() {
        if (!checkInInfo.isIscheckin()) {
            signButton.setVisibility(View.GONE);
            return;
        }
        if (displayRedPacket) {
            if (!canCheckIn()) {
                signButton.setVisibility(View.GONE);
            } else {
                signButton.setBackground(null);

                // A positive general-check-in count is placed between two fixed text parts;
                // otherwise a single fixed text is used.
                if (checkInInfo.getCheckinFromGeneral() > 0) {
                    signButton.setText(
                            StringDecoder.decode(new byte[]{},
                                    new byte[]{}) + checkInInfo.getCheckinFromGeneral()
                            + StringDecoder.decode(new byte[]{},
                                    new byte[]{}));
                }else {
                    signButton.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                signButton.setVisibility(View.VISIBLE);

                // The cast requires the button's parent to be a RelativeLayout; any other parent
                // throws ClassCastException.
                RelativeLayout.LayoutParams btnParams = (RelativeLayout.LayoutParams) signButton.getLayoutParams();
                btnParams.topMargin = ActivityUtils2.dp2px(this,2.0F);
                signButton.setLayoutParams(btnParams);
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
            }
        } else {
            if (!canCheckIn()) {
                signButton.setBackgroundResource(R.drawable.sign_more_btn);
            } else {
                animScaleIn(signButton);
                signButton.setBackgroundResource(R.drawable.normal_btn);
            }
            RelativeLayout.LayoutParams btnParams = (RelativeLayout.LayoutParams) signButton.getLayoutParams();
            btnParams.topMargin = ActivityUtils2.dp2px(this,18.0F);
            signButton.setLayoutParams(btnParams);
            signButton.setVisibility(View.VISIBLE);
            // The plain layout shows the background image only, so the text is cleared.
            signButton.setText(null);
        }
        // The click goes through QfqFunctionUtil.setClickEvent rather than a direct listener.
        QfqFunctionUtil.setClickEvent(signButton, this::onSignButtonClick);
    }

    /**
     * In the plain layout a tap while no check-in is possible only closes the page. Otherwise it
     * cancels the pending auto check-in, stores a preference flag, logs the tap, shows a cache
     * entry and sends the check-in request with parameter 0.
     */
    private void onSignButtonClick() {
        if (!displayRedPacket && !canCheckIn()) {
            finish();
            return;
        }
        if (autoCheckInRunnable != null) {
            handler.removeCallbacks(autoCheckInRunnable);
        }
        QfqPreferencesUtil.putBoolean(CheckInActivity.this,
                StringDecoder.decode(new byte[]{}, new byte[]{}), true);
        sendStatistics(0,
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        CacheLoader.show(activityRef.get(), shareUrl);
        HttpRequest.of(WalletUrls.getDetailUrl(), StringDecoder.decode(new byte[]{}, new byte[]{})).addParam(StringDecoder.decode(new byte[]{}, new byte[]{}), 0).execute(new HttpRequest.ResponseCallback<JSONObject>(JSONObject.class) {
            // Continues with the ad and check-in when the dialog reports the expected result
            private void onDialogResult(String date, int code, String result) {
                // The constant is the receiver of equals, so a null dialog result simply counts as
                // a mismatch and closes the page.
                if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(result)) {
                    verifyLoginThenCheckIn(date,
                            StringDecoder.decode(new byte[]{}, new byte[]{}),
                            StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // The statistic is sent after the ad load has started, reusing the code read
                    // from the first response.
                    sendStatisticsFrom(CheckInActivity.this, code, StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    finish();
                }
            }

            @Override
            public void onSuccess(JSONObject response) {
                if (response != null) {
                    // 签到成功
                    int phone = response.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // The nested object is expected to be present; optJSONObject returns null when
                    // it is absent and the next line would then throw.
                    JSONObject responseObj = response.optJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    int checkinFromGeneral = responseObj.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    String date = responseObj.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    sendStatisticsFrom(CheckInActivity.this, phone, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    Activity activity = activityRef.get();
                    // The dialog result is passed on to onDialogResult together with the date and
                    // code from this response.
                    AdDisplayHelper.showAdWithCallback(activity, getPageName(), new JsonPayload()
                                    .setLabel(StringDecoder.decode(new byte[]{}, new byte[]{}))
                                    .setPhone(phone)
                                    .setTitle(StringDecoder.decode(new byte[]{}, new byte[]{}))
                                    .setEmail(String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), WalletViewModel.getInstance().getCoin(), WalletViewModel.getInstance().getCash()))
                                    .setUrl(StringDecoder.decode(new byte[]{}, new byte[]{}))
                                    .setCount(checkinFromGeneral)
                                    .setSignature(StringDecoder.decode(new byte[]{}, new byte[]{}))
                                    .setFlagOn(true)
                                    .setPremium(true),
                            s -> onDialogResult(date, phone, s));

                    // The MMKV flag is reset as soon as the dialog is requested, before its result
                    // arrives.
                    MMKV.defaultMMKV().encode(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
                } else {
                    ToastUtils2.showCenterToast(getApplicationContext(),
                            StringDecoder.decode(new byte[]{},
                                    new byte[]{}));
                    finish();
                }


            }

            @Override
            public void onError(int errorCode, String errorMsg, String url) {
                super.onError(errorCode, errorMsg, url);
                ToastUtils2.showCenterToast(getApplicationContext(),
                        TextUtils.isEmpty(errorMsg) ?
                                StringDecoder.decode(new byte[]{},
                                        new byte[]{}) : errorMsg);
                // Any request error closes the page after the toast, which shows the server
                // message or a fixed text when that message is empty.
                finish();
            }

            @Override
            public void onFinish(boolean success) {
                super.onFinish(success);
            }
        });
    }

    /**
     * While a check-in is possible the info line is hidden. With none remaining it shows a fixed
     * text; otherwise it shows the remaining wait and starts a one-second CountDownTimer over
     * countdown seconds, first cancelling any earlier timer so only one ticks.
     */
    private void updateCountdown() {
        if (!canCheckIn()) {
            checkInInfoView.setVisibility(View.VISIBLE);
            if (checkInInfo.getCheckinRemain() == 0) {
                checkInInfoView.setText(
                        StringDecoder.decode(new byte[]{},
                                new byte[]{}));
            } else {
                checkInInfoView.setText(
                        StringDecoder.decode(new byte[]{},
                                new byte[]{})
                                + TimeFormatter.getInstance(getApplicationContext()).formatDuration(checkInInfo.getCheckinCountdown()));
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                }
                // 初始化新的 countdownTimer，countdown 单位为秒
                countDownTimer = new CountDownTimer(checkInInfo.getCheckinCountdown() * 1000, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        getCountdownView(CheckInActivity.this).setText(
                                StringDecoder.decode(new byte[]{},
                                        new byte[]{})
                                        + TimeFormatter.getInstance(getApplicationContext()).formatDuration((int) millisUntilFinished / 1000));
                    }

                    @Override
                    public void onFinish() {
                        // Zeroing the stored countdown and redrawing lets canCheckIn turn true,
                        // which switches the buttons into their active styles.
                        getInfo(CheckInActivity.this).setCheckinCountdown(0);
                        refreshPageFrom(CheckInActivity.this);
                    }
                };
                countDownTimer.start();
            }
        } else {
            checkInInfoView.setVisibility(View.GONE);
        }
    }

    /**
     * Forwards to refreshPage on the given instance so the timer's anonymous class can call it.
     */
    private void refreshPageFrom(CheckInActivity checkInActivity) {
        checkInActivity.refreshPage();
    }

    /**
     * Runs for each accepted config and after each finished countdown. The helpers run in a fixed
     * order: day tiles and coins, red packet, countdown, then sign button, because
     * updateSignButton relies on displayRedPacket and canCheckIn. Each call shows the native ad
     * again and logs a page view.
     */
    private void refreshPage() {
        if (checkInInfo == null) {
            return;
        }

        AdDisplayHelper.showNativeAd(activityRef.get(), adContainer,
                StringDecoder.decode(new byte[]{},
                        new byte[]{}), null);
        // The close button is visible only when the config's closable value is exactly 1.
        closeButton.setVisibility(checkInInfo.getCheckinCloseAble() == 1 ? View.VISIBLE : View.GONE);
        closeButton.setOnClickListener(this::onCloseClick);
        updateDayInfo(checkInInfo.getCheckinKeepDays());
        updateRedPacketButton();
        updateCountdown();
        updateSignButton();

        // Any earlier auto check-in is removed before a new one is posted five seconds out, so
        // repeated refreshes leave only one pending.
        if (checkInInfo.isIsautocheckin()) {
            if (autoCheckInRunnable != null) {
                handler.removeCallbacks(autoCheckInRunnable);
            }
            long delayMillis = 5000;
            autoCheckInRunnable = () -> autoCheckIn();
            handler.postDelayed(autoCheckInRunnable, delayMillis);
        }

        sendStatistics(0, StringDecoder.decode(new byte[]{},
                new byte[]{}));
        CacheLoader.loadFor(activityRef.get(), pageUrl);
    }

    /**
     * When no check-in is possible the tap simply closes the page; otherwise it cancels the auto
     * check-in, logs the tap and takes the same throttled reward path as autoCheckIn.
     */
    private void onRedPacketClick(View v) {
        if (!canCheckIn()) {
            finish();
            return;
        }
        if (autoCheckInRunnable != null) {
            handler.removeCallbacks(autoCheckInRunnable);
        }
        if (canCheckIn()) {
            sendStatistics(0, StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            throttleOpenReward();
        } else {
            sendStatistics(0,
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            finish();
        }
    }

    /**
     * Fires five seconds after a refresh unless a tap removed it; when no check-in is possible it
     * only logs, without closing the page.
     */
    private void autoCheckIn() {
        if (canCheckIn()) {
            sendStatistics(0, StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            throttleOpenReward();
        } else {
            sendStatistics(0,
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reads the LiveData's current value rather than checkInInfo and does nothing if it is null.
     * The reward video is scheduled on handler two seconds out, so it still runs after
     * VideoRewardActivity opens as long as this page is not destroyed.
     */
    private void openRewardPage() {
        WalletViewModel viewModel = WalletViewModel.getInstance();
        CheckinConfig checkinConfig = viewModel.getStateLiveData().getValue();
        if (checkinConfig == null) {
            return;
        }
        // Holds the label passed to VideoRewardActivity, not a day count.
        String keepDays;
        CacheLoader.show(activityRef.get(),
                StringDecoder.decode(new byte[]{},
                        new byte[]{}));
        handler.postDelayed(() -> showRewardVideo(), 2000);

        switch (checkinConfig.getCheckinKeepDays()) {
            case 7:
                // 7日签到
                keepDays = StringDecoder.decode(new byte[]{}, new byte[]{});
                break;
            case 4:
                // 4日签到
                keepDays = StringDecoder.decode(new byte[]{}, new byte[]{});
                break;
            default:
                // For other streaks the coin for the next day is read at index keepDays; for
                // keepDays 2 and the list [10, 20, 30, ...] that is 30, and a short list or a coin
                // of 0 falls back to a fixed label.
                int coin = checkinConfig.getCheckinCoinList() != null && checkinConfig.getCheckinCoinList().size() > checkinConfig.getCheckinKeepDays() ? checkinConfig.getCheckinCoinList().get(checkinConfig.getCheckinKeepDays()) : 0;
                keepDays = coin > 0 ? String.format(StringDecoder.decode(new byte[]{},
                        new byte[]{}), coin) : StringDecoder.decode(new byte[]{}, new byte[]{});
                break;
        }
        Intent newIntent = new Intent(activityRef.get(), VideoRewardActivity.class);
        newIntent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        newIntent.putExtra(
                StringDecoder.decode(new byte[]{}, new byte[]{})
                , keepDays);
        startActivity(newIntent);
    }

    /**
     * Loads a non-interactive full-screen ad for a fixed unit. On success its message becomes the
     * key for requestDoubleReward, and on failure the page closes.
     */
    private void showRewardVideo() {
        AdDisplayHelper.loadFullScreenAd(activityRef.get(), new AdRequest()
                        .setAdUnitId(StringDecoder.decode(new byte[]{}, new byte[]{}))
                        .setInteractive(false)
                , new FullVideoCallback() {
                    @Override
                    public void onResponse(boolean success, String message) {
                        if (success) {
                            requestDoubleReward(message);
                        } else {
                            CheckInActivity.this.finish();
                        }
                    }


                    @Override
                    public void onVideoShow() {
                        CacheLoader.loadFor(activityRef.get(), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                    @Override
                    public void onVideoSkip() {
                        // Here this is the anonymous callback, as in verifyLoginThenCheckIn.
                        AdUtils.handleVideoSkip(this);
                    }

                });
    }

    private void onCloseClick(View v) {
        // Clearing every handler task also stops the broadcast ticker and any reward video still
        // waiting to load before the page closes.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        sendStatistics(0, StringDecoder.decode(new byte[]{},
                new byte[]{}));
        finish();
    }

    // 广播区
    private void updateRandomWinnerText() {
        // Builds one broadcast line from a random six-letter lowercase name and an id from 100 to
        // 998, colors the reward part, and schedules itself again after 2 to 5 seconds.
        Random random = new Random();
        String name = "";
        for (int i = 0; i < 6; i++) {
            // The letters come from Math.random while the id and reward bucket come from the local
            // Random; both are uniform.
            char randomChar = (char) ('a' + ((int) (Math.random() * 26)));
            name = name + randomChar;
        }

        int userId = random.nextInt(899) + 100;
        String rewardType;
        int rand = random.nextInt(100);
        // rand is an integer from 0 to 99, so the fractional thresholds split it into 0–15, 16–23,
        // 24–32, 33–41, 42–61, 62–70, 71–80 and 81–99.
        if (rand <= 15) {
            rewardType = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else {
            double percentage = rand;
            if (percentage <= 23.75) {
                rewardType = StringDecoder.decode(new byte[]{}, new byte[]{});
            } else if (percentage <= 32.5) {
                rewardType = StringDecoder.decode(new byte[]{}, new byte[]{});
            } else if (percentage <= 41.25) {
                rewardType = StringDecoder.decode(new byte[]{}, new byte[]{});
            } else if (percentage <= 61.25) {
                rewardType = StringDecoder.decode(new byte[]{}, new byte[]{});
            } else if (percentage <= 70) {
                rewardType = StringDecoder.decode(new byte[]{}, new byte[]{});
            } else if (percentage <= 80) {
                rewardType = StringDecoder.decode(new byte[]{}, new byte[]{});
            } else {
                rewardType = StringDecoder.decode(new byte[]{}, new byte[]{});
            }
        }
        String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + name + userId
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + rewardType
                + StringDecoder.decode(new byte[]{}, new byte[]{});
        SpannableStringBuilder spannableString = new SpannableStringBuilder(message);
        // The colored range starts at the fixed offset 14 whatever the prefix length; setSpan
        // throws if message is shorter than 14 plus the reward text length.
        spannableString.setSpan(
                new ForegroundColorSpan(Color.parseColor(StringDecoder.decode(new byte[]{}, new byte[]{}))),
                14,
                14 + rewardType.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        );
        broadcastText.setText(spannableString);

        randomDelay = random.nextInt(4) + 2;
        // The previous tick is removed before posting, so only one ticker is ever pending; it
        // stops only when the handler is cleared.
        if (randomTextRunnable != null) {
            handler.removeCallbacks(randomTextRunnable);
        }
        randomTextRunnable = () -> this.updateRandomWinnerText();
        handler.postDelayed(randomTextRunnable, randomDelay * 1000);
    }

    /**
     * The title becomes the payload title of the result dialog. A JSONException while building the
     * parameters is only printed, and the request is still sent.
     */
    private void submitCheckIn(String date, String title) {
        String method = StringDecoder.decode(new byte[]{}, new byte[]{});
        JSONObject param1 = new JSONObject();  // 生成第一个参数对象
        try {
            param1.put(StringDecoder.decode(new byte[]{}, new byte[]{}), date);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpRequest request = HttpRequest.of(WalletUrls.getDetailUrl(), method);
        request.setParams(param1).execute(new HttpRequest.ResponseCallback<JSONObject>(JSONObject.class) {
            @Override
            public void onError(int errorCode, String errorMsg, String url){
                super.onError(errorCode, errorMsg, url);
                // A failed request closes the page without any message.
                finish();
            }

            @Override
            public void onResponse(JSONObject response) {
                super.onResponse(response);
                try {
                    // A missing code becomes -1, so only an explicit 0 counts as success.
                    int code = response.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}), -1);
                    JSONObject data = response.optJSONObject(
                            StringDecoder.decode(new byte[]{}, new byte[]{}));
                    int phone = data != null ? data.optInt(StringDecoder.decode(new byte[]{}, new byte[]{})) : 0;
                    // The result dialog appears only when the code is 0, the data object exists
                    // and its reward value is positive; every other response closes the page.
                    if (code == 0 && data != null && phone > 0) {
                        JSONObject wallet = response.optJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        Activity activity = activityRef.get();
                        AdDisplayHelper.showAdWithConfig(activity, new JsonPayload()
                                .setLabel(StringDecoder.decode(new byte[]{}, new byte[]{}))
                                .setPhone(phone)
                                .setTitle(title)
                                .setEmail(QfqStringUtil.format(StringDecoder.decode(new byte[]{}, new byte[]{}), wallet.getInt(StringDecoder.decode(new byte[]{}, new byte[]{})), wallet.optDouble(
                                        StringDecoder.decode(new byte[]{}, new byte[]{}))))
                                .setPremium(true));
                    } else {
                        finish();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    // The finally block finishes the page after every response, including right
                    // after the dialog has been requested.
                    finish();
                }
            }
        });
    }

    /**
     * Seconds until the next broadcast tick, chosen from 2 to 5 on each run.
     */
    private int randomDelay = 0; // 延迟时间
    /**
     * The pending broadcast tick, kept so a new one can replace it.
     */
    private Runnable randomTextRunnable; // 延迟任务
}
