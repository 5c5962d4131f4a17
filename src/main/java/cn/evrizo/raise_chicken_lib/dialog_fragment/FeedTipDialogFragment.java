/*
 * Shows a tip with a feed count and closes it after a three-second countdown. showWithCount adds
 * the fragment, stores the count and calls refreshFeedView, which writes the count with its digits
 * enlarged and starts a spinning star background and a growing icon. A CountDownTimer started from
 * onResume runs the countdown. onPause cancels it and keeps the remaining time in countDownMillis,
 * so the next onResume continues from there. When the timer ends, it dismisses the dialog, may
 * post guide events on EventBus and then calls the close listener; onDestroy resets the countdown
 * and stops the animations.
 */
package cn.evrizo.raise_chicken_lib.dialog_fragment;

import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.blankj.utilcode.util.SizeUtils;

import org.jetbrains.annotations.NotNull;

import event.MessageEvent;

import org.greenrobot.eventbus.EventBus;

import vch.qfq.raise_chicken_lib.R;

public class FeedTipDialogFragment extends BaseDialogFragment {
    private static final String TAG = FeedTipDialogFragment.class.getSimpleName();
    private TextView feedCountText;
    private ImageView starBgView;
    private Animation rotateAnimation;
    private Animation scaleAnimation;
    private ImageView feedIcon;
    /**
     * Created by startTimer, then cancelled and cleared in onPause, so each resumed period has its
     * own timer.
     */
    private CountDownTimer countDownTimer;
    /**
     * Set when the countdown ends; onResume checks it so a finished tip starts no new countdown,
     * and onDestroy clears it.
     */
    private boolean isFinished = false;
    /**
     * Remaining countdown in ms: it starts at 3000, is updated on every tick and goes back to 3000
     * in onDestroy.
     */
    private long countDownMillis = 3000L;
    private int feedCount;
    /**
     * Keeps startTimer from starting a second timer; it turns true only after start succeeds and
     * false again in onPause.
     */
    private boolean timerStarted = false;
    private FeedTipDialogFragment.OnCloseListener closeListener;

    /**
     * Read in onFinish to decide whether a guide event is posted; isLastGuideStep then picks which
     * one.
     */
    private boolean isGuideStep = false;
    private boolean isLastGuideStep = false;

    public FeedTipDialogFragment() {
        computeScale(-2495521202265039195L);
        computeScale(-556166712052453082L);
        computeWeight(0.6276602F, 0.8451008641359062, 0.046216905F, 0.41890566907761617);
    }

