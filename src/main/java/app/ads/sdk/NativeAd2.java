package app.ads.sdk;

/**
 * An interstitial ad, shown with a listener.
 */
public interface NativeAd2 {
    void show(Listener listener);

    interface Listener {
        void onAdShow();

        void onAdClicked();

        void onDismiss();

        void onError(int code, String message);
    }

    /** The listener under the name the interaction (popup) callers use. */
    interface InteractionListener extends Listener {
    }
}
