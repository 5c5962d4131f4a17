package callback;

import app.ads6.AdListeners;
import client.shell.home.ui.main.MainActivityBase;

/**
 * The main screen's second ad: when it is over the screen's task queue goes on.
 */
public class SecondaryAdCallback implements AdListeners.RewardVideoListener {
    private final MainActivityBase activity;

    public SecondaryAdCallback(MainActivityBase activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(boolean isVerify, String reason) {
        activity.notifyStepFinished(isVerify, reason);
    }
}
