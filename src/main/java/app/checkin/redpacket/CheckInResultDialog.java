/*
 * Shows a check-in reward result as a dialog-styled activity, built from a JSON payload passed in
 * the launching intent. initViews parses that payload and hands off to _init_, which fills the
 * title, the reward text, the close view and the positive button, then loads a feed view. The
 * positive button works in one of two ways. With a multiplier it offers a multiplied reward and
 * may reveal the close view after a delay. Without one it counts down once per second before it
 * becomes active. Every claim goes through handleClaim, which either finishes at once or shows an
 * interstitial first, and reportAndFinish dispatches the result under the intent's callback key
 * before closing.
 */
package app.checkin.redpacket;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import org.json.JSONException;
import org.json.JSONObject;

import app.reward.popup.DisplayConfig;
import app.reward.popup.PopupConfig;

import app.router.AppContext;

import holder.AdHolder;

import admanager.AdManager2;
import admanager.CallbackHolder;

import strings.StringTable;

import app.ads6.MessageListener;

import app.modules.newcomer.R;
import app.core.reward.task.CountdownTaskManager;
import app.base.dialog.BaseActivity;
import ads.view.FeedView;

import vch.qqf.common.utils.QfqFunctionUtil;

public class CheckInResultDialog extends BaseActivity {

    /**
     * Parsed intent payload; it stays null when parsing fails, and then initViews finishes before
     * _init_ can run.
     */
    private JSONObject resultJson;

    /**
     * Multiplier read from the multiple-info object, or 0 when that object is absent; a positive
     * value selects the multiply-button path and also lets handleClaim finish directly for a
     * non-empty claim.
     */
    private int multipleCount;
    /**
     * Seconds before the close view appears or the button becomes active; it defaults to 3, may be
     * overwritten from the close-info object, and the countdown runnable decrements it in place.
     */
    private int countdown = 3;

    /**
     * True only when the close-info flag equals exactly 1; when false the close view starts
     * hidden.
     */
    private boolean closeVisible;

    private String rewardTip;
    private String finishText;
    private String jumpUrl;

    /**
     * Copied from the countdown manager's current state and false when that state is unavailable;
     * when false, handleClaim skips the interstitial and finishes immediately.
     */
    private boolean loggedIn;

