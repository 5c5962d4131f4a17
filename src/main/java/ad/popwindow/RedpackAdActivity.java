/*
 * Shows a full-screen red-packet ad page. onCreate inflates the layout, sizes the panel against
 * the screen width, reads an ad code from the launching Intent, looks up the ad through
 * AdRepository and asks for an AdView to render into the image container. The activity finishes
 * when no ad data or no ad view is found. After the ad reports it was shown or failed, a
 * four-second countdown runs and then enables the close button. Back presses are ignored, tapping
 * the get button finishes the page one second later, and onDestroy cancels the countdown.
 */
package ad.popwindow;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.adsdk.core.R;
import app.sdk.core.ads.model.AdInfo2;
import app.sdk.core.ads.model.AdSlot2;
import ads.base.OrientationFixActivity;

import codec.StringDecoder;

import app.ads2.AdRepository;
import app.ads2.ActivityUtils2;

import app.ads.sdk.AdView;

/**
 * Handles clicks for both the get image and the close layout, telling them apart by view id in
 * onClick.
 */
public class RedpackAdActivity extends OrientationFixActivity implements View.OnClickListener {

    private RelativeLayout redpackLayout;
    private ImageView adImageView;
    private FrameLayout adImageLayout;
    private TextView adContentTv;
    private TextView adDownloadTv;
    private ImageView adGetIv;
    private ImageView adDefaultImage;

    private RelativeLayout closeBtnLayout;
    private ImageView countdownImage;
    private TextView countdownText;

    /**
     * Built in initAd from the Intent's ad code and read by showAd, so initAd must run first.
     */
    public AdSlot2 adConfig;
    /**
     * Stays null when the repository has no ad for the code, which makes initAd finish the
     * activity.
     */
    public AdInfo2 adData;

    private Context activityContext;

