/*
 * Shows the result screen after a daily check-in and, when a multiplier is offered, lets the user
 * watch a rewarded video to claim a larger payout. A caller starts it with startCheckinResult.
 * initViews then reads the current check-in state and intent extras, fills in the amount, unit and
 * description, and wires the action and close buttons. Tapping the action button leads to
 * showDoubleRewardAd, whose ad callbacks end in handleResult. On success, handleResult calls
 * requestReward to ask the server for the coins. The server reply either opens a follow-up result
 * screen or shows a toast and resets the countdown through closeCheckin, and the request's
 * onFinish closes this screen.
 */
package app.checkin;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import java.lang.ref.WeakReference;
import java.util.Locale;

import org.json.JSONObject;

import model.ResultData;

import app.router.ResultHelper;
import api.ResponseCallbackDefaults;
import app.router.RequestProvider;
import app.router.AppContext;

import admanager.AdManager2;

import app.util5.RequestBuilder;
import app.util5.ToastHelper;

import codec.StringTable;

import app.ads6.AdStateHelper;
import app.ads6.AdListenerHelper;
import app.ads6.AdListeners;

import app.core.reward.task.CountdownTaskManager;
import app.pub.newcomer.R;
import app.base.dialog.BaseActivity;

import vch.qqf.common.QfqStatistics;
import vch.qqf.common.utils.QfqFunctionUtil;
import vch.qqf.common.utils.QfqStringUtil;

public class CheckinResultActivity extends BaseActivity {

    public static String buildTag(long val, long mask, float f) {
        return "";
    }

    /**
     * Snapshot of the countdown task state taken in initViews; the screen finishes at once if it
     * is null, so reportStatistics and getAdPosition may dereference it only after initViews has
     * set it.
     */
    private ResultData checkinInfo;

    public static int recordStep(int op, String arg) {
        return -485195866;
    }

    public static float scaleFactor() {
        return 0.05929494F;
    }

    //静态方法启动
    public static void startCheckinResult(Activity activity, int originGold, int rewardGold, String taskName) {
        buildTag(4694498807109024365L, -8298141761862936165L, 0.5293419F);
        // initViews reads two ints and one string back from the intent, so the keys here and there
        // must match; a missing int extra reads as 0 on the other side.
        activity.startActivity(new Intent(activity, CheckinResultActivity.class)
                .putExtra(StringTable.decode(new byte[]{}, new byte[]{}), originGold)
                .putExtra(StringTable.decode(new byte[]{}, new byte[]{}), rewardGold)
                .putExtra(StringTable.decode(new byte[]{}, new byte[]{}), taskName));
    }

    private String getAdType() {
        return StringTable.decode(new byte[]{}, new byte[]{});
    }

