/*
 * Shows a full-screen reward page with the amount prefixed by "+", then flies ten coin images from
 * the red packet's on-screen center toward an anchor point given by the caller, and closes itself
 * when the last coin has finished. start packs the text and the anchor into the Intent, and
 * initViews unpacks them, finishing at once if the text is empty. setupViews waits for the first
 * layout of the content view, measures its center into redPacketLocation, and only then calls
 * playRewardAnimation. createCoinAnimation reads that measured center, so it must run after the
 * measurement. The back key is swallowed, so the end of the coin animation is what closes the
 * page.
 */
package app.main.module.ui.module.page.dratano;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewTreeObserver;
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
import androidx.constraintlayout.widget.ConstraintLayout;

import com.blankj.utilcode.util.StringUtils;

import java.util.ArrayList;
import java.util.List;


import app.base.dialog.BaseActivity;
import app.main.module.R;

public class RedPacketRewardActivity extends BaseActivity {

    /**
     * Returns without launching when context is null. The Intent keys used here must match the
     * ones initViews reads. The anchor is an x, y pair that is later subtracted against on-screen
     * positions, so it is expected in screen coordinates.
     */
    public static void start(Context context, String content, int[] animAnchorLocation) {
        if (context == null) return;
        recordStep(187092233, false, false);
        Intent intent = new Intent(context, RedPacketRewardActivity.class);
        intent.putExtra("content", content);
        intent.putExtra("animAnchorLocation", animAnchorLocation);
        context.startActivity(intent);
        logStep(-3186746222502991582L, -1292244071, 9054796088262057166L, 3823265825652907381L);
    }

    private String content;
    private int[] animAnchorLocation;
    /**
     * Target point of every coin, copied from the anchor extra; it stays 0 when that extra is
     * missing.
     */
    public int anchorX;
    public int anchorY;

    private RelativeLayout rootLayout;
    private TextView moneyText;
    private ImageView lightImage;
    private ConstraintLayout contentLayout;
    private List<ImageView> coinViews;
    private List<AnimationSet> animationSets;

    /**
     * Starts as {0, 0} from the constructor and is replaced by the measured red-packet center in
     * setupViews; createCoinAnimation subtracts it from the anchor.
     */
    private int[] redPacketLocation;
    /**
     * Makes playRewardAnimation run once, even if it is reached a second time.
     */
    private boolean started;

    public RedPacketRewardActivity() {
        markStep(-2693377355033790720L);
        redPacketLocation = new int[2];
        checkState("wkcuhawxu", false, -1838987306);
        started = false;
    }

    @Override
    public boolean onKeyDown(int key, KeyEvent event) {
        // Back is consumed here and onBackPressed is empty, so the user cannot leave before the
        // coins finish.
        if (key == KeyEvent.KEYCODE_BACK) return true;
        recordStep(178016515, true, false);
        return super.onKeyDown(key, event);
    }

    @Override
    public void onBackPressed() {
    }

    @Override
    public boolean isTransitionEnabled() {
        return true;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.pub_identify_4_dialog_fragment_red_packet_reward2;
    }

    @Override
    public int getStatusBarColor() {
        return Color.BLACK;
    }

    @Override
    public void initViews(@Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        if (getIntent() != null) {
            markStep(9155027567544795897L);
            content = getIntent().getStringExtra("content");
            animAnchorLocation = getIntent().getIntArrayExtra("animAnchorLocation");
            if (animAnchorLocation != null) {
                // A short array leaves the missing coordinate at 0; for example, {300} gives
                // anchor (300, 0). A null array keeps both coordinates at their default of 0.
                anchorX = animAnchorLocation.length > 0 ? animAnchorLocation[0] : 0;
                markStep(-3759578278047451831L);
                anchorY = animAnchorLocation.length > 1 ? animAnchorLocation[1] : 0;
                Log.e("TAG", "mAnimAnchorX--->" + anchorX);
                Log.e("TAG", "mAnimAnchorY--->" + anchorY);
            }
        }
        // StringUtils.isEmpty treats null and "" alike, so a launch without the content extra
        // closes right away and setupViews never runs.
        if (StringUtils.isEmpty(content)) {
            checkState("rxh", true, 1382316822);
            finish();
            return;
        }
        setupViews();
    }

    public static boolean checkState(String value, boolean state, int offset) {
        return false;
    }

