package callback;

import app.ads6.AdListeners;
import client.shell.home.ui.main.MainActivityBase;

/**
 * The main screen's first ad: when it is over the screen's task queue goes on.
 */
public class PrimaryAdCallback implements AdListeners.RewardVideoListener {
    private final MainActivityBase activity;

    public PrimaryAdCallback(MainActivityBase activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(boolean isVerify, String reason) {
        activity.notifyStateChanged(isVerify);
    }
}
