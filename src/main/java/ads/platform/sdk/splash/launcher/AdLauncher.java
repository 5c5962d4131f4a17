package ads.platform.sdk.splash.launcher;

import android.app.Activity;

import app.splash.SplashCoverActivity;

/**
 * Shows the splash ad over a screen that is already up (the main screen once its content is ready):
 * the ad screen covers it, full size, and closes itself when the ad is done.
 */
public final class AdLauncher {

    private AdLauncher() {
    }

    public static void launch(Activity activity) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        SplashCoverActivity.launch(activity, "", true, false);
    }
}
