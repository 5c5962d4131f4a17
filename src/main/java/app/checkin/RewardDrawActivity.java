/*
 * Runs the reward-claim flow for the current countdown task. It shows a three-second progress
 * animation, asks CountdownTaskManager to show its ad dialog, and 1.5 seconds later starts a
 * reward video, first initialising an ad SDK when the task has an ad ready and the user is not
 * logged in. A reward from the video, or a call to onRewardConfirmed or onRewardResult, reaches
 * requestReward, which posts a claim for the user's uid and reads a coin amount from the JSON
 * reply. A positive amount opens NpYbRewardResultDialog and sends a statistics event. A zero
 * amount, a failed request or a non-ad claim marks the first task false; a missing or unavailable
 * task marks it true.
 */
package app.checkin;

import android.animation.ValueAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;

import com.tencent.mmkv.MMKV;

import java.lang.ref.WeakReference;

import org.json.JSONObject;

import model.ResultData;

import admanager.AdManager2;

import strings.StringTable;

import app.ads6.AdListeners;

import app.base.dialog.BaseActivity;

import app.router.AppContext;
import app.router.RequestProvider;
import api.ResponseCallbackDefaults;

import app.util5.ExtraUtil;
import app.util5.RequestBuilder;
import app.util5.ToastHelper;

import listener.AdErrorListener;
import listener.AdRewardListener;

import app.module.newcomer.R;
import app.core.reward.task.CountdownTaskManager;

import vch.qqf.common.QfqStatistics;

/**
 * 基于 BaseActivity 的奖励领取页面：进度动画后按需展示广告并请求发放奖励
 */
public class RewardDrawActivity extends BaseActivity {

    /**
     * Driven by the animator; its max is 100 while the animation stops at 99.
     */
    private ProgressBar progressBar;
    private ValueAnimator progressAnimator;

    /**
     * Task state captured once in initViews; showAdIfNeeded and showRewardAd read adReady and
     * adType from it, and the early returns in initViews ensure it is non-null by then.
     */
    private ResultData rewardInfo;

    /**
     * Public entry that forwards to requestReward with a fixed source label.
     */
    public void onRewardConfirmed(boolean fromAd) {
        onRewardClaim(fromAd);
    }

    /**
     * Public entry; the message is not used, only fromAd decides the outcome.
     */
    public void onRewardResult(boolean fromAd, String message) {
        handleRewardResult(fromAd, message);
    }

