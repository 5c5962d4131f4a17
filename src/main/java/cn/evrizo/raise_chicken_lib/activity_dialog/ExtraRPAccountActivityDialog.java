/*
 * Shows a reward card as a dialog-styled activity: it displays an amount taken from the shared
 * IndexViewModel, runs a three-second progress bar, then reveals either a double-reward button or
 * an accept button. initViews reads the mission type, binds views, wires clicks, starts a feed ad
 * and the progress bar, and flips the card in. Tapping double shows a loading fragment and plays a
 * rewarded video; on success the award request to ChickApi adds the returned weight to coinCount
 * and reruns the progress bar. Back, close and accept each clear the view model's completed flag
 * and hand coinCount to RedPacketRewardActivityDialog before finishing. All visibility changes go
 * through one ConstraintSet cloned from the content layout, so each change is recorded on the set
 * and then applied.
 */
package cn.evrizo.raise_chicken_lib.activity_dialog;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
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
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.constraintlayout.widget.Group;

import cn.evrizo.raise_chicken_lib.bean.AdAwardBean;
import cn.evrizo.raise_chicken_lib.dialog_fragment.CoinLoadDialogFragment;

import com.airbnb.lottie.LottieAnimationView;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;

import app.home.pager.ad.AdDisplayHelper;
import ads.feed.view.FeedAdView;
import ads.feed.view.NativeFeedAdView;

import app.common.IdCardUtils;


import app.ads2.AdRepository;

import app.ads3.AbstractAdListener;
import app.ads3.AdUtils;
import app.ads3.VideoShowCallback;

import app.chicken2.IndexViewModel;

import app.chick.api.ChickApi;
import app.chick.api.ResultCallback;

import app.base.dialog.BaseActivity;

import vch.qfq.raise_chicken_lib.R;
import vch.qqf.common.utils.Base64Utils;
import vch.qqf.common.utils.QfqAESUtil;
import vch.qqf.common.utils.QfqFunctionUtil;

public class ExtraRPAccountActivityDialog extends BaseActivity {
    /**
     * Raw amount shown on the card; updateCoinText shows values below 0.1 as whole coins (times
     * 1000) and larger values divided by 10 in the second unit.
     */
    private double coinCount;
    //视频是否领取了，如果领取了就只展示 领取按钮
    private boolean rewardDoubled;
    /**
     * Created on the first double tap, reused on later taps, and dismissed when the video response
     * arrives.
     */
    private CoinLoadDialogFragment coinLoadDialog;
    /**
     * Read once in initViews and not refreshed after an award, so after doubling the layout relies
     * on rewardDoubled rather than this count.
     */
    private int remainingTimes;
    private String coinText;
    /**
     * Defaults to -1 when the intent has no extra; 2 starts the card as already doubled and uses
     * the native feed ad, while any other value uses pubFeedAd.
     */
    private int missionType;
    private ValueAnimator progressAnimator;
    /**
     * Blocks overlapping double requests; set in onDoubleClicked and cleared on video failure,
     * award success or award error.
     */
    private boolean isRequesting = false;
    private ConstraintLayout contentLayout;
    private Group progressGroup;
    private ProgressBar progressBar;
    private ImageView closeImage;
    private ImageView acceptImage;
    private ImageView doubleFlag;
    private TextView tipsText;
    private TextView moneyText;
    private TextView unitText;
    private NativeFeedAdView nativeFeedAd;
    private ImageView clickDoubleImage;
    private LottieAnimationView fingerAnimation;
    /**
     * Holds the layout's constraints and visibilities; every visibility change must be set here
     * and then applied with applyTo, or the next applyTo will undo it.
     */
    private ConstraintSet constraintSet;
    //信息流广告
    private FeedAdView pubFeedAd;


