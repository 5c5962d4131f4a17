package app.ads.sdk;

/**
 * Outcome of playing a reward video by code.
 */
public interface VideoAdListener {
    void onVideoShow();

    void onVideoComplete();

    void onVideoError();
}
