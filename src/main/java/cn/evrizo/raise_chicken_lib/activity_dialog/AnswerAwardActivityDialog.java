/*
 * An Android activity shows a quiz reward popup. It reads the chicken's current and award weight
 * from the shared index data and turns them into a displayed reward amount using a comma-separated
 * gain table. It plays a flip-in entrance and reveals the close button after three seconds.
 * Tapping the challenge image loads a question, from a bundled asset while a persisted counter is
 * below 5 and from the network otherwise. It hands the question over through a shared cache, opens
 * the answer screen and finishes. Closing finishes directly, or first shows an ad when a remote
 * switch is on.
 */
package cn.evrizo.raise_chicken_lib.activity_dialog;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import cn.evrizo.raise_chicken_lib.bean.AnswerBean;
import cn.evrizo.raise_chicken_lib.bean.CustomAnswerBean;
import cn.evrizo.raise_chicken_lib.bean.index.IndexData;
import cn.evrizo.raise_chicken_lib.dialog_fragment.LoadingDialogFragment;

import com.airbnb.lottie.LottieAnimationView;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.reflect.TypeToken;
import com.tencent.mmkv.MMKV;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import ads.feed.view.NativeFeedAdView;

import app.reward.popup.DisplayConfig;

import app.router.AppContext;

import app.chicken2.IndexViewModel;

import app.util5.FileUtil;

import app.chick.api.ChickApi;
import app.chick.api.ResultCallback;

import reward.RewardSettings;

import app.ads6.AdStateHelper;
import app.ads6.AdListeners;

import app.base.dialog.BaseActivity;


import app.common.WeakObjectCache;

import vch.qfq.raise_chicken_lib.R;
import vch.qqf.common.utils.Base64Utils;
import vch.qqf.common.utils.QfqFunctionUtil;

/**
 * 答题奖励弹窗
 */
public class AnswerAwardActivityDialog extends BaseActivity{

    private ImageView closeButton;
    private ImageView challengeImage;
    private ConstraintLayout contentLayout;
    private ConstraintSet constraintSet;
    private TextView moneyText;
    private TextView unitText;
    private LoadingDialogFragment loadingDialog;
    private LottieAnimationView fingerAnimation;

    /**
     * Current weight from the index data; it stays 0 when no index data exists, and showAward adds
     * to it, so that method must run only once.
     */
    private double totalWeight;

    /**
     * Weight span that showAward splits evenly across the entries of the gain table.
     */
    private double awardWeight;


    /**
     * Set on the first ad request and never reset, so later close taps or back presses do nothing
     * while that ad is pending.
     */
    private boolean adRequested = false;

    private NativeFeedAdView feedAdView;


    @Override
    public int getStatusBarColor() {
        return Color.BLACK;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_dialog_answer_award;
    }

    /**
     * Order matters: the weights must be read before showAward uses them, and views and the
     * constraint set must exist before listeners, the delayed reveal or the animation touch them.
     */
    @Override
    public void initViews(@Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        readIndexData();
        initViews();
        bindClickListeners();
        init();
        showAward();
        playEntranceAnimation();
    }

