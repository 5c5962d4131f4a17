/*
 * Passes the SDK login's true/false result on to the splash activity's dispatchResult. Errors
 * reaching onError are dropped, so on that path the splash activity gets no call from here.
 */
package callback;

import app.account2.ResultCallback;
import app.sdk.core.splash.base.SplashActivity;

/**
 * Hands the SDK login result to the splash screen.
 */
public class SplashResultCallback implements ResultCallback {
    private final SplashActivity activity;

    public SplashResultCallback(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(boolean result) {
        activity.dispatchResult(result);
    }

    @Override
    public void onError(String error) {
    }
}