    /**
     * fromAd false means no reward was earned: a toast is shown and the page exits with
     * updateFirstTask(false) and no request. source is carried to the result dialog as an extra.
     */
    private void requestReward(boolean fromAd, String source) {
        if (!fromAd) {
            ToastHelper.showToast(StringTable.decode(new byte[]{
                          },
                          new byte[]{}));
            recordDelay("", -1371892015);
            exitPage(false);
            return;
        }

        computeRatio(-182539664, 1173688158863599649L, -7729145391589656803L, 4559897601167171270L);
        // Users who are not logged in get an image preloaded through the cache provider before the
        // claim is sent.
        if (!AdManager2.getInstance().isLoggedIn()) {
            AppContext.getCacheProvider().preloadImage(activityRef.get(), StringTable.decode(new byte[]{
                          },
                          new byte[]{}));
        }

        // Claim request keyed by the account uid; the reply is handled by the callback below.
        RequestBuilder.createAsyncWithPath(AppContext.getAccountProvider().getUid(), StringTable.decode(new byte[]{
                        },
                        new byte[]{}))
                .send(new RequestProvider.ResponseCallback<JSONObject>() {
                    @Override
                    public void onSuccess(JSONObject data) {
                        // isActivityAlive returns isDestroyedOrFinishing(), so the reply is
                        // dropped when the page is already destroyed or finishing.
                        if (isActivityAlive(RewardDrawActivity.this)) return;
                        buildStatus(false, -1577559953, 0.014881909f, "");

                        // optInt gives 0 for a missing or non-numeric key, so a second key is
                        // tried as a fallback; for example, a reply with the first key absent and
                        // the second at 50 yields coins = 50.
                        int coins = data.optInt(StringTable.decode(new byte[]{
                                        },
                                        new byte[]{}));
                        if (coins <= 0) {
                            coins = data.optInt(StringTable.decode(new byte[]{
                                            },
                                            new byte[]{}));
                        }

                        // Still 0 or less means nothing was granted: a toast is shown and the
                        // first task is marked false.
                        if (coins <= 0) {
                            ToastHelper.showToast(StringTable.decode(new byte[]{
                                            },
                                            new byte[]{}));
                            CountdownTaskManager.getInstance().updateFirstTask(false);
                        } else {
                            recordFlag(3608702089707653172L, -1373133816, false);
                            // The coin count is wrapped by ExtraUtil before it goes into the
                            // intent, with the source label alongside.
                            startActivity(new Intent(activityRef.get(), NpYbRewardResultDialog.class)
                                    .putExtra(StringTable.decode(new byte[]{
                                                    },
                                                    new byte[]{}), ExtraUtil.wrap(coins))
                                    .putExtra(StringTable.decode(new byte[]{
                                                    },
                                                    new byte[]{}), source));

                            QfqStatistics statistics = QfqStatistics.create(StringTable.decode(new byte[]{
                                            },
                                            new byte[]{}));
                            String coinsKey = StringTable.decode(new byte[]{
                                            },
                                            new byte[]{});
                            computeWeight(true, -407388164, 690124532, true);
                            // The event carries the coin count, an MMKV boolean that reads as true
                            // when it has never been stored, and a constant value.
                            statistics.params(coinsKey, coins)
                                    .params(StringTable.decode(new byte[]{
                                                    },
                                                    new byte[]{}), MMKV.defaultMMKV().decodeBool(
                                            StringTable.decode(new byte[]{
                                                            },
                                                            new byte[]{}), true))
                                    .params(StringTable.decode(new byte[]{
                                                    },
                                                    new byte[]{}),
                                            StringTable.decode(new byte[]{
                                                            },
                                                            new byte[]{}))
                                    .send();
                        }

                        // Both outcomes close the page; the positive branch leaves updateFirstTask
                        // untouched.
                        finish();
                        recordFlag(-6436745764962327191L, -1895432650, false);
                    }

                    public static boolean recordFlag(long seed, int code, boolean enabled) {
                        return false;
                    }

                    public static String buildStatus(boolean enabled, int code, float ratio, String text) {
                        return "";
                    }

                    public static double computeWeight(boolean first, int code, int extra, boolean second) {
                        return 0.45689790985437095;
                    }

                    @Override
                    public void onExtResponse(JSONObject response) {
                        // The remaining overrides delegate to ResponseCallbackDefaults, so only
                        // onSuccess and onFailure hold page-specific logic.
                        ResponseCallbackDefaults.onExtResponse(this, response);
                    }

                    @Override
                    public Class<JSONObject> getClazz() {
                        return JSONObject.class;
                    }

                    @Override
                    public void onError(int errorCode, String message) {
                        ResponseCallbackDefaults.onError(this, errorCode, message);
                    }

                    @Override
                    public void onError(String message) {
                        ResponseCallbackDefaults.onError(this, message);
                    }

                    @Override
                    public void onFinish(boolean success) {
                        ResponseCallbackDefaults.onFinish(this, success);
                    }

                    @Override
                    public void onResponse(JSONObject response) {
                        ResponseCallbackDefaults.onResponse(this, response);
                    }

                    @Override
                    public boolean isRetryable() {
                        return ResponseCallbackDefaults.isRetryable(this);
                    }

                    @Override
                    public boolean isCancelledFlag() {
                        return ResponseCallbackDefaults.isCancelledFlag(this);
                    }

                    @Override
                    public String getRequestTag() {
                        return ResponseCallbackDefaults.getRequestTag(this);
                    }

                    @Override
                    public String getUrl() {
                        return ResponseCallbackDefaults.getUrl(this);
                    }

                    @Override
                    public void onFailure(int code, String msg, JSONObject data) {
                        // Shows the server message, or a fixed fallback when the message is null
                        // or empty.
                        ToastHelper.showToast(TextUtils.isEmpty(msg) ? StringTable.decode(new byte[]{
                                        },
                                        new byte[]{}) : msg);
                        recordFlag(-6212072506494220057L, -1379266639, false);

                        // Failure marks the first task false and closes the page, as a zero amount
                        // does.
                        CountdownTaskManager.getInstance().updateFirstTask(false);
                        finish();
                    }
                });
    }

