/*
 * Shows a full-screen reward dialog with the progress of the first type-1 mission from
 * IndexViewModel. It plays a slide, scale and flip entrance, then loops a pulsing open button with
 * a pointing finger. initViews runs the steps in a fixed order: mission data is read before the
 * views show it, and the ConstraintSet is cloned in bindViews before init and the animations edit
 * it. Tapping open requests an extra reward through RewardAdManager behind a loading dialog.
 * Closing either finishes at once or first shows a native ad, depending on a RewardSettings flag.
 * IndexViewModel.completed is set true on entry and false on each exit through closeDialog or
 * showAd.
 */
package cn.evrizo.raise_chicken_lib.activity_dialog;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import app.ads6.AdListeners;
import app.ads6.AdStateHelper;
import app.base.dialog.BaseActivity;
import app.chicken2.IndexViewModel;
import app.util.config.StateChangeListener;
import app.reward.popup.DisplayConfig;
import reward.RewardAdManager;
import reward.RewardSettings;
import app.router.AppContext;

import cn.evrizo.raise_chicken_lib.bean.index.IndexData;
import cn.evrizo.raise_chicken_lib.bean.index.IndexMissionData;
import cn.evrizo.raise_chicken_lib.dialog_fragment.CoinLoadDialogFragment;
import cn.evrizo.raise_chicken_lib.dialog_fragment.LoadingDialogFragment;

import com.airbnb.lottie.LottieAnimationView;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;

import vch.qfq.raise_chicken_lib.R;
import vch.qqf.common.utils.QfqFunctionUtil;

public class ExtraRedPacketActivityDialog extends BaseActivity {

    private ImageView closeButton;

    /**
     * Mission progress as a whole percent, capped at 100; it stays 0 when no type-1 mission is
     * found.
     */
    private int progress;
    /**
     * 还剩几次奖励机会
     */
    private int remainCount;
    private ImageView openButton;
    private ConstraintLayout contentLayout;
    private ProgressBar progressBar;
    private TextView progressText;
    private ImageView fingerView;

