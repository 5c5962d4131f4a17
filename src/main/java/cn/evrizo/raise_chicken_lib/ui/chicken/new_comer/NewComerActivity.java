/*
 * Shows a new-user cash envelope with the amount passed in the launching intent, a pulsing
 * double-claim button and a 3-second countdown. When the countdown runs out or the button is
 * tapped, the activity opens RemitActivity with twice the amount and finishes. Closing or pressing
 * back instead posts a claim through ChickApi and shows NewComerResultDialogFragment on success.
 * Dismissing that dialog, a null result, or any error runs queryAutoEjectStatus, which may open
 * CheckInActivity before the activity finishes. The countdown stops in onPause and restarts in
 * onResume from the time left, which countdownMillis carries between them.
 */
package cn.evrizo.raise_chicken_lib.ui.chicken.new_comer;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import cn.evrizo.raise_chicken_lib.bean.new_comer.NewComerResultBean;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Locale;

import app.home.pager.model.CheckinConfig;
import app.home.pager.ui.CheckInActivity;


import app.config4.WalletViewModel;

import app.np.NpSettingBean;

import app.chicken2.IndexViewModel;

import app.chick.api.ResultCallback;
import app.chick.api.ChickApi;

import app.base.dialog.BaseActivity;

import vch.qfq.raise_chicken_lib.R;
import vch.qqf.common.utils.Base64Utils;
import vch.qqf.common.utils.QfqFunctionUtil;

public class NewComerActivity extends BaseActivity {

    private ImageView closeImage;
    private TextView moneyText;
    private TextView timeText;
    private LinearLayout doubleLayout;
    private NestedScrollView scrollView;

    private TextView detailContentText;
    private TextView titleText;
    private TextView accountContentText;
    private TextView accountLabel;
    private TextView detailText;

    /**
     * Read from the "chick_np_money" extra in initViews(Bundle); stays 0 when the intent lacks it.
     */
    private double money;
    private CountDownTimer countDownTimer;
    /**
     * Time left in milliseconds; starts at 3000 and is overwritten on each tick, so a timer
     * rebuilt after a pause continues where the old one stopped.
     */
    private long countdownMillis = 3000;

    /**
     * Set once a claim request is sent; later close or back presses then return at once, and
     * onResume no longer restarts the countdown.
     */
    private boolean pending = false;

    /**
     * Despite its name it does not finish directly: it fetches the settings, and the callbacks in
     * queryAutoEjectStatus call finish.
     */
    public static void closeActivity(NewComerActivity newComerActivity) {
        newComerActivity.queryAutoEjectStatus();
    }

    /**
     * 新人红包领取操作
     */
    private void requestNewComerAward(String times, Integer doubleType, Integer redType, String userReceiveEnvelopeId) {
        if (pending) {
            return;
        }
        pending = true;
        // Both shown callers, the close icon and the back press, pass null for all four arguments.
        ChickApi.getInstance().newComerDoFirst(times, doubleType, redType, userReceiveEnvelopeId, new ResultCallback<NewComerResultBean>() {
            @Override
            public void error(int errorCode, String error) {
                if (!StringUtils.isEmpty(error)) {
                    ToastUtils.showShort(error);
                }

                //关闭页面
                closeActivity(NewComerActivity.this);
            }

            /**
             * 关闭事件
             */
            private void onAwardClosed() {
                Log.e("TAG", "奖励关闭");
                closeActivity(NewComerActivity.this);
            }

            @Override
            public void onSuccess(NewComerResultBean bean) {
                // Set before the bean is checked, so it also happens when the result is null.
                IndexViewModel.getInstance().loading.setValue(true);
                // 奖励结果弹窗
                if (bean != null) {
                    // Hides the envelope content so that only the result dialog remains visible.
                    scrollView.setVisibility(View.GONE);
                    // 弹窗显示
                    NewComerResultDialogFragment resultDialogFragment = new NewComerResultDialogFragment();
                    // 设置关闭监听
                    resultDialogFragment.setDismissListener(this::onAwardClosed);
                    // Showing after the fragment manager is destroyed would throw, so the dialog
                    // is skipped.
                    if (!getSupportFragmentManager().isDestroyed() && !resultDialogFragment.isAdded()) {
                        // Formatted with two decimals and Locale.ENGLISH so the separator is a
                        // dot, e.g. 1.5 becomes "1.50"; dismissing the dialog leads through
                        // onAwardClosed to closeActivity.
                        resultDialogFragment.showResult(getSupportFragmentManager(), "newcomerAwardResult", String.format(Locale.ENGLISH, "%.2f", bean.getNpMoney()));
                    }
                } else {
                    //关闭
                    closeActivity(NewComerActivity.this);
                }

            }
        });
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_new_comer;
    }

    @Override
    public void initViews(@Nullable @org.jetbrains.annotations.Nullable Bundle data) {
        if (getIntent() != null) {
            money = getIntent().getDoubleExtra("chick_np_money", 0);
        }
        // Must run after money is read, because it writes money into moneyText.
        initViews();
        setupClickListeners();
    }

    /**
     * 设置点击监听
     */
    private void setupClickListeners() {
        // The countdown's onFinish clicks doubleLayout, so expiry follows the same goToRemit path
        // as a tap.
        QfqFunctionUtil.setClickEvent(doubleLayout, this::goToRemit);
        QfqFunctionUtil.setClickEvent(closeImage, this::onCloseClick);
    }

