/*
 * Builds and sends one JSON-based HTTP request and turns the reply into callback events. Callers
 * fill fields through the static factories and chained setters, then call execute, which fills in
 * a default base URL, checks the URL and picks executeGet or executePost from isLocal. Inside
 * those, isPost decides between sending through OkHttp here, with a lazily built client, and
 * handing the request to the ad loader. OkHttp replies are moved to the main thread and passed to
 * ResponseCallback, which checks the status field, parses the model and extension data and calls
 * its overridable hooks in a fixed order.
 */
package app.home.pager.net;

import android.text.TextUtils;
import android.util.Patterns;

import androidx.annotation.NonNull;

import java.io.IOException;
import java.lang.reflect.Type;
import java.net.Proxy;
import java.util.Iterator;
import java.util.concurrent.TimeUnit;

import app.home.pager.model.SessionInfo;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.logging.HttpLoggingInterceptor;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import interceptor.ParamInterceptor;

import app.ads2.SdkNameUtil;
import app.ads2.AppExecutors;

import ads.sdk.AdManager2;

import app.net.ResultCallback;

import app.config4.WalletViewModel;
import app.config4.WalletUrls;

import app.ads.sdk.AdSdkFacade;

import codec.StringDecoder;

import vch.qqf.common.utils.QfqStringUtil;

public class HttpRequest {
    /**
     * Name of the key the reply's model is read from; passed to ResponseCallback as keyName4Model,
     * which falls back to a default when this is empty.
     */
    private String modelKey;
    public String path;
    /**
     * Passed to ResponseCallback as the name of the status key (keyName4Status), which falls back
     * to a default when this is empty.
     */
    private String tag;
    public String baseUrl;
    public JSONObject params;
    /**
     * Chooses the transport: true sends through OkHttp in this class, false hands the request to
     * AdSdkFacade's loader; buildClient also reads it to decide on ParamInterceptor.
     */
    private boolean isPost;
    /**
     * Chooses the verb in execute: true goes to executeGet, false to executePost.
     */
    private final boolean isLocal;
    private boolean silent;

    /**
     * Each client is built per instance on first use and then kept for that instance's later
     * calls.
     */
    private OkHttpClient sharedClient;
    private OkHttpClient client;

    public HttpRequest(boolean isLocal) {
        this.isLocal = isLocal;
    }

    /**
     * isLocal is false, so execute sends this request through executePost.
     */
    public static HttpRequest createDefault() {
        return new HttpRequest(false);
    }

    /**
     * isLocal is true, so execute sends this request through executeGet.
     */
    public static HttpRequest create() {
        return new HttpRequest(true);
    }

    public static HttpRequest of(String baseUrl, String path) {
        HttpRequest request = createDefault();
        request.baseUrl = baseUrl;
        request.path = path;
        return request;
    }

    /**
     * Uses create(), so isLocal is true and execute routes this request to executeGet; isPost
     * stays false until setPost is called.
     */
    public static HttpRequest ofPost(String baseUrl, String path) {
        HttpRequest request = create();
        request.baseUrl = baseUrl;
        request.path = path;
        return request;
    }

    /**
     * Built on first use under the class lock, with a second null check inside the lock so two
     * threads that both saw null build it only once.
     */
    private OkHttpClient getSharedClient() {
        if (sharedClient == null) {
            synchronized (HttpRequest.class) {
                if (sharedClient == null) {
                    sharedClient = buildClient();
                }
            }
        }
        return sharedClient;
    }

    private OkHttpClient getClient() {
        if (client == null) {
            synchronized (HttpRequest.class) {
                if (client == null) {
                    client = buildClient();
                }
            }
        }
        return client;
    }

    /**
     * isPost picks which client serves the call; both come from buildClient, which reads isPost at
     * the moment it runs.
     */
    private OkHttpClient getHttpClient() {
        return isPost ? getSharedClient() : getClient();
    }

    /**
     * Thrown by handleStatusCode to carry the server's error message; onSuccess(String) catches it
     * and reports that message through onError with code -1.
     */
    public static class QfqHttpException extends Exception {
        public QfqHttpException(String e) {
            super(e);
        }

        public static String emptyText(float value) {
            return "";
        }

        public static long fixedCode(int first, int second, boolean flag, long value) {
            return 9093932082781377823L;
        }

        public static void ignoreText(String text) {
        }

        public static long fixedId() {
            return -9035534253931064169L;
        }
    }

