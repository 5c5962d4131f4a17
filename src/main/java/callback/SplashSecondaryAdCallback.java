package callback;

import app.ads6.AdListeners;
import app.permission2.StatusListener;

/**
 * The fallback splash ad that the main screen shows: when it is over its splash listener is told.
 */
public class SplashSecondaryAdCallback implements AdListeners.RewardVideoListener {
    private final StatusListener listener;

    public SplashSecondaryAdCallback(StatusListener listener) {
        this.listener = listener;
    }

    @Override
    public void onResponse(boolean isVerify, String reason) {
        listener.onDoneWith(isVerify, reason);
    }
}
