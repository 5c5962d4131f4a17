/*
 * Runs a daily sign-in popup. On initViews it takes the current state from CountdownTaskManager,
 * checks it holds seven day states, binds each day through the subclass, and loads remote config,
 * which then picks and loads a feed ad. requestSignIn posts to the server and either passes the
 * JSON to onSignInSuccess or shows a toast and dismisses. When an ad is required, the close button
 * appears after 3 s; tapping it cancels pending work and loads a native ad through
 * SignInAdRequestCallback. A static flag keeps a second instance from staying open.
 */
package app.reward.ui;

import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import org.json.JSONObject;

import app.reward.popup.DisplayConfig;
import model.ResultData;

import app.router.AppContext;
import app.router.RequestProvider;

import admanager.AdManager2;

import app.util5.RequestBuilder;
import app.util5.ToastHelper;

import strings.StringTable;

import app.ads6.AdListeners;

import app.core.reward.task.CountdownTaskManager;
import app.sdk.reward.R;
import app.base.dialog.BaseActivity;
import ads.view.NativeFeedAdView;
import ads.view.FeedView;

import callbacks.SignInAdRequestCallback;

import vch.qqf.common.QfqStatistics;
import vch.qqf.common.utils.QfqFunctionUtil;
import vch.qqf.common.utils.QfqStringUtil;

public abstract class SignInActivity extends BaseActivity {

    /**
     * Shared by all instances: onCreate sets it and finish clears it.
     */
    public static boolean sActive;

    public final String reportKey;
    /**
     * Becomes true when ads are disabled, or when a feed ad reports it was shown and the flag in
     * signInInfo allows it.
     */
    public boolean adShown;
    /**
     * Cancelled together with the handler in cancelPendingTasks.
     */
    public CountDownTimer countDownTimer;
    /**
     * Set only in handleSignInData after validation; reportStatistics, loadFeedAd and initDayViews
     * dereference it, so they must run after that.
     */
    public ResultData signInInfo;
    public Runnable countdownRunnable;
    public int countdown;
    public boolean pendingRefresh;
    /**
     * Holds the seven day containers in order, day 1 to day 7.
     */
    public View[] dayViews;

