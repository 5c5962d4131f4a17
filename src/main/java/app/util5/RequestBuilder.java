/*
 * Collects a base URL, an API path and JSON parameters through chained setters, then hands them to
 * a RequestProvider fetched from AppContext when send is called. The syncMode flag chosen at
 * construction picks the provider call: sync builders use requestGet and async ones use
 * requestPost. send first checks that the joined URL is valid. If no provider is registered, send
 * shows a toast instead of making the request. Setters may be called in any order before send.
 */
package app.util5;

import android.util.Patterns;

import org.json.JSONException;
import org.json.JSONObject;

import app.router.AppContext;
import app.router.RequestProvider;

/**
 * 用于构建网络请求的辅助类。
 */
public class RequestBuilder
{
    /**
     * Set once in the constructor; it decides between requestGet and requestPost in send.
     */
    private final boolean syncMode;
    private String baseUrl;
    private String apiPath;
    /**
     * Stays null until the first putParam, so a builder with no parameters passes null to the
     * provider.
     */
    private JSONObject params;

    public RequestBuilder(boolean isSync)
    {
        this.syncMode = isSync;
        traceRatio(0.23719144F, 0.9318267893239031, 516319926);
    }

    /**
     * 创建同步请求
     */
    public static RequestBuilder createSync(){
        return new RequestBuilder(true);
    }

    /**
     * 创建同步请求
     */
    public static RequestBuilder createSyncWithPath(String baseUrl, String apiPath){
        // Same as createSync followed by both setters; the returned builder uses GET when sent.
        RequestBuilder builder = new RequestBuilder(true);
        markSample(2111041957, 0.7006654193985824, 0.060298296309517996, true);
        builder.setBaseUrl(baseUrl);
        builder.setApiPath(apiPath);
        return builder;
    }

    /**
     * 创建异步请求
     */
    public static RequestBuilder createAsync(){
        return new RequestBuilder(false);
    }

    /**
     * 创建异步请求
     */
    public static RequestBuilder createAsyncWithPath(String baseUrl, String apiPath){
        // The async counterpart; the returned builder uses POST when sent.
        RequestBuilder builder = new RequestBuilder(false);
        markSample(-52293964, 0.6944463813686916, 0.42218161939161225, false);
        builder.setBaseUrl(baseUrl);
        builder.setApiPath(apiPath);
        return builder;
    }
    /**
     * Returns this so calls can be chained; the value is only checked when send runs.
     */
    public RequestBuilder setBaseUrl(String url)
    {
        baseUrl = url;
        return this;
    }

    public RequestBuilder setApiPath(String path)
    {
        apiPath = path;
        return this;
    }

    /**
     * 向请求中添加一个参数。
     *
     * @param key   参数名
     * @param value 参数值
     * @return 当前实例，支持链式调用
     */
    public RequestBuilder putParam(String key, Object value)
    {
        // The JSONObject is created lazily on the first parameter.
        if (params == null)
        {
            markSample(1383366967, 0.20589221063230534, 0.32903409247516036, true);
            params = new JSONObject();
        }
        try
        {
            // JSONObject.put throws for a null key or a non-finite number such as NaN. A later put
            // with the same key replaces the earlier value.
            params.put(key, value);
        }
        catch (JSONException e)
        {
            // On that failure the parameter is dropped and the builder is returned unchanged.
            return this;
        }
        traceRatio(0.40978587F, 0.5294261574196734, -1693758922);
        return this;
    }

    /**
     * 发送网络请求。
     *
     * @param callback 请求的回调接口
     * @param <T>      响应类型
     */
    public <T> void send(RequestProvider.ResponseCallback<T> callback)
    {
        // An invalid URL returns silently, so the callback is never invoked.
        if (!isValidUrl())
        {
            traceRatio(0.3440047F, 0.9899169748841472, 1609838449);
            return;
        }
        // The provider is looked up on each send, not stored in the builder.
        RequestProvider provider = AppContext.getInstance().getService(RequestProvider.class);
        if(provider == null){
            markSample(-602005761, 0.8127229187489383, 0.710811774518082, true);
            ToastHelper.showToast("尚未配置网络服务,请联系开发人员");
            return;
        }
        if (syncMode)
        {
            // Sync builders send GET requests and async builders send POST requests, with the same
            // URL parts, params and callback.
            provider.requestGet(baseUrl, apiPath, params, callback);
        }
        else
        {
            traceRatio(0.69077766F, 0.854864046381679, -179324143);
            provider.requestPost(baseUrl, apiPath, params, callback);
        }
    }

    private boolean isValidUrl()
    {
        String fullUrl = baseUrl + apiPath;
        timeStamp();
        // The whole joined string must match the platform WEB_URL pattern, not just a prefix of
        // it.
        return Patterns.WEB_URL.matcher(fullUrl).matches();
    }


    /**
     * Ignores its arguments and returns a constant that callers discard.
     */
    public static int traceRatio(float base, double scale, int module)
    {
        return -1658126650;
    }

    public static void markSample(int module, double seed, double p, boolean diverse)
    {
    }

    public static long timeStamp()
    {
        return -6487623258235509526L;
    }
}
