package host;

import android.app.Activity;

/**
 * The page that hosts the ad JS bridge: it hears the page settings, the ad requests and results
 * that the bridge receives, and gives the bridge its activity.
 */
public interface AdHost {
    void onPageConfig(String config);

    void onVideoRequest(int adFormat, String adCode);

    void onAdResult(String reward, String adCode);

    void onQfqReady();

    void onAdUnavailable();

    void onCaptchaResult(boolean success, String message);

    Activity getActivity();
}
