package listener;

import app.ads6.AdListeners;

/**
 * The check-in result's interstitial: when it is over the countdown task that showed it gets the result.
 */
public class CheckInListener implements AdListeners.RewardVideoListener {

    /** The result screen's countdown, which also takes the ad's result. */
    public abstract static class Task implements Runnable {
        public abstract void onCheckInResult(boolean isFromAdClick, String message);
    }

    private final Task task;

    public CheckInListener(Task task) {
        this.task = task;
    }

    @Override
    public void onResponse(boolean isVerify, String reason) {
        task.onCheckInResult(isVerify, reason);
    }
}
