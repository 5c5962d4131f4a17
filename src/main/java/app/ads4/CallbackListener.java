package app.ads4;

/**
 * Outcome of an ad load: onSuccess, or onError with a code and a message.
 */
public interface CallbackListener {
    void onError(int code, String message);

    void onSuccess();
}
