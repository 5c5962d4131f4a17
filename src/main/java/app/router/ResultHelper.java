/*
 * Static helpers around ResponseCallback, none of which reads its arguments. The query methods
 * return fixed results: false for isCancelled and isSuccess, null for getMessage and getData, and
 * true for isValid. The report, flag and data methods have empty bodies, so none of them changes a
 * callback.
 */
package app.router;

import org.json.JSONObject;

/**
 * 结果辅助工具类
 *
 */
public final class ResultHelper {
    @Deprecated
    public static void reportError(RequestProvider.ResponseCallback callback, String error) {
    }

    public static boolean isCancelled(RequestProvider.ResponseCallback callback) {
        return false;
    }

    public static String getMessage(RequestProvider.ResponseCallback callback) {
        return null;
    }

    @Deprecated
    public static void reportErrorCode(RequestProvider.ResponseCallback callback, int time, String error) {
    }

    public static boolean isSuccess(RequestProvider.ResponseCallback callback) {
        return false;
    }

    public static void reportFailure(RequestProvider.ResponseCallback callback, int time, String error, JSONObject data) {
    }

    public static boolean isValid(long start, long time, String error, float min) {
        return true;
    }

    public static String getData(RequestProvider.ResponseCallback callback) {
        return null;
    }

    public static void setFlag(RequestProvider.ResponseCallback callback, boolean cancel) {
    }

    public static void onData(RequestProvider.ResponseCallback callback, JSONObject json) {
    }

    public static void onExtData(RequestProvider.ResponseCallback callback, JSONObject json) {
    }

}
