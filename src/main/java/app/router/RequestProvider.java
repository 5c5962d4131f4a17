package app.router;

import org.json.JSONObject;

/**
 * 请求接口
 *
 */
public interface RequestProvider extends ProviderBase {

    @Override
    String getName();

    <T> void requestPost(String requestTag, String url, JSONObject jsonObject, ResponseCallback<T> callback);

    <T> void requestGet(String requestTag, String url, JSONObject jsonObject, ResponseCallback<T> callback);

    interface ResponseCallback<T> {
        String getUrl();

        String getRequestTag();

        void onFinish(boolean cancelRequest);

        boolean isRetryable();

        boolean isCancelledFlag();

        // 请求成功后,返回解析后的业务数据
        void onSuccess(T response);

        void onResponse(JSONObject data);

        void onExtResponse(JSONObject data);

        /**
         * 异常时,返回错误码和错误信息
         */
        void onFailure(int code, String message, JSONObject data);

        // 需要返回解析后的业务数据的类型
        Class<T> getClazz();

        @Deprecated
        void onError(String message);

        @Deprecated
        void onError(int error, String message);

    }
}