    /**
     * missionType must be read before rewardDoubled is set and before setupListeners and init run,
     * because all three branch on it; bindViews must come before anything that touches views.
     */
    @Override
    public void initViews(@Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        if (getIntent() != null) {
            missionType = getIntent().getIntExtra("missionType", -1);
        }
        // Marked true on entry; every exit path through openRewardPage is preceded by setting it
        // back to false.
        IndexViewModel.getInstance().completed.setValue(true);
        remainingTimes = IndexViewModel.getInstance().getRemainCount(1);
        if (missionType == 2) {
            rewardDoubled = true;
        }
        // The amount comes from consumeAddWeight on the shared view model and is read only here.
        coinCount = IndexViewModel.getInstance().consumeAddWeight();
        bindViews();
        setupListeners();
        init();
        playEntranceAnimation();
    }

    private void init() {
        updateCoinText();
        if (missionType == 2) {
            //ansafter
            nativeFeedAd.setAdCode("chicken_ansafter_nativefeed");
            nativeFeedAd.loadAd();
        } else {
            //extafter
            pubFeedAd.setAdCode("chicken_extafter_feed");
        }
        // The handler is created only if absent and is bound to the main looper, so
        // showCloseButton runs on the UI thread; the close button and the progress bar both appear
        // on a 3000 ms timer, started independently.
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
        }
        //3s后 显示取消的按钮
        handler.postDelayed(this::showCloseButton, 3000);
        //启动进度条
        startProgressAnimation();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_dialog_extra_rp_account;
    }

    /**
     * Back does the same as the close button, so the user always lands on the reward page.
     */
    @Override
    public void onBackPressed() {
        IndexViewModel.getInstance().completed.setValue(false);
        openRewardPage();
    }

    @Override
    public void onDestroy() {
        // Stops the progress animator and the pulsing double-button animation so neither keeps
        // driving views; nulling progressAnimator makes any later startProgressAnimation build a
        // new one.
        super.onDestroy();
        ValueAnimator animator = progressAnimator;
        if (animator != null) {
            if (animator.isRunning()) {
                animator.pause();
            }
            animator.cancel();
            progressAnimator = null;
        }
        if (clickDoubleImage != null) {
            clickDoubleImage.clearAnimation();
        }
    }

    @Override
    public boolean isTransitionEnabled() {
        return true;
    }

    @Override
    public int getStatusBarColor() {
        return Color.BLACK;
    }

    /**
     * 启动进度动画。
     */
    private void startProgressAnimation() {
        // The animator is built once and reused: a second run after a successful award restarts it
        // from 0 with the same listeners.
        ValueAnimator animator = progressAnimator;
        if (animator != null) {
            if (animator.isRunning()) {
                animator.cancel();
            }
        }
        if (progressAnimator == null) {
            // Runs 0 to 100 linearly over 3000 ms with no target object; the update listener
            // writes each value to the bar, e.g. 1500 ms in gives progress 50.
            progressAnimator = ObjectAnimator.ofInt(0, 100);
            //动画时长
            progressAnimator.setDuration(3000);
            progressAnimator.setInterpolator(new LinearInterpolator());
            progressAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    int progress = (int) animation.getAnimatedValue();
                    progressBar.setProgress(progress);
                }
            });
            // When the bar reaches the end, updateViewState swaps the progress group for the
            // buttons.
            progressAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    //动画走完后 就刷新界面显示
                    updateViewState();
                }
            });
        }
        progressAnimator.start();
    }

    /**
     * 请求双倍奖励。
     */
    private void requestDoubleReward() {
        // Callback order: onVideoShow stores the payload, then onResponse dismisses the loader; on
        // success it resolves the mode with AdRepository.resolveType(4), encrypts the payload with
        // QfqAESUtil if one arrived, reports eCPM and requests the award, and on failure only
        // clears isRequesting so the button can be tapped again.
        AdDisplayHelper.loadFullScreenAdByName(this, "chicken_extdouble_reward", new VideoShowCallback() {
            //onVideoShow 传入的数据，上报前加密
            private String videoPayload;

            @Override
            public void onResponse(boolean success, String adKey) {
                if (coinLoadDialog != null) {
                    coinLoadDialog.dismiss();
                }
                //视频加载成功 执行领取
                if (success) {
                    int mode = AdRepository.resolveType(4);
                    // If onVideoShow never ran, null is passed to both the report and the award
                    // request.
                    String payload = videoPayload != null ? QfqAESUtil.encrypt(videoPayload) : null;
                    IdCardUtils.reportEcpm(adKey, mode, 4, payload);
                    requestAward(adKey, mode, 4, payload);
                } else {
                    isRequesting = false;
                }
            }

            @Override
            public void onVideoShow(String s) {
                this.videoPayload = s;
            }

            @Override
            public void onVideoSkip() {
                AdUtils.addCallback(this);
            }

        });
    }

    /**
     * 请求广告奖励。
     *
     * @param key    键
     * @param mode   模式
     * @param method 方法
     */
    private void requestAward(String key, int mode, int method, String payload) {
        // Method 4 and the trailing 1 are passed as given; on success one mission is consumed even
        // if the response carries no feed data.
        ChickApi.getInstance().requestAdAward(key, mode, method, payload, 1, new ResultCallback<AdAwardBean>() {
            @Override
            public void onSuccess(AdAwardBean adAwardBean) {
                IndexViewModel.getInstance().consumeMission(1);
                isRequesting = false;
                // Without feed data the card stays as it was. With it, the added weight is summed
                // into coinCount, e.g. 1.5 plus 1.5 gives 3.0, shown as "0.3". The progress group
                // and double flag are then shown and the buttons hidden, and the bar runs again.
                if (adAwardBean != null && adAwardBean.getFeed() != null) {
                    coinCount += adAwardBean.getFeed().getAddWeight();
                    //保存新的权重
                    IndexViewModel.getInstance().setWeight(adAwardBean.getFeed().getWeight());
                    IndexViewModel.getInstance().succeeded.setValue(true);
                    updateCoinText();
                    //暂停文案下面的 动画
                    clickDoubleImage.clearAnimation();
                    constraintSet.setVisibility(progressGroup.getId(), View.VISIBLE);
                    constraintSet.setVisibility(doubleFlag.getId(), View.VISIBLE);
                    constraintSet.setVisibility(acceptImage.getId(), View.INVISIBLE);
                    constraintSet.setVisibility(clickDoubleImage.getId(), View.INVISIBLE);
                    constraintSet.setVisibility(fingerAnimation.getId(), View.INVISIBLE);
                    constraintSet.applyTo(contentLayout);
                    //执行进度条动画
                    startProgressAnimation();
                    //请求信息流广告
                    if (nativeFeedAd != null && missionType != 2) {
                        pubFeedAd.setAdCode("chicken_extdoubleafter_feed");
                    }
                }
            }

            @Override
            public void error(int statusCode, String message) {
                // Clears the guard so the user can retry; a toast appears only for a non-empty
                // message.
                isRequesting = false;
                if (!StringUtils.isEmpty(message)) {
                    ToastUtils.showShort(message);
                }
            }
        });
    }

    private void openRewardPage() {
        // The possibly doubled amount travels as the double extra "addWeight"; finish removes this
        // card from the back stack.
        Intent intent = new Intent(this, RedPacketRewardActivityDialog.class);
        intent.putExtra("addWeight", coinCount);
        startActivity(intent);
        finish();
    }

    /**
     * 进入动画，翻转弹出。
     */
    private void playEntranceAnimation() {
        // Camera distance is scaled by screen density so the 3D flip around the Y axis keeps a
        // consistent perspective across screens.
        contentLayout.setCameraDistance(contentLayout.getResources().getDisplayMetrics().density * 16000);
        ObjectAnimator rotationYAnim = ObjectAnimator.ofFloat(contentLayout, "rotationY", 180, 0);
        // All five animators take the set's 1000 ms duration, so with a 500 ms delay the flip runs
        // from 500 to 1500 ms while the rest finish at 1000 ms.
        rotationYAnim.setStartDelay(500);
        ObjectAnimator translationY = ObjectAnimator.ofFloat(contentLayout, "translationY", ScreenUtils.getScreenHeight(), 0f);
        // Seven keyframes give six steps of about 167 ms: scale reaches 0.2 by 167 ms, holds until
        // 500 ms, then goes through 0.4 and 0.8 to 1 at 1000 ms.
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(contentLayout, "scaleX", 0, 0.2f, 0.2f, 0.2f, 0.4f, 0.8f, 1f);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(contentLayout, "scaleY", 0, 0.2f, 0.2f, 0.2f, 0.4f, 0.8f, 1f);
        ObjectAnimator alphaAnimation = ObjectAnimator.ofFloat(contentLayout, "alpha", 0f, 1f);
        //旋转、移动、缩放、透明度
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setDuration(1000);
        animatorSet.playTogether(translationY, scaleX, scaleY, alphaAnimation, rotationYAnim);
        animatorSet.setInterpolator(new LinearInterpolator());
        animatorSet.start();
    }

    /**
     * 绑定视图
     */
    private void bindViews() {
        contentLayout = findViewById(R.id.cl_content);
        //顶部关闭按钮
        closeImage = findViewById(R.id.iv_close);
        moneyText = findViewById(R.id.tv_money);
        tipsText = findViewById(R.id.tv_tips);
        progressBar = findViewById(R.id.pb);
        progressGroup = findViewById(R.id.pb_group);
        nativeFeedAd = findViewById(R.id.native_feed_ad);
        //底部双倍领取
        clickDoubleImage = findViewById(R.id.iv_click_double);
        //领取
        acceptImage = findViewById(R.id.iv_accept);
        //双倍
        doubleFlag = findViewById(R.id.iv_double_flag);
        fingerAnimation = findViewById(R.id.lottie_finger);
        unitText = findViewById(R.id.tv_unit);
        //信息流广告
        pubFeedAd = findViewById(R.id.pub_feed_ad);
        // Cloning captures the constraints and visibilities the layout has right now; later
        // applyTo calls replay the whole set, so direct changes to child views outside the set are
        // overwritten.
        constraintSet = new ConstraintSet();
        //获取要操作的布局
        constraintSet.clone(contentLayout);
        // The tips text is stored Base64-encoded in resources and decoded before display.
        this.tipsText.setText(Base64Utils.decodeStr(getString(R.string.top_up_in_account)));
    }

    /**
     * 设置监听器
     */
    private void setupListeners() {
        QfqFunctionUtil.setClickEvent(closeImage, () -> onCloseClicked());
        QfqFunctionUtil.setClickEvent(acceptImage, () -> onAcceptClicked());
        QfqFunctionUtil.setClickEvent(clickDoubleImage, () -> onDoubleClicked());
        // For missions other than 2, the feed ad appearing also ends the progress phase early;
        // whichever comes first, ad shown or bar finished, calls updateViewState.
        if (missionType != 2) {
            pubFeedAd.setListener(new AbstractAdListener() {
                @Override
                public void onAdShow() {
                    super.onAdShow();
                    //信息流广告 显示
                    updateViewState();
                }
            });
        }
    }

    /**
     * 点击领取按钮。
     */
    private void onAcceptClicked() {
        IndexViewModel.getInstance().completed.setValue(false);
        openRewardPage();
    }

    /**
     * 点击事件处理方法，点击关闭按钮后执行
     */
    private void onCloseClicked() {
        IndexViewModel.getInstance().completed.setValue(false);
        openRewardPage();
    }

    /**
     * 点击双倍领取。
     */
    private void onDoubleClicked() {
        // The loader is shown before the guard check, so a repeat tap during a request can show it
        // again (if not already added) but starts no second request.
        if (coinLoadDialog == null) {
            coinLoadDialog = new CoinLoadDialogFragment();
        }
        // Showing is skipped once the fragment manager is destroyed or the dialog is already
        // added, since showing then would fail or add it twice.
        if (!getSupportFragmentManager().isDestroyed() && !coinLoadDialog.isAdded()) {
            coinLoadDialog.show(getSupportFragmentManager(), "coinLoading");
        }
        if (isRequesting) {
            return;
        }
        isRequesting = true;
        // rewardDoubled becomes true as soon as a request starts, so any later updateViewState
        // shows the accept button and flag instead of the double button, whatever the video
        // outcome.
        rewardDoubled = true;
        requestDoubleReward();
    }

    /**
     * 显示关闭按钮
     */
    private void showCloseButton() {
        // Going through the set keeps the close button visible when later applyTo calls replay the
        // set.
        constraintSet.setVisibility(closeImage.getId(), View.VISIBLE);
        constraintSet.applyTo(contentLayout);
    }

    /**
     * 更新视图
     * 进度条走完或者信息流广告显示后，隐藏进度条
     * 没有剩余次数 则隐藏视频领取 icon
     */
    private void updateViewState() {
        // The bar is stopped here because this can run from the feed ad callback before the three
        // seconds are up.
        if (progressAnimator != null) {
            if (progressAnimator.isRunning()) {
                progressAnimator.pause();
            }
            progressAnimator.cancel();
        }
        constraintSet.setVisibility(progressGroup.getId(), View.INVISIBLE);
        // Three states: doubled shows accept plus the double flag; not doubled with remainingTimes
        // 2 shows the double button and finger; not doubled with remainingTimes 0 shows accept
        // without the flag.
        if (rewardDoubled) {
            constraintSet.setVisibility(clickDoubleImage.getId(), View.INVISIBLE);
            constraintSet.setVisibility(acceptImage.getId(), View.VISIBLE);
            constraintSet.setVisibility(doubleFlag.getId(), View.VISIBLE);
            constraintSet.setVisibility(fingerAnimation.getId(), View.INVISIBLE);
        } else if (remainingTimes > 0) {
            constraintSet.setVisibility(clickDoubleImage.getId(), View.VISIBLE);
            constraintSet.setVisibility(fingerAnimation.getId(), View.VISIBLE);
            constraintSet.setVisibility(acceptImage.getId(), View.INVISIBLE);
            constraintSet.setVisibility(doubleFlag.getId(), View.INVISIBLE);
        } else {
            constraintSet.setVisibility(clickDoubleImage.getId(), View.INVISIBLE);
            constraintSet.setVisibility(acceptImage.getId(), View.VISIBLE);
            constraintSet.setVisibility(doubleFlag.getId(), View.INVISIBLE);
            constraintSet.setVisibility(fingerAnimation.getId(), View.INVISIBLE);
        }
        constraintSet.applyTo(contentLayout);
        // applyTo has just given the view the visibility recorded in the set.
        if (clickDoubleImage.getVisibility() == View.VISIBLE) {
            // The pulse is started only when none is attached, so repeated calls don't restart it;
            // it scales for 500 ms and reverses forever.
            if (clickDoubleImage.getAnimation() == null) {
                Animation animation = AnimationUtils.loadAnimation(this, R.anim.scale_10_to_12);
                animation.setDuration(500);
                animation.setRepeatCount(Animation.INFINITE);
                animation.setRepeatMode(Animation.REVERSE);
                clickDoubleImage.startAnimation(animation);
            }
        } else {
            clickDoubleImage.clearAnimation();
        }
    }

    private void updateCoinText() {
        // Small amounts are truncated to whole coins: 0.0456 becomes 45.6 and is shown as 45.
        if (coinCount < 0.1d) {
            int count = (int) (coinCount * 1000);
            moneyText.setText("" + count);
            this.unitText.setText(Base64Utils.decodeStr(getString(R.string.coin)));
        } else {
            // Larger amounts are divided by 10 and rounded half-up to two places. For example, 1.5
            // gives "0.15" and 2.0 gives "0.20".
            String moneyStr = BigDecimal.valueOf(coinCount).divide(BigDecimal.TEN)
                    .setScale(2, RoundingMode.HALF_UP).toPlainString();
            // The result is kept in coinText, and at most one trailing zero is removed: "0.20"
            // becomes "0.2", "1.00" becomes "1.0", and "0.15" stays as it is.
            coinText = moneyStr;
            try {
                if (!StringUtils.isEmpty(coinText) && coinText.endsWith("0")) {
                    coinText = coinText.substring(0, coinText.length() - 1);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            moneyText.setText("" + coinText);
            this.unitText.setText(Base64Utils.decodeStr(getString(R.string.yuan)));
        }
    }
}
