package app.net;

import org.json.JSONObject;

/**
 * Synchronous and asynchronous JSON requests; the sync ones return the body or null.
 */
public interface HttpClient {
    String post2(String url, String json);

    String getSync(String url, JSONObject params);

    void postAsync(String url, String json, ResultCallback callback);

    void putAsync(String url, String json, ResultCallback callback);

    void getAsync(String url, JSONObject params, ResultCallback callback);
}
