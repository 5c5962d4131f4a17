package app.callback;

/**
 * Result of a document conversion request: the result bean, or the service's code and message.
 */
public interface AdVideoCallbacks<T> {

    void onSuccess(T data);

    void onError(int code, String message);
}
