package listener;

import app.ads6.AdListeners;
import app.checkin.RewardDrawActivity;

/**
 * The draw screen's reward video: a video that ends without its reward tells the screen so.
 */
public class AdRewardListener implements AdListeners.RewardVideoListener {
    private final RewardDrawActivity activity;

    public AdRewardListener(RewardDrawActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(boolean isVerify, String reason) {
        if (!isVerify) {
            activity.onRewardResult(false, reason);
        }
    }
}
