package callback;

import app.account2.ResultCallback;
import app.module.main.application.SdkApplication;

/**
 * The application's SDK login callback: once the SDK login answers, the application runs its start-up with the
 * result, which initialises the SDKs on success.
 */
public class SdkCallback implements ResultCallback {
    public final SdkApplication application;

    public SdkCallback(SdkApplication application) {
        this.application = application;
    }

    @Override
    public void onResult(boolean result) {
        application.runInit(result);
    }

    @Override
    public void onError(String error) {
    }
}
