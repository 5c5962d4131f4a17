package app.ads.sdk;

/**
 * Result of the ad SDK start: onStart once it runs, onError with the code and message otherwise.
 */
public interface AdEventListener {
    void onStart();

    void onError(int code, String message);
}
