package splashview;

import android.view.View;

import splash.AdInfo;

/**
 * Stand-in for the vivo ad SDK's splash listener.
 */
public interface SplashListener {
    void onAdReady(View adView);

    void onAdClick();

    void onAdShow();

    void onAdSkip();

    void onAdTimeOver();

    void onError(AdInfo adInfo);
}
