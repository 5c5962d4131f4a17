package app.ads.sdk;

import app.ads4.CallbackListener;

/**
 * An ad that can be loaded ahead of showing; the callback hears whether the load succeeded.
 */
public interface Destroyable {
    void setCallback(CallbackListener callback);
}
