package listener;

import app.ads6.AdListeners;
import app.checkin.RewardDrawActivity;

/**
 * The draw screen's reward video: a video that fails to play tells the screen so.
 */
public class AdErrorListener implements AdListeners.AdListener2 {
    private final RewardDrawActivity activity;

    public AdErrorListener(RewardDrawActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(int errorCode, String msg) {
        activity.onRewardResult(false, msg);
    }
}
