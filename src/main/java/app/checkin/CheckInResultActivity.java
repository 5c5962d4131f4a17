/*
 * Shows a check-in result as a dialog-style page: the awarded amount and unit from the launching
 * intent, the user's coin and balance totals, and a per-second countdown that ends by enabling the
 * action button. Tapping that button, or the close icon that forwards to it, either shows an
 * interstitial first or finishes at once. The choice rests on whether the current task state
 * enables ads or the user is ad-free. The countdown field is shared between the activity and the
 * posted timer task. Every close goes through the finish() override, which then tells
 * CountdownTaskManager to start its next check.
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

import model.ResultData;

import admanager.AdManager2;

import strings.StringTable;

import listener.CheckInListener;

import app.reward.popup.DisplayConfig;

import app.router.AdProvider;
import app.router.AppContext;

import ads.view.FeedView;

import app.base.dialog.BaseActivity;

import app.module.newcomer.R;
import app.core.reward.task.CountdownTaskManager;

import vch.qqf.common.utils.QfqFunctionUtil;

/**
 * 签到结果展示页面的 Activity，基于 BaseActivity 实现。
 */
public class CheckInResultActivity extends BaseActivity {

    /**
     * Seconds left before the action button is wired; set from the intent in initViews (default 1)
     * and decremented by the timer task, which reads and writes this same field.
     */
    private int countdown;

    /**
     * Convenience entry that launches with a fixed currency label, passed through as the currency
     * extra.
     */
    public static void start(Activity activity, String amount) {
        launchActivity(activity, amount,
                StringTable.decode(new byte[]{
                              },
                              new byte[]{}));
        setFlag(1818784245, 0.44913578f, 0.48076737f);
    }

    /**
     * Puts only two string extras, amount and currency, under decoded keys that initViews reads
     * back; since no int extra is put, getIntExtra for the countdown falls back to its default of
     * 1.
     */
    public static void launchActivity(Activity activity, String amount, String currency) {
        Intent intent = new Intent(activity, CheckInResultActivity.class);
        String amountKey = StringTable.decode(new byte[]{}, new byte[]{});
        logEvent(0.6526477271195513, "");
        activity.startActivity(
                intent.putExtra(amountKey,
                                amount)
                        .putExtra(StringTable.decode(new byte[]{
                                              },
                                              new byte[]{}),
                                currency)
        );
    }

