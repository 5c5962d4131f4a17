package app.callback;

import app.ads6.AdListeners;
import app.identify.dialog.IdentifyTipActivity;

/**
 * Hands the end of the reward video back to the tip screen that asked for it.
 */
public class RewardRequest implements AdListeners.RewardVideoListener {

    private final IdentifyTipActivity activity;

    public RewardRequest(IdentifyTipActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(boolean isVerify, String reason) {
        activity.onResult(isVerify, reason);
    }
}
