/*
 * Shows a withdrawal success screen with the amount from the "money" extra and a notification
 * banner that hides after three seconds or when tapped. initViews reads the extras, then
 * setupViews finds the views and clones the parent constraints, then clicks are bound, then init
 * sets the texts and schedules the hide; both hide paths need the constraint set from setupViews.
 * The make-money button checks the remaining count from IndexViewModel and, if any remain, shows a
 * coin loading dialog and asks RewardAdManager for an extra reward, with a flag blocking
 * overlapping requests. Closing or pressing back resets IndexViewModel's completed value when the
 * intent asked for it.
 */
package cn.evrizo.raise_chicken_lib.activity_dialog;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import cn.evrizo.raise_chicken_lib.dialog_fragment.CoinLoadDialogFragment;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;


import app.chicken2.IndexViewModel;

import app.util.config.StateChangeListener;

import reward.RewardAdManager;

import app.base.dialog.BaseActivity;

import vch.qfq.raise_chicken_lib.R;
import vch.qqf.common.utils.Base64Utils;
import vch.qqf.common.utils.QfqFunctionUtil;

/**
 * 提现成功页面
 * 通过Intent传递参数：
 * - money: 提现金额
 */
public class WithDrawSuccessActivityDialog extends BaseActivity {
    /**
     * Set while a loadExtraReward call is pending and cleared in its callback.
     */
    private boolean isRequesting = false;
    private CoinLoadDialogFragment coinLoadingDialog;
    /**
     * Kept as a field, together with hideRunnable, so the scheduled hide can be cancelled by a tap
     * or in onDestroy.
     */
    private Handler handler2;
    private Runnable hideRunnable;
    private int remainingDraws;
    private String moneyAmount;
    private boolean shouldUpdateTimer;
    private TextView withdrawSuccessText;
    private TextView makeMoneyText;
    private TextView notificationNameText;
    private TextView notificationContentText;
    private TextView moneyText;
    private TextView unitText;
    private ImageView makeMoneyButton;
    private ImageView closeButton;
    private ConstraintLayout notificationLayout;
    private ConstraintLayout parentLayout;
    private ConstraintSet constraintSet;


    private void init() {
        withdrawSuccessText.setText(Base64Utils.decodeStr(getString(R.string.withdraw_success)));
        makeMoneyText.setText(Base64Utils.decodeStr(getString(R.string.make_money_immediately)));
        notificationNameText.setText(Base64Utils.decodeStr(getString(R.string.wechat_pay)));
        notificationContentText.setText(Base64Utils.decodeStr(getString(R.string.withdraw_success_notification_content)));
        // A missing or empty amount is shown as empty text.
        if (StringUtils.isEmpty(moneyAmount)) {
            moneyText.setText("");
        } else {
            moneyText.setText(moneyAmount);
        }
        // 3秒后隐藏通知
        handler2 = new Handler(Looper.getMainLooper());
        hideRunnable = this::hideNotification;
        // Posted on the main looper so the constraint change runs on the UI thread, 3000 ms after
        // init.
        handler2.postDelayed(hideRunnable, 3000);

    }

    private void bindClickListeners() {
        QfqFunctionUtil.setClickEvent(notificationLayout, this::onNotificationDismissed);
        QfqFunctionUtil.setClickEvent(closeButton, this::onCloseClicked);
        QfqFunctionUtil.setClickEvent(makeMoneyButton, this::onMakeMoneyClicked);
    }

    private void hideNotification() {
        {
            // Uses the set cloned in setupViews, so only the banner's visibility changes;
            // INVISIBLE keeps the banner's space in the layout.
            constraintSet.setVisibility(notificationLayout.getId(), View.INVISIBLE);
            constraintSet.applyTo(parentLayout);
        }
    }


