package app.router;

import org.json.JSONObject;

/**
 * 获取服务配置接口
 *
 */
public interface ConfigProvider extends ProviderBase {

    @Override
    String getName();

    void fetchConfig(int minutes, ConfigProvider.ConfigStringListener listener);

    void fetchConfigByKey(String secret, ConfigProvider.ConfigStringListener listener);

    /**
     * 清除缓存
     */
    void clearCache();

    void addListener(JsonResponseListener listener);

    void removeListener(JsonResponseListener listener);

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
