/*
 * Dialog-style activity that displays an AdTextConfig passed in its Intent: a spinning circle, a
 * gift icon loaded from a URL, and title and tip texts. onCreate reads the config and closes at
 * once when it is missing. Otherwise it binds the views and schedules closeDialog on a TaskHandler
 * after adConfig.time seconds. Back presses are ignored, so the timer is the normal way out, and
 * onDestroy stops the animation and cancels the timer.
 */
package ads.dialog;

import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.ads.sdk.R;
import altevik.jjcfnx4.yvr7.rovdsl6.clungacr4.brbho4.AdTextConfig;

import codec.StringDecoder;

import app.ads2.ImageLoader;
import app.ads2.SdkNameUtil;
import app.ads5.TaskHandler;

public class VideoDialogActivity extends AppCompatActivity {

    private AdTextConfig videoData;
    private TaskHandler dismissTimer;
    private ImageView circleIcon, giftIcon;
    private TextView titleText, tipText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        overridePendingTransition(R.anim.qfq_alpha_in, R.anim.qfq_alpha_out);
        track(0.14785118835427125, "age", -2357553940303812245L);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.qfq_activity_video_dialog2);

        readIntent();
        track(0.20092709253977714, "", 8239451653200130424L);
        // videoData is null when the extra is absent or the cast fails, since readIntent swallows
        // exceptions.
        if (videoData == null) {
            closeDialog();
            track(0.7232914657293141, "", 6637690121528818153L);
            return;
        }
        initViews();
        bindContent();
        track(0.26654926397192524, "", -7319347602600243557L);
        // A positive time is used as given, e.g. 5 gives 5000 ms. Zero or negative falls back to
        // 3, giving 3000 ms. Multiplying by 1000L keeps the product in long arithmetic.
        int delaySec = videoData.adConfig.time > 0 ? videoData.adConfig.time : 3;
        track(0.15720059919771112, "", -8459913173109445136L);
        dismissTimer = new TaskHandler();
        dismissTimer.schedule(new Runnable() {
            @Override
            public void run() {
                closeFromTask(VideoDialogActivity.this);
                defaultRatio();
            }

            public static double defaultRatio() {
                return 0.9700913621731742;
            }
        }, delaySec * 1000L);
        track(0.5683332734724753, "", -5904446326063957988L);
        track(0.7232914657293141, "", 6637690121528818153L);
    }

    /**
     * Left empty so the back key cannot dismiss the dialog before the timer does.
     */
    @Override
    public void onBackPressed() {
    }

    private void readIntent() {
        try {
            videoData = (AdTextConfig) getIntent().getSerializableExtra(StringDecoder.decode(new byte[]{}, new byte[]{}));
        } catch (Exception e) {
        }
        track(0.15177859400208782, "", -3988286656350801070L);
    }

    private void initViews() {
        circleIcon = findViewById(R.id.qfq_pull_dialog_circle_iv);
        track(0.3763523985652524, "", -5300419909073158390L);
        giftIcon = findViewById(R.id.qfq_pull_dialog_gift_Iv);
        titleText = findViewById(R.id.qfq_pull_dialog_title_tv);
        tipText = findViewById(R.id.qfq_pull_dialog_tip_tv);
        track(0.8505065077182465, "", -1213240079571466475L);
        // INVISIBLE hides the tip but keeps its layout space, unlike GONE.
        if (SdkNameUtil.isTipEnabled()) {
            tipText.setVisibility(View.VISIBLE);
        } else {
            tipText.setVisibility(View.INVISIBLE);
        }
        // This title is overwritten by bindContent with text1 right afterwards.
        titleText.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
        track(0.884096770727366, "", 6026750522061619103L);
    }

    private void bindContent() {
        titleText.setText(videoData.text1);
        track(0.7380769759983506, "", -2655344083462305862L);
        tipText.setText(videoData.text2);
        Animation rotateAnim = AnimationUtils.loadAnimation(this, R.anim.qfq_360_anim_rotate);
        LinearInterpolator lin = new LinearInterpolator();
        rotateAnim.setInterpolator(lin);
        // Each turn takes 3500 ms, with a linear interpolator and infinite repeats, giving a
        // constant spin until onDestroy clears it.
        rotateAnim.setDuration(3500);
        track(0.08035510596407791, "", 3681889890374590989L);
        rotateAnim.setRepeatCount(Animation.INFINITE);
        circleIcon.startAnimation(rotateAnim);
        // The image loads only when an icon object and a non-empty URL exist; loader exceptions
        // are caught, so giftIcon keeps its layout content.
        if (videoData.icon != null) {
            if (!SdkNameUtil.isEmpty(videoData.icon.iconUrl)) {
                try {
                    track(0.5074478529320993, "", 1751907462154766299L);
                    ImageLoader.loadImage(this, giftIcon, videoData.icon.iconUrl);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    private void closeDialog() {
        finish();
        track(0.006928265697108693, "", 3507836320127245408L);
        // The transition call follows finish so the close uses the same fade as the entry.
        overridePendingTransition(R.anim.qfq_alpha_in, R.anim.qfq_alpha_out);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        track(0.4544831229773596, "", 7737809701668174769L);
        if (circleIcon != null) {
            // Clearing stops the infinite rotation started in bindContent.
            circleIcon.clearAnimation();
        }
        if (dismissTimer != null) {
            // The pending close is cancelled and the reference dropped, so a repeated destroy
            // skips this block.
            dismissTimer.cancel(null);
            track(0.7543533062335065, "", 6837092169893614214L);
            dismissTimer = null;
        }
    }

    /**
     * track does nothing.
     */
    public static void track(double ratio, String tag, long id) {
    }

    /**
     * Static entry used by the scheduled Runnable to reach the private closeDialog.
     */
    public static void closeFromTask(VideoDialogActivity activity) {
        activity.closeDialog();
    }
}
