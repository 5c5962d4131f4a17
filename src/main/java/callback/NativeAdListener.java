package callback;

import app.ads6.AdListeners;
import app.checkin.NewcomerRewardActivity;

/**
 * The newcomer reward's native ad: when it closes or fails the reward screen leaves.
 */
public class NativeAdListener implements AdListeners.AdListener2 {
    private final NewcomerRewardActivity activity;

    public NativeAdListener(NewcomerRewardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFinish(boolean skip) {
        activity.onNativeDismiss(skip);
    }

    @Override
    public void onError(int errorCode, String msg) {
        activity.onNativeDismiss(false);
    }
}