    private void requestCoinLoad() {
        if (coinLoadingDialog == null) {
            coinLoadingDialog = new CoinLoadDialogFragment();
        }
        // The dialog check runs before the isRequesting guard, and a tap during a pending request
        // does not start a second load.
        if (!getSupportFragmentManager().isDestroyed() && !coinLoadingDialog.isAdded()) {
            coinLoadingDialog.show(getSupportFragmentManager(), "coinLoading");
        }
        if (isRequesting) return;
        isRequesting = true;
        RewardAdManager.getInstance().loadExtraReward(this, new StateChangeListener() {
            @Override
            public void onStateChanged(boolean showToast) {
                // Any state change ends the request: the flag clears so the next tap can load
                // again, and the dialog is dismissed whatever showToast says.
                isRequesting = false;
                if (coinLoadingDialog != null) {
                    coinLoadingDialog.dismiss();
                }
            }
        });
    }

    private void setupViews() {
        parentLayout = findViewById(R.id.cl_parent);
        notificationLayout = findViewById(R.id.cl_notification);
        closeButton = findViewById(R.id.iv_close);
        moneyText = findViewById(R.id.tv_money);
        makeMoneyButton = findViewById(R.id.iv_make_money);
        withdrawSuccessText = findViewById(R.id.tv_withdraw_success);
        makeMoneyText = findViewById(R.id.tv_make_money);
        notificationNameText = findViewById(R.id.tv_notification_name);
        notificationContentText = findViewById(R.id.tv_notification_content);
        unitText = findViewById(R.id.tv_unit);
        unitText.setText(Base64Utils.decodeStr(getString(R.string.yuan)));
        constraintSet = new ConstraintSet();
        constraintSet.clone(parentLayout);
    }

    private void onMakeMoneyClicked() {
        // remainingDraws is refreshed on each tap so that draws used on this page are counted.
        remainingDraws = IndexViewModel.getInstance().getRemainCount(1);
        // With zero or fewer remaining, the method shows a short toast and stops before any dialog
        // or request.
        if (remainingDraws <= 0) {
            // 今日次数已用完
            ToastUtils.showShort("休息一下吧，明天可继续领");
            return;
        }
        requestCoinLoad();
    }

    private void onNotificationDismissed() {
        constraintSet.setVisibility(notificationLayout.getId(), View.INVISIBLE);
        constraintSet.applyTo(parentLayout);

        // Cancelling the pending hide after a manual dismiss keeps the timer from applying the
        // same change again later.
        if (hideRunnable != null && handler2 != null) {
            handler2.removeCallbacks(hideRunnable);
        }
    }

    private void onCloseClicked() {
        // 只有当 shouldUpdateTimer 为 true 时才发送消息
        resetUpdateFlag();
        finish();
    }

    private void resetUpdateFlag() {
        // completed is set to false only when the isUpdateExtraDrawMissionTimer extra was true;
        // otherwise the view model is left alone.
        if (shouldUpdateTimer) {
            IndexViewModel.getInstance().completed.setValue(false);
        }
    }

    /**
     * Back behaves like the close button: it resets the flag, then finishes.
     */
    @Override
    public void onBackPressed() {
        resetUpdateFlag();
        finish();
    }

    @Override
    public void onDestroy() {
        // Removes the pending hide so it does not run against this activity after it is destroyed.
        if (handler2 != null && hideRunnable != null) {
            handler2.removeCallbacks(hideRunnable);
        }
        super.onDestroy();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.dialog_fragment_withdraw_success;
    }

    @Override
    public void initViews(@Nullable @org.jetbrains.annotations.Nullable Bundle bundle) {
        if (getIntent() != null) {
            // 通过Intent获取参数
            moneyAmount = getIntent().getStringExtra("money");
            // Defaults to false, so without the extra, closing never touches IndexViewModel.
            shouldUpdateTimer = getIntent().getBooleanExtra("isUpdateExtraDrawMissionTimer", false);
        }
        // 初始视图
        setupViews();
        // 绑定监听器
        bindClickListeners();
        // 初始化文字和通知
        init();
    }

    @Override
    public boolean isTransitionEnabled() {
        return true;
    }

    @Override
    public int getStatusBarColor() {
        return 0xFF000000;
    }

}
