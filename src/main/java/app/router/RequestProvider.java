/*
 * Contract for the HTTP request service: requestPost and requestGet take a tag, a URL and a JSON
 * body, and report through a typed ResponseCallback. The callback must implement only onSuccess
 * and getClazz. Every other callback method has a default that forwards to a static helper in
 * ResponseCallbackDefaults, passing the callback itself. Implementers therefore override only the
 * hooks they need.
 */
package app.router;

import org.json.JSONObject;

import api.ResponseCallbackDefaults;

/**
 * 请求接口
 *
 */
public interface RequestProvider extends ProviderBase {

    @Override
    String getName();

    <T> void requestPost(String requestTag, String url, JSONObject jsonObject, ResponseCallback<T> callback);

    <T> void requestGet(String requestTag, String url, JSONObject jsonObject, ResponseCallback<T> callback);

    /**
     * T is the parsed business data type; getClazz returning Class<T> ties the parse target to T
     * at compile time.
     */
    interface ResponseCallback<T> {
        default String getUrl() {
            return ResponseCallbackDefaults.getUrl(this);
        }

        default String getRequestTag() {
            return ResponseCallbackDefaults.getRequestTag(this);
        }

        default void onFinish(boolean cancelRequest) {
            ResponseCallbackDefaults.onFinish(this, cancelRequest);
        }

        default boolean isRetryable() {
            return ResponseCallbackDefaults.isRetryable(this);
        }

        default boolean isCancelledFlag() {
            return ResponseCallbackDefaults.isCancelledFlag(this);
        }

        // 请求成功后,返回解析后的业务数据
        void onSuccess(T response);

        /**
         * Raw JSON hook; the default passes the data and this callback to
         * ResponseCallbackDefaults, and overriding it replaces that handling.
         */
        default void onResponse(JSONObject data) {
            ResponseCallbackDefaults.onResponse(this, data);
        }

        default void onExtResponse(JSONObject data) {
            ResponseCallbackDefaults.onExtResponse(this, data);
        }

        /**
         * 异常时,返回错误码和错误信息
         */
        default void onFailure(int code, String message, JSONObject data) {
            ResponseCallbackDefaults.onFailure(this, code, message, data);
        }

        // 需要返回解析后的业务数据的类型
        Class<T> getClazz();

        /**
         * Deprecated; onFailure carries an error code and message plus the response JSON.
         */
        @Deprecated
        default void onError(String message) {
            ResponseCallbackDefaults.onError(this, message);
        }

        @Deprecated
        default void onError(int error, String message) {
            ResponseCallbackDefaults.onError(this, error, message);
        }

    }
}