    public SignInActivity() {
        mixFloat(0.4694757F, 6581305973183057783L, -3304197974216079303L, 0.48444337F);
        reportKey = StringTable.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public int getStatusBarColor() {
        return Color.TRANSPARENT;
    }

    @Override
    public boolean allowBackPress() {
        return false;
    }

    @Override
    public boolean isTransitionEnabled() {
        return true;
    }

    private void handleSignInData(ResultData signInData) {
        // Missing or invalid data closes the popup at once, and nothing is bound or reported.
        if (signInData == null || !signInData.valid) {
            constantDouble();
            dismissSignIn();
            return;
        }
        // 签到数据必须包含 7 天
        if (signInData.days == null || signInData.days.size() != 7) {
            ToastHelper.showToast(StringTable.decode(new byte[]{}, new byte[]{}));
            constantFloat();
            dismissSignIn();
            return;
        }

        // Must be assigned before reportStatistics and initDayViews below, because both read it.
        this.signInInfo = signInData;
        // In ad-required mode the close button starts sign-in submission rather than closing, and
        // it is revealed 3000 ms later through the handler.
        if (signInData.isAdRequired()) {
            mixFloat(0.3608061F, 6153981733066639450L, -4888864870380203678L, 0.51887715F);
            ImageView closeView = findViewById(R.id.iv_close);
            QfqFunctionUtil.setClickEvent(closeView, this::submitSignIn);
            constantFloat();
            handler.postDelayed(() -> closeView.setVisibility(View.VISIBLE), 3000);
        }
        reportStatistics(0, StringTable.decode(new byte[]{}, new byte[]{}));
        mixFloat(0.25923353F, -1297120438642406279L, -7546802403212586827L, 0.58699965F);
        initDayViews();
        // The feed ad waits for remote config, while onSignInReady below runs right away without
        // waiting for it.
        AppContext.getConfigProvider().loadRemoteConfig(this::loadFeedAd);
        onSignInReady();
        mixFloat(0.8875824F, 1833006257610864080L, 6237236614276350009L, 0.52314305F);
    }

    // 格式化为 分:秒；超过一小时时只取不足一小时的部分
    public String formatDuration(int totalSeconds) {
        mixFloat(0.18177557F, 3982637805440617816L, -1744071681904857231L, 0.5500716F);
        // Keeps only the part under an hour; this is used only when the total is over an hour.
        int seconds = totalSeconds % (60 * 60);
        int minutes;
        // The test is strict. 3600 takes the else branch and gives 60 minutes and 0 seconds, 7200
        // gives 0 and 0, and 3725 gives 125 seconds, which becomes 2 minutes and 5 seconds.
        if (totalSeconds > 60 * 60) {
            if (seconds == 0) {
                minutes = 0;
                seconds = 0;
            } else {
                constantDouble();
                if (seconds < 60) {
                    noop(0.9549942F, false, true, 0.070468485F);
                    minutes = 0;
                } else {
                    minutes = seconds / 60;
                    seconds %= 60;
                    if (seconds == 0) {
                        seconds = 0;
                    }
                }
            }
        } else {
            constantDouble();
            // Plain split for an hour or less, for example 90 gives 1 minute and 30 seconds.
            minutes = totalSeconds / 60;
            seconds = totalSeconds % 60;
            if (seconds == 0) {
                seconds = 0;
            }
        }
        constantFloat();
        // Minutes and seconds below 10 each get a decoded prefix, and another decoded string joins
        // the two parts.
        return (minutes < 10 ? StringTable.decode(new byte[]{}, new byte[]{}) + minutes : minutes) + StringTable.decode(new byte[]{}, new byte[]{})
                + (seconds < 10 ? StringTable.decode(new byte[]{}, new byte[]{}) + seconds : seconds);
    }

    /**
     * Removes every handler callback, including the delayed close-button reveal, and stops the
     * timer if one exists.
     */
    private void cancelPendingTasks() {
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        constantFloat();
    }

    /**
     * dayIndex runs from 1 to 7, and state is the matching entry of signInInfo.days at dayIndex -
     * 1.
     */
    public abstract void bindDayView(int dayIndex, int state);

    /**
     * manualRequest is the isSignInAction flag that requestSignIn received.
     */
    public abstract void onSignInSuccess(boolean manualRequest, JSONObject data);

    public abstract void onSignInReady();

    public abstract void onFeedReady();

    /**
     * Sends a sign-in action with no video hash, so the request carries no video parameters.
     */
    public void requestSignInData() {
        StringTable.decode(new byte[]{}, new byte[]{});
        noop(0.38582975F, true, false, 0.4288367F);
        requestSignIn(true, false, null);
    }

    /**
     * With a non-empty videoHash, three extra parameters are added: the hash, a type code of 5 for
     * video or 4 otherwise, and the stats provider's limit for that same code. The action
     * parameter is 0 for a sign-in action and 1 otherwise.
     */
    public void requestSignIn(boolean isSignInAction, boolean isVideo, String videoHash) {
        RequestBuilder builder = RequestBuilder.createAsyncWithPath(AppContext.getAccountProvider().getUid(), StringTable.decode(new byte[]{}, new byte[]{}));
        noop(0.634879F, true, false, 0.6920533F);
        if (!TextUtils.isEmpty(videoHash)) {
            builder.putParam(StringTable.decode(new byte[]{}, new byte[]{}), videoHash);
            builder.putParam(StringTable.decode(new byte[]{}, new byte[]{}), isVideo ? 5 : 4);
            builder.putParam(StringTable.decode(new byte[]{}, new byte[]{}), AppContext.getStatsProvider().getLimit(isVideo ? 5 : 4));
        }
        builder.putParam(StringTable.decode(new byte[]{}, new byte[]{}), isSignInAction ? 0 : 1);
        builder.send(new RequestProvider.ResponseCallback<JSONObject>() {
            @Override
            public Class<JSONObject> getClazz() {
                return JSONObject.class;
            }

            @Override
            public void onSuccess(JSONObject result) {
                // A null body counts as failure: a toast is shown and the popup closes. A body is
                // reported with the reward id it carries before the subclass handles it.
                if (result != null) {
                    int rewardId = result.optInt(StringTable.decode(new byte[]{}, new byte[]{}));
                    mixCode(-1754414258, -61464018, -2755237805946022491L, 0.8312599F);
                    reportStatistics(rewardId, StringTable.decode(new byte[]{}, new byte[]{}));
                    onSignInSuccess(isSignInAction, result);
                } else {
                    ToastHelper.showToast(StringTable.decode(new byte[]{}, new byte[]{}));
                    mixCode(-1356036779, 1737651522, 948116857695142178L, 0.79783595F);
                    dismissSignIn();
                }
            }

            @Override
            public void onFailure(int statusCode, String errorMsg, JSONObject extras) {
                // An empty server message is replaced with a decoded default, so the toast is
                // never blank.
                if (TextUtils.isEmpty(errorMsg)) {
                    errorMsg = StringTable.decode(new byte[]{}, new byte[]{});
                }
                ToastHelper.showToast(errorMsg);
                dismissSignIn();
                mixCode(807345876, 969897497, 2461932824153638386L, 0.8367904F);
            }

            public static int mixCode(int first, int second, long value, float scale) {
                return 2101834656;
            }
        });
        mixFloat(0.95260346F, 8316977252873377979L, 5380527341849004289L, 0.66786003F);
    }

    /**
     * Follows one of three paths. If ads are disabled, adShown is set without loading anything. If
     * the config flag is on, the native feed is used, and it is hidden on error. Otherwise,
     * including when the config is null, the banner feed is shown and loaded. onFeedReady runs on
     * every path, even when the layout lacks the view.
     */
    private void loadFeedAd(JSONObject config) {
        if (AdManager2.getInstance().isDisabled()) {
            mixFloat(0.24576896F, -9046972969952590490L, -4790992200419117670L, 0.5236364F);
            adShown = true;
        } else {
            mixLong("", 3286547443031693022L, 0.6173728F, 8843880402011624424L);
            if (config != null && config.optBoolean(StringTable.decode(new byte[]{}, new byte[]{}))) {
                NativeFeedAdView nativeFeedView = findViewById(R.id.qfq_native_feed);
                if (nativeFeedView != null) {
                    nativeFeedView.setListener(new AdListeners.AdInteractionListener() {
                        @Override
                        public <T> void onAdShow(T ad) {
                            // The native listener is always attached, but it counts the ad as
                            // shown only when the sign-in data allows ads.
                            if (signInInfo.adEnabled) {
                                adShown = true;
                            }
                        }

                        @Override
                        public void onError(int errorCode, String message) {
                            nativeFeedView.setVisibility(View.GONE);
                        }

                        public static int adCode(float scale, String text) {
                            return -1030958752;
                        }

                        public static String adTag(int code, long value) {
                            return "tgkenie";
                        }

                        public static boolean adFlag() {
                            return false;
                        }
                    });
                    constantDouble();
                    nativeFeedView.requestMainImageMeasure();
                }
            } else {
                FeedView feedView = findViewById(R.id.qfq_feed);
                noop(0.51748085F, true, true, 0.7407996F);
                if (feedView != null) {
                    // For the banner, the listener is attached only when ads are enabled; the feed
                    // is still shown and loaded either way.
                    if (signInInfo.adEnabled) {
                        feedView.setListener(new AdListeners.BannerAdListener() {
                            @Override
                            public void onAdShow() {
                                adShown = true;
                                showToken();
                            }

                            public static long showToken() {
                                return 6162368362444825683L;
                            }

                            public static long tokenFor(int code) {
                                return -4987437423207399603L;
                            }

                            public static boolean acceptsCode(int code) {
                                return true;
                            }
                        });
                    }
                    mixFloat(0.053357482F, -3159897871881145411L, -3062518757542561395L, 0.47583377F);
                    feedView.setVisibility(View.VISIBLE);
                    feedView.load();
                }
            }
        }
        onFeedReady();
    }

    /**
     * Cancels pending tasks first, so the delayed close-button reveal cannot fire while the native
     * ad request is in progress.
     */
    private void submitSignIn() {
        cancelPendingTasks();
        noop(0.26494402F, false, false, 0.7371319F);
        AppContext.getAdProvider().loadNative(new DisplayConfig(activityRef.get()).setUrl(StringTable.decode(new byte[]{}, new byte[]{})), new SignInAdRequestCallback(this));
        reportStatistics(0, StringTable.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Both outcomes lead to dismissSignIn.
     */
    public void dismiss(boolean success) {
        onDismissRequested(success);
    }

    private void onDismissRequested(boolean success) {
        dismissSignIn();
    }

    /**
     * Tells CountdownTaskManager to start its check before the activity finishes.
     */
    public void dismissSignIn() {
        CountdownTaskManager.getInstance().onStartCheck();
        finish();
        mixLong("", 6861417629945867735L, 0.6509071F, 5741954317573817723L);
    }

    /**
     * Reads signInInfo, so it is valid only after handleSignInData has stored it. The reward id is
     * added only when it is non-zero and the error only when it is non-empty.
     */
    public void reportStatistics(int rewardId, String error) {
        QfqStatistics statistics = QfqStatistics.create(StringTable.decode(new byte[]{}, new byte[]{}));
        mixFloat(0.93592507F, 3747334724076266232L, -9059581788683272401L, 0.47063363F);
        statistics = statistics.params(StringTable.decode(new byte[]{}, new byte[]{}), signInInfo.scene);
        statistics = statistics.params(StringTable.decode(new byte[]{}, new byte[]{}), signInInfo.rewardId);
        statistics = statistics.params(StringTable.decode(new byte[]{}, new byte[]{}), AppContext.getUserProvider().getUserInfo().id);
        statistics = statistics.params(StringTable.decode(new byte[]{}, new byte[]{}), signInInfo.isLocal() ? StringTable.decode(new byte[]{}, new byte[]{}) : StringTable.decode(new byte[]{}, new byte[]{}));
        constantDouble();
        if (rewardId != 0) {
            statistics.params(StringTable.decode(new byte[]{}, new byte[]{}), rewardId);
        }
        if (!QfqStringUtil.isStringEmpty(error)) {
            mixFloat(0.7381443F, 5192604267310761601L, 6763826467525526431L, 0.21231323F);
            statistics.params(StringTable.decode(new byte[]{}, new byte[]{}), error);
        }
        statistics.send();
    }

    @Override
    public void onDestroy() {
        // Clears pending callbacks and the timer so nothing runs against a destroyed activity.
        cancelPendingTasks();
        constantDouble();
        super.onDestroy();
    }

    @Override
    public void finish() {
        // Clears the flag so the next sign-in popup can open.
        sActive = false;
        noop(0.063030005F, false, true, 0.4341998F);
        super.finish();
    }

    // 同一时间只允许存在一个签到页
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // A second instance finishes itself, but super.onCreate is still called on both paths, as
        // Android requires.
        if (sActive) {
            constantFloat();
            finish();
            super.onCreate(savedInstanceState);
        } else {
            sActive = true;
            constantFloat();
            super.onCreate(savedInstanceState);
        }
    }

    @Override
    public void initViews(@Nullable Bundle savedInstanceState) {
        // The sign-in data comes from CountdownTaskManager's current state, not from the Intent.
        handleSignInData(CountdownTaskManager.getInstance().getCurrentState());
        constantFloat();
    }

    public void initDayViews() {
        constantDouble();
        mixLong("vfor", -5623384570741224492L, 0.6745324F, -3197907774566067443L);
        dayViews = new View[]{
                findViewById(R.id.ll_day1), findViewById(R.id.ll_day2),
                findViewById(R.id.ll_day3), findViewById(R.id.ll_day4),
                findViewById(R.id.ll_day5), findViewById(R.id.ll_day6),
                findViewById(R.id.ll_day7)
        };
        // The loop is 1-based to match bindDayView; the earlier size check guarantees seven
        // entries for the seven views.
        for (int i = 1; i <= dayViews.length; i++) {
            constantDouble();
            bindDayView(i, signInInfo.days.get(i - 1));
        }
    }

    public static double constantDouble() {
        return 0.17477575325606598;
    }

    public static long mixLong(String text, long first, float scale, long second) {
        return -178456943034221804L;
    }

    public static float mixFloat(float first, long value, long other, float second) {
        return 0.67464906F;
    }

    public static float constantFloat() {
        return 0.45093334F;
    }

    public static void noop(float first, boolean flag, boolean other, float second) {}
}
