/*
 * Full-screen dialog activity shown after a feed. It reads the current weight, the weight just
 * added and the goal weight from the shared IndexViewModel, and decides whether the goal was
 * already reached. It then lays out either a chicken-only view or one with a gold reward and an
 * animated withdrawal progress bar. initViews binds the views, then init computes the state and
 * edits one ConstraintSet, then loadAd picks an ad code and keeps the OK button hidden until the
 * ad shows or fails. Every exit (close, OK, back) goes through finishWithReward, and onDestroy
 * stops the running animations.
 */
package cn.evrizo.raise_chicken_lib.activity_dialog;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.constraintlayout.widget.Group;

import cn.evrizo.raise_chicken_lib.bean.index.IndexData;
import cn.evrizo.raise_chicken_lib.view.CustomRoundImageView;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.tencent.mmkv.MMKV;

import java.math.BigDecimal;
import java.math.RoundingMode;

import ads.feed.view.FeedAdView;


import app.ads3.AbstractAdListener;

import app.chicken2.IndexViewModel;

import app.util6.PlatformFlags;

import app.base.dialog.BaseActivity;

import vch.qfq.raise_chicken_lib.R;
import vch.qqf.common.utils.Base64Utils;

/**
 * feed成功后的 view
 */

public class FeedSuccessActivityDialog extends BaseActivity implements View.OnClickListener {


