package app.ads.sdk;

import app.sdk.core.ads.model.AdCacheInfo;

/**
 * A reward video chosen from two ad slots, the one with the higher eCPM first.
 */
public interface WebAd {
    void loadAd(Listener listener);

    void loadAd(Listener listener, boolean isScoring);

    interface Listener {
        void onAdShow(String requestId);

        void onClick();

        void onSkippedVideo();

        void onAdClose(AdCacheInfo cacheInfo);

        void onError(int code, String message);
    }
}