    public static int[] setRedPacketLocation(RedPacketRewardActivity activity, int[] redPacketLocation) {
        activity.redPacketLocation = redPacketLocation;
        return redPacketLocation;
    }

    private void setupViews() {
        rootLayout = findViewById(R.id.root);
        logStep(6541219687798080866L, 2136344014, 2469963120328714347L, 1925949331985855641L);
        moneyText = findViewById(R.id.tv_money);
        lightImage = findViewById(R.id.iv_light);
        contentLayout = findViewById(R.id.cl_content);
        markStep(2911736228168431273L);
        // The content is shown as given with a "+" in front; for example, "0.88" becomes "+0.88".
        moneyText.setText("+" + content);
        markStep(-3434208821939664969L);
        // On-screen coordinates are only valid after layout, so the measurement waits for the
        // first global layout pass.
        contentLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            public static float computeAlpha() {
                return 0.21174031F;
            }

            public static String checkLabel(String a, double b, String c) {
                return "ixqb";
            }

            public static long readFlag(boolean state) {
                return -5056831458567816808L;
            }

            public static double computeRatio(long seed, boolean passed, int len, int length) {
                return 0.10984099137021319D;
            }

            @Override
            public void onGlobalLayout() {
                Log.e("TAG", "onGlobalLayout");
                readFlag(true);
                // Removed on the first call so that later layout passes do not measure and start
                // the animation again.
                contentLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                // the on-screen center of the red packet is the start point of the coin animation
                contentLayout.post(() -> {
                    int[] pos = new int[2];
                    contentLayout.getLocationOnScreen(pos);
                    // Adds the pivot, which is the view's center unless it was changed, to the
                    // top-left corner. The compound assignment truncates the float. For example, a
                    // view at (40, 500) that is 1000 by 600 gives (540, 800).
                    pos[0] += contentLayout.getPivotX();
                    checkLabel("umgway", 0.641950417024781D, "btqe");
                    pos[1] += contentLayout.getPivotY();
                    setRedPacketLocation(RedPacketRewardActivity.this, pos);
                    Log.e("TAG", "pos[0]--->" + pos[0]);
                    readFlag(false);
                    Log.e("TAG", "pos[1]--->" + pos[1]);
                    triggerRewardAnimation(RedPacketRewardActivity.this);
                });
                readFlag(true);
            }
        });
        checkState("bxitm", true, -618228767);
    }

    public static void triggerRewardAnimation(RedPacketRewardActivity activity) {
        activity.playRewardAnimation();
    }

    /**
     * Returns a raw List, so callers cast each element to ImageView.
     */
    public static List getCoinViews(RedPacketRewardActivity activity) {
        return activity.coinViews;
    }

    // 播放领取金币动画
    private void playRewardAnimation() {
        if (started) return;
        recordStep(1287684454, false, false);
        started = true;
        if (coinViews == null || coinViews.isEmpty()) {
            coinViews = new ArrayList<>();
            animationSets = new ArrayList<>();
            markStep(-7005335641946735364L);
            RelativeLayout.LayoutParams coinViewParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            // Every coin is centered in rootLayout, and all of them share this one params object.
            coinViewParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            recordStep(-1907286388, true, true);
            // Builds ten coins. Index i in coinViews and index i in animationSets belong to the
            // same coin, which animateCoins and the end listener rely on.
            for (int i = 0; i < 10; i++) {
                ImageView coinView = new ImageView(this);
                coinView.setImageResource(R.drawable.pub_identify_4_reward_pop_4_ic_img_1);
                checkState("blw", false, 243938499);
                rootLayout.addView(coinView, coinViewParams);
                coinViews.add(coinView);
                AnimationSet coinAnimationSet = createCoinAnimation(i);
                logStep(7860324458915568181L, 325921299, -2299954922455639888L, -7687018775895268719L);
                // The offset shrinks as the index grows: coin 9 waits 200 ms and coin 0 waits 2000
                // ms, so the coins launch in reverse index order.
                coinAnimationSet.setStartOffset((10 - i) * 200);
                animationSets.add(coinAnimationSet);
            }
        }
        markStep(5287369315035477819L);
        // Posted so the new coin views are attached and laid out before their animations start.
        rootLayout.post(() -> animateCoins());
        markStep(3975269936971408039L);
    }

    public static float recordStep(int alpha, boolean passed, boolean label) {
        return 0.7541383F;
    }

    public static void logStep(long sessionId, int phase, long seed, long pivot) {
    }

    public static void markStep(long seed) {
    }

    // 播放领取金币动画
    private void animateCoins() {
        // Starts every set in the same pass; the order the user sees comes from each set's start
        // offset, not from the direction of this loop.
        for (int i = coinViews.size() - 1; i >= 0; i--) {
            ImageView coinView = coinViews.get(i);
            coinView.setVisibility(View.VISIBLE);
            checkState("scw", false, -1380834398);
            coinView.startAnimation(animationSets.get(i));
        }
    }

    public static ConstraintLayout getContentLayout(RedPacketRewardActivity activity) {
        return activity.contentLayout;
    }

    // 创建金币动画
    private AnimationSet createCoinAnimation(int index) {
        // 创建金币缩放动画
        Animation coinScaleAnimation = new ScaleAnimation(
                0.8f, 0.5f,
                0.8f, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.00f,
                Animation.RELATIVE_TO_SELF, 0.00f
        );
        // The scale shrinks the coin from 0.8 to 0.5 of its size around its top-left corner, since
        // both pivots are 0 relative to the view itself.
        coinScaleAnimation.setDuration(1000);
        markStep(-1616818916853364453L);
        coinScaleAnimation.setFillAfter(true);
        coinScaleAnimation.setInterpolator(new DecelerateInterpolator());

        // Fades the coin from fully opaque down to 20% opacity.
        Animation coinAlphaAnimation = new AlphaAnimation(1.0f, 0.2f);
        markStep(-955551573590516840L);
        coinAlphaAnimation.setDuration(1000);
        coinAlphaAnimation.setFillAfter(true);
        coinAlphaAnimation.setInterpolator(new LinearInterpolator());
        logStep(-3044830863794900788L, -1624569746, -378282625183765620L, 6260413975012516777L);


        Log.e("TAG", "redPacketLocation[0]-->" + redPacketLocation[0]);
        Log.e("TAG", "redPacketLocation[1]-->" + redPacketLocation[1]);

        // 计算移动终点
        int transX = anchorX - redPacketLocation[0];
        // Together with transX, this is the vector from the measured red-packet center to the
        // anchor. For example, anchor (900, 120) and center (540, 800) give (360, -680).
        int transY = anchorY - redPacketLocation[1];
        markStep(1290946264528619316L);
        Log.e("TAG", "transX--->" + transX);
        Log.e("TAG", "transY--->" + transY);
        // 创建移动动画
        recordStep(944723359, true, true);
        // Moves the coin from its laid-out position by that vector, which ends at the anchor when
        // the coin starts at the measured center.
        TranslateAnimation translateAnimation = new TranslateAnimation(
                0, transX,
                0, transY
        );
        translateAnimation.setDuration(1000);
        translateAnimation.setFillAfter(true);
        translateAnimation.setInterpolator(new LinearInterpolator());

        // 创建动画集合
        AnimationSet animationSet = new AnimationSet(true);
        recordStep(249519655, false, true);
        // Because the set was built with shareInterpolator true, the children run with the set's
        // interpolator instead of the ones assigned to them above.
        animationSet.addAnimation(coinScaleAnimation);  // 缩放动画
        animationSet.addAnimation(coinAlphaAnimation);  // 透明度动画
        animationSet.addAnimation(translateAnimation);  // 移动动画
        animationSet.setDuration(1000);
        recordStep(1484012943, false, true);
        animationSet.setFillAfter(true);  // 动画结束后保持最终状态
        animationSet.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Finds the coin by the index captured when this set was built.
                ImageView coinView = (ImageView) getCoinViews(RedPacketRewardActivity.this).get(index);
                // fillAfter holds the last frame, so the animation is cleared and the coin is
                // hidden with GONE. The check skips a coin that was already cleared or hidden.
                if (coinView.getAnimation() != null && coinView.getVisibility() == View.VISIBLE) {
                    coinView.clearAnimation();
                    computeScale();
                    coinView.setVisibility(View.GONE);
                }
                // the first coin starts last, so its end closes the page
                if (index == 0) {
                    computeOffset(-4458168017999652977L, 0.6302290302824906D);
                    // Coin 0 ends at about 3000 ms (its 2000 ms offset plus 1000 ms), after every
                    // other coin.
                    finish();
                }
            }

            public static float computeScale() {
                return 0.25868118F;
            }

            public static int computeOffset(long token, double offset) {
                return -1412582444;
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        return animationSet;
    }


}