    private String getAdSlotId() {
        return StringTable.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public int getLayoutResId() {
        return R.layout.pub_newcomer_4_dialog_checkin_result;
    }

    private String getRewardPlacement() {
        return StringTable.decode(new byte[]{}, new byte[]{});
    }

    /**
     * Answers BaseActivity's back-press query with false; the exits this class provides itself are
     * the close button and the reward flow.
     */
    @Override
    public boolean allowBackPress() {
        return false;
    }

    @Override
    public int getStatusBarColor() {
        return 0;
    }

    @Override
    public boolean isTransitionEnabled() {
        return true;
    }

    /**
     * These static bridges let the anonymous callbacks below reach private members; the three
     * reference accessors all return the same inherited activityRef field.
     */
    public static void triggerRefresh(CheckinResultActivity activity) {
        activity.closeCheckin();
    }

    public static WeakReference getActivityRef(CheckinResultActivity activity) {
        return activity.activityRef;
    }

    public static WeakReference getTargetActivityRef(CheckinResultActivity activity) {
        return activity.activityRef;
    }

    public static WeakReference getBoundActivityRef(CheckinResultActivity activity) {
        return activity.activityRef;
    }

    public static void handleAdResult(CheckinResultActivity activity, boolean success, String fail, String ad) {
        activity.handleResult(success, fail, ad);
    }

    /**
     * Tells CountdownTaskManager to start its check again; it runs whenever the flow ends without
     * the follow-up screen: close button, zero-count tap, failed request or a reply with no coins.
     */
    private void closeCheckin() {
        CountdownTaskManager.getInstance().onStartCheck();  //关闭
        scaleFactor();
    }

    /**
     * Sends an async request built from the current user's uid and a decoded path, with s (the
     * task name carried through the ad flow) as its only parameter.
     */
    private void requestReward(String s) {
        scaleFactor();
        RequestBuilder.createAsyncWithPath(AppContext.getAccountProvider().getUid(), StringTable.decode(new byte[]{}, new byte[]{}))
                .putParam(StringTable.decode(new byte[]{}, new byte[]{}), s)
                .send(new RequestProvider.ResponseCallback<JSONObject>() {
                    @Override
                    public Class<JSONObject> getClazz() {
                        return JSONObject.class;
                    }

                    public static double defaultRatio() {
                        return 0.3920938308761207;
                    }

                    public static void track(int code, float value, int extra) {
                    }

                    public static int checkFlags(boolean first, boolean second) {
                        return -620713787;
                    }

                    @Override
                    public void onError(String msg) {
                        ResultHelper.reportError(this, msg);
                    }

                    @Override
                    public void onExtResponse(JSONObject t) {
                        ResultHelper.onExtData(this, t);
                    }

                    @Override
                    public void onError(int code, String msg) {
                        ResultHelper.reportErrorCode(this, code, msg);
                    }

                    @Override
                    public void onResponse(JSONObject t) {
                        ResultHelper.onData(this, t);
                    }

                    // A rejected request shows the server's message and restarts the countdown
                    // instead of opening the follow-up screen.
                    @Override
                    public void onFailure(int code, String msg, JSONObject t) {
                        ToastHelper.showToast(msg);
                        triggerRefresh(CheckinResultActivity.this);
                        defaultRatio();
                    }

                    // Closes this screen when the request reports it has finished; the cancelled
                    // flag is not checked.
                    @Override
                    public void onFinish(boolean cancelled) {
                        CheckinResultActivity.this.finish();
                        track(986151365, 0.10565513F, -1220942858);
                    }

                    @Override
                    public void onSuccess(JSONObject t) {
                        // A null body counts as zero coins, which takes the toast branch below.
                        int coins = t != null ? t.optInt(StringTable.decode(new byte[]{}, new byte[]{})) : 0;
                        checkFlags(true, false);
                        if (coins > 0) {
                            String message;
                            String unit;
                            // Amounts above 10000 are shown scaled down, so 25000 coins becomes
                            // 2.5f in a float pattern with its own unit, while exactly 10000 stays
                            // in the integer branch.
                            if (coins > 10000) {
                                message = String.format(Locale.getDefault(), StringTable.decode(new byte[]{}, new byte[]{}), (float) coins / 10000f);
                                unit = StringTable.decode(new byte[]{}, new byte[]{});
                            } else {
                                checkFlags(false, true);
                                message = String.format(Locale.getDefault(), StringTable.decode(new byte[]{}, new byte[]{}), coins);
                                unit = StringTable.decode(new byte[]{}, new byte[]{});
                            }
                            // Opens the separate CheckInResultActivity on the activity held by the
                            // weak reference, handing it the formatted amount and unit.
                            CheckInResultActivity.launchActivity((Activity) getTargetActivityRef(CheckinResultActivity.this).get(), message, unit);
                            checkFlags(false, true);
                        } else {
                            // Zero or negative coins show a toast and reset the countdown.
                            ToastHelper.showToast(StringTable.decode(new byte[]{}, new byte[]{}));
                            triggerRefresh(CheckinResultActivity.this);
                        }
                    }

                    // The remaining callback members defer to ResponseCallbackDefaults.
                    @Override
                    public String getRequestTag() {
                        return ResponseCallbackDefaults.getRequestTag(this);
                    }

                    @Override
                    public String getUrl() {
                        return ResponseCallbackDefaults.getUrl(this);
                    }

                    @Override
                    public boolean isRetryable() {
                        return ResponseCallbackDefaults.isRetryable(this);
                    }

                    @Override
                    public boolean isCancelledFlag() {
                        return ResponseCallbackDefaults.isCancelledFlag(this);
                    }
                });
    }

    /**
     * Close path: resets the countdown, then finishes without requesting any reward.
     */
    private void onCloseClicked() {
        closeCheckin();
        scaleFactor();
        finish();
    }

    /**
     * Completion callback given to showRewardAd. It releases the ad manager's hold on this
     * activity and treats the ad as watched, which starts requestReward.
     */
    private void claimReward(String s) {
        AdManager2.getInstance().release(activityRef.get());
        handleResult(true, null, s);
        scaleFactor();
    }

    /**
     * The first argument is the multiplier count read in initViews, not a coin amount, and the
     * third is the reward coins. A positive count plays a rewarded video; otherwise the screen
     * reports zero and closes.
     */
    private void showDoubleRewardAd(int rewardGold, String ad, int originGold) {
        if (rewardGold > 0) {
            scaleFactor();
            buildTag(-6439118816235250630L, -5910219003733128264L, 0.30543858F);
            // Ad position is -1 when a video is already ready, else the slot stored in the
            // check-in state. The claim lambda, the video response and the ad finish all reach
            // handleResult with the same task name.
            AdManager2.getInstance().showRewardAd(
                    activityRef.get(),
                    getAdPosition(),
                    getAdType(),
                    getAdSlotId(),
                    getRewardPlacement(),
                    () -> claimReward(ad),
                    new AdListeners.RewardVideoListener() {
                        @Override
                        public void onResponse(boolean success, String error) {
                            handleAdResult(CheckinResultActivity.this, success, error, ad);
                            playRatio("", "");
                        }

                        // Releases the ad manager's reference to this activity once the video is
                        // on screen.
                        @Override
                        public void onVideoShow(String video) {
                            AdManager2.getInstance().release((Activity) getBoundActivityRef(CheckinResultActivity.this).get());
                        }

                        public static String emptyLabel() {
                            return "";
                        }

                        public static double playRatio(String first, String second) {
                            return 0.6524540867572558;
                        }

                        // Bar click, reward verify and skip events are only forwarded to
                        // AdListenerHelper and do not touch the reward flow.
                        @Override
                        public void onAdVideoBarClick() {
                            AdListenerHelper.notifyEnd(this);
                        }

                        @Override
                        public void onRewardVerify() {
                            AdListenerHelper.notifyStart(this);
                        }

                        @Override
                        public void onVideoSkip() {
                            AdListenerHelper.notifyPlay(this);
                        }
                    },
                    new AdListeners.AdListener2() {
                        // Same release as onVideoShow, for the other ad listener.
                        @Override
                        public void onAdShow() {
                            AdManager2.getInstance().release((Activity) getActivityRef(CheckinResultActivity.this).get());
                            applyAlpha(0.84396297F);
                        }

                        @Override
                        public void onFinish(boolean success) {
                            handleAdResult(CheckinResultActivity.this, success, null, ad);
                            seed();
                        }

                        public static int scaledSize(float size) {
                            return 253694683;
                        }

                        public static long seed() {
                            return 4928878227621986243L;
                        }

                        public static void logEvent(int code, long time, float value, double weight) {
                        }

                        public static void applyAlpha(float alpha) {
                        }

                        // The remaining ad events are only forwarded to AdStateHelper.
                        @Override
                        public void onAdClicked() {
                            AdStateHelper.notifyClick(this);
                        }

                        @Override
                        public void onError(int code, String msg) {
                            AdStateHelper.notifyError(this, code, msg);
                        }

                        @Override
                        public void onResponse(boolean success, String data) {
                            AdStateHelper.notifyResult(this, success, data);
                        }

                        @Override
                        public void onSkip() {
                            AdStateHelper.notifyDone(this);
                        }
                    }
            );
            recordStep(-592660319, "");
            // Logs the reward coins right after asking for the ad; the ad's outcome arrives later
            // through the callbacks above.
            reportStatistics(originGold, StringTable.decode(new byte[]{}, new byte[]{}));
        } else {
            // Passing 0 leaves the reward parameter out of the event (see reportStatistics).
            reportStatistics(0, StringTable.decode(new byte[]{}, new byte[]{}));
            buildTag(2626412897604705212L, -6319628768729243825L, 0.77109426F);
            closeCheckin();
            finish();
        }
    }

    /**
     * Builds one statistics event from checkinInfo (day count, status, bonus flag) and the user's
     * check-in days. The reward is added only when nonzero and the flag only when non-empty, then
     * the event is sent.
     */
    private void reportStatistics(int rewardGold, String flag) {
        buildTag(9146854394451915246L, 2986594062566646223L, 0.4233818F);
        QfqStatistics stats = QfqStatistics.create(StringTable.decode(new byte[]{}, new byte[]{}))
                .params(StringTable.decode(new byte[]{}, new byte[]{}), checkinInfo.dayCount)
                .params(StringTable.decode(new byte[]{}, new byte[]{}), checkinInfo.status)
                .params(StringTable.decode(new byte[]{}, new byte[]{}), AppContext.getUserProvider().getCheckinDays())
                .params(StringTable.decode(new byte[]{}, new byte[]{}), checkinInfo.isBonus()
                    ? StringTable.decode(new byte[]{}, new byte[]{})
                    : StringTable.decode(new byte[]{}, new byte[]{}));
        scaleFactor();
        if (rewardGold != 0) {
            stats.params(StringTable.decode(new byte[]{}, new byte[]{}), rewardGold);
        }
        if (!QfqStringUtil.isStringEmpty(flag)) {
            scaleFactor();
            stats.params(StringTable.decode(new byte[]{}, new byte[]{}), flag);
        }
        stats.send();
    }

    @Override
    public void initViews(@Nullable Bundle savedInstanceState) {
        // Without a current check-in state nothing can be shown, so the screen closes before any
        // view or ad setup.
        checkinInfo = CountdownTaskManager.getInstance().getCurrentState();
        if (checkinInfo == null) {
            recordStep(127735065, "");
            finish();
            return;
        }
        int titleId = R.id.tv_title;
        getTextViewWithStyle(titleId, R.string.pub_newcomer_4_check_in_result_tips);

        if (!checkinInfo.isAdReady()) {
            AdManager2.getInstance().isVideoReady();
        }
        scaleFactor();
        Intent intent = getIntent();
        // Missing int extras default to 0, which shows 0 coins and no multiplier.
        int rewardGold = intent.getIntExtra(StringTable.decode(new byte[]{}, new byte[]{}), 0);
        int doubleCount = intent.getIntExtra(StringTable.decode(new byte[]{}, new byte[]{}), 0);
        String taskName = intent.getStringExtra(StringTable.decode(new byte[]{}, new byte[]{}));
        setTextView(titleId, StringTable.decode(new byte[]{}, new byte[]{}));
        String amountStr;
        String unitStr;
        // Same 10000 threshold as onSuccess: 12345 becomes 1.2345f in the float pattern, and 10000
        // or less uses the integer pattern.
        if (rewardGold > 10000) {
            amountStr = String.format(Locale.getDefault(), StringTable.decode(new byte[]{}, new byte[]{}), (float) rewardGold / 10000f);
            buildTag(-1445207689029494897L, 1145246923105905139L, 0.47575665F);
            unitStr = StringTable.decode(new byte[]{}, new byte[]{});
        } else {
            amountStr = String.format(Locale.getDefault(), StringTable.decode(new byte[]{}, new byte[]{}), rewardGold);
            unitStr = StringTable.decode(new byte[]{}, new byte[]{});
        }
        buildTag(4952005444268160694L, -3245962230129121245L, 0.88684356F);

        setTextView(R.id.tv_money, amountStr);
        setTextView(R.id.tv_unit, unitStr);
        // The description formats the user's check-in day count and balance from the user
        // provider.
        setTextView(R.id.tv_desc, String.format(StringTable.decode(new byte[]{}, new byte[]{}), AppContext.getUserProvider().getCheckinDays(), AppContext.getUserProvider().getBalance()));
        // A positive multiplier count shows its label as count + 1 (1 gives 2) and prepares the
        // rewarded ad early so it can play on tap.
        if (doubleCount > 0) {
            buildTag(-8428655873261310480L, -8827824432188756387L, 0.019250512F);
            TextView doubleTextView = findViewById(R.id.tv_multiple);
            doubleTextView.setText(String.format(StringTable.decode(new byte[]{}, new byte[]{}), doubleCount + 1));
            doubleTextView.setVisibility(View.VISIBLE);
            AdManager2 adManager = AdManager2.getInstance();
            Activity ref = activityRef.get();
            int position = getAdPosition();
            recordStep(-1318845391, "");
            adManager.prepareAd(ref, position, getAdType(), getAdSlotId(), getRewardPlacement());
        }

        buildTag(-9054180156806315796L, -3363222811990106560L, 0.24691808F);
        ImageView actionButton = findViewById(R.id.btn_action);
        int resId;
        // The button image depends on whether a multiplier is offered; the click handler is the
        // same either way and branches inside showDoubleRewardAd.
        if (doubleCount > 0) {
            resId = R.mipmap.pub_newcomer_4_checkin_result_btn_jiang_li_fan_bei;
        } else {
            resId = R.mipmap.pub_newcomer_4_btn_shou_xia_hong_bao;
        }
        actionButton.setImageResource(resId);
        // The lambda captures doubleCount, taskName and rewardGold as read above and passes them,
        // in that order, to parameters named rewardGold, ad and originGold.
        QfqFunctionUtil.setClickEvent(actionButton, () -> showDoubleRewardAd(doubleCount, taskName, rewardGold));
        recordStep(-230207010, "");
        AdManager2.getInstance().preload(activityRef.get());

        ImageView closeButton = findViewById(R.id.iv_close);
        QfqFunctionUtil.setClickEvent(closeButton, () -> onCloseClicked());
        recordStep(-324457792, "");
        // The close button appears only after 1000 ms, posted on the inherited handler.
        this.handler.postDelayed(() -> closeButton.setVisibility(View.VISIBLE), 1000);
    }

    /**
     * Every ad outcome ends here. Success requests the server reward with the task name; failure
     * only shows a toast and leaves the screen open, and the error text is unused.
     */
    private void handleResult(boolean success, String error, String ad) {
        if (success) {
            recordStep(-199136779, "");
            requestReward(ad);
        } else {
            ToastHelper.showToast(StringTable.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns -1 when a video is already loaded, otherwise the position stored in checkinInfo, so
     * it is valid only after initViews has set that field.
     */
    private int getAdPosition() {
        return AdManager2.getInstance().isVideoReady() ? -1 : this.checkinInfo.adPosition;
    }
}
