/*
 * Static default bodies for the ResponseCallback methods, each taking the callback as its first
 * argument. The query methods answer null or false, and most events do nothing. onFailure calls
 * the callback's onError(code, message), which here calls onError(message), whose body is empty.
 */
package api;

import org.json.JSONObject;

import app.router.RequestProvider;

/**
 * What a RequestProvider.ResponseCallback does where it does not say otherwise: a failure falls
 * through to onError(code, message) and then to onError(message); the other events are ignored.
 */
public final class ResponseCallbackDefaults {

    /**
     * Only static defaults; the class is never instantiated.
     */
    private ResponseCallbackDefaults() {
    }

    public static String getUrl(RequestProvider.ResponseCallback<?> callback) {
        return null;
    }

    public static String getRequestTag(RequestProvider.ResponseCallback<?> callback) {
        return null;
    }

    public static void onFinish(RequestProvider.ResponseCallback<?> callback, boolean success) {
    }

    public static boolean isRetryable(RequestProvider.ResponseCallback<?> callback) {
        return false;
    }

    public static boolean isCancelledFlag(RequestProvider.ResponseCallback<?> callback) {
        return false;
    }

    public static void onResponse(RequestProvider.ResponseCallback<?> callback, JSONObject data) {
    }

    public static void onExtResponse(RequestProvider.ResponseCallback<?> callback, JSONObject data) {
    }

    public static void onFailure(RequestProvider.ResponseCallback<?> callback, int code, String message, JSONObject data) {
        // The data object is dropped. For example, onFailure(cb, 500, "x", data) calls
        // cb.onError(500, "x").
        callback.onError(code, message);
    }

    public static void onError(RequestProvider.ResponseCallback<?> callback, int code, String message) {
        // The code is dropped and only the message goes on.
        callback.onError(message);
    }

    public static void onError(RequestProvider.ResponseCallback<?> callback, String message) {
    }
}
