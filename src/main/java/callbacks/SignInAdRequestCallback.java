package callbacks;

import app.ads6.AdListeners;
import app.reward.ui.SignInActivity;

/**
 * The ad that closing the sign-in shows: when it is over the sign-in closes.
 */
public class SignInAdRequestCallback implements AdListeners.AdListener2 {
    private final SignInActivity activity;

    public SignInAdRequestCallback(SignInActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(boolean success, String msg) {
        activity.dismiss(success);
    }

    @Override
    public void onError(int errorCode, String msg) {
        activity.dismiss(false);
    }
}
