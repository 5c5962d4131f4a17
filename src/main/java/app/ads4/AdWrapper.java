package app.ads4;

/**
 * A full-screen video ad: shown with an event listener, optionally keeping the next one loading.
 */
public interface AdWrapper {
    void show(AdEventListener eventListener);

    void showOrQueue(AdEventListener eventListener, boolean showNow);

    interface AdEventListener {
        void onAdShow(String adId);

        void onSkip();

        void onAdClose(String adId);

        void onAdClicked();

        void onError(int errorCode, String message);
    }
}
