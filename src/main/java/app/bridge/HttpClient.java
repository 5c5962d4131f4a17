package app.bridge;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import java.io.IOException;
import java.net.Proxy;
import java.util.Iterator;
import java.util.concurrent.TimeUnit;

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

import org.json.JSONObject;

import interceptor.EncodingInterceptor;
import interceptor.ParamInterceptor;

import ads.sdk.AdManager2;

import app.ads2.AppExecutors;
import app.ads2.SdkNameUtil;

import codec.StringDecoder;

import app.net.ResultCallback;

/**
 * 基于OkHttp实现的同步及异步HTTP客户端
 */
public class HttpClient implements app.net.HttpClient {

    private final static MediaType mediaType = MediaType.parse(StringDecoder.decode(new byte[]{}, new byte[]{}));

    private final OkHttpClient client;

    public HttpClient() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .addInterceptor(new ParamInterceptor())
                .addInterceptor(new EncodingInterceptor());
        Context context = AdManager2.getInstance().getContext();
        boolean useProxy = SdkNameUtil.shouldUseProxy(context, AdManager2.getInstance().getStoreToken());
        boolean debug = AdManager2.getInstance().isStatusEnabled();

        if (!useProxy) builder.proxy(Proxy.NO_PROXY);
        if (debug || useProxy) {
            HttpLoggingInterceptor logging = new HttpLoggingInterceptor(message -> {
                if (!TextUtils.isEmpty(message)) {
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                }
            });
            logging.setLevel(HttpLoggingInterceptor.Level.BODY);
            builder.addInterceptor(logging);
        }
        this.client = builder.build();
    }

    // 合并 URL 和 GET 参数
    private String buildUrl(String url, JSONObject params) {
        if (params != null && params.length() > 0) {
            HttpUrl parsedUrl = HttpUrl.parse(url);
            if (parsedUrl == null) return null;
            HttpUrl.Builder urlBuilder = new HttpUrl.Builder().scheme(parsedUrl.scheme())
                    .host(parsedUrl.host())
                    .port(parsedUrl.port());
            for (String segment : parsedUrl.pathSegments()) urlBuilder.addPathSegment(segment);
            Iterator<String> iterator = params.keys();
            while (iterator.hasNext()) {
                String key = iterator.next();
                Object value = params.opt(key);
                if (value != null) urlBuilder.addQueryParameter(key, value.toString());
            }
            return urlBuilder.build().toString();
        }
        return url;
    }

    // 统一的 OkHttp 请求发起方法
    private void enqueue(Request request, final ResultCallback callback) {
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull final IOException e) {
                AppExecutors.runOnMain(() -> {
                    if (callback != null) callback.onError(-1, e.getMessage(), null);
                });
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
                if (callback == null) return;
                if (response.isSuccessful()) {
                    ResponseBody body = response.body();
                    final String responseBody = body != null ? body.string() : null;
                    AppExecutors.runOnMain(() -> callback.onSuccess(responseBody));
                } else {
                    final String errorMsg = response.message();
                    String networkResponseBody = null;
                    Response networkResponse = response.networkResponse();
                    if (networkResponse != null) {
                        ResponseBody networkBody = networkResponse.body();
                        if (networkBody != null) {
                            networkResponseBody = networkBody.string();
                        }
                    }
                    final String finalNetworkResponseBody = networkResponseBody;
                    AppExecutors.runOnMain(() -> callback.onError(response.code(), errorMsg, finalNetworkResponseBody));
                }
            }
        });
    }

    // 同步请求体提取方法
    private String executeForBody(Request request) {
        try {
            Response response = client.newCall(request).execute();
            ResponseBody responseBody = response.body();
            if (responseBody == null) {
                Response networkResponse = response.networkResponse();
                if (networkResponse != null) {
                    responseBody = networkResponse.body();
                }
            }
            return (responseBody != null) ? responseBody.string() : null;
        } catch (Throwable ignore) {
        }
        return null;
    }

    // --- 同步请求区 ---

    @Override
    public String post2(String url, String json) {
        if (TextUtils.isEmpty(json)) json = StringDecoder.decode(new byte[]{}, new byte[]{});
        RequestBody body = RequestBody.create(json, mediaType);
        Request request = new Request.Builder().url(url).post(body).build();
        return executeForBody(request);
    }

    @Override
    public String getSync(String url, JSONObject params) {
        String eventUrl = buildUrl(url, params);
        if (TextUtils.isEmpty(eventUrl)) return null;
        Request request = new Request.Builder().url(eventUrl).get().build();
        return executeForBody(request);
    }

    // --- 异步请求区 ---

    @Override
    public void postAsync(String url, String json, ResultCallback callback) {
        if (TextUtils.isEmpty(json)) json = StringDecoder.decode(new byte[]{}, new byte[]{});
        RequestBody body = RequestBody.create(json, mediaType);
        Request request = new Request.Builder().url(url).post(body).build();
        enqueue(request, callback);
    }

    @Override
    public void putAsync(String url, String json, ResultCallback callback) {
        if (TextUtils.isEmpty(json)) json = StringDecoder.decode(new byte[]{}, new byte[]{});
        RequestBody body = RequestBody.create(json, mediaType);
        Request request = new Request.Builder().url(url).put(body).build();
        enqueue(request, callback);
    }

    @Override
    public void getAsync(String url, JSONObject params, ResultCallback callback) {
        String eventUrl = buildUrl(url, params);
        if (TextUtils.isEmpty(eventUrl)) {
            if (callback != null) callback.onError(-1, StringDecoder.decode(new byte[]{}, new byte[]{}) + url, null);
            return;
        }
        Request request = new Request.Builder().url(eventUrl).get().build();
        enqueue(request, callback);
    }

    public static String format(float first, float second, float third) {
        return "";
    }

    public static String describe(float factor, long time, int count, String text) {
        return "";
    }

    public static float ratio(long first, long second, int count, String text) {
        return 0.30508274F;
    }

    public static long checksum(String text, double value) {
        return 2617850034738190323L;
    }

    public static int hash(float factor, long time, double value) {
        return 2054994582;
    }
}
