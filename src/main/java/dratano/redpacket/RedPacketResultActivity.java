/*
 * Shows the result screen after a red packet is opened. It reads a raw coin amount, a special
 * flag, an item record and a screen location from the launching intent, then lays out either the
 * big or the small packet variant. The coin amount is divided by 10000 and floored into display
 * text, and the item record fills a name, a cover image and a rarity bar. Either get button
 * forwards the formatted text and the location to RedPacketDetailActivity and closes this screen,
 * while tapping the item panel opens an ItemInfoDialog. Extras are read, views bound and
 * constraint sets cloned before init applies any layout changes.
 */
package dratano.redpacket;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import com.airbnb.lottie.LottieAnimationView;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;


import com.bumptech.glide.Glide;

import app.ui.base64.Base64TextView;
import app.base.dialog.BaseActivity;
import app.model.search.GeneralDataBean;
import app.module.identify.R;
import app.identify.dialog3.ItemInfoDialog;

import vch.qqf.common.utils.QfqFunctionUtil;

public class RedPacketResultActivity extends BaseActivity {
    private ConstraintLayout rootLayout;
    private ImageView closeButton;
    private LottieAnimationView apertureAnimation;
    private ImageView shineImage;
    private AnimatorSet shineAnimator;
    private ImageView smallGetButton;
    private ImageView bigGetButton;
    private LottieAnimationView fireWorkAnimation;
    private ImageView titleImage;
    private Base64TextView tipText;

    private ConstraintLayout smallPacketLayout;
    private TextView smallMoneyText;
    private ConstraintLayout bigPacketLayout;
    private TextView bigMoneyText;

    private ConstraintLayout itemInfoLayout;
    private ImageView coverImage;
    private TextView nameText;
    private ImageView flagImage;
    private ProgressBar rareIndexBar;

    /**
     * Raw amount from the intent, shown divided by 10000; it defaults to 0 when the extra is
     * missing.
     */
    private double coin;
    /**
     * Built by updateMoneyText and handed on by goToDetail; resetViews sets it back to null on
     * each refresh.
     */
    private String moneyText;
    private boolean isSpecial;
    private GeneralDataBean packetData;
    /**
     * Only forwarded to the detail screen; this screen never reads it.
     */
    private int[] sourceLocation;

    /**
     * Working copies of the root and item-panel constraints, cloned in findViews; edits to them
     * take effect only when applyTo is called.
     */
    private ConstraintSet rootSet;
    private ConstraintSet itemInfoSet;
    private ItemInfoDialog itemInfoDialog;


    @Override
    public int getLayoutResId() {
        return R.layout.pub_identify_4_dialog_fragment_red_packet_result;
    }

