package app.ads4;

import android.app.Activity;

import app.sdk.core.ads.model.AdInfo2;
import app.sdk.core.ads.model.AdSlot2;

/**
 * Splash ad of the second network, loaded through the mediation splash.
 */
public class ErrorReportableAd extends SplashAdapter {

    public ErrorReportableAd(AdSlot2 slot, AdInfo2 info, String extra, Activity activity) {
        super(slot, info, activity);
    }
}
