/*
 * A shared singleton ResultCallback that passes each boolean result to QfqSdkManager.resetTracking
 * and hands errors to CallbackUtils.notifyError, which does nothing with them.
 */
package app.account2;

import app.sdk.init.QfqSdkManager;

public final class DefaultResultCallback implements ResultCallback {
    public static final DefaultResultCallback INSTANCE = new DefaultResultCallback();

    @Override
    public final void onResult(boolean result) {
        QfqSdkManager.resetTracking(result);
    }

    @Override
    public void onError(String error) {
        CallbackUtils.notifyError(this, error);
    }
}