    private LottieAnimationView apertureBg;
    private LoadingDialogFragment loadingDialog;
    private CoinLoadDialogFragment coinDialog;
    /**
     * Set while a loadExtraReward call is pending, so repeated taps on open start only one
     * request.
     */
    private boolean isCoinRequesting = false;
    /**
     * Set once an ad load starts and never cleared, since the ad's onFinish closes the activity.
     */
    private boolean isAdRequested = false;
    /**
     * One shared set, cloned once from contentLayout. Each applyTo pushes every change made so far
     * (bias, close and finger visibility), so later calls keep earlier changes.
     */
    private ConstraintSet constraintSet;
    /**
     * Holds only the endless finger and button loop, so onDestroy can cancel it.
     */
    private AnimatorSet animatorSet;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_dialog_extra_red_packet;
    }

    @Override
    public void initViews(@Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        // Must run before init, which writes progress into the bar, text and bias.
        loadMissionData();
        bindViews();
        initClickEvents();
        init();
        playEntranceAnimation();
        // Set true on entry; closeDialog and showAd set it back to false before finishing.
        IndexViewModel.getInstance().completed.setValue(true);
    }

    @Override
    public int getStatusBarColor() {
        return Color.BLACK;
    }

    @Override
    public void onBackPressed() {
        closeDialog();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The finger animators repeat forever, so they are cancelled here to stop them running on
        // detached views.
        if (animatorSet != null) {
            animatorSet.cancel();
            animatorSet = null;
        }
    }

    private void loadMissionData() {
        IndexData data = IndexViewModel.getInstance().getIndexData();
        if (data == null || data.getIndexMissionDataList() == null || data.getIndexMissionDataList().isEmpty()) {
            return;
        }
        for (IndexMissionData model : data.getIndexMissionDataList()) {
            // Only the first mission of type 1 is used; the return skips any later ones.
            if (model.getType() == 1) {
                progress = (int) (model.getCurrentProgress() / model.getTotalProgress() * 100f);
                // Only the upper end is clamped; the value is not raised if it falls below 0.
                progress = Math.min(progress, 100);
                remainCount = model.getRemain();
                return;
            }
        }

    }

    /**
     * 绑定视图
     */
    private void bindViews() {

        closeButton = findViewById(R.id.iv_close);
        openButton = findViewById(R.id.iv_open);
        contentLayout = findViewById(R.id.cl_content);
        progressBar = findViewById(R.id.pb);
        progressText = findViewById(R.id.tv_current_progress);
        fingerView = findViewById(R.id.iv_finger);
        apertureBg = findViewById(R.id.lottie_aperture_bg);

        constraintSet = new ConstraintSet();
        // Captures the layout's current constraints, so later edits start from the inflated state.
        constraintSet.clone(contentLayout);
    }

    /**
     * 初始化视图
     */
    private void init() {

        // playEntranceAnimation posts to this same handler, so init must run before it.
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
        }
        // The close button stays hidden for the first 3 seconds.
        handler.postDelayed(() -> showCloseButton(), 3000);

        progressBar.setProgress(progress);
        progressText.setText(progress + "%");
        // Puts the label roughly under the bar's filled end. At 50% the bias is 0.5 - 0.2 = 0.3;
        // at 10% it would be -0.1 and is clamped to 0.
        float biasH = progress / 100f - 0.2f;
        constraintSet.setHorizontalBias(progressText.getId(), biasH > 0 ? biasH : 0);

        constraintSet.applyTo(contentLayout);
    }

    private void onCloseClicked() {
        closeDialog();
    }

    private void closeDialog() {
        // When this flag is set, closing first shows an ad, and the ad's onFinish does the
        // finishing. Otherwise the dialog closes at once.
        if (RewardSettings.getInstance().getExtraRewardWindowClosed()) {
            showAd("chicken_extclose_interaction");
        } else {
            IndexViewModel.getInstance().completed.setValue(false);
            finish();
        }
    }

    /**
     * 初始化点击事件
     */
    private void initClickEvents() {

        QfqFunctionUtil.setClickEvent(closeButton, () -> onCloseClicked());

        QfqFunctionUtil.setClickEvent(openButton, () -> requestCoinReward());
    }

    /**
     * 显示广告
     */
    private void showAd(String pos) {
        // With no ad position, it closes as if the ad had finished.
        if (StringUtils.isEmpty(pos)) {
            IndexViewModel.getInstance().completed.setValue(false);
            finish();
            return;
        }
        // A second back press or close tap while the ad is loading is ignored.
        if (isAdRequested) {
            return;
        }
        isAdRequested = true;
        showLoadingDialog();
        DisplayConfig displayConfig = new DisplayConfig(this, pos);
        AppContext.getAdProvider().loadNative(displayConfig, new AdListeners.AdListener2() {
            @Override
            public void onAdClicked() {
                AdStateHelper.notifyClick(this);
            }

            @Override
            public void onAdShow() {
                AdStateHelper.notifyShown(this);
            }

            @Override
            public void onError(int code, String msg) {
                AdStateHelper.notifyError(this, code, msg);
            }

            @Override
            public void onResponse(boolean success, String msg) {
                AdStateHelper.notifyResult(this, success, msg);
            }

            @Override
            public void onSkip() {
                AdStateHelper.notifyDone(this);

            }

            @Override
            public void onFinish(boolean success) {
                // The loading dialog is hidden and the activity closed whatever the success value
                // is.
                hideLoadingDialog();
                IndexViewModel.getInstance().completed.setValue(false);
                ExtraRedPacketActivityDialog.this.finish();
            }
        });
    }

    /**
     * 显示广告加载框
     */
    private void showLoadingDialog() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialogFragment();
        }
        // show on a destroyed fragment manager would throw, so the dialog is skipped then. isAdded
        // stops it being added twice.
        if (!getSupportFragmentManager().isDestroyed()) {
            if (!loadingDialog.isAdded()) {
                loadingDialog.show(getSupportFragmentManager(), "loading");
            }
        }
    }

    /**
     * 隐藏广告加载框
     */
    private void hideLoadingDialog() {
        if (loadingDialog != null) {
            if (loadingDialog.isAdded()) {
                loadingDialog.dismiss();
            }
        }
    }

    /**
     * 入场动画
     */
    private void playEntranceAnimation() {
        // A large camera distance keeps the rotationY flip from distorting or clipping the layout.
        // At density 3 it is 48000.
        contentLayout.setCameraDistance(contentLayout.getResources().getDisplayMetrics().density * 16000);

        ObjectAnimator flipAnimator = ObjectAnimator.ofFloat(contentLayout, "rotationY", 180f, 0f);
        flipAnimator.setStartDelay(500);
        ObjectAnimator slideUpAnimator = ObjectAnimator.ofFloat(contentLayout, "translationY", ScreenUtils.getScreenHeight(), 0f);
        // The seven values are spread evenly over 1000 ms. Scale jumps to 0.2, holds until about
        // the midpoint, then grows to 1.
        ObjectAnimator scaleXAnimator = ObjectAnimator.ofFloat(contentLayout, "scaleX", 0f, 0.2f, 0.2f, 0.2f, 0.4f, 0.8f, 1f);
        ObjectAnimator scaleYAnimator = ObjectAnimator.ofFloat(contentLayout, "scaleY", 0f, 0.2f, 0.2f, 0.2f, 0.4f, 0.8f, 1f);
        ObjectAnimator fadeInAnimator = ObjectAnimator.ofFloat(contentLayout, "alpha", 0f, 1f);

        AnimatorSet animatorSet = new AnimatorSet();
        // Each child gets 1000 ms. With its 500 ms delay, the flip ends at 1500 ms, so the set's
        // end and the finger start come then.
        animatorSet.setDuration(1000);
        animatorSet.playTogether(slideUpAnimator, scaleXAnimator, scaleYAnimator, fadeInAnimator, flipAnimator);
        animatorSet.setInterpolator(new LinearInterpolator());
        animatorSet.start();
        // Added after start, but it still fires, since the set ends well after this line runs.
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // After onDestroy nothing would cancel the endless finger animators, so they are not started.
                if (!isDestroyed()) {
                    startFingerAnimation();
                }
            }
        });

        // The aperture appears 800 ms in, partway through the entrance.
        handler.postDelayed(() -> startApertureAnimation(), 800);
    }

    /**
     * 启动光圈动画
     */
    private void startApertureAnimation() {
        apertureBg.setVisibility(View.VISIBLE);
        // Avoids restarting the Lottie animation if it is already playing.
        if (!apertureBg.isAnimating()) {
            apertureBg.playAnimation();
        }
    }

    /**
     * 翻转动画结束后，对开按钮启动“缩小-放大”变化动画和手指动画
     */
    @SuppressLint("ObjectAnimatorBinding")
    private void startFingerAnimation() {
        // Shown through the shared set, so the finger appears with any close-button change already
        // in it.
        constraintSet.setVisibility(fingerView.getId(), View.VISIBLE);
        constraintSet.applyTo(contentLayout);

        ObjectAnimator buttonScaleXAnimator = ObjectAnimator.ofFloat(openButton, "scaleX", 1f, 0.8f);
        ObjectAnimator buttonScaleYAnimator = ObjectAnimator.ofFloat(openButton, "scaleY", 1f, 0.8f);
        buttonScaleXAnimator.setRepeatMode(ValueAnimator.REVERSE);
        buttonScaleYAnimator.setRepeatMode(ValueAnimator.REVERSE);
        buttonScaleXAnimator.setRepeatCount(ValueAnimator.INFINITE);
        buttonScaleYAnimator.setRepeatCount(ValueAnimator.INFINITE);

        // The finger moves 10 dp up and left, then back, each way in 500 ms. One full tap motion
        // takes a second, in step with the button's 1 to 0.8 pulse.
        ObjectAnimator fingerYAnimator = ObjectAnimator.ofFloat(fingerView, "translationY", -SizeUtils.dp2px(10f), 0f);
        ObjectAnimator fingerXAnimator = ObjectAnimator.ofFloat(fingerView, "translationX", -SizeUtils.dp2px(10f), 0f);
        fingerXAnimator.setRepeatMode(ValueAnimator.REVERSE);
        fingerYAnimator.setRepeatMode(ValueAnimator.REVERSE);
        fingerXAnimator.setRepeatCount(ValueAnimator.INFINITE);
        fingerYAnimator.setRepeatCount(ValueAnimator.INFINITE);

        // Assigned to the field so onDestroy can cancel these endless animators.
        animatorSet = new AnimatorSet();
        animatorSet.playTogether(buttonScaleXAnimator, buttonScaleYAnimator, fingerXAnimator, fingerYAnimator);
        animatorSet.setDuration(500);
        animatorSet.start();
    }


    /**
     * 发起金币领取操作
     */
    private void requestCoinReward() {
        if (coinDialog == null) {
            coinDialog = new CoinLoadDialogFragment();
        }
        // The coin dialog is shown on each tap, even while a request is pending, but never added
        // twice.
        if (!getSupportFragmentManager().isDestroyed()) {
            if (!coinDialog.isAdded()) {
                coinDialog.show(getSupportFragmentManager(), "coinLoading");
            }
        }
        // Only the first tap starts a request; the flag is cleared in the callback.
        if (isCoinRequesting) {
            return;
        }
        isCoinRequesting = true;
        RewardAdManager.getInstance().loadExtraReward(this, new StateChangeListener() {
            @Override
            public void onStateChanged(boolean success) {
                // Runs on success or failure, so a failed load also dismisses the dialog and
                // allows a retry.
                if (coinDialog != null) {
                    coinDialog.dismiss();
                }
                isCoinRequesting = false;
            }
        });
    }

    /**
     * 显示关闭按钮
     */
    private void showCloseButton() {
        // Reveal goes through the shared set so it keeps the progress bias applied in init.
        constraintSet.setVisibility(closeButton.getId(), View.VISIBLE);
        constraintSet.applyTo(contentLayout);
    }
}
