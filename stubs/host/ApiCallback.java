package host;

import android.app.Activity;

import app.ads.sdk.AccountService;
import app.home.pager.model.SessionInfo;
import app.module.api.ModuleHost;

/**
 * Stand-in for the module-host plugin SDK that ModuleStubs hands out: there are no plugin modules to load
 * here, so each call does nothing.
 */
public class ApiCallback implements ModuleHost {
    @Override
    public void setActive(Activity activity, boolean forceOnce) {
    }

    @Override
    public void attachConfig(SessionInfo config) {
    }

    @Override
    public void handleEvent(AccountService.AdResultListener listener, String payloadMap) {
    }

    @Override
    public void openPage(Activity activity, String payload) {
    }
}