    private ImageView topBg;
    private LinearLayout parentLayout;
    private ConstraintLayout contentLayout;
    private View whiteBg;
    private ImageView chickenImage, closeButton, okButton;
    private Animation chickenRotateAnim;
    private TextView addWeightText, addMoneyText, withdrawProgressText;
    private ImageView goldImage;
    private ProgressBar progressBar;
    private Group progressGroup;
    private CustomRoundImageView shadowImage;
    /**
     * Cloned from contentLayout in init and reused by showOkButton and every progress frame; it is
     * null until init runs.
     */
    private ConstraintSet constraintSet;
    /**
     * Set by init when the weight before this feed already reaches awardWeight; it picks the
     * layout branch and whether finishWithReward opens the red packet page.
     */
    private boolean reachedGoal,isHandled = false;
    private double weight;
    private int awardWeight;
    private ValueAnimator progressAnimator;
    /**
     * Read from IndexViewModel in init; it is passed on to the reward page and divided by ten for
     * balanceText.
     */
    private double addWeight;
    private String balanceText;
    private ImageView chickenShine, smallRedPacket, goldShine;
    private Animation goldRotateAnim;
    private Activity activity;
    private FeedAdView adView;

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Close and OK share one exit path, so both can open the reward page.
        if (id == R.id.iv_close || id == R.id.iv_ok) {
            finishWithReward();
        }
    }

    /**
     * 关闭并根据需要启动红包奖励页面
     */
    private void finishWithReward() {
        // The reward page is started before finish so it appears as this dialog closes. With a
        // pre-feed weight of 93 against a goal of 100, reachedGoal is false and the page opens
        // with addWeight.
        if (!reachedGoal) {
            Intent intent = new Intent(this, RedPacketRewardActivityDialog.class);
            intent.putExtra("addWeight", addWeight);
            startActivity(intent);
        }
        finish();
    }

 
    /**
     * 加载广告
     */
    public void loadAd() {
        // The OK button stays hidden until the ad either shows or reports an error, so both
        // outcomes let the user leave.
        adView.setListener(new AbstractAdListener() {
            @Override
            public void onAdShow() {
                super.onAdShow();

                showOkButton();
            }

            @Override
            public void onError(int code, String message) {
                super.onError(code, message);


                showOkButton();
            }
        });

        // The flag defaults to true, so only the first call ever stored in the default MMKV
        // instance uses the first code. Writing false makes every later call, even after a
        // restart, use the second code.
        boolean firstLoadAd = MMKV.defaultMMKV().decodeBool("FIRST_LOAD_FEED_SUCCESS_AD", true);
        if (firstLoadAd) {
            adView.setAdCode("chicken_npfeeding_feed");
            MMKV.defaultMMKV().encode("FIRST_LOAD_FEED_SUCCESS_AD", false);
        } else {
            adView.setAdCode("chicken_feeding_feed");
        }

        // On an unsupported platform no ad callback is waited for, and the button is revealed at
        // once.
        if (!PlatformFlags.isSupported()) {
            showOkButton();
        }
    }

  
    /**
     * 展示ok按钮
     */
    public void showOkButton() {
        // Before init has built constraintSet the OK button cannot be revealed, but the close
        // button is still shown.
        if (constraintSet != null) {

            constraintSet.setVisibility(R.id.iv_ok, View.VISIBLE);
            constraintSet.applyTo(contentLayout);
        }

        closeButton.setVisibility(View.VISIBLE);
    }

 

    /**
     * 执行进度条动画
     *
     * @param target 目标进度值
     * @param time   动画时间
     */
    private void animateProgress(int target, long time) {
        // A call made while an animation is running is ignored rather than restarting it.
        if (progressAnimator != null && progressAnimator.isRunning()) return;
        progressAnimator = ValueAnimator.ofInt(0, target);
        progressAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                int animatedValue = (int) valueAnimator.getAnimatedValue();
                if (progressBar != null) {
                    progressBar.setProgress(animatedValue);
                }
                // The shadow width follows the filled part of the bar, less 6dp. For example, a
                // 600px bar with max 100 at value 50 gives 300px minus dp2px(6). Widths of zero or
                // less are skipped, so early frames keep the layout width.
                int margin = (progressBar.getMeasuredWidth() * animatedValue / progressBar.getMax()) - SizeUtils.dp2px(6f);
                if (margin > 0) {
                    constraintSet.constrainWidth(R.id.pb_iv_shadow, margin);
                    shadowImage.setImageResource(R.drawable.pb_shadow);
                    // The whole set is reapplied on every frame so the new shadow width takes
                    // effect.
                    constraintSet.applyTo(contentLayout);
                }
            }
        });
        progressAnimator.setDuration(time);
        progressAnimator.start();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();

        // The animator is cancelled and set to null so that no update listener touches views after
        // destruction.
        if (progressAnimator != null) {
            if (progressAnimator.isRunning()) {
                progressAnimator.pause();
            }
            progressAnimator.cancel();
            progressAnimator = null;
        }

        // 资源清理
        reachedGoal = false;
        balanceText = null;
      
        if (goldRotateAnim != null) {
            goldRotateAnim.cancel();
        }
        if (chickenRotateAnim != null) {
            chickenRotateAnim.cancel();
        }
 
        // Clearing the animation stops the infinite rotation started in init.
        if (chickenShine != null) {
            chickenShine.clearAnimation();
            chickenShine.setAnimation(null);
        }
        if (goldShine != null) {
            goldShine.clearAnimation();
            goldShine.setAnimation(null);
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.dialog_fragment_feed_success;
    }

    
    
    /**
     * 绑定控件并设置点击事件
     */
    private void bindViews() {

        topBg = findViewById(R.id.iv_top_bg);
        contentLayout = findViewById(R.id.cl_content);

        whiteBg = findViewById(R.id.iv_white_bg);
        chickenImage = findViewById(R.id.iv_chicken);
        addWeightText = findViewById(R.id.tv_add_weight);
        goldImage = findViewById(R.id.iv_gold);
        addMoneyText = findViewById(R.id.tv_add_money);
        progressBar = findViewById(R.id.pb);
        smallRedPacket = findViewById(R.id.iv_small_red_packet);
        withdrawProgressText = findViewById(R.id.tv_withdraw_progress);
        okButton = findViewById(R.id.iv_ok);

        progressGroup = findViewById(R.id.progress_group);
        closeButton = findViewById(R.id.iv_close);

        shadowImage = findViewById(R.id.pb_iv_shadow);

        chickenShine = findViewById(R.id.iv_chicken_shine);
        goldShine = findViewById(R.id.iv_gold_shine);

        parentLayout = findViewById(R.id.ll_parent);

        adView = findViewById(R.id.ad_feed_view);
        closeButton.setOnClickListener(this);
        okButton.setOnClickListener(this);
        feedback(closeButton);
        feedback(okButton);
    }



    /**
     * Shrinks the view to 80% while pressed and restores it on release or cancel. Returning false
     * lets the touch go on to the click listener, so onClick still fires.
     */
    public void feedback(final View target) {
        if (target == null) return;
        target.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        target.setScaleX(0.8f);
                        target.setScaleY(0.8f);
                        break;

                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        target.setScaleX(1.0f);
                        target.setScaleY(1.0f);
                        break;

                }
                return false;
            }
        });
    }

    @Override
    public void initViews(@Nullable @org.jetbrains.annotations.Nullable Bundle params) {
        // The order matters. init needs the bound views, and loadAd may call showOkButton at once,
        // which needs the constraintSet built by init.
        bindViews();
        init();

        loadAd();

    }

    public void init() {
        IndexData indexData = IndexViewModel.getInstance().getIndexData();
        // Without index data, weight, addWeight and awardWeight stay 0. The balance is then 0.00,
        // which meets the goal of 0, so reachedGoal becomes true.
        if (indexData != null) {
            weight = indexData.getWeight();
            addWeight = IndexViewModel.getInstance().consumeAddWeight();
            awardWeight = indexData.getAwardweight();

        }

        // This is the weight before this feed, rounded half-up to two places. For example, weight
        // 95.5 minus addWeight 2.5 gives "93.00", parsed as 93.0.
        String balance = BigDecimal.valueOf(weight).subtract(BigDecimal.valueOf(addWeight)).setScale( 2,RoundingMode.HALF_UP).toPlainString(); 
        double p1weight = 0;
        if (!StringUtils.isEmpty(balance)) {
            p1weight = Double.parseDouble(balance);
        }

        // addWeight divided by ten to three places, with one trailing zero dropped. For example,
        // 2.5 becomes 0.250 and then "0.25", while 3 becomes 0.300 and then "0.30", since only one
        // zero is removed.
        balanceText = BigDecimal.valueOf(addWeight).divide(BigDecimal.TEN, 3, RoundingMode.HALF_UP).toPlainString(); 
        try {
            if (!StringUtils.isEmpty(balanceText)
                    && balanceText.endsWith("0")) {
                balanceText = balanceText.substring(0, balanceText.length() - 1);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The goal check uses the pre-feed weight, so a feed that first crosses the goal still
        // counts as not reached.
        if (p1weight >= awardWeight) {
            reachedGoal = true;
        }

        String addWeightFormat = String.format(getResources().getString(R.string.weightAdd), "" + addWeight);
       
        // Only the last character of the formatted text is enlarged to 15sp.
        SpannableString spannablestring = new SpannableString(addWeightFormat);
        spannablestring.setSpan(new AbsoluteSizeSpan(SizeUtils.sp2px(15f)),
                addWeightFormat.length() - 1,
                addWeightFormat.length(),
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        addWeightText.setText(spannablestring);
 
        // The chicken shine rotates in both branches: endlessly, once every 2 seconds, at constant
        // speed.
        chickenRotateAnim = AnimationUtils.loadAnimation(this, R.anim.rotation_0_to_360);
       
        chickenRotateAnim.setRepeatCount(Animation.INFINITE);
        chickenRotateAnim.setDuration(2000);
        chickenRotateAnim.setInterpolator(new LinearInterpolator());
        chickenShine.startAnimation(chickenRotateAnim);
 
        // Both branches below edit this clone, and a single applyTo at the end commits the
        // changes.
        constraintSet = new ConstraintSet();
        constraintSet.clone(contentLayout);

        // Goal reached: the progress group is hidden, the chicken is pinned to the parent's right
        // edge, and OK sits under the chicken shine with a 20dp bottom margin.
        if (reachedGoal) {
            constraintSet.setVisibility(R.id.progress_group, View.GONE);
            constraintSet.clear(ConstraintSet.RIGHT, R.id.iv_chicken);
           
            constraintSet.connect(R.id.iv_chicken, ConstraintSet.RIGHT, R.id.cl_content, ConstraintSet.RIGHT);
            constraintSet.clear(ConstraintSet.TOP);

            constraintSet.connect(R.id.iv_ok, ConstraintSet.TOP, R.id.iv_chicken_shine, ConstraintSet.BOTTOM);
            constraintSet.setMargin(R.id.iv_ok, ConstraintSet.BOTTOM, SizeUtils.dp2px(20f));

        } else {
           
            // The gold shine gets the same endless 2-second rotation as the chicken shine.
            goldRotateAnim = AnimationUtils.loadAnimation(this, R.anim.rotation_0_to_360);
           
            goldRotateAnim.setRepeatCount(Animation.INFINITE);
            goldRotateAnim.setDuration(2000);
            goldRotateAnim.setInterpolator(new LinearInterpolator());
            goldShine.startAnimation(goldRotateAnim);
 
            // Goal not reached: the progress group is shown, the chicken is anchored left of the
            // gold image, and OK sits under the withdrawal progress text.
            constraintSet.setVisibility(R.id.progress_group, View.VISIBLE);
            constraintSet.clear(ConstraintSet.RIGHT, R.id.iv_chicken);
            constraintSet.connect(R.id.iv_chicken, ConstraintSet.RIGHT, R.id.iv_gold, ConstraintSet.LEFT);
            constraintSet.clear(ConstraintSet.TOP);

            constraintSet.connect(R.id.iv_ok, ConstraintSet.TOP, R.id.tv_withdraw_progress, ConstraintSet.BOTTOM);
            constraintSet.setMargin(R.id.iv_ok, ConstraintSet.BOTTOM, SizeUtils.dp2px(20f));

            // The bar runs from 0 to awardWeight and animates up to the current, post-feed weight
            // over 3 seconds. For example, weight 95.5 is truncated to 95, which fills 95% of a
            // bar with max 100.
            progressBar.setMax(awardWeight);

            animateProgress((int) weight, 3000);

            // The reward text is filled with balanceText, and its last character is enlarged to
            // 15sp.
            String addMoneyFormat = String.format(Base64Utils.decodeStr(getResources().getString(R.string.balanceAdd)), balanceText );
            SpannableString ss = new SpannableString(addMoneyFormat);
            ss.setSpan(new AbsoluteSizeSpan(SizeUtils.sp2px(15f)),
                    addMoneyFormat.length() - 1,
                    addMoneyFormat.length(),
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            addMoneyText.setText(ss);

            // The progress text shows weight divided by ten to two places, then "/", then
            // awardWeight divided by ten using integer division, then a unit. For example, weight
            // 95.5 and goal 105 give "9.55/10".
            String withdrawalProgress = String.format(Base64Utils.decodeStr(getResources().getString(R.string.withdrawalProgress)),
                    BigDecimal.valueOf(weight).divide(BigDecimal.TEN, 2, RoundingMode.HALF_UP).toPlainString() + "/" + awardWeight / 10 + Base64Utils.decodeStr(getString(R.string.yuan)));
          
            ss = new SpannableString(withdrawalProgress);
            // Everything from the sixth character onward is coloured, enlarged and bolded. If the
            // text is shorter than five characters setSpan throws, and the text is shown without
            // styling.
            try {
               
                ss.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.ffdc3119)),
                        5,
                        withdrawalProgress.length(),
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
              
                ss.setSpan(new AbsoluteSizeSpan(SizeUtils.sp2px(15f)),
                        5,
                        withdrawalProgress.length(),
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            
                ss.setSpan(new StyleSpan(Typeface.BOLD), 5, withdrawalProgress.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            } catch (Exception e) {
                e.printStackTrace();
            }
            withdrawProgressText.setText(ss);

        }

        // This commits the constraint changes made in whichever branch ran.
        constraintSet.applyTo(contentLayout);

    }

    @Override
    public boolean isTransitionEnabled() {
        return true;
    }

    @Override
    public void onBackPressed() {
        // Back behaves like the close button, so the reward page can still open.
        finishWithReward();
    }

    @Override
    public int getStatusBarColor() {
        return Color.BLACK;
    }
}
