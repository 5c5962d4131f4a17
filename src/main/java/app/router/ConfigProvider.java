/*
 * Contract for the config service: it fetches config strings by numeric type or by key, loads
 * remote and function configs, and clears its cache. Results come back through the nested
 * listeners rather than return values: string data goes to ConfigStringListener and JSON to
 * JsonResponseListener.
 */
package app.router;

import org.json.JSONObject;

/**
 * 获取服务配置接口
 *
 */
public interface ConfigProvider extends ProviderBase {

    @Override
    String getName();

    void fetchConfig(int type, ConfigProvider.ConfigStringListener listener);

    void fetchConfigByKey(String url, ConfigProvider.ConfigStringListener listener);

    /**
     * 清除缓存
     */
    void clearCache();

    void loadRemoteConfig(JsonResponseListener listener);

    void loadFunctionConfig(JsonResponseListener listener);

    /**
     * 字符串回调
     */
    interface ConfigStringListener {
        void onResponse(String data);
    }

    /**
     * Json回调
     */
    interface JsonResponseListener {
        void onResponse(JSONObject response);
    }
}