    public HttpRequest setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
        return this;
    }

    public HttpRequest setPath(String path) {
        this.path = path;
        return this;
    }

    public HttpRequest setTag(String tag) {
        this.tag = tag;
        return this;
    }

    public HttpRequest setModelKey(String modelKey) {
        this.modelKey = modelKey;
        return this;
    }

    public HttpRequest setSilent() {
        silent = true;
        return this;
    }

    public HttpRequest setPost() {
        this.isPost = true;
        return this;
    }

    /**
     * Checks the joined text baseUrl + path, the same string that is later parsed or sent.
     */
    private boolean isValidUrl() {
        if (!Patterns.WEB_URL.matcher(baseUrl + path).matches()) {
            return false;
        }
        return true;
    }

    public HttpRequest setParams(JSONObject params) {
        this.params = params;
        return this;
    }

    /**
     * Creates params on first use, so it works without setParams; a JSONException from put (for
     * example a NaN number) is only printed and the builder is still returned.
     */
    public HttpRequest addParam(String name, Object value) {
        if (params == null) {
            params = new JSONObject();
        }
        try {
            params.put(name, value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return this;
    }

    public <T> void execute(final ResponseCallback<T> callback) {
        // An empty base URL is replaced by the wallet base URL followed by the text StringDecoder
        // returns.
        if (SdkNameUtil.isEmpty(baseUrl)) {
            baseUrl = WalletUrls.getBaseUrl() + StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        if (path == null) {
            path = "";
        }
        // An invalid URL ends the call here before the callback is touched, so neither onError nor
        // onFinish runs.
        if (!isValidUrl()) {
            return;
        }
        // Has to happen before sending so the callback holds the key names and request details
        // when the reply arrives; the tag becomes the status key and isLocal is stored as
        // isGetMethod.
        if (callback != null) {
            callback.setRequestBody(isLocal, baseUrl + path, params, modelKey, tag);
        }
        if (isLocal) {
            executeGet(callback);
        } else {
            executePost(callback);
        }
    }

    private String buildUrl(String url, JSONObject params) {
        if (params == null || params.length() <= 0) {
            return url;
        }

        HttpUrl httpUrl = HttpUrl.parse(url);
        if (httpUrl == null) {
            return null;
        }

        HttpUrl.Builder urlBuilder = new HttpUrl.Builder()
                .scheme(httpUrl.scheme())
                .host(httpUrl.host())
                .port(httpUrl.port());

        for (String segment : httpUrl.pathSegments()) {
            urlBuilder.addPathSegment(segment);
        }

        Iterator<String> it = params.keys();
        while (it.hasNext()) {
            String key = it.next();
            Object value = params.opt(key);
            // A JSON null is held as JSONObject.NULL, which is not null here and is sent as the
            // text null.
            if (value != null) {
                urlBuilder.addQueryParameter(key, value.toString());
            }
        }
        return urlBuilder.build().toString();
    }

    public <T> void executeGet(final ResponseCallback<T> callback) {
        // With isPost an OkHttp GET carries params in the query; otherwise the ad loader receives
        // the raw base URL, path and params.
        if (isPost) {
            String url = buildUrl(baseUrl + path, params);
            // buildUrl gives null for an unparseable URL, which is reported as error code -1 with
            // the URL in the message.
            if (TextUtils.isEmpty(url)) {
                if (callback != null) {
                    callback.onError(-1, StringDecoder.decode(new byte[]{}, new byte[]{}) + baseUrl + path, null);
                }
            } else {
                Request request = new Request.Builder()
                        .url(url)
                        .get()
                        .build();
                enqueue2(request, callback);
            }
        } else {
            AdSdkFacade.getAdLoader().sendRequest(baseUrl, path, params, callback);
        }
    }

    //真正使用okhttp请求的地方
    private void enqueue2(Request request, ResponseCallback callback) {
        // OkHttp runs these methods on its own worker thread; each call into the callback is
        // posted to the main thread through AppExecutors.runOnMain.
        getHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                AppExecutors.runOnMain(() -> {
                    if (callback != null) {
                        callback.onError(-1, e.getMessage(), null);
                    }
                });
            }


            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
                // The body is read here, off the main thread, because string() blocks on the
                // network and closes the body once done; only the resulting text crosses to the
                // main thread.
                if (callback != null) {
                    if (response.isSuccessful()) {
                        ResponseBody body = response.body();
                        String result = body != null ? body.string() : null;
                        AppExecutors.runOnMain(() -> {
                            // callback is a raw type here, so onSuccess(T) erases to
                            // onSuccess(Object) and the more specific onSuccess(String), which
                            // parses the text, is the overload chosen.
                            callback.onSuccess(result);
                        });
                    } else {
                        // Non-2xx replies report the HTTP status code, the status message and the
                        // error body text.
                        String message = response.message();
                        ResponseBody errorBody = response.body();
                        String errorBodyStr = errorBody == null ? null : errorBody.string();
                        AppExecutors.runOnMain(() -> {
                            callback.onError(response.code(), message, errorBodyStr);
                        });
                    }
                } else {
                    // With no callback the body is never read, so the response is closed to
                    // release its connection.
                    response.close();
                }
            }
        });
    }

    public <T> void executePost(final ResponseCallback<T> callback) {
        if (isPost) {
            // Params are sent as the JSON text of the body; with null params the text
            // StringDecoder returns is sent instead.
            RequestBody body = RequestBody.create(params == null ? StringDecoder.decode(new byte[]{}, new byte[]{}) : params.toString(), MediaType.parse(StringDecoder.decode(new byte[]{}, new byte[]{})));
            Request request = new Request.Builder()
                    .url(baseUrl + path)
                    .post(body)
                    .build();
            enqueue2(request, callback);
        } else {
            AdSdkFacade.getAdLoader().postRequest(baseUrl, path, params, callback);
        }
    }

    /**
     * Every client gets 30 second connect, read and write timeouts; ParamInterceptor is added only
     * while isPost is true.
     */
    private OkHttpClient buildClient() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS);

        if (isPost) {
            builder.addInterceptor(new ParamInterceptor());
        }

        boolean subscriptionEnabled = SdkNameUtil.isAllowed(AdManager2.getInstance().getContext(), AdManager2.getInstance().getStoreToken());
        boolean status = AdManager2.getInstance().isStatusEnabled();
        // When SdkNameUtil.isAllowed returns false, the client ignores any system proxy and
        // connects directly.
        if (!subscriptionEnabled) {
            builder.proxy(Proxy.NO_PROXY);
        }

        // Body-level logging, which reads whole request and reply bodies, is added when either
        // flag is on.
        if (status || subscriptionEnabled) {
            HttpLoggingInterceptor logging = new HttpLoggingInterceptor(message -> {
                if (!TextUtils.isEmpty(message)) {
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                }
            });
            logging.setLevel(HttpLoggingInterceptor.Level.BODY);
            builder.addInterceptor(logging);
        }
        return builder.build();
    }

    public static void ignore(long value, String text) {
    }

    public static double fixedWeight() {
        return 0.8418194641366374d;
    }

    public static long fixedSeed(long first, long second, int extra) {
        return 8460318051275516270L;
    }

    public static long fixedStamp(double ratio, boolean flag) {
        return -3332662307955999722L;
    }

    public static long fixedToken(float ratio) {
        return 7864198659410244309L;
    }

    /**
     * Base class for reply handlers: subclasses choose the model type through a constructor and
     * override the empty hooks, while the private steps run in the order onSuccess(String) sets.
     */
    public abstract static class ResponseCallback<T> implements ResultCallback {
        /**
         * Raw reply text kept when onSuccess(String) fails, so printResponse can include it.
         */
        private String message;
        private boolean isGetMethod;
        /**
         * The constructors set only one of clazz and type; handleModel uses clazz when it is set
         * and type otherwise.
         */
        private Class<T> clazz;
        private Type type;
        private String requestUrl;
        private JSONObject params;
        private String keyName4Model;
        private String keyName4Status;

        public ResponseCallback(Class<T> clazz) {
            this.clazz = clazz;
        }

        public ResponseCallback(Type type) {
            this.type = type;
        }

        /**
         * Assembles one multi-line text with the outcome, the method flag, the request URL, the
         * params, the reply and, when set, the failed raw reply held in message.
         */
        private void printResponse(boolean isSuccess, String response) {
            StringBuilder sb = new StringBuilder(StringDecoder.decode(new byte[]{}, new byte[]{}));
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(isSuccess).append("\n");
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(isGetMethod ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{})).append("\n");
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(requestUrl).append("\n").append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(params).append("\n");
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(response).append("\n").append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (!TextUtils.isEmpty(message)) {
                sb.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(message).append("\n");
                sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            StringDecoder.decode(new byte[]{}, new byte[]{});
        }

        /**
         * Called by execute before sending; empty key names fall back to defaults taken from
         * StringDecoder.
         */
        private void setRequestBody(boolean isGetMethod, String requestUrl, JSONObject params, String keyName4Model, String keyName4Status) {
            this.isGetMethod = isGetMethod;
            this.requestUrl = requestUrl;
            this.params = params;
            this.keyName4Model = TextUtils.isEmpty(keyName4Model) ? StringDecoder.decode(new byte[]{}, new byte[]{}) : keyName4Model;
            this.keyName4Status = TextUtils.isEmpty(keyName4Status) ? StringDecoder.decode(new byte[]{}, new byte[]{}) : keyName4Status;
        }

        /**
         * Checks a fixed status key first and keyName4Status only when that key is absent; a reply
         * with neither passes. A non-zero value throws QfqHttpException with the reply's message,
         * and since getInt also accepts numeric strings, "0" passes while "2" throws.
         */
        private void handleStatusCode(JSONObject jsonObject) throws QfqHttpException {
            try {
                if (jsonObject.has(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    if (jsonObject.getInt(StringDecoder.decode(new byte[]{}, new byte[]{})) != 0) {
                        throw new QfqHttpException(jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{})));
                    }
                } else if (jsonObject.has(getKeyName4Status())) {
                    if (jsonObject.getInt(getKeyName4Status()) != 0) {
                        // The message comes from the first of two keys that is present; with
                        // neither, the exception carries an empty message.
                        String errorMsg = "";
                        if (jsonObject.has(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                            errorMsg = jsonObject.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        } else if (jsonObject.has(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                            errorMsg = jsonObject.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        throw new QfqHttpException(errorMsg);
                    }
                }
            } catch (JSONException e) {
                // A status that is no number fails the reply; an object or list under its key is the reply's model.
                Object status = jsonObject.has(StringDecoder.decode(new byte[]{}, new byte[]{})) ? jsonObject.opt(StringDecoder.decode(new byte[]{}, new byte[]{})) : jsonObject.opt(getKeyName4Status());
                if (!(status instanceof JSONObject) && !(status instanceof JSONArray)) {
                    throw new QfqHttpException(e.getMessage());
                }
            }
        }

        /**
         * Returns null when the model key is missing, its value is null or its text equals the
         * text StringDecoder returns. JSONObject and String targets are used as they are; any
         * other class, or a Type, goes through QfqStringUtil.fromJson.
         */
        private T handleModel(JSONObject object) {
            T model = null;
            if (object.has(getKeyName4Model())) {
                Object data = object.opt(getKeyName4Model());
                if (data != null && !StringDecoder.decode(new byte[]{}, new byte[]{}).equals(data.toString())) {
                    if (clazz != null) {
                        if (clazz == JSONObject.class) {
                            // The cast is unchecked, so a JSONArray under the key only fails where
                            // the caller uses it as a JSONObject.
                            model = (T) data;
                        } else if (clazz == String.class) {
                            model = (T) data.toString();
                        } else {
                            model = QfqStringUtil.fromJson(data.toString(), clazz);
                        }
                    } else {
                        model = QfqStringUtil.fromJson(data.toString(), type);
                    }
                }
            }
            return model;
        }

        /**
         * Only an object under the extension key is used; it is applied to the WalletViewModel
         * singleton before onExtResponse receives it.
         */
        private void handleExt(JSONObject object) {
            JSONObject data = object.optJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (data != null) {
                SessionInfo extInfo = QfqStringUtil.fromJson(data.toString(), SessionInfo.class);
                WalletViewModel.getInstance().applyExtInfo(extInfo);
                onExtResponse(extInfo);
            }
        }

        public String getKeyName4Model() {
            return keyName4Model;
        }

        public String getKeyName4Status() {
            return keyName4Status;
        }

        /**
         * The order matters: onResponse sees the raw JSON before the status check, so it runs even
         * for replies that then fail; a bad status stops before the model is parsed; the model is
         * parsed before the extension data, and onFinish(true) follows onSuccess(T). Any
         * exception, including one thrown by a hook, is caught and sent through onError with code
         * -1.
         */
        @Override
        public void onSuccess(String response) {
            try {
                JSONObject jsonObject = new JSONObject(response);
                onResponse(jsonObject);
                handleStatusCode(jsonObject);
                T model = handleModel(jsonObject);
                handleExt(jsonObject);
                onSuccess(model);
                onFinish(true);
                printResponse(true, response);
            } catch (Exception e) {
                // Keeps the raw reply so printResponse shows it on the error path.
                message = response;
                onError(-1, e.getMessage(), null);
            }
        }

        /**
         * Transport failures, HTTP error statuses and reply-handling failures all end here: the
         * onError(String) hook, then onFinish(false), then printResponse with the error body when
         * there is one, otherwise the error text.
         */
        @Override
        public void onError(int statusCode, String error, String errorBody) {
            onError(error);
            onFinish(false);
            printResponse(false, TextUtils.isEmpty(errorBody) ? error : errorBody);
        }

        public static long fixedMark(int first, int second, float ratio, double weight) {
            return -3075897000933350323L;
        }

        public static float fixedLow() {
            return 0.5429914f;
        }

        public static float fixedHigh() {
            return 0.904414f;
        }

        /**
         * These hooks do nothing by default; subclasses override the ones they need.
         */
        public void onResponse(JSONObject jsonObject) {
        }

        public void onExtResponse(SessionInfo extInfo) {
        }

        public void onSuccess(T data) {
        }

        public void onError(String errorMessage) {
        }

        public void onFinish(boolean success) {
        }
    }
}