    @Override
    public void initViews(@Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {

        // Missing extras leave the defaults: coin 0, isSpecial false, and packetData and
        // sourceLocation null, which hides the item panel.
        if (getIntent() != null) {
            coin = getIntent().getDoubleExtra("coin", 0);
            isSpecial = getIntent().getBooleanExtra("isSpecial", false);
            packetData = (GeneralDataBean) getIntent().getSerializableExtra("dataBean");
            sourceLocation = getIntent().getIntArrayExtra("location");
        }

        // findViews must run before init, because init and refreshItemInfo edit and apply the
        // constraint sets cloned there.
        findViews();
        setClickListeners();
        init();
    }

    private void init() {
        titleImage.setImageResource(isSpecial ? R.drawable.pub_identify_4_big_packet_title : R.drawable.pub_identify_4_small_packet_title);
        tipText.setText(isSpecial ? getString(R.string.pub_identify_get_big_award) : getString(R.string.pub_identify_get_small_award), TextView.BufferType.NORMAL);

        // The "h," prefix makes the title height follow its width at the given ratio, so each
        // title image keeps its own aspect.
        rootSet.setDimensionRatio(titleImage.getId(), isSpecial ? "h,618:86" : "h,695:86");
        rootSet.setVisibility(bigPacketLayout.getId(), isSpecial ? View.VISIBLE : View.GONE);
        rootSet.setVisibility(smallPacketLayout.getId(), isSpecial ? View.GONE : View.VISIBLE);
        rootSet.setVisibility(apertureAnimation.getId(), isSpecial ? View.VISIBLE : View.GONE);

        // The old top anchor is cleared before connecting, so the item panel sits 48dp below
        // whichever packet layout is visible.
        rootSet.clear(itemInfoLayout.getId(), ConstraintSet.TOP);
        rootSet.connect(itemInfoLayout.getId(), ConstraintSet.TOP, isSpecial ? bigPacketLayout.getId() : smallPacketLayout.getId(),
                ConstraintSet.BOTTOM);
        rootSet.setMargin(itemInfoLayout.getId(), ConstraintSet.TOP, SizeUtils.dp2px(48));
        // refreshItemInfo later reapplies this same set with the panel visibility added, so these
        // changes are kept.
        rootSet.applyTo(rootLayout);

        refreshItemInfo();

    }

    private void findViews() {
        rootLayout = findViewById(R.id.cl_parent);
        closeButton = findViewById(R.id.iv_close);
        titleImage = findViewById(R.id.iv_title);
        tipText = findViewById(R.id.tv_tip);

        smallPacketLayout = findViewById(R.id.cl_small_packet);
        smallGetButton = findViewById(R.id.iv_small_get);
        smallMoneyText = findViewById(R.id.tv_small_money);

        bigPacketLayout = findViewById(R.id.cl_big_packet);
        bigMoneyText = findViewById(R.id.tv_big_money);
        bigGetButton = findViewById(R.id.iv_big_get);

        itemInfoLayout = findViewById(R.id.cl_item_info);
        coverImage = findViewById(R.id.iv_cover);
        nameText = findViewById(R.id.tv_name);
        flagImage = findViewById(R.id.iv_flag);
        rareIndexBar = findViewById(R.id.pb_rare_index);
        shineImage = findViewById(R.id.iv_shine_bg);
        apertureAnimation = findViewById(R.id.lottie_aperture_bg);
        fireWorkAnimation = findViewById(R.id.lav_fire_work);

        rootSet = new ConstraintSet();
        rootSet.clone(rootLayout);

        itemInfoSet = new ConstraintSet();
        itemInfoSet.clone(itemInfoLayout);
    }

    private void setClickListeners() {
        QfqFunctionUtil.setClickEvent(closeButton, this::onCloseClicked);
        QfqFunctionUtil.setClickEvent(smallGetButton, this::onSmallGetClicked);
        QfqFunctionUtil.setClickEvent(bigGetButton, this::onBigGetClicked);
        QfqFunctionUtil.setClickEvent(itemInfoLayout, this::showItemInfoDialog);
    }

    private void onCloseClicked() {
        finish();
    }

    private void onSmallGetClicked() {
        goToDetail();
    }

    private void onBigGetClicked() {
        goToDetail();
    }

    /**
     * moneyText goes to the detail screen as it stands, and this screen finishes right after
     * launching it.
     */
    private void goToDetail() {
        RedPacketDetailActivity.start(this, moneyText, sourceLocation);
        finish();
    }

    private void startShineAnimation() {
        // Each axis scales from 1.0 to 1.2 and back, and both repeat until onDestroy cancels the
        // set.
        ObjectAnimator scaleXAnimator = ObjectAnimator.ofFloat(shineImage, "scaleX", 1.0f, 1.2f, 1.0f);
        scaleXAnimator.setRepeatCount(Animation.INFINITE);
        ObjectAnimator scaleYAnimator = ObjectAnimator.ofFloat(shineImage, "scaleY", 1.0f, 1.2f, 1.0f);
        scaleYAnimator.setRepeatCount(Animation.INFINITE);

        shineAnimator = new AnimatorSet();
        shineAnimator.playTogether(scaleXAnimator, scaleYAnimator);
        // The duration set on the AnimatorSet applies to both children, so one pulse lasts 800 ms.
        shineAnimator.setDuration(800);
        shineAnimator.setInterpolator(new LinearInterpolator());
        shineAnimator.start();
    }

    private void updateMoneyText() {
        try {
            // For example, coin 1234 gives 0.1234. FLOOR never rounds the shown amount up, and new
            // BigDecimal(double) starts from the exact binary value of coin.
            BigDecimal value = new BigDecimal(coin).divide(new BigDecimal(10000), 4, RoundingMode.FLOOR);

            double v = value.doubleValue();

            Log.e("TAG", "v--->" + v);

            // Amounts up to 0.01 keep four decimals, so they are not floored to 0; larger ones two
            if (v > 0.01) {
                // Trace: 0.1234 becomes "0.12". Coin 100 gives 0.0100, which is not above 0.01, so
                // it takes the four-decimal branch and strips to "0.01". Coin 50 gives "0.005".
                moneyText = value.setScale(2, RoundingMode.FLOOR).stripTrailingZeros().toPlainString();
            } else {
                moneyText = value.setScale(4, RoundingMode.FLOOR).stripTrailingZeros().toPlainString();
            }

            if (moneyText != null) {
                // Texts longer than three characters, such as "0.12", get the smaller size so they
                // fit, while "0.5" keeps the larger one.
                bigMoneyText.setTextSize(moneyText.length() > 3 ? 52 : 75);
                smallMoneyText.setTextSize(moneyText.length() > 3 ? 26 : 35);

                if (isSpecial) {
                    bigMoneyText.setText(moneyText);
                } else {
                    smallMoneyText.setText(moneyText);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // This runs even if formatting threw. The special variant plays the Lottie aperture and
        // the normal one starts the shine pulse.
        if(isSpecial){
            apertureAnimation.playAnimation();
        }else{
            startShineAnimation();
        }
    }

    private void refreshItemInfo() {

        // Clears earlier content so that fields absent from packetData stay blank instead of
        // showing old values.
        resetViews();

        itemInfoSet.setVisibility(flagImage.getId(), isSpecial ? View.VISIBLE : View.GONE);
        itemInfoSet.applyTo(itemInfoLayout);

        if (rootSet != null) {
            // The item panel is shown only when a record came with the intent.
            rootSet.setVisibility(itemInfoLayout.getId(), packetData == null ? View.GONE : View.VISIBLE);
            rootSet.applyTo(rootLayout);
        }

        if (packetData != null) {
            if (!StringUtils.isEmpty(packetData.getKeyword())) {
                nameText.setText(packetData.getKeyword());
            }

            // The score is multiplied by 100 and intValue drops the fraction. For example, score
            // 0.4567 gives 45.67 and then 45, on the 0 to 100 bar set up in resetViews.
            int progress = new BigDecimal(packetData.getScore()).multiply(BigDecimal.TEN).multiply(BigDecimal.TEN).setScale(2, RoundingMode.HALF_UP).intValue();

            Log.e("TAG", "progress--->" + progress);


            rareIndexBar.setProgress(progress);

            // Glide loads the remote encyclopedia image when there is one. Otherwise the local
            // original file is decoded, and the cover stays empty if that gives no bitmap.
            if (packetData.getBaike_info() != null && !StringUtils.isEmpty(packetData.getBaike_info().getImage_url())) {
                Glide.with(this)
                        .load(packetData.getBaike_info().getImage_url()
                        )
                        .into(coverImage);
            } else {
                try {
                    if (!StringUtils.isEmpty(packetData.getOriginFilePath())) {
                        Bitmap bitmap = ImageUtils.getBitmap(packetData.getOriginFilePath());
                        if (bitmap != null) {
                            coverImage.setImageBitmap(bitmap);
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        // Runs last, after the item data, so the money text and background animation are set on
        // every refresh.
        updateMoneyText();

    }

    private void showItemInfoDialog() {
        if (packetData != null) {
            // One dialog instance is created lazily and then reused.
            if (itemInfoDialog == null) {
                itemInfoDialog = new ItemInfoDialog();
            }
            // The isAdded check stops repeated taps from adding the dialog twice, and nothing is
            // shown once the fragment manager is destroyed.
            if (!itemInfoDialog.isAdded() && !getSupportFragmentManager().isDestroyed()) {
                itemInfoDialog.showItem(getSupportFragmentManager(), "itemInfo", packetData);
            }
        }
    }

    private void resetViews() {
        coverImage.setImageDrawable(null);
        moneyText = null;
        nameText.setText("");
        rareIndexBar.setMax(100);
        rareIndexBar.setProgress(0);
        itemInfoSet.setVisibility(flagImage.getId(), View.GONE);
        itemInfoSet.applyTo(itemInfoLayout);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            // Stops the repeating shine set and both Lottie views so nothing keeps animating after
            // the screen is gone; any exception is only printed.
            shineImage.clearAnimation();
            shineImage.setAnimation(null);
            if (shineAnimator != null) {
                shineAnimator.pause();
                shineAnimator.removeAllListeners();
                shineAnimator.cancel();
                shineAnimator = null;
            }
            if (apertureAnimation != null) {
                apertureAnimation.cancelAnimation();
                apertureAnimation.clearAnimation();
            }
            if (fireWorkAnimation != null) {
                fireWorkAnimation.cancelAnimation();
                fireWorkAnimation.clearAnimation();
            }
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    /**
     * The extra keys here must match those read in initViews. A null context starts nothing.
     */
    public static void start(Context context, double coin, boolean isSpecial, GeneralDataBean dataBean, int[] location) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, RedPacketResultActivity.class);
        intent.putExtra("coin", coin);
        intent.putExtra("isSpecial", isSpecial);
        intent.putExtra("dataBean", dataBean);
        intent.putExtra("location", location);
        context.startActivity(intent);
    }

    public static double fixedFactor() {
        return 0.6976812483335165;
    }

    /**
     * Returns the same constant whatever factor is passed.
     */
    public static long fixedStamp(double factor) {
        return 1664487396218468410L;
    }

    @Override
    public int getStatusBarColor() {
        return Color.BLACK;
    }
}
