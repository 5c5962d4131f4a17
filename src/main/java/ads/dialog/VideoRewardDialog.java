/*
 * Shows a reward popup for an ad display config passed in the intent, then closes itself after a
 * delay. onCreate reads the config and exits at once if none is found. Otherwise it binds the
 * views, builds the coin text, starts an endless rotation on the circle image, fills the
 * total-coin line and the icon, and schedules an exit after the configured number of seconds.
 * onDestroy stops the animation and hands the timer a cancel call before dropping it.
 */
package ads.dialog;

import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.sdk.core.R;
import altevik.jjcfnx4.yvr7.rovdsl6.clungacr4.brbho4.AdDisplayConfig;

import codec.StringDecoder;

import app.ads2.ImageLoader;
import app.ads2.SdkNameUtil;

import app.ads5.TaskHandler;

import app.ads.sdk.AdSdkFacade;

public class VideoRewardDialog extends AppCompatActivity {

    /**
     * Back presses are ignored, so the popup closes only through the timed exit or when the config
     * is missing.
     */
    @Override
    public void onBackPressed() {
        // do nothing
    }

    private TextView coinView;
    private TextView totalCoinView, videoTipView;
    private ImageView circleView;
    private ImageView coinIconView;
    private AdDisplayConfig adModel;
    private TaskHandler delayTimer;

    /**
     * Static entry point that the delayed task uses to trigger the animated exit.
     */
    public static void callExit(VideoRewardDialog dialog) {
        dialog.exitWithAnimation();
    }

    private void initViews() {
        circleView = findViewById(R.id.qfq_pull_dialog_circle_iv);
        coinIconView = findViewById(R.id.qfq_pull_dialog_coin_Iv);
        coinView = findViewById(R.id.qfq_pull_dialog_coin_tv);
        totalCoinView = findViewById(R.id.qfq_pull_dialog_total_coin_tv);
        videoTipView = findViewById(R.id.qfq_pull_dialog_video_tip_tv);
        // The tip uses INVISIBLE rather than GONE, so it keeps its space in the layout when
        // hidden.
        if (SdkNameUtil.isAvailable()) {
            videoTipView.setVisibility(View.VISIBLE);
        } else {
            videoTipView.setVisibility(View.INVISIBLE);
        }
        coinView.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    private void exitWithAnimation() {
        finish();
        // The fade animations play as the activity closes.
        overridePendingTransition(R.anim.qfq_alpha_in, R.anim.qfq_alpha_out);
    }

    private void updateContent() {
        formatCoinText();
        Animation rotateAnimation = AnimationUtils.loadAnimation(this, R.anim.qfq_360_anim_rotate);
        rotateAnimation.setInterpolator(new LinearInterpolator());
        // One full turn takes 3.5 seconds at constant speed and repeats until onDestroy clears it.
        rotateAnimation.setDuration(3500);
        rotateAnimation.setRepeatCount(Animation.INFINITE);
        circleView.startAnimation(rotateAnimation);

        // The total line prefers the account description from the config, falls back to the
        // session user's coin count, and is hidden when neither is available.
        if (adModel.accountInfo != null) {
            if (!SdkNameUtil.isEmpty(adModel.accountInfo.accountDesc)) {
                totalCoinView.setText(StringDecoder.decode(new byte[]{}, new byte[]{}) + adModel.accountInfo.accountDesc);
            } else if (AdSdkFacade.getAdSession() != null && AdSdkFacade.getAdSession().getUserInfo() != null) {
                totalCoinView.setText(StringDecoder.decode(new byte[]{}, new byte[]{}) + AdSdkFacade.getAdSession().getUserInfo().getCoin());
            } else {
                totalCoinView.setVisibility(View.GONE);
            }
        } else {
            totalCoinView.setVisibility(View.GONE);
        }

        if (adModel.icon != null && !SdkNameUtil.isEmpty(adModel.icon.iconUrl)) {
            // Failures while loading the image are caught, so a bad icon URL does not stop the
            // popup.
            try {
                ImageLoader.loadImage(this, coinIconView, adModel.icon.iconUrl);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void readAdFromIntent() {
        try {
            // Any failure while reading or casting the extra leaves adModel null, which makes
            // onCreate exit.
            adModel = (AdDisplayConfig) getIntent().getSerializableExtra(StringDecoder.decode(new byte[]{}, new byte[]{}));
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // This is called before super.onCreate so that the fade applies to the entrance.
        overridePendingTransition(R.anim.qfq_alpha_in, R.anim.qfq_alpha_out);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.qfq_activity_video_dialog1);
        readAdFromIntent();
        if (adModel != null) {
            initViews();
            updateContent();
            // A non-positive configured time falls back to 3 seconds; for example, a time of 5
            // schedules the exit after 5000 ms.
            int time = adModel.adConfig.time <= 0 ? 3 : adModel.adConfig.time;
            delayTimer = new TaskHandler();
            delayTimer.schedule(() -> callExit(VideoRewardDialog.this), time * 1000L);
        } else {
            exitWithAnimation();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (circleView != null) {
            circleView.clearAnimation();
        }
        if (delayTimer != null) {
            delayTimer.cancel(null);
        }
        delayTimer = null;
    }

    /**
     * 格式化金币文案
     */
    private void formatCoinText() {
        // The text is the prefix, then the number, then the unit; every ASCII digit anywhere in it
        // is enlarged to 1.4 times the view's text size, so at 30 px the digits become 42 px.
        String content = adModel.textInfo.preDesc + adModel.textInfo.number + adModel.textInfo.unit;
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(content);
        for (int i = 0; i < content.length(); i++) {
            char ch = content.charAt(i);
            if ((ch >= '0' && ch <= '9')) {
                final float size = coinView.getTextSize() * 1.4f;
                spannableStringBuilder.setSpan(new AbsoluteSizeSpan((int) size), i, i + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            }
        }

        // 预览文案字体大小处理
        if (!SdkNameUtil.isEmpty(adModel.textInfo.preDesc)) {
            // The prefix is then spanned at 0.8 times the text size (24 px at 30 px); digits
            // inside the prefix carry both this span and their digit span.
            final float preDescSize = coinView.getTextSize() * 0.8f;
            spannableStringBuilder.setSpan(new AbsoluteSizeSpan((int) preDescSize), 0, adModel.textInfo.preDesc.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        coinView.setText(spannableStringBuilder);
    }

}