    private void init() {
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
        }
        // The close button stays hidden for the first three seconds; the delayed task runs on the
        // main looper.
        handler.postDelayed(() -> showContent(), 3000);
    }

    private void readIndexData() {
        IndexData indexData = IndexViewModel.getInstance().getIndexData();
        if (indexData != null) {
            totalWeight = indexData.getWeight();
            awardWeight = indexData.getAwardweight();
        }
    }


    /**
     * 初始化视图组件
     */
    private void initViews() {
        closeButton = findViewById(R.id.iv_close);
        moneyText = findViewById(R.id.tv_money);
        challengeImage = findViewById(R.id.iv_challenge);
        contentLayout = findViewById(R.id.cl_content);
        fingerAnimation = findViewById(R.id.lottie_finger);
        unitText = findViewById(R.id.tv_unit);
        feedAdView = findViewById(R.id.native_feed_ad);
        // The feed ad starts loading as soon as the view is found, independent of the entrance
        // animation.
        feedAdView.loadAd();


        // 初始化约束集
        constraintSet = new ConstraintSet();
        // Later visibility changes edit this clone and reapply it, which also reimposes every
        // constraint captured here.
        constraintSet.clone(contentLayout);
    }



    /**
     * 播放入场动画
     */
    private void playEntranceAnimation() {
        float scale = contentLayout.getResources().getDisplayMetrics().density;
        // A camera distance scaled by screen density keeps the rotationY flip from distorting
        // strongly on dense screens.
        contentLayout.setCameraDistance(16000 * scale);

        ObjectAnimator rotationAnimator = ObjectAnimator.ofFloat(contentLayout, "rotationY", 180f, 0f);
        // The set's duration of 1000 ms overrides each child's duration, but this delay stays
        // per-child, so the flip runs from 500 ms to 1500 ms while the others end at 1000 ms.
        rotationAnimator.setStartDelay(500);

        ObjectAnimator translationAnimator = ObjectAnimator.ofFloat(contentLayout, "translationY",
                ScreenUtils.getScreenHeight(), 0);

        // Seven keyframes give six equal steps of about 167 ms, so the panel holds at 0.2 scale
        // from about 167 ms to 500 ms, then grows to full size.
        ObjectAnimator scaleXAnimator = ObjectAnimator.ofFloat(contentLayout, "scaleX",
                0f, 0.2f, 0.2f, 0.2f, 0.4f, 0.8f, 1f);

        ObjectAnimator scaleYAnimator = ObjectAnimator.ofFloat(contentLayout, "scaleY",
                0f, 0.2f, 0.2f, 0.2f, 0.4f, 0.8f, 1f);

        ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(contentLayout, "alpha", 0f, 1f);

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setDuration(1000);
        animatorSet.playTogether(translationAnimator, scaleXAnimator, scaleYAnimator, alphaAnimator, rotationAnimator);
        animatorSet.setInterpolator(new LinearInterpolator());
        animatorSet.start();

        // Added after start() but still heard, because the animation ends asynchronously on a
        // later frame.
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // 显示手指动画
                constraintSet.setVisibility(fingerAnimation.getId(), View.VISIBLE);
                constraintSet.applyTo(contentLayout);


                // 加载并启动挑战按钮的缩放动画
                Animation scaleAnimation = AnimationUtils.loadAnimation(AnswerAwardActivityDialog.this, R.anim.scale_10_to_12);
                // The pulse repeats forever, reversing each cycle, until onDestroy clears it.
                scaleAnimation.setRepeatCount(Animation.INFINITE);
                scaleAnimation.setRepeatMode(Animation.REVERSE);
                scaleAnimation.setDuration(500);
                challengeImage.startAnimation(scaleAnimation);
            }
        });
    }

    /**
     * 绑定点击事件监听器
     */
    private void bindClickListeners() {
        QfqFunctionUtil.setClickEvent(closeButton, () -> onCloseClicked());

        QfqFunctionUtil.setClickEvent(challengeImage, () -> startChallenge());
    }

    private void onCloseClicked() {
        handleClose();
    }

    private void handleClose() {
        RewardSettings instance = RewardSettings.getInstance();
        instance.getChickAnswerWindowClosed();
        // 开关打开时先展示插屏广告，广告结束后再关闭
        if (RewardSettings.getInstance().getChickAnswerWindowClosed()) {
            showAd("chicken_ansclose_interaction");
        } else {
            finish();
        }
    }

    private void showContent() {
        constraintSet.setVisibility(closeButton.getId(), View.VISIBLE);
        constraintSet.applyTo(contentLayout);
    }

    private void startChallenge() {
        showLoading();
        // 前几题使用本地题目，之后请求线上题目
        if (MMKV.defaultMMKV().decodeInt("localAnswerIndex", 0) < 5) {
            loadLocalAnswers();
        } else {
            loadOnlineAnswers();
        }
    }

    private void loadLocalAnswers() {
        int localIndex = MMKV.defaultMMKV().decodeInt("localAnswerIndex", 0);

        String s = FileUtil.readAssetText(this, "answer/localAnswerData.json");
        List<CustomAnswerBean> list = GsonUtils.fromJson(s, new TypeToken<List<CustomAnswerBean>>() {
        }.getType());

        // A missing or unparsable asset, an empty list or an index past the end all fall back to
        // the online question.
        if (list != null && list.size() > 0 && localIndex >= 0 && localIndex < list.size()) {
            CustomAnswerBean customAnswerBean = list.get(localIndex);
            // The chosen question is passed through the shared cache under "answer_data" rather
            // than through the intent extras.
            WeakObjectCache.getInstance().put("answer_data", customAnswerBean);
            startActivity(new Intent(AnswerAwardActivityDialog.this, AnswerActivityDialog.class));
            dismissLoadingDialog();
            finish();
        } else {
            loadOnlineAnswers();
        }
    }

    private void loadOnlineAnswers() {
        ChickApi.getInstance().getChickAnswer(new ResultCallback<AnswerBean>() {
            @Override
            public void onSuccess(AnswerBean result) {
                dismissLoadingDialog();
                // On an empty response the popup stays open with a toast; the loading dialog was
                // already dismissed above.
                if (result == null || result.getAnswerList() == null || result.getAnswerList().getList() == null
                        || result.getAnswerList().getList().size() <= 0) {
                    ToastUtils.showShort("暂无答题数据");
                    return;
                }
                AnswerBean.AnswerListBean.ListBean listBean = result.getAnswerList().getList().get(0);
                List<String> answerList = listBean.getAnswerlist();
                int answerCode = listBean.getAnswercode();
                // answercode is the index of the right option inside answerlist, so it must be
                // within range.
                if (answerList == null || answerCode < 0 || answerCode >= answerList.size()) {
                    ToastUtils.showShort("答题数据有误");
                    return;
                }
                String rightAnswer = answerList.get(answerCode);
                // remove(int) removes by position and changes the list, so the random pick below
                // cannot return the right answer. Example: [A, B, C] with code 1 gives right B and
                // a wrong answer drawn from [A, C].
                answerList.remove(answerCode);
                // With only one option there is no wrong answer, and nothing further happens; the
                // popup stays open.
                if (answerList.size() > 0) {
                    // 从剩余选项中随机取一个作为错误答案
                    String wrongAnswer = answerList.get(new Random().nextInt(answerList.size()));
                    CustomAnswerBean customAnswerBean = new CustomAnswerBean();

                    customAnswerBean.setQuestion(listBean.getQuestion());

                    CustomAnswerBean.AnswerData correctAnswer = new CustomAnswerBean.AnswerData();
                    correctAnswer.setCorrect(true);
                    correctAnswer.setAnswerContent(rightAnswer);

                    CustomAnswerBean.AnswerData wrongAnswerData = new CustomAnswerBean.AnswerData();
                    wrongAnswerData.setCorrect(false);
                    wrongAnswerData.setAnswerContent(wrongAnswer);

                    List<CustomAnswerBean.AnswerData> answerDataList = new ArrayList<>();
                    // The right answer is listed first only if it was first in the source. Code 2
                    // gives [wrong, right], and code 0 gives [right, wrong].
                    if (answerCode > 0) {
                        answerDataList.add(wrongAnswerData);
                        answerDataList.add(correctAnswer);
                    } else {
                        answerDataList.add(correctAnswer);
                        answerDataList.add(wrongAnswerData);
                    }
                    customAnswerBean.setData(answerDataList);
                    WeakObjectCache.getInstance().put("answer_data", customAnswerBean);
                    startActivity(new Intent(AnswerAwardActivityDialog.this, AnswerActivityDialog.class));
                    finish();
                }
            }

            @Override
            public void error(int errcode, String errmsg) {
                // The toast appears only for a non-empty message, but the loading dialog is
                // dismissed either way.
                if (!StringUtils.isEmpty(errmsg)) {
                    ToastUtils.showShort(errmsg);
                }
                dismissLoadingDialog();
            }
        });
    }

    private void showLoading() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialogFragment();
        }

        // Prevents showing the same fragment twice, and prevents showing it once the fragment
        // manager is destroyed.
        if (!loadingDialog.isAdded() && !getSupportFragmentManager().isDestroyed()) {
            loadingDialog.show(getSupportFragmentManager(), "loading");
        }
    }

    private void dismissLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isAdded()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void onBackPressed() {
        // Back goes through the same path as the close button, so the ad switch applies to it too.
        handleClose();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the infinite pulse started after the entrance animation.
        if (challengeImage != null) {
            challengeImage.clearAnimation();
        }
    }


    /**
     * 根据规则显示奖励金额
     */
    private void showAward() {
        String weightGainProportionStr = RewardSettings.getInstance().getWeightGainProportion();
        if (StringUtils.isEmpty(weightGainProportionStr)) {
            return;
        }
        // Each comma-separated entry is the weight gain for one equal slice of awardWeight, so an
        // empty setting leaves the default texts.
        String[] split = weightGainProportionStr.split(",");
        try {
            if (split.length > 0) {
                // Example: awardWeight 10 with table "0.05,0.03,0.02,0.01" gives perWeight 2.50.
                BigDecimal perWeight = new BigDecimal(awardWeight).divide(new BigDecimal(split.length), 2, RoundingMode.HALF_UP).setScale(2, RoundingMode.HALF_UP);
                double gainedWeight = 0;

                // 按当前体重所在区间取增重比例，累计两次
                for (int i = 0; i < 2; i++) {
                    // Truncating the quotient selects the slice; with totalWeight 4.0 and
                    // perWeight 2.50 that is index 1. Results past the end, including an infinite
                    // quotient from a zero perWeight, are clamped to the last entry.
                    int tableIndex = (int) (totalWeight / perWeight.doubleValue());
                    if (tableIndex >= split.length) {
                        tableIndex = split.length - 1;
                    }
                    gainedWeight += Double.parseDouble(split[tableIndex]);
                    // gainedWeight accumulates, and the running total is added back. In the
                    // example, pass one gains 0.03, making the total 4.03; pass two adds another
                    // 0.03, giving gained 0.06 and total 4.09.
                    totalWeight += gainedWeight;
                }

                if (gainedWeight < 0.1) {
                    // Gains below 0.1 are shown times 1000, truncated toward zero by the int cast,
                    // with the unit text decoded from a Base64 string resource.
                    moneyText.setText((int)(gainedWeight * 1000) + "");
                    unitText.setText(Base64Utils.decodeStr(getString(R.string.coin)));
                } else {
                    BigDecimal bigDecimal1 = new BigDecimal(gainedWeight);
                    BigDecimal bigDecimal2 = BigDecimal.TEN;
                    // The exact binary value of the double divided by ten always terminates, so
                    // divide without a scale cannot throw. Example: 0.25 becomes 0.025, shown as
                    // "0.03" after HALF_UP.
                    BigDecimal result = bigDecimal1.divide(bigDecimal2);
                    String resultStr = result.setScale(2, RoundingMode.HALF_UP).toPlainString();
                    moneyText.setText("" + resultStr);
                    unitText.setText(Base64Utils.decodeStr(getString(R.string.yuan)));
                }
            }
        } catch (Exception ex) {
            // A non-numeric table entry lands here and leaves the amount and unit unchanged.
            ex.printStackTrace();
        }
    }




    private void showAd(String scene) {
        // With no scene there is nothing to show, so the popup closes at once.
        if (StringUtils.isEmpty(scene)) {
            finish();
            return;
        }

        if (adRequested) {
            return;
        }

        adRequested = true;
        showLoading();

        DisplayConfig config = new DisplayConfig(AnswerAwardActivityDialog.this, scene);
        // Only onFinish dismisses the loading dialog and closes the popup; the other callbacks
        // just report ad state to the helper.
        AppContext.getAdProvider().loadNative(config, new AdListeners.AdListener2() {
            @Override
            public void onFinish(boolean finished) {
                dismissLoadingDialog();
                finish();
            }

            @Override
            public void onAdShow() {
                AdStateHelper.notifyShown(this);
            }

            @Override
            public void onAdClicked() {
                AdStateHelper.notifyClick(this);
            }

            @Override
            public void onSkip() {
                AdStateHelper.notifyDone(this);
            }

            @Override
            public void onError(int code, String message) {
                AdStateHelper.notifyError(this, code, message);
            }

            @Override
            public void onResponse(boolean error, String message) {
                AdStateHelper.notifyResult(this, error, message);
            }
        });
    }
}
