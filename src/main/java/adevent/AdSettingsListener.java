package adevent;

/**
 * Hears when the ad settings are ready, and may take over or intercept the urls that the ad pages
 * open (by default it does neither).
 */
public abstract class AdSettingsListener {

    public abstract void onReady();

    public boolean shouldOverride(String url) {
        return false;
    }

    public boolean shouldIntercept(String url) {
        return false;
    }
}
