package app.ads.sdk;

/**
 * A full-screen interaction (video) ad, shown with a callback.
 */
public interface InteractionAd {
    void show(Callback callback);

    void show(Callback callback, boolean keepLoading);

    interface Callback {
        void onAdShow(String info);

        void onAdVideoBarClick();

        void onAdClose(String info);

        void onError(int code, String message);

        void onSkippedVideo();

        /** The video was watched to its end (called just before onAdClose). */
        default void onVideoReward(String info) {
        }
    }
}
