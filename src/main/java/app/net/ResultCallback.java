package app.net;

/**
 * Result of one request of the HttpClient: the body on success, else the HTTP code, the error
 * message and the body the server sent with it.
 */
public interface ResultCallback {
    void onSuccess(String responseBody);

    void onError(int code, String msg, String body);
}
