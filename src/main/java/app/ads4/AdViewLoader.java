package app.ads4;

import android.app.Activity;

import app.sdk.core.ads.model.AdInfo2;
import app.sdk.core.ads.model.AdSlot2;

/**
 * Feed ad view of the second network, drawn through the mediation feed loader.
 */
public class AdViewLoader extends MediationFeedAdLoader {

    public AdViewLoader(AdSlot2 slot, AdInfo2 info, Activity activity) {
        super(slot, info, activity);
    }
}