    /**
     * 取消倒计时
     */
    private void cancelCountDown() {
        // 倒计时
        if (countDownTimer != null) {
            countDownTimer.cancel();
            // Nulling the field makes a second cancel a no-op and marks that no timer is running.
            countDownTimer = null;
        }
    }

    /**
     * 前往提现
     */
    private void goToRemit() {
        cancelCountDown();
        Intent intent = new Intent(this, RemitActivity.class);
        // new BigDecimal(double) keeps the exact binary value, so rounding to two places with
        // HALF_UP settles it: money 0.3 is 0.2999…, doubled 0.5999…, and is sent as "0.60".
        String input = new BigDecimal(money).multiply(new BigDecimal(2)).setScale(2, RoundingMode.HALF_UP).toPlainString();
        intent.putExtra("money", input);
        startActivity(intent);
        // Finishing here means this path makes neither the claim request nor the settings query.
        finish();
    }

    /**
     * 关闭点击事件
     */
    private void onCloseClick() {
        // 倒计时
        cancelCountDown();
        requestNewComerAward(null, null, null, null);
    }

    /**
     * 初始化视图
     */
    private void initViews() {
        closeImage = findViewById(R.id.iv_close);
        moneyText = findViewById(R.id.tv_money);
        timeText = findViewById(R.id.tv_time);
        doubleLayout = findViewById(R.id.ll_double);
        scrollView = findViewById(R.id.scroll_view);
        detailContentText = findViewById(R.id.tv_detail_content);
        titleText = findViewById(R.id.tv_title);
        accountContentText = findViewById(R.id.tv_account_content);
        accountLabel = findViewById(R.id.tv_account);
        detailText = findViewById(R.id.tv_detail);

        // 加载动画
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.scale_10_to_12);
        // 设置动画执行的次数
        animation.setRepeatCount(Animation.INFINITE);
        // 设置动画反向循环
        animation.setRepeatMode(Animation.REVERSE);

        // The animation repeats forever and reverses each cycle, so the button pulses back and
        // forth.
        doubleLayout.setAnimation(animation);
        titleText.setText(Base64Utils.decodeStr(getString(R.string.new_red_envelopes_automatically_arrive)));
        // Concatenation prints the Java double form, e.g. 2 shows as "2.0" and 1.5 as "1.5".
        moneyText.setText(money + "");
        detailContentText.setText(Base64Utils.decodeStr(getString(R.string.wait_to_withdraw)));
        accountContentText.setText(Base64Utils.decodeStr(getString(R.string.loose_change)));
        accountLabel.setText(Base64Utils.decodeStr(getString(R.string.entry_account)));
        detailText.setText(Base64Utils.decodeStr(getString(R.string.entry_details)));
    }

    private void startCountDown() {
        // Ticks once a second over whatever countdownMillis still holds.
        countDownTimer = new CountDownTimer(countdownMillis, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
                // The shown value is whole seconds left plus one, e.g. 2999 ms displays "3s" and
                // 400 ms displays "1s".
                countdownMillis = millisUntilFinished;
                //倒计时
                if (timeText != null)
                    timeText.setText("（" + (millisUntilFinished / 1000 + 1) + "s）");
            }

            @Override
            public void onFinish() {
                if (doubleLayout != null) {
                    doubleLayout.performClick();
                }
            }
        };
        // An exception from start is printed and swallowed, leaving the screen without a running
        // countdown.
        try {
            countDownTimer.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called; back acts like the close icon, and the activity
        // finishes only after the claim and settings callbacks.
        cancelCountDown();
        requestNewComerAward(null, null, null, null);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        cancelCountDown();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Paired with onResume, which restarts a new timer from countdownMillis unless a claim is
        // pending.
        cancelCountDown();
    }

    @Override
    public void onResume() {
        super.onResume();

        // 倒计时
        if (countdownMillis > 0 && !pending) {
            // The timer is built here on every resume, including the first after initViews, so
            // this is where the countdown first starts.
            startCountDown();
        }
    }

    @Override
    public int getStatusBarColor() {
        return 0xFF000000;
    }


    /**
     * Both callbacks set WalletViewModel loading to true and finish unless the activity is already
     * finishing; only success may first open the check-in screen.
     */
    private void queryAutoEjectStatus() {

        ChickApi.getInstance().getNpSetting(new ResultCallback<NpSettingBean>() {
            @Override
            public void error(int errorCode, String error) {
                //关闭页面
                if (!StringUtils.isEmpty(error)) {
                    ToastUtils.showShort(error);
                }
                WalletViewModel.getInstance().loading.setValue(true);
                if (!isFinishing()) {
                    finish();
                }
            }

            @Override
            public void onSuccess(NpSettingBean bean) {
                if (bean != null && bean.getCheckinConfig() != null) {

                    // Stored before the auto-open check, so the config is saved even when no
                    // check-in screen opens.
                    NpSettingBean.saveCheckinConfig(bean.getCheckinConfig());

                    CheckinConfig config = bean.getCheckinConfig();
                    // Opens check-in only when auto-eject and check-in are both on, no countdown
                    // remains and some check-ins are left, e.g. countdown 0 with remain 1 opens
                    // it, remain 0 does not.
                    if (config.isAutoEjectWindow()
                            && config.isCheckinIsOpen()
                            && config.getCheckinCountdown() == 0
                            && config.getCheckinRemain() > 0) {
                        // Started with request code 20001, just before this activity finishes
                        // below.
                        CheckInActivity.start(NewComerActivity.this, 20001);
                    }
                }
                WalletViewModel.getInstance().loading.setValue(true);
                if (!isFinishing()) {
                    finish();
                }
            }
        });
    }
}
