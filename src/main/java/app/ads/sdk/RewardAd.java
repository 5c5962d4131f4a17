package app.ads.sdk;

/**
 * A reward video: shown with a callback, optionally keeping the next one loading.
 */
public interface RewardAd {
    void show(Callback2 callback);

    void show(Callback2 callback, boolean keepLoading);

    void release(Callback2 callback);

    interface Callback2 {
        void onAdShow(String info);

        void onAdVideoBarClick();

        void onAdClose(String info);

        void onRewardVerify();

        void onError(int code, String message);

        void onDownloadFinished();

        void onInstalled();

        void onSkippedVideo();

        void onStatus(int code, String message);
    }
}
