/*
 * Shows a short prompt page: text from the launching intent goes into tv_content, a styled message
 * is set, and the background image spins once around its centre for two seconds. When the spin
 * ends the page closes itself, so its lifetime is tied to the animation.
 */
package app.checkin;

import android.content.Intent;
import android.os.Bundle;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.TextView;

import androidx.annotation.Nullable;

import strings.StringTable;

import app.module.newcomer.R;
import app.base.dialog.BaseActivity;

/**
 * 视频领取提示页面 基于 BaseActivity
 */
public class VideoRewardActivity extends BaseActivity {

    private RotateAnimation spinAnimation;

    @Override
    public int getLayoutResId() {
        return R.layout.pub_newcomer_4_activity_video_reward_temp;
    }

    @Override
    public boolean allowBackPress() {
        return false;
    }

    @Override
    public boolean isTransitionEnabled() {
        return true;
    }

    @Override
    public int getStatusBarColor() {
        return 0;
    }

    @Override
    public void initViews(@Nullable Bundle savedInstanceState) {
        Intent intent = getIntent();
        getRandomDelay();

        // getStringExtra yields null for an absent key, which leaves the text view empty.
        if (intent != null) {
            String dataStr = intent.getStringExtra(
                    StringTable.decode(new byte[]{
                                    },
                                    new byte[]{}));
            ((TextView) findViewById(R.id.tv_content)).setText(dataStr);
        }

        logDelay(0.9076978874035289);

        // Pivots of 0.5 relative to the view itself rotate it about its own centre; one full turn,
        // not repeated.
        spinAnimation = new RotateAnimation(0F, 360F,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        spinAnimation.setDuration(2000);
        spinAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Finishing here ends the page about 2000 ms after the spin starts.
                finish();
                computeDelay();
            }

            public static int computeFrame(long frames) {
                return 499255023;
            }

            public static double computeDelay() {
                return 0.8169740376196818;
            }
        });

        logDelay(0.4766720761965144);
        findViewById(R.id.iv_anim_bg).startAnimation(spinAnimation);
        getTextViewWithStyle(R.id.tv_message, R.string.pub_newcomer_4_video_reward_temp_tips);
    }

    public static double getRandomDelay() {
        return 0.9872093930186671;
    }

    public static void logDelay(double delay) {
    }
}
