package app.net;

import android.text.TextUtils;

import org.json.JSONObject;

import app.ads2.ApiUrls;
import app.home.pager.BaseApplication;

import vch.qfq.raise_chickens.R;

import com.sdk.ads.core.report.model.BaseReport;

/**
 * Client of the app server for the ad layer: paths are resolved against the server's base URL,
 * requests go through the okhttp HttpClient (param and encoding interceptors).
 */
public class ApiClient {
    private static final String PATH_LOGIN = "user/login";
    private static final String PATH_PAY_CHANNELS = "pay/pay-channels";
    private static final String PATH_REPORT = "report/event";
    private static final String PATH_AD_CONFIG = "ad/config";

    private static final ApiClient INSTANCE = new ApiClient();
    private HttpClient httpClient;

    private ApiClient() {
    }

    public static ApiClient getInstance() {
        return INSTANCE;
    }

    private synchronized HttpClient client() {
        if (httpClient == null) {
            httpClient = new app.bridge.HttpClient();
        }
        return httpClient;
    }

    private static String baseUrl() {
        String base = ApiUrls.getBaseUrl();
        return base.endsWith("/") ? base : base + "/";
    }

    /** A full URL stays as it is; a path is taken relative to the server's base URL. */
    private static String resolve(String pathOrUrl) {
        if (pathOrUrl != null && (pathOrUrl.startsWith("http://") || pathOrUrl.startsWith("https://"))) {
            return pathOrUrl;
        }
        String path = pathOrUrl == null ? "" : pathOrUrl;
        return baseUrl() + (path.startsWith("/") ? path.substring(1) : path);
    }

    /**
     * Whether the URL is one of the app server's and the server takes its requests encoded (the
     * setting app_server_encrypted).
     */
    public boolean matches(String url) {
        return !TextUtils.isEmpty(url) && url.startsWith(baseUrl()) && BaseApplication.instance != null
                && BaseApplication.instance.getResources().getBoolean(R.bool.app_server_encrypted);
    }

    public String get(String path, JSONObject params) {
        return client().getSync(resolve(path), params);
    }

    public String post(String path, String json) {
        return client().post2(resolve(path), json);
    }

    /** Logs the user in with the given properties. */
    public void post(JSONObject params, ResultCallback callback) {
        client().postAsync(resolve(PATH_LOGIN), params == null ? null : params.toString(), callback);
    }

    /** Fetches the payment channels. */
    public void fetch(ResultCallback callback) {
        client().getAsync(resolve(PATH_PAY_CHANNELS), null, callback);
    }

    /** Fetches the ad configuration (after a login). */
    public void fetchAdConfig(ResultCallback callback) {
        client().getAsync(resolve(PATH_AD_CONFIG), null, callback);
    }

    public void postRequest(String url, String json, ResultCallback callback) {
        client().postAsync(resolve(url), json, callback);
    }

    public void sendJson(String url, JSONObject params, ResultCallback callback) {
        client().getAsync(resolve(url), params, callback);
    }

    public void postEvent(String url, String json, ResultCallback callback) {
        client().postAsync(resolve(url), json, callback);
    }

    /** Sends a report; its answer is not needed. */
    public void submitEvent(BaseReport report) {
        if (report == null) {
            return;
        }
        JSONObject body = report.toJsonObj();
        client().postAsync(resolve(PATH_REPORT), body == null ? null : body.toString(), null);
    }
}
