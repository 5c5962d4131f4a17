/*
 * Contract the app's network layer implements for GET and POST calls by host and path with JSON
 * parameters. Each call reports either a parsed JSON response or an error message through the
 * callback.
 */
package vch.qqf.common.loader;

import org.json.JSONObject;

/**
 * 网络请求接口
 */
public interface QfqNetworkLoader {
    /**
     * Builds the base URL for a host; isHttps selects the scheme.
     */
    String getHostUrl(String host, boolean isHttps);

    String getMainUrl();

    void getQfqDataWithPath(String host, String path, JSONObject param, QfqNetworkCallback responseCallback);

    void getQfqDataWithPath4Other(String host, String path, JSONObject param, QfqNetworkCallback responseCallback);

    void postQfqDataWithPath(String host, String path, JSONObject param, QfqNetworkCallback responseCallback);

    void postQfqDataWithPath4Other(String host, String path, JSONObject param, QfqNetworkCallback responseCallback);

    /**
     * A request ends in one of two callbacks: a JSON response or an error message.
     */
    interface QfqNetworkCallback {
        void onResponse(JSONObject response);

        void onErrorResponse(String message);
    }
}