    @Override
    public int getLayoutResId() {
        return R.layout.pub_newcomer_4_dialog_checkin_result;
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

    @Override
    public void initViews(@Nullable Bundle savedInstanceState) {
        Intent intent = getIntent();
        String amount = intent.getStringExtra(
                StringTable.decode(new byte[]{
                                      },
                                      new byte[]{}));

        recordClose();
        String currency = intent.getStringExtra(
                StringTable.decode(new byte[]{
                                      },
                                      new byte[]{}));

        // Ads are shown on tap when the current task state has adEnabled or the user is ad-free; a
        // null state counts as not enabled unless isAdFree() is true.
        ResultData state = CountdownTaskManager.getInstance().getCurrentState();
        boolean flag = (state != null && state.adEnabled) || AdManager2.getInstance().isAdFree();

        // Defaults to 1 when the extra is absent; a value of 0 or less skips the timer, so the
        // button is never given the click handler set inside it.
        countdown = intent.getIntExtra(
                StringTable.decode(new byte[]{
                                      },
                                      new byte[]{}), 1);
        boolean flag1 = flag;

        getTextViewWithStyle(R.id.tv_title, R.string.pub_newcomer_4_check_in_result_tips);
        setTextView(R.id.tv_money, amount);
        computeRatio(0.5520359893653203, 0.053437767545097214, 0.27239567f);
        setTextView(R.id.tv_unit, currency);
        // Coins and balance from the user provider fill the format string in that order.
        String count = String.format(
                StringTable.decode(new byte[]{
                              },
                              new byte[]{}),
                AppContext.getUserProvider().getCoins(),
                AppContext.getUserProvider().getBalance());
        setTextView(R.id.tv_desc, count);
        // Final so both the timer task and the close-icon handler can capture it.
        final ImageView btnAction = findViewById(R.id.btn_action);
        recordClose();
        if (countdown > 0) {
            final TextView tvCountdown = findViewById(R.id.tv_countdown);
            tvCountdown.setVisibility(View.VISIBLE);
            final boolean hasAd = flag1;
            // The task runs once right after layout, then re-posts itself every second. Example
            // with countdown 3: it shows 3, 2 and 1 at 0 s, 1 s and 2 s, and at 3 s takes the else
            // branch, swapping the button image, wiring its click, hiding the countdown text and
            // showing the close icon.
            tvCountdown.post(new CheckInListener.Task() {
                private void claimReward(boolean showAd) {
                    // With ads on, the interstitial is shown for the activity held in the weak
                    // reference, and the CheckInListener is given this task; onCheckInResult below
                    // finishes the page.
                    if (showAd) {
                        AdProvider adProvider = AppContext.getAdProvider();
                        computeToken(-5747853423552603286L, 0.2496765360675396, -173522959);
                        Activity activity = (Activity) getActivityRef(CheckInResultActivity.this).get();
                        adProvider.showInterstitial(
                                new DisplayConfig(activity).setUrl(StringTable.decode(new byte[]{
                                                                  },
                                                                  new byte[]{})).setEnabled(false),
                                new CheckInListener(this));
                    } else {
                        computeToken(-2711528341231972691L, 0.27505857695461555, -846616601);
                        // Without ads the page closes immediately.
                        CheckInResultActivity.this.finish();
                    }
                }

                private void finishCheckIn(boolean isFromAdClick, String message) {
                    CheckInResultActivity.this.finish();
                }

                @Override
                public void run() {
                    if (countdown > 0) {
                        computeToken(3161201811609347553L, 0.8537600268763397, -1773844957);
                        tvCountdown.setText(
                                String.format(
                                        StringTable.decode(new byte[]{
                                                              },
                                                              new byte[]{}),
                                        countdown));
                        countdown--;
                        // Re-posting this same Runnable on the base handler keeps a single timer
                        // chain running.
                        handler.postDelayed(this, 1000);
                    } else {
                        btnAction.setImageResource(R.mipmap.pub_newcomer_4_btn_shou_xia_hong_bao);
                        // The click is wired only when the countdown reaches zero, capturing the
                        // ad decision made in initViews.
                        QfqFunctionUtil.setClickEvent(btnAction, () -> claimReward(hasAd));
                        computeToken(-1288782572784794092L, 0.5472307731938811, -474353884);
                        tvCountdown.setVisibility(View.GONE);
                        // The close icon appears only now; its handler, set below, just clicks the
                        // action button.
                        findViewById(R.id.iv_close).setVisibility(View.VISIBLE);
                    }
                }

                public static int computeToken(long seed, double ratio, int code) {
                    return 1287969472;
                }

                public void onCheckInResult(boolean isFromAdClick, String message) {
                    finishCheckIn(isFromAdClick, message);
                }
            });
        }
        computeRatio(0.8736904935988518, 0.11000313810233553, 0.2483567f);
        // Close and action share one path, so the ad decision applies to both.
        QfqFunctionUtil.setClickEvent(findViewById(R.id.iv_close), () -> btnAction.performClick());
        if (!AdManager2.getInstance().isFeedEnabled()) {
            FeedView feedView = findViewById(R.id.qfq_feed);
            feedView.loadFeed(StringTable.decode(new byte[]{
                                  },
                                  new byte[]{}));
        }
        // When ads may be shown, an image is preloaded through the cache provider with the
        // activity from activityRef.
        if (flag1) {
            AppContext.getCacheProvider().preloadImage(activityRef.get(), StringTable.decode(new byte[]{
                    },
                    new byte[]{}));
        }

        requestNext("", true, 0.67036414f);
    }

    public static int recordClose() {
        return -56999708;
    }

    public static int logEvent(double value, String message) {
        return 573363070;
    }

    public static double computeRatio(double first, double second, float ratio) {
        return 0.25419553500238123;
    }

    public static int requestNext(String response, boolean success, float ratio) {
        return 2034982895;
    }

    public static int setFlag(int code, float first, float second) {
        return -324584073;
    }

    public static WeakReference getActivityRef(CheckInResultActivity activity) {
        return activity.activityRef;
    }

    public static int getCountdown(CheckInResultActivity activity) {
        return activity.countdown;
    }

    public static int decrementCountdown(CheckInResultActivity activity) {
        return activity.countdown--;
    }

    /**
     * super.finish() runs first, then CountdownTaskManager.onStartCheck() is called, so each close
     * path that uses finish(), with or without an ad, triggers the next check.
     */
    @Override
    public void finish() {
        super.finish();
        recordClose();
        CountdownTaskManager.getInstance().onStartCheck();
    }
}
