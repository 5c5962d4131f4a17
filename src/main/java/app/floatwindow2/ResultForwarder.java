/*
 * Adapter that passes the boolean from the SDK result callback to FloatWindowManager.showFloatFor
 * together with the stored AdListener2, so a true value starts the floating view setup. Errors go
 * to CallbackUtils.notifyError.
 */
package app.floatwindow2;

import app.account2.CallbackUtils;
import app.account2.ResultCallback;

public final class ResultForwarder implements ResultCallback {
    public final FloatWindowManager manager;
    public final AdListener2 adListener;

    public ResultForwarder(FloatWindowManager manager, AdListener2 adListener) {
        this.manager = manager;
        this.adListener = adListener;
    }

    @Override
    public final void onResult(boolean isGuest) {
        manager.showFloatFor(adListener, isGuest);
    }

    @Override
    public void onError(String message) {
        CallbackUtils.notifyError(this, message);
    }
}