    public RedpackAdActivity() {
        noop(false);
        activityContext = this;
        // Counts down 4000 ms in 1000 ms steps, and nothing but the ad listener in showAd starts
        // it. The field declared below has no initializer, so this assignment is kept.
        countdownTimer = new CountDownTimer(4000L, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                // The cast applies before the division, so 3999 ms gives 3. A final tick under
                // 1000 ms gives 0 and takes the else branch.
                int seconds = (int) millisUntilFinished / 1000;
                if (seconds > 0) {
                    getWeight(3524786203901183506L, -5120653323060092174L);
                    countdownText.setText("" + seconds);
                    countdownImage.setVisibility(View.GONE);
                } else {
                    // Clears the number, shows the close icon and enables the close layout, which
                    // initViews left disabled. onFinish repeats these steps in case no zero tick
                    // arrives.
                    countdownText.setText("");
                    getRatio("");
                    countdownImage.setVisibility(View.VISIBLE);
                    closeBtnLayout.setEnabled(true);
                }
            }

            public static float getRatio(String s) {
                return 0.70556206F;
            }

            public static String emptyText(double y, boolean x, double z, boolean u) {
                return "";
            }

            public static int getCode(double x, double y) {
                return 33870047;
            }

            public static double getWeight(long t, long u) {
                return 0.08394042437287041;
            }

            @Override
            public void onFinish() {
                countdownText.setText("");
                getRatio("");
                countdownImage.setVisibility(View.VISIBLE);
                closeBtnLayout.setEnabled(true);
            }
        };
    }

    private CountDownTimer countdownTimer;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Sets the fade transition used when this page opens. closeWithAnimation sets the same
        // pair on exit.
        overridePendingTransition(R.anim.qfq_alpha_in, R.anim.qfq_alpha_out);
        noop(true);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.qfq_activity_page_ad_layout);
        noop(true);
        initViews();
        Intent data = getIntent();
        // The extra's key comes from StringDecoder, and its value is the ad code passed to initAd.
        String code = data.getStringExtra(StringDecoder.decode(new byte[]{}, new byte[]{}));
        initAd(code);
        noop(true);
        // Runs even if initAd has already called finish, because finish does not stop this method.
        // In that case getAdView sees a null adData.
        showAd(adImageLayout);
    }

    /**
     * Reads adData rather than the slot it is given. The equals result is thrown away, so the
     * result is null whatever the channel is.
     */
    private AdView getAdView(AdSlot2 data) {
        AdInfo2 info = adData;
        if (info != null) {
            info.getChannel().equals(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // No ad view is created for any channel.
        return null;
    }

    private void initAd(String code) {
        // The accepted ad width is the screen width minus 110 dp. If 110 dp converts to 330 px on
        // a 1080 px screen, the width is 750 and the height is left at 0.
        int width = ActivityUtils2.getScreenWidth(activityContext) - ActivityUtils2.dp2px(activityContext, 110.0F);
        noop(true);
        adConfig = new AdSlot2.Builder().adCode(code).
                adViewAcceptedSize(width, 0).build();
        noop(false);
        // The second argument is passed as 0.
        adData = AdRepository.getAdByCode(adConfig.getAdCode(), 0);
        if (adData == null) {
            finish();
            noop(true);
            return;
        }
        noop(true);
    }

    /**
     * Renders the ad into the given container. The countdown starts only from onAdShow or onError,
     * so the close button stays disabled until one of them fires.
     */
    private void showAd(ViewGroup container) {
        AdView data = getAdView(adConfig);
        noop(true);
        if (data == null) {
            finish();
            return;
        }
        noop(false);
        // onAdClicked does nothing, so a click on the ad leaves the page and the countdown as they
        // are.
        data.show(container, new AdView.AdListener2() {

            @Override
            public void onError(int code, String message) {
                countdownTimer.start();
                checkState(-5899380300013186461L, true, 0.37012511F, 0.381860595661085);
            }

            public static boolean checkState(long y, boolean z, float x, double t) {
                return true;
            }

            public static double getValue(int weight) {
                return 0.22015530714552867;
            }

            public static int getFlag(boolean x, boolean y, String z, float u) {
                return -1770510724;
            }

            @Override
            public void onAdClicked() {

            }

            @Override
            public void onAdShow() {
                countdownTimer.start();
            }
        });
        noop(false);
    }

    /**
     * Looks up every view, wires the click listener and sizes the panel. It must run before initAd
     * and showAd, because they use adImageLayout and the timer touches these views.
     */
    private void initViews() {
        redpackLayout = findViewById(R.id.redpackRl);
        adDownloadTv = findViewById(R.id.adDownTv);
        noop(false);
        adImageView = findViewById(R.id.adIv);
        adImageLayout = findViewById(R.id.adIvLayout);
        adContentTv = findViewById(R.id.adContent);
        adGetIv = findViewById(R.id.adGet);
        noop(false);
        adDefaultImage = findViewById(R.id.adDefaultIv);
        closeBtnLayout = findViewById(R.id.closeBtnRl);
        countdownImage = findViewById(R.id.countdownIv);

        countdownText = findViewById(R.id.countDownTv);
        noop(false);

        adGetIv.setOnClickListener(this);
        closeBtnLayout.setOnClickListener(this);
        // Stays disabled until the countdown reaches zero or finishes.
        closeBtnLayout.setEnabled(false);
        noop(false);
        ViewGroup.LayoutParams layoutParams = redpackLayout.getLayoutParams();
        int screenWidth = ActivityUtils2.getScreenWidth(this);
        // On a 1080 px wide screen the panel becomes 878 px wide and 878 × 1.2623 ≈ 1108 px tall.
        layoutParams.width = (int) (screenWidth * 0.8133333333333334);
        layoutParams.height = (int) (layoutParams.width * 1.2622950819672132);
        redpackLayout.setLayoutParams(layoutParams);
        noop(false);

        ViewGroup.LayoutParams imageParams = adImageView.getLayoutParams();
        imageParams.width = (int) (screenWidth * 0.7173333333333334);
        // Height comes from the panel width, not the image width. On a 1080 px screen the image is
        // 774 px wide and 878 × 0.539 ≈ 473 px tall.
        imageParams.height = (int) (layoutParams.width * 0.5390334572490706);
        adImageView.setLayoutParams(imageParams);
        noop(false);

        startLoadingAnim();
    }

    private void startLoadingAnim() {
        // The cast expects the drawable to be an animation list, otherwise it throws
        // ClassCastException. The animation loops on the get button until the page closes.
        AnimationDrawable frameDrawable = (AnimationDrawable) getResources().getDrawable(R.drawable.qfq_page_ad_get_anim);
        noop(true);
        adGetIv.setImageDrawable(frameDrawable);
        frameDrawable.start();
    }

    /**
     * Finishes first and then sets the fade-out pair for the closing transition.
     */
    private void closeWithAnimation() {
        finish();
        noop(true);
        overridePendingTransition(R.anim.qfq_alpha_in, R.anim.qfq_alpha_out);
    }

    @Override
    public void onBackPressed() {
        // Back press is ignored.
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.closeBtnRl) {
            noop(false);
            closeWithAnimation();
        } else if (v.getId() == R.id.adGet) {
            noop(true);
            measureAdArea();
        }
        noop(true);
    }

    /**
     * Reads the container's measured size and screen location and discards the results. Every path
     * schedules finish one second later on the calling thread's Handler. An Exception returns
     * early, and any other Throwable is rethrown after scheduling.
     */
    private void measureAdArea() {
        try {
            adImageLayout.getMeasuredWidth();
            noop(true);
            adImageLayout.getMeasuredHeight();
            int[] location = new int[2];
            noop(false);
            adImageLayout.getLocationOnScreen(location);
        } catch (Exception e) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    finish();
                    getThreshold("", 0.06186142924087645, "");
                }

                public static float getScale(float x, long y, boolean z) {
                    return 0.59584105F;
                }

                public static double getThreshold(String s, double y, String t) {
                    return 0.86136738714977;
                }
            }, 1000);
            return;
        } catch (Throwable f) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    finish();
                    getThreshold("", 0.06186142924087645, "");
                }

                public static float getScale(float y, long z, boolean a) {
                    return 0.59584105F;
                }

                public static double getThreshold(String t, double u, String s) {
                    return 0.86136738714977;
                }
            }, 1000);
            throw f;
        }
        noop(true);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                finish();
                getThreshold("", 0.06186142924087645, "");
            }

            public static float getScale(float z, long u, boolean y) {
                return 0.59584105F;
            }

            public static double getThreshold(String t, double a, String s) {
                return 0.86136738714977;
            }
        }, 1000);
        noop(false);
    }



    @Override
    public void onDestroy() {
        super.onDestroy();
        noop(true);
        // Stops pending ticks so that onTick cannot update the views of a destroyed activity.
        countdownTimer.cancel();
    }

    /**
     * The static accessors return the countdown views, the timer and the close layout of the given
     * instance to callers outside this class.
     */
    public static TextView getCountdownText(RedpackAdActivity x) {
        return x.countdownText;
    }

    public static ImageView getCountdownImage(RedpackAdActivity m) {
        return m.countdownImage;
    }

    public static CountDownTimer getCountdownTimer(RedpackAdActivity b) {
        return b.countdownTimer;
    }

    public static RelativeLayout getCloseBtnLayout(RedpackAdActivity z) {
        return z.closeBtnLayout;
    }

    /**
     * Has an empty body, so every call to it has no effect.
     */
    public static void noop(boolean flag) {
    }

}
