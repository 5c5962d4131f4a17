/*
 * Declares the calls a module makes on its host: activating an activity, handling an event with an
 * ad result listener and a payload string, and two deprecated entry points.
 */
package app.module.api;

import android.app.Activity;

import app.home.pager.model.SessionInfo;

import app.ads.sdk.AccountService;

public interface ModuleHost {
    void setActive(Activity activity, boolean forceOnce);

    @Deprecated
    void attachConfig(SessionInfo config);

    void handleEvent(AccountService.AdResultListener listener, String payloadMap);

    @Deprecated
    void openPage(Activity activity, String payload);
}
