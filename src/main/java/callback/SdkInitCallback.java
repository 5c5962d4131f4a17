package callback;

import app.account2.ResultCallback;
import client.shell.home.ui.main.MainActivityBase;

/**
 * The SDK's login result for the main screen, which then shows its tabs.
 */
public class SdkInitCallback implements ResultCallback {
    private final MainActivityBase activity;
    private final boolean privacyAgreed;

    public SdkInitCallback(MainActivityBase activity, boolean privacyAgreed) {
        this.activity = activity;
        this.privacyAgreed = privacyAgreed;
    }

    @Override
    public void onResult(boolean result) {
        activity.notifyMainShown(privacyAgreed, result);
    }

    @Override
    public void onError(String error) {
    }
}
