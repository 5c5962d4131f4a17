/*
 * Adapts the account result callback to splash setup. A result passes the stored application and
 * the success flag to SplashAdManager.setupLifecycle, and an error message goes to
 * CallbackUtils.notifyError together with this callback.
 */
package app.permission2;

import android.app.Application;

import app.account2.CallbackUtils;
import app.splash.SplashAdManager;

public final class ResultCallback implements app.account2.ResultCallback {
    public final SplashAdManager host;
    public final Application application;

    public ResultCallback(SplashAdManager splashAdManager, Application application) {
        this.host = splashAdManager;
        this.application = application;
    }

    @Override // app.account2.ResultCallback
    public final void onResult(boolean success) {
        this.host.setupLifecycle(this.application, success);
    }

    @Override // app.account2.ResultCallback
    public void onError(String message) {
        CallbackUtils.notifyError(this, message);
    }
}