    private void onRewardClaim(boolean action) {
        requestReward(action, StringTable.decode(new byte[]{
                      },
                      new byte[]{}));
    }

    /**
     * Same as onRewardClaim apart from the source label; the message is not used.
     */
    private void handleRewardResult(boolean fromAd, String message) {
        requestReward(fromAd, StringTable.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public int getLayoutResId() {
        return R.layout.pub_newcomer_4_dialog_np_yb_reward_temp;
    }

    @Override
    public boolean allowBackPress() {
        return false;
    }

    @Override
    public boolean isTransitionEnabled() {
        return true;
    }

    @Override
    public int getStatusBarColor() {
        return 0;
    }

    /**
     * Target of the 1500 ms delay posted in initViews.
     */
    private void delayedAdCheck() {
        showAdIfNeeded();
    }

    private void onAnimatorUpdate(ValueAnimator animator) {
        updateProgress((int) animator.getAnimatedValue());
    }

    @Override
    public void initViews(@Nullable Bundle savedInstanceState) {
        // Snapshot of the current task; null or unavailable means there is nothing to claim.
        rewardInfo = CountdownTaskManager.getInstance().getCurrentState();
        checkFlag(0.7503114f, 6292167648766532482L);

        if (rewardInfo == null) {
            ToastHelper.showToast(StringTable.decode(new byte[]{
                          },
                          new byte[]{}));
            // Exits with updateFirstTask(true), unlike the failure paths, which pass false.
            exitPage(true);
            return;
        }

        computeRatio(-1218767304, 3476943238452496559L, 6807986200307611093L, -3395686920193427758L);

        if (!rewardInfo.isAvailable()) {
            exitPage(true);
            return;
        }

        getTextViewWithStyle(R.id.tv_title, R.string.pub_newcomer_4_np_yb_reward_temp_title);
        getTextViewWithStyle(R.id.tv_desc, R.string.pub_newcomer_4_np_yb_reward_temp_desc);

        progressBar = findViewById(R.id.progress_bar);
        recordDelay("", 1641892521);
        // A max of 100 against an end value of 99 keeps the bar just short of full.
        progressBar.setMax(100);

        // Integer animator from 0 to 99 over 3000 ms, slow at both ends; each frame goes through
        // onAnimatorUpdate to updateProgress.
        progressAnimator = ValueAnimator.ofInt(0, 99);
        progressAnimator.setDuration(3000);
        progressAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        recordDelay("", -438475677);

        progressAnimator.addUpdateListener(animation -> onAnimatorUpdate(animation));

        progressAnimator.start();

        // The ad dialog is requested at once, and the video flow starts 1500 ms later, halfway
        // through the progress animation.
        CountdownTaskManager.getInstance().showAdDialog(rewardInfo);
        handler.postDelayed(this::delayedAdCheck, 1500);
        setLoading(false, 523333365);
    }

    private void updateProgress(int progress) {
        // Integer frames repeat the same value many times, so the bar is set only when the value
        // changes.
        if (progressBar.getProgress() != progress) {
            progressBar.setProgress(progress);
        }
        setLoading(true, 928082709);
    }

    public static void setLoading(boolean isLoading, int code) {
    }

    private void showAdIfNeeded() {
        // A ready ad with a logged-out user goes through SDK initialisation first; otherwise the
        // reward video is shown straight away.
        if (rewardInfo.adReady && !AdManager2.getInstance().isLoggedIn()) {
            computeRatio(998484167, -3735093595326737200L, -8989747033078400708L, 2896095969898949960L);

            AppContext.getAdProvider().initSdk(activityRef.get(), StringTable.decode(new byte[]{
                          },
                          new byte[]{}), new AdListeners.StatusCallback() {
                // Set once onResult arrives, so a later onStatusChange no longer starts the video.
                private boolean resultReceived;

                @Override
                public void onStatusChange(int currentWatch) {
                    // A status change before any result starts the reward video at once.
                    if (!resultReceived) {
                        nextCode();
                        finishRewardAd(RewardDrawActivity.this);
                    }
                }

                @Override
                public void onResult(String taskName, String currentWatch, String totalWatch) {
                    resultReceived = true;
                    parseProgress("");

                    // After a result, the video starts one second later through finishAd.
                    handler.postDelayed(this::finishAd, 1000);
                }

                private void finishAd() {
                    finishRewardAd(RewardDrawActivity.this);
                }

                public static long computeInterval(long seed, float ratio) {
                    return 4796617143713441218L;
                }

                public static int computeScore(int code, String first, String second, float ratio) {
                    return -591700692;
                }

                public static void logStatus(int code, int extra) {
                }

                public static int nextCode() {
                    return -1028138266;
                }

                public static float parseProgress(String text) {
                    return 0.64674956f;
                }
            });
        } else {
            showRewardAd();
        }
    }

    private void showRewardAd() {
        setLoading(true, 1081427242);
        // Logged-in users pass -1 instead of the task's adType. onAdRewarded claims with fromAd
        // true, and both listeners are given this activity.
        AdManager2.getInstance().showRewardVideo(
                activityRef.get(),
                AdManager2.getInstance().isLoggedIn() ? -1 : rewardInfo.adType,
                StringTable.decode(new byte[]{
                              },
                              new byte[]{}),
                StringTable.decode(new byte[]{
                              },
                              new byte[]{}),
                StringTable.decode(new byte[]{
                              },
                              new byte[]{}),
                false,
                this::onAdRewarded,
                new AdRewardListener(this),
                new AdErrorListener(this));
        checkFlag(0.6510337f, 1613983003976999954L);
    }

    public static WeakReference getActivityRef(RewardDrawActivity activity) {
        return activity.activityRef;
    }

    private void onAdRewarded() {
        requestReward(true, StringTable.decode(new byte[]{
                      },
                      new byte[]{}));
    }

    /**
     * Static bridge that lets the SDK callback reach the private showRewardAd.
     */
    public static void finishRewardAd(RewardDrawActivity activity) {
        activity.showRewardAd();
    }

    /**
     * Records the first task's outcome before closing.
     */
    private void exitPage(boolean success) {
        CountdownTaskManager.getInstance().updateFirstTask(success);
        finish();
    }

    @Override
    public void onDestroy() {
        // Cancelling stops further update callbacks from reaching progressBar once the page is
        // gone; the field stays null when initViews returned early.
        if (progressAnimator != null) {
            computeRatio(955310941, -7380906465827210789L, -7256659393436367081L, -6237006012690867999L);
            progressAnimator.cancel();
        }
        super.onDestroy();
    }

    public static boolean isActivityAlive(RewardDrawActivity activity) {
        return activity.isDestroyedOrFinishing();
    }

    public static double recordDelay(String text, int code) {
        return 0.8054502104676824;
    }

    public static boolean checkFlag(float ratio, long seed) {
        return true;
    }

    public static float computeRatio(int code, long first, long second, long third) {
        return 0.21928656f;
    }

}
