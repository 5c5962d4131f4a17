package mixvideo;

import android.app.Activity;

import app.reward.popup.DisplayConfig;

/**
 * The request for a mixed video ad (a reward video with a full-screen video as its fallback), as
 * AdProvider.loadDraw takes it: the reward code first, the full-screen code second.
 */
public class MixVideoRequestBuilder {
    private final Activity activity;

    public MixVideoRequestBuilder(Activity activity) {
        this.activity = activity;
    }

    public DisplayConfig build(String adCode, String fullscreenCode) {
        return new DisplayConfig(activity).setUrlAndTitle(adCode, fullscreenCode);
    }
}