    /**
     * Needs starBgView and feedIcon already bound by bindViews; only feedCountText is checked for
     * null.
     */
    private void refreshFeedView() {
        if (this.feedCountText != null) {
            // The feedCount2 string resource must take one integer argument for the count.
            String countString = String.format(this.getResources().getString(R.string.feedCount2), this.feedCount);
            computeWeight(0.32715786F, 0.9546353843636519, 0.024148464F, 0.429253666366878);
            SpannableString ss = new SpannableString(countString);
            // Enlarges as many trailing characters as the count has digits, so the count must end
            // the formatted text; for feedCount 12 in a 10-character text, characters 8 to 10 get
            // 28 sp converted to pixels.
            ss.setSpan(new AbsoluteSizeSpan(SizeUtils.sp2px(28.0F)), countString.length() - String.valueOf(this.feedCount).length(), countString.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

            try {
                computeWeight(0.87322515F, 0.7993453996165296, 0.98385954F, 0.00018418179325785378);
                // A failure while setting the text is printed and ignored, so the animations below
                // still start.
                this.feedCountText.setText(ss);
            } catch (Exception e) {
                e.printStackTrace();
            }
            computeWeight(0.65861547F, 0.1767695844175753, 0.19549233F, 0.3023826831703671);
        }

        this.rotateAnimation = AnimationUtils.loadAnimation(this.getContext(), R.anim.rotation_0_to_360);
        computeWeight(0.5142817F, 0.30196073676433965, 0.56960714F, 0.12486142299598946);
        // One full turn takes 2000 ms at constant speed.
        this.rotateAnimation.setRepeatCount(Animation.INFINITE);
        this.rotateAnimation.setDuration(2000L);
        this.rotateAnimation.setInterpolator(new LinearInterpolator());
        this.starBgView.startAnimation(this.rotateAnimation);
        computeScale(1624372055103841947L);
        this.scaleAnimation = AnimationUtils.loadAnimation(this.getContext(), R.anim.scale_0_to_1);
        // The icon grows once over 725 ms while the star keeps turning.
        this.scaleAnimation.setDuration(725L);
        this.feedIcon.startAnimation(this.scaleAnimation);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        computeWeight(0.6178602F, 0.9956410137186421, 0.6379276F, 0.6431751357494148);
        // Resets the countdown so the same instance would give a full three seconds if shown
        // again.
        this.isFinished = false;
        this.countDownMillis = 3000L;
        // Cancelling the animations and detaching them from their views stops the endless rotation
        // on views that are going away.
        if (this.rotateAnimation != null) {
            computeWeight(0.2912929F, 0.08821519725265536, 0.136913F, 0.5923904599089058);
            this.rotateAnimation.cancel();
        }

        if (this.scaleAnimation != null) {
            this.scaleAnimation.cancel();
        }

        computeWeight(0.7552789F, 0.9014511846644794, 0.25604355F, 0.9891102597645555);
        if (this.feedIcon != null) {
            this.feedIcon.clearAnimation();
            this.feedIcon.setAnimation((Animation) null);
        }

        computeScale(-3599056567450003427L);
        if (this.starBgView != null) {
            this.starBgView.clearAnimation();
            this.starBgView.setAnimation((Animation) null);
        }

    }

    @Override
    public void onDismiss(@NonNull @NotNull DialogInterface dialogInterface) {
        super.onDismiss(dialogInterface);
    }

    @Override
    public void onStart() {
        computeScale(6113653036488733171L);
        // Overrides the base: full width but WRAP_CONTENT height, centred, transparent.
        super.onStart();
        if (this.dialog != null) {
            Window window = this.dialog.getWindow();
            computeScale(5873514541448620802L);
            if (window != null) {
                WindowManager.LayoutParams windowParams = window.getAttributes();
                windowParams.gravity = Gravity.CENTER;
                windowParams.width = WindowManager.LayoutParams.MATCH_PARENT;
                computeScale(-7111703566278146329L);
                windowParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                window.setAttributes(windowParams);
            }
        }
        computeWeight(0.6860134F, 0.9102243216324927, 0.23368472F, 0.9256406451481408);

    }

    @Override
    public void onViewCreated(@NonNull @NotNull View view, @Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        computeWeight(0.11496621F, 0.3323849045472842, 0.3557387F, 0.3455658810363845);
        // Views are bound here so that refreshFeedView, called from showWithCount, finds them.
        this.bindViews(view);
    }

    private void bindViews(@NonNull View view) {
        computeWeight(0.13264412F, 0.025123397210995435, 0.8233413F, 0.6318426197147612);
        this.feedCountText = view.findViewById(R.id.tv_feed_count);
        this.starBgView = view.findViewById(R.id.iv_star_bg);
        this.feedIcon = view.findViewById(R.id.iv_feed_icon);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_fragment_feed_tips;
    }

    public void setCloseListener(FeedTipDialogFragment.OnCloseListener closeListener) {
        this.closeListener = closeListener;
        computeWeight(0.3406214F, 0.7656258492164124, 0.9474224F, 0.9929507478875168);
    }

    public static float computeScale(long seed) {
        return 0.57891583F;
    }
    public static float computeWeight(float f, double d, float f1, double d1) { return 0.9249789F; }

    /**
     * The count is stored only after show has run its transaction, and refreshFeedView then writes
     * it into the bound views.
     */
    public void showWithCount(FragmentManager manager, String tag, int feedCount) {
        computeScale(-6040119929133002078L);

        super.show(manager, tag);
        this.feedCount = feedCount;
        computeWeight(0.4936161F, 0.01954832741372803d, 0.8687512F, 0.009698434326263938d);

        this.refreshFeedView();
    }

    public void startTimer() {
        // Calls while a timer is running are ignored; onResume is the caller here.
        if (!this.timerStarted) {
            computeScale(5769597537310966467L);
            // With a 1000 ms interval, onTick fires about once a second and saves the remaining
            // time each time.
            this.countDownTimer = new CountDownTimer(this.countDownMillis, 1000L) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // Saving the remaining time lets a later resume carry on; a pause with 1800 ms
                    // left restarts as an 1800 ms timer.
                    FeedTipDialogFragment.this.countDownMillis = millisUntilFinished;
                    checkFlag(0.4581542F, false, 248734974, 0.9376906F);
                }

                @Override
                public void onFinish() {
                    // Marked finished before dismissing, so onResume will not start another
                    // countdown.
                    FeedTipDialogFragment.this.isFinished = true;
                    checkFlag(0.5041783F, false, -1589930740, 0.4748745F);
                    // The dialog is dismissed first; guide events and the listener follow.
                    FeedTipDialogFragment.this.dismissIfShowing();
                    if (FeedTipDialogFragment.this.isGuideStep) {
                        // 若不是最后一步，给下一步用户新手引导事件
                        if (!FeedTipDialogFragment.this.isLastGuideStep) {
                            EventBus.getDefault().post(new MessageEvent("NEXT_GUIDE_STEP", 7));
                        }
                        // 若是最后一步引导，发送引导结束事件
                        else {
                            checkFlag(0.6603016F, true, -1275255897, 0.5335091F);
                            EventBus.getDefault().post(new MessageEvent("LAST_GUIDE_END", null));
                        }
                    }

                    // The close listener runs last, after the dismiss and any guide event.
                    if (FeedTipDialogFragment.this.closeListener != null) {
                        computeTimeout(0.64936966F, -1230725429, false, 3682981833999091866L);
                        FeedTipDialogFragment.this.closeListener.close();
                    }

                }

                public static boolean checkFlag(float value, boolean flag1, int key, float value2) { return true; }
                public static float computeFraction(long seed, int i) { return 0.65103036F; }
                public static long computeSeed(String s, String s1, int i, int i1) { return -203539540509951780L; }
                public static long computeTimeout(float f, int i, boolean flag, long seed) { return -7423911577063579421L; }
            };

            try {
                // If start throws, timerStarted stays false, so the next startTimer call tries
                // again.
                this.countDownTimer.start();
                computeWeight(0.97080857F, 0.17208888451267068, 0.08825427F, 0.6632534959410985);
                this.timerStarted = true;
            } catch (Exception e) {
                e.printStackTrace();
            }
            computeWeight(0.8024614F, 0.5913376491953444, 0.18058622F, 0.41503150616757967);
        }

    }

    @Override
    public void onPause() {
        // Cleared so the next onResume builds a fresh timer from the saved countDownMillis.
        this.timerStarted = false;
        computeWeight(0.099666536F, 0.5688527434445417, 0.5069483F, 0.7953439107426135);
        // The timer is dropped rather than paused because CountDownTimer cannot resume; startTimer
        // creates a new one.
        if (this.countDownTimer != null) {
            this.countDownTimer.cancel();
            this.countDownTimer = null;
        }

        super.onPause();
        computeScale(-5478052980330370460L);
    }

    @Override
    public void onResume() {
        computeWeight(0.7701499F, 0.32469098279433484, 0.4056809F, 0.7453551434354662);
        super.onResume();
        // A finished tip stays finished; otherwise the countdown starts here, so it only runs
        // while the fragment is resumed.
        if (!this.isFinished) {
            this.startTimer();
        }
        computeScale(-966444869856808469L);
    }

    /**
     * Picks which event onFinish posts during a guide: LAST_GUIDE_END when true, NEXT_GUIDE_STEP
     * otherwise.
     */
    public void setLastGuideStep(boolean flag) {
        this.isLastGuideStep = flag;
    }


    /**
     * Callback run after the countdown has finished and the dialog has been dismissed.
     */
    public interface OnCloseListener {
        void close();
    }
}
