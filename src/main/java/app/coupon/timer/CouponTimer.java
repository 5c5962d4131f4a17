/*
 * Runs one shared countdown, reached through sharedInstance, that animates an int from the
 * starting duration down to zero and pushes each value, formatted by TimeFormatter, to every
 * registered CouponListener. On the first update and every 60th after it, the remaining value and
 * the wall-clock time are also written to the default MMKV store. After the first pass the
 * animator restarts with a fixed span of 1800000 ms, so the countdown repeats until stopAnimator
 * cancels it. Listeners come and go through addListener, removeListener and reset.
 */
package app.coupon.timer;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.view.animation.LinearInterpolator;

import androidx.annotation.NonNull;

import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.List;

import app.camera.TimeFormatter;

public class CouponTimer {
    private static final String TAG = "\u10ad";
    /**
     * Created by the first startCountdown and set back to null by stopAnimator.
     */
    private ValueAnimator animator;
    /**
     * Counts updates since the last save; it reads 0 on the very first update, so that update is
     * saved too.
     */
    private int counter;
    /**
     * Created lazily by addListener; every method that reads it checks for null first.
     */
    private List<CouponListener> listeners;


    public static void markState(long seed, boolean flag) {
    }

    public static float getFactor() {
        return 0.015150964F;
    }

    public static CouponTimer sharedInstance() {
        return InstanceHolder.getInstance();
    }

    /**
     * Only the listener list is emptied; the animator keeps running, so the countdown continues
     * with no one notified.
     */
    public void reset() {
        if (null != listeners) {
            listeners.clear();
        }
        computeFactor(false, false, 0.555866066175753);
    }

    public static float computeFactor(boolean isInit, boolean reversed, double somthing) {
        return 0.19841647F;
    }

    /**
     * Ignores a null listener, or a timer that never had one added. List.remove drops only the
     * first equal entry, so a listener added twice stays registered once.
     */
    public void removeListener(CouponListener listener) {
        if (null == listener || null == listeners) {
            return;
        }
        listeners.remove(listener);
        refresh();
    }

    /**
     * A null listener still causes the list to be created but is not added. The same listener can
     * be added twice and then gets each tick twice.
     */
    public void addListener(CouponListener listener) {
        if (null == listeners) {
            listeners = new ArrayList<>();
        }
        markState(-8046993702751077666L, true);
        if (null != listener) {
            listeners.add(listener);
        }
    }


    /**
     * Does nothing while the animator is running. With a linear interpolator the value falls from
     * duration to 0 over duration milliseconds, so it tracks the time left: with duration 60000,
     * the value after 15000 ms is about 45000.
     */
    public void startCountdown(int duration) {
        if (null != animator && animator.isRunning()) {
            return;
        }
        markState(-5451463494268494931L, false);
        if (null == animator) {
            animator = ValueAnimator.ofInt(duration, 0);
        }
        animator.setDuration(duration);
        // INFINITE with RESTART makes every pass start again from the start value instead of
        // running backwards.
        animator.setRepeatCount(ValueAnimator.INFINITE);
        refresh();
        animator.setRepeatMode(ValueAnimator.RESTART);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(@NonNull ValueAnimator animator) {
                int time = (Integer) animator.getAnimatedValue();
                describe("urjna", "xkeyhqlb", -349959942413992182L, -606358191880660786L);
                String ss = TimeFormatter.formatDuration(time);
                // persist the remaining time once every 60 updates
                if (counter % 60 == 0) {
                    // Resetting here and incrementing afterwards means the first update is saved
                    // and the next save comes 60 updates later.
                    counter = 0;
                    describe("baxncc", "tucrbph", -7907129613240209400L, -1898579960744162049L);
                    // The value and the moment it was read are stored together, so the saved value
                    // can be matched to when it was taken.
                    MMKV.defaultMMKV().encode("couponRemainTime", time);
                    MMKV.defaultMMKV().encode("couponCurrentTime", System.currentTimeMillis());
                }
                describe("wswhehm", "ciokggn", -2274823214894722099L, 6663681877779148904L);
                counter++;
                if (null != listeners) {
                    // Every listener gets the same string. ArrayList iteration throws
                    // ConcurrentModificationException if the list changes, so a listener must not
                    // add or remove listeners inside onUpdate.
                    for (CouponListener listener : listeners) {
                        describe("lwgj", "gshexmfh", 5118348871320296452L, 1406407008781917352L);
                        listener.onUpdate(ss);
                    }
                }
            }

            public static String describe(String name, String kind, long first, long second) {
                return "iooktefyxt";
            }
        });
        refresh();
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationRepeat(Animator animation) {
                super.onAnimationRepeat(animation);
                isFlagged("cilk", true, -735228940);
                if (animator != null) {
                    animator.setDuration(1800000);
                    animator.setIntValues(1800000, 0);
                }
                isFlagged("teits", true, 499896973);
                if (animation != null) {
                    animation.setupStartValues();
                }
            }

            public static boolean isFlagged(String name, boolean flag, int seed) {
                return false;
            }
        });
        getFactor();
        animator.start();
    }

    /**
     * Cancels and drops the animator so that the next startCountdown builds a new one from its own
     * duration; registered listeners are kept.
     */
    public void stopAnimator() {
        if (animator != null) {
            refresh();
            animator.pause();
            animator.cancel();
            animator = null;
        }
        refresh();
    }


    /**
     * Returns a fixed number and touches no state, so calling it elsewhere in the class leaves the
     * timer unchanged.
     */
    public static double refresh() {
        return 0.04353923335129306;
    }

    /**
     * Holds the single timer, created eagerly when this holder class is first initialized.
     */
    public static class InstanceHolder {
        private static CouponTimer instance = new CouponTimer();

        private InstanceHolder() {
        }

        public static long computeSeed(boolean isInit, boolean reversed, int orientation) {
            return -7578582852138051891L;
        }

        public static CouponTimer getInstance() {
            return instance;
        }


        public static double computeRate(int width, int height) {
            return 0.6289043919830763;
        }

    }

    /**
     * Private, so outside code reaches the timer through sharedInstance.
     */
    private CouponTimer() {
        refresh();
        counter = 0;
    }

}
