/*
 * Shows a reward amount and then flies ten coin images from the centre toward the upper left,
 * closing itself when the last one finishes. The amount comes from the "addWeight" double extra
 * and is shown either as a whole coin count or as a two-decimal yuan value. setupRewardItems
 * builds the images and their animation sets once, and playItemAnimations starts them after
 * layout. Each set hides its view when it ends, and the set for index 0, which has the longest
 * start offset, calls finish. The back key is swallowed, so no code path here closes the screen
 * before the animation ends.
 */
package cn.evrizo.raise_chicken_lib.activity_dialog;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.StringUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;


import app.base.dialog.BaseActivity;

import vch.qfq.raise_chicken_lib.R;
import vch.qqf.common.utils.Base64Utils;

/**
 * 红包奖励弹窗
 * 显示奖励金额并播放金币动画
 */
public class RedPacketRewardActivityDialog extends BaseActivity {

    private ImageView lightImage;
    private TextView moneyText;
    private RelativeLayout rootLayout;
    private List<ImageView> itemViews;
    private List<AnimationSet> animationSets;
    private TextView titleText;
    /**
     * Read from the intent in initViews before setupViews formats it; it is 0 when the extra is
     * missing.
     */
    private double rewardAmount;

    private void setupViews() {
        titleText = findViewById(R.id.tv_title);
        rootLayout = findViewById(R.id.root);
        moneyText = findViewById(R.id.tv_money);
        lightImage = findViewById(R.id.iv_light);

    
        titleText.setText(Base64Utils.decodeStr(getString(R.string.reward_coin)));
        // Below 0.1 the amount is shown as coins: 0.05 times 1000 gives +50, and the int cast
        // drops any fraction.
        if (rewardAmount < 0.1) {
            moneyText.setText("+" + ((int) (rewardAmount * 1000)) + Base64Utils.decodeStr(getString(R.string.coin)));
        } else {
            // At 0.1 or more the amount is divided by ten and rounded half-up to two places, so
            // 3.0 becomes 0.30 and 0.125 becomes 0.01.
            String rewardAmountStr = BigDecimal.valueOf(rewardAmount)
                    .divide(BigDecimal.TEN, 2, RoundingMode.HALF_UP)
                    .toPlainString();
            if (!StringUtils.isEmpty(rewardAmountStr)) {
                moneyText.setText("+" + rewardAmountStr + Base64Utils.decodeStr(getString(R.string.yuan)));
            }
        }
        setupRewardItems();
    }

    private void playItemAnimations() {
        // 为每个图片设置动画，从最后一个开始
        for (int i = itemViews.size() - 1; i >= 0; i--) {
            final int index = i;
            ImageView itemView = itemViews.get(index);
            // The loop order does not set the timing; each set's start offset decides when its
            // coin moves.
            itemView.setVisibility(View.VISIBLE);
            // 添加缩放、透明度和位移动画
            itemView.startAnimation(animationSets.get(index));
        }
    }

    /**
     * Builds one coin's 1000 ms set: it shrinks from 0.8 to 0.5 around its top-left corner, fades
     * from full to 0.2 alpha, and moves left by 32% of the parent's width and up by 40% of its
     * height; fillAfter holds the end state until the listener hides the view.
     */
    private AnimationSet createItemAnimation(int index) {
        // 缩放动画
        ScaleAnimation scaleAnimation = new ScaleAnimation(
                0.8f, 0.5f,
                0.8f, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f
        );
        scaleAnimation.setDuration(1000);
        scaleAnimation.setFillAfter(true);
        scaleAnimation.setInterpolator(new DecelerateInterpolator());

        // 透明度动画
        AlphaAnimation alphaAnimation = new AlphaAnimation(1.0f, 0.2f);
        alphaAnimation.setDuration(1000);
        alphaAnimation.setFillAfter(true);
        alphaAnimation.setInterpolator(new LinearInterpolator());

        // 位移动画（向左上移动）
        TranslateAnimation translateAnimation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_PARENT, -0.32f,
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_PARENT, -0.4f
        );
        translateAnimation.setDuration(1000);
        translateAnimation.setFillAfter(true);
        translateAnimation.setInterpolator(new LinearInterpolator());

        // 组合动画
        AnimationSet animationSet = new AnimationSet(true);
        animationSet.addAnimation(scaleAnimation);
        animationSet.addAnimation(alphaAnimation);
        animationSet.addAnimation(translateAnimation);
        // The set's duration is applied to its children, keeping all three parts at 1000 ms.
        animationSet.setDuration(1000);
        animationSet.setFillAfter(true);

        // 设置动画结束后隐藏View
        animationSet.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // index is captured per set, so each listener hides the view whose set has just
                // ended.
                ImageView itemView = itemViews.get(index);
                // Hides only a view that still has its animation and is visible, so a repeated end
                // callback for the same view does nothing.
                if (itemView.getAnimation() != null && itemView.getVisibility() == View.VISIBLE) {
                    itemView.clearAnimation();
                    itemView.setVisibility(View.GONE);
                }
                // 第一个图片的动画最后结束，结束后关闭当前页面
                if (index == 0) {
                    // Index 0 has the largest start offset, 2000 ms, so it ends last at about 3000
                    // ms; finishing here closes the screen after every coin has landed.
                    finish();
                }


            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });

        return animationSet;
    }

    private void setupRewardItems() {
        // The views are built only once; a later call reuses the existing lists and only posts the
        // animations again.
        if (itemViews == null || itemViews.isEmpty()) {
            itemViews = new ArrayList<>();
            animationSets = new ArrayList<>();

            // 创建布局参数
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            );
            // All ten images share this one params object, so they all start stacked at the centre
            // of rootLayout.
            layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);

            // 创建10个图片View
            for (int i = 0; i < 10; i++) {
                ImageView itemView = new ImageView(this);
                itemView.setImageResource(R.drawable.gold_icon_2);

                // 添加到根布局
                rootLayout.addView(itemView, layoutParams);
                itemViews.add(itemView);

                // 创建动画
                AnimationSet animationSet = createItemAnimation(i);
                // 从10到1，每隔0.2秒开始动画（倒序延迟）
                animationSet.setStartOffset((10 - i) * 200);
                // The offset set just above runs from 2000 ms for i = 0 down to 200 ms for i = 9,
                // so the coin added last moves first; the animations are posted to rootLayout so
                // they start after the views are laid out.
                animationSets.add(animationSet);
            }
        }

        // 启动动画
        rootLayout.post(this::playItemAnimations);
    }

    /**
     * Consuming KEYCODE_BACK here and leaving onBackPressed empty means back never closes the
     * screen; all other keys get the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //拦截返回键
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onBackPressed() {
        //拦截返回键，禁用返回键关闭页面
        // 什么都不做，阻止默认的返回行为
    }

    @Override
    public int getLayoutResId() {
        return R.layout.dialog_fragment_red_packet_reward2;
    }

    @Override
    public void initViews(@Nullable @org.jetbrains.annotations.Nullable Bundle bundle) {
        if (getIntent() != null) {
            // A missing extra gives 0, which takes the coin branch and shows +0 followed by the
            // coin label.
            rewardAmount = getIntent().getDoubleExtra("addWeight", 0);
        }
        setupViews();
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
