/*
 * Adapts the router's RequestProvider onto the app's HttpRequest builder. Both request methods
 * build a request, set the params and pass the caller's callback through adapt. adapt wraps it in
 * an HttpRequest.ResponseCallback that carries the caller's target class, so the body can be
 * parsed to T.
 */
package impl;

import org.json.JSONException;
import org.json.JSONObject;

import app.home.pager.model.SessionInfo;
import app.home.pager.net.HttpRequest;

import app.router.RequestProvider;

import vch.qqf.common.utils.QfqStringUtil;

/**
 * RequestProvider over the app's HttpRequest: a POST sends the params as a JSON body, a GET as
 * the query; the answer's model reaches onSuccess parsed to the callback's class.
 */
public class RequestProviderImpl implements RequestProvider {

    @Override
    public String getName() {
        return RequestProvider.class.getName();
    }

    @Override
    public String getVersion() {
        return null;
    }

    @Override
    public <T> void requestPost(String baseUrl, String path, JSONObject params, ResponseCallback<T> callback) {
        HttpRequest.of(baseUrl, path).setParams(params).setPost().execute(adapt(callback));
    }

    @Override
    public <T> void requestGet(String baseUrl, String path, JSONObject params, ResponseCallback<T> callback) {
        HttpRequest.ofPost(baseUrl, path).setParams(params).setPost().execute(adapt(callback));
    }

    /**
     * A null callback yields a null adapter, so the request runs with no one told of its result.
     */
    private static <T> HttpRequest.ResponseCallback<T> adapt(ResponseCallback<T> callback) {
        if (callback == null) {
            return null;
        }
        return new HttpRequest.ResponseCallback<T>(callback.getClazz()) {
            @Override
            public void onResponse(JSONObject jsonObject) {
                callback.onResponse(jsonObject);
            }

            @Override
            public void onExtResponse(SessionInfo extInfo) {
                // The session info is turned into a JSONObject through toJson, so the caller sees
                // JSON rather than the app's SessionInfo model.
                callback.onExtResponse(toJson(extInfo));
            }

            @Override
            public void onSuccess(T data) {
                callback.onSuccess(data);
            }

            @Override
            public void onError(int statusCode, String error, String errorBody) {
                // The caller's onFailure runs first, with the error body parsed to JSON when it is
                // a JSON object, and only then the base class's own error handling.
                callback.onFailure(statusCode, error, toJson(errorBody));
                super.onError(statusCode, error, errorBody);
            }

            @Override
            public void onFinish(boolean success) {
                callback.onFinish(success);
            }
        };
    }

    /** Null when the value is not a JSON object. */
    private static JSONObject toJson(Object value) {
        if (value == null) {
            return null;
        }
        try {
            // Strings are parsed as they are; other objects are first serialized with
            // QfqStringUtil.toJson, and text that is not a JSON object, such as an array, lands in
            // the catch and gives null.
            return new JSONObject(value instanceof String ? (String) value : QfqStringUtil.toJson(value));
        } catch (JSONException e) {
            return null;
        }
    }
}