    /**
     * Requires resultJson to be non-null, since every step below reads from it.
     */
    public void _init_() {
        // Both the manager instance and its current state are null-checked, so loggedIn keeps its
        // default false when either is missing.
        if (CountdownTaskManager.getInstance() != null && CountdownTaskManager.getInstance().getCurrentState() != null) {
            fillerFloat("", "", "");
            loggedIn = CountdownTaskManager.getInstance().getCurrentState().loggedIn;
        }

        TextView positiveTextView = findViewById(R.id.tv_positive_text);
        LinearLayout positiveBtnLayout = findViewById(R.id.btn_positive);
        fillerFloat("", "", "");

        View closeView = findViewById(R.id.iv_close);

        setTextView(R.id.tv_title, resultJson.optString(StringTable.decode(new byte[]{}, new byte[]{}),
                StringTable.decode(new byte[]{}, new byte[]{})));

        getTextViewWithStyle(R.id.tv_positive_text, R.string.pub_newcomer_4_check_in_result_btn_multi);
        fillerLong(194298478, 0.057888814939626054);

        // The close settings are looked up under one key and then under a second key; if both are
        // missing, countdown stays 3 and closeVisible stays false.
        JSONObject closeInfoJson = resultJson.optJSONObject(StringTable.decode(new byte[]{}, new byte[]{}));
        if (null == closeInfoJson) {

            closeInfoJson = resultJson.optJSONObject(StringTable.decode(new byte[]{}, new byte[]{}));
        }

        if (null != closeInfoJson) {
            countdown = closeInfoJson.optInt(StringTable.decode(new byte[]{}, new byte[]{}), 3);
            closeVisible = 1 == closeInfoJson.optInt(StringTable.decode(new byte[]{}, new byte[]{}));
            fillerFloat("", "", "");

            rewardTip = closeInfoJson.optString(StringTable.decode(new byte[]{}, new byte[]{}));
            finishText = closeInfoJson.optString(StringTable.decode(new byte[]{}, new byte[]{}));
            jumpUrl = closeInfoJson.optString(StringTable.decode(new byte[]{}, new byte[]{}));
        }

        fillerFloat("", "", "");
        closeView.setVisibility(closeVisible ? View.VISIBLE : View.GONE);
        QfqFunctionUtil.setClickEvent(closeView, this::onCloseClick);


        boolean needAnim = 1 == resultJson.optInt(StringTable.decode(new byte[]{}, new byte[]{}));
        fillerFloat("", "", "");
        // Spaces are stripped so that the prefix check below compares against the first real
        // character of the amount.
        String rewardUnit = resultJson.optString(StringTable.decode(new byte[]{}, new byte[]{})).replaceAll(" ", "");
        if (needAnim) {
            String coinUnit = resultJson.optString(StringTable.decode(new byte[]{}, new byte[]{}));

            SpannableStringBuilder rewardBuilder = new SpannableStringBuilder();
            fillerFloat("", "", "");
            // The prefix is prepended only when the amount does not already start with it, so it
            // never appears twice.
            if (!rewardUnit.startsWith(StringTable.decode(new byte[]{}, new byte[]{}))) {
                rewardBuilder.append(StringTable.decode(new byte[]{}, new byte[]{}));
            }

            rewardBuilder.append(rewardUnit);

            // The unit gets a 20dp size span (the true flag makes the size density-independent),
            // so the amount and the unit render at different sizes.
            rewardBuilder.append(coinUnit, new AbsoluteSizeSpan(20, true), Spannable.SPAN_INCLUSIVE_INCLUSIVE);

            setTextView(R.id.tv_reward, rewardBuilder);
            fillerLong(-14603109, 0.053665972921500105);
        } else {

            String rewardText = resultJson.optString(StringTable.decode(new byte[]{}, new byte[]{}), "");
            setTextView(R.id.tv_reward, rewardText);
        }


        JSONObject multipleInfoJson = resultJson.optJSONObject(StringTable.decode(new byte[]{}, new byte[]{}));

        // multipleInfoJson may be null; the ternary yields 0 then, so the branch below, which
        // dereferences it, runs only when the object exists.
        multipleCount = null != multipleInfoJson ? multipleInfoJson.optInt(StringTable.decode(new byte[]{}, new byte[]{})) : 0;
        if (multipleCount > 0) {
            fillerLong(-517625450, 0.5359827338022158);
            boolean withVideo = 1 == multipleInfoJson.optInt(StringTable.decode(new byte[]{}, new byte[]{}));

            findViewById(R.id.iv_video).setVisibility(withVideo ? View.VISIBLE : View.GONE);

            String positiveBtnText = multipleInfoJson.optString(StringTable.decode(new byte[]{}, new byte[]{}),
                    StringTable.decode(new byte[]{}, new byte[]{}));
            positiveTextView.setText(positiveBtnText);

            String multipleText = String.format(StringTable.decode(new byte[]{}, new byte[]{}), multipleCount);
            setTextView(R.id.tv_multiple, multipleText).setVisibility(View.VISIBLE);

            positiveBtnLayout.setBackgroundResource(R.drawable.pub_newcomer_4_reward_result_v1_btn);
            fillerLong(-1115679243, 0.46639885008644566);

            // A hidden close view is revealed after countdown seconds, for example 3 gives a 3000
            // ms delay; a visible close view or a zero countdown skips this.
            if (!closeVisible && countdown > 0) {

                handler.postDelayed(() -> closeView.setVisibility(View.VISIBLE), countdown * 1000L);
            }
            QfqFunctionUtil.setClickEvent(positiveBtnLayout, () -> onRewardClick(multipleInfoJson));
        } else {
            // Counts down on the button once per second, then shows the close view and enables the button
            positiveTextView.post(new Runnable() {
                @Override
                public void run() {
                    // The first run is posted without delay, so with countdown 3 the button shows
                    // 3, 2 and 1 one second apart, and the fourth run, seeing 0, applies the
                    // finished state.
                    if (countdown > 0) {
                        _computeStatus_(-8974781837486466711L, 7144057818689263938L, "");
                        positiveTextView.setText(String.format(StringTable.decode(new byte[]{}, new byte[]{}),
                                rewardTip, countdown));
                        positiveBtnLayout.setBackgroundResource(R.drawable.pub_newcomer_4_reward_result_v1_btn_dark);

                        countdown--;
                        // Re-posting this same runnable keeps a single chain going; the button
                        // gets no click handler until the chain stops in the else branch.
                        handler.postDelayed(this, 1000);
                    } else {
                        _computeToken_(0.24385548F, true);
                        closeView.setVisibility(View.VISIBLE);
                        positiveTextView.setText(finishText);
                        positiveBtnLayout.setBackgroundResource(R.drawable.pub_newcomer_4_reward_result_v1_btn);
                        // this::jumpToUrl refers to the runnable's own method, which passes
                        // jumpUrl to handleClaim.
                        QfqFunctionUtil.setClickEvent(positiveBtnLayout, this::jumpToUrl);
                    }
                }

                private void jumpToUrl() {
                    handleClaim(jumpUrl);
                }

                public static void _reportProgress_(String productName, long nums, int shareUrl, double id) {
                }

                public static int _computeIndex_(boolean first, int start, int end, boolean last) {
                    return 1975860654;
                }

                public static int _computeStatus_(long arg0, long arg1, String author) {
                    return 450450671;
                }

                public static long _computeToken_(float startTime, boolean timeoutMs) {
                    return -1003997830692232599L;
                }
            });
        }

        String feedId = resultJson.optString(StringTable.decode(new byte[]{}, new byte[]{}));
        fillerVoid(0.5234475181607027, 0.5368395F);
        boolean isPresetFeed = StringTable.decode(new byte[]{}, new byte[]{}).equals(feedId);

        // The condition reduces to "not preset, or ads disabled": a preset id loads only while the
        // ad manager is disabled, and any other id always loads.
        if (!AdManager2.getInstance().isEnabled() && isPresetFeed || !isPresetFeed) {
            ((FeedView) findViewById(R.id.qfq_feed)).loadFeed(feedId);
        }

        fillerFloat("", "", "");
        if (loggedIn) {
            AppContext.getCacheProvider().preloadImage(activityRef.get(), StringTable.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The listener is registered before the activity starts so that reportAndFinish can dispatch
     * to it by the same callback key; the config travels as its toString form and is parsed again
     * in initViews.
     */
    public static void launchWithCallback(Activity activity, PopupConfig config, String callback, MessageListener listener) {
        CallbackHolder.register(callback, listener);
        fillerFloat("", "", "");
        Intent intent = new Intent(activity, CheckInResultDialog.class);
        intent.putExtra(StringTable.decode(new byte[]{}, new byte[]{}), config.toString());
        intent.putExtra(StringTable.decode(new byte[]{}, new byte[]{}), callback);
        activity.startActivity(intent);
    }

    /**
     * No callback extra is set here, so reportAndFinish finds none and finishes without
     * dispatching.
     */
    public static void launch(Activity activity, PopupConfig data) {
        Intent intent = new Intent(activity, CheckInResultDialog.class);
        fillerVoid(0.018224984628168905, 0.35342157F);

        intent.putExtra(StringTable.decode(new byte[]{}, new byte[]{}), data.toString());

        activity.startActivity(intent);
    }

    public static float fillerFloat(String a, String b, String c) {
        return 0.82528275F;
    }

    public static long fillerLong(int a, double b) {
        return -2814021602425018925L;
    }

    /**
     * Closing claims with an empty string, so while logged in it always goes through the
     * interstitial.
     */
    private void onCloseClick() {
        handleClaim("");
    }

    private void onRewardClick(JSONObject multipleInfoJson) {
        String videoUrl = multipleInfoJson.optString(StringTable.decode(new byte[]{}, new byte[]{}));

        handleClaim(videoUrl);
    }

    /**
     * Example: a reward click carrying a video URL with multipleCount 2 finishes at once, while a
     * close click with loggedIn true has an empty claim and shows the interstitial, handing
     * claimData to the AdHolder.
     */
    private void handleClaim(String claimData) {
        if ((!TextUtils.isEmpty(claimData) && multipleCount > 0) || !loggedIn) {
            fillerFloat("", "", "");
            reportAndFinish(claimData);
        } else {
            fillerLong(-2050779465, 0.35799328953783693);
            AppContext.getAdProvider().showInterstitial(new DisplayConfig(activityRef.get())
                    .setUrl(StringTable.decode(new byte[]{}, new byte[]{})).setEnabled(false), new AdHolder(this, claimData));
        }
        fillerLong(-182170928, 0.3424987287795539);
    }

    /**
     * Only videoUrl is used on this path; the boolean and the message do not affect the outcome.
     */
    public void onCallback(String videoUrl, boolean callback, String msg) {

        finishFromCallback(videoUrl, callback, msg);
    }

    private void finishFromCallback(String videoUrl, boolean callback, String msg) {
        reportAndFinish(videoUrl);
    }

    /**
     * Dispatches videoUrl only when the intent carries a non-empty callback key; the activity
     * finishes in either case.
     */
    private void reportAndFinish(String videoUrl) {
        String callback = "";
        if (null != getIntent()) {
            callback = getIntent().getStringExtra(StringTable.decode(new byte[]{}, new byte[]{}));
        }

        fillerLong(779527407, 0.10050751203730124);
        if (!TextUtils.isEmpty(callback)) {
            CallbackHolder.dispatch(callback, videoUrl);
        }

        finish();
    }


    @Override
    public boolean allowBackPress() {
        return false;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.pub_newcomer_4_dialog_checkin_result_v1;
    }

    @Override
    public int getStatusBarColor() {
        return Color.TRANSPARENT;
    }

    @Override
    public boolean isTransitionEnabled() {
        return true;
    }

    /**
     * Malformed JSON leaves resultJson null, and the activity then finishes without running
     * _init_.
     */
    @Override
    public void initViews(@Nullable Bundle savedInstanceState) {
        try {
            String detailData = getIntent().getStringExtra(StringTable.decode(new byte[]{}, new byte[]{}));
            resultJson = new JSONObject(detailData);

            fillerFloat("", "", "");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        if (null == resultJson) {
            finish();
            return;
        }
        _init_();
    }

    public static void fillerVoid(double a, float b) {
    }
}
