/*
 * Turns a request description into a background worker thread that calls the shared HttpConnection
 * and passes the Response2 to an ImageTask. Each constructor picks GET, form POST, string-body
 * POST or multipart upload, but only builds the thread; nothing is sent until start() is called.
 * In every worker a status of exactly 200 goes to listener.execute, and any other status,
 * including a request that failed with an exception, goes to listener.dispatchResult.
 */
package app.net;

import android.text.TextUtils;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 创建请求类
 * 生成Request其实就是生成一个thread来干活
 * 管家把它分配下来
 */

public class HttpRequest {

    /**
     * Stays null when the method string is neither "GET" nor "POST", in which case start() does
     * nothing.
     */
    private Thread worker;

    public HttpRequest(String method, String url, Map<String, String> params,
                       Map<String, String> header, ImageTask listener) {
        switch (method) {
            case "GET":
                startGet(url, params, header, listener);
                break;

            case "POST":
                // For POST, params go into the body as a form-encoded query string instead of the
                // URL.
                startPost(url, params, null, header, listener);
                break;

        }
    }

    /**
     * 用于给body赋值string类型，可用post发送json格式数据
     *
     * @param postData
     * @param header
     * @param listener
     */
    public HttpRequest(String url, String postData, Map<String, String> header, ImageTask
            listener) {
        // The string body is sent with a JSON content type, as chosen by getContentType.
        startPost(url, null, postData, header, listener);
    }

    public HttpRequest(String url, File localFile, List<File> localFileList, Map<String,
            File> localFileMap, String name, String contentType, Map<String, String> params,
                       Map<String, String> header, ImageTask listener) {
        startMultipart(url, localFile, localFileList, localFileMap, name, contentType, params, header, listener);
    }

    /**
     * params take priority over payload, which matches getContentType's order. With neither, null
     * is returned and post writes no body.
     */
    private String getBody(Map<String, String> params, String payload) {
        if (params != null) {//如果传递过来的params集合不为空则对集合进行编码处理
            return buildQuery(params);
        }
        if (!TextUtils.isEmpty(payload)) {
            return payload;
        }
        return null;
    }

    /**
     * Example: {a=1, b="x y"} gives "a=1&b=x+y" in map iteration order; flag skips the '&' before
     * the first pair. If encoding fails, null is returned and the POST is sent without a body.
     */
    private String buildQuery(Map<String, String> params) {
        StringBuilder sb = new StringBuilder();
        boolean flag = true;
        try {
            //entry按遍历集合
            for (Map.Entry<String, String> entry : params.entrySet()) {

                if (flag) {
                    flag = false;
                } else {
                    sb.append("&");
                }

                sb.append(URLEncoder.encode(entry.getKey(), "UTF-8"));
                sb.append("=");
                sb.append(URLEncoder.encode(entry.getValue(), "UTF-8"));
                //获取的结果格式如下key=value
            }
            return sb.toString();

        } catch (UnsupportedEncodingException e) {
            return null;
        }
    }

    private String getContentType(Map<String, String> params, String payload) {
        if (params != null) {
            // With form params no Content-Type is passed, so post leaves the header unset.
            return null;
        }
        if (!TextUtils.isEmpty(payload)) {
            return "application/json;charset=utf-8";
        }
        return null;
    }

    private void startGet(final String url, final Map<String, String> params,
                          final Map<String, String> header, final ImageTask listener) {
        worker = new Thread(new Runnable() {
            @Override
            public void run() {
                // The query URL is built on the worker thread, just before the request is sent.
                Response2 res = HttpConnection.getInstance().get(
                        buildUrl(url, params), header);

                if (res.status == 200) {
                    listener.execute(res);
                } else {
                    listener.dispatchResult(res);
                }
            }
        });
    }

    /**
     * Keys and values are URL-encoded as UTF-8. Example: "/a" with {p=1, q=2} gives "/a?p=1&q=2",
     * where the cut character is the trailing '&'. An empty map adds "?" and cuts it again,
     * leaving the URL unchanged.
     */
    private String buildUrl(String url, Map<String, String> params) {
        if (params != null) {
            url += "?";
            Set<String> keys = params.keySet();
            for (String key : keys) {
                try {
                    url += URLEncoder.encode(key, "UTF-8") + "="
                            + URLEncoder.encode(String.valueOf(params.get(key)), "UTF-8") + "&";
                } catch (UnsupportedEncodingException e) {
                    // If UTF-8 encoding is unavailable, the pair is appended unencoded.
                    url += key + "=" + params.get(key) + "&";
                }

            }
            url = url.substring(0, url.length() - 1);
        }
        return url;
    }

    private void startPost(final String url, final Map<String, String> params,
                           final String payload,
                           final Map<String, String> header,
                           final ImageTask listener) {
//子线程，因为要耗资源和时间
        worker = new Thread(new Runnable() {
            @Override
            public void run() {
                Response2 res = HttpConnection.getInstance().post(
                        url, getBody(params, payload), getContentType(params, payload), header
                );

                if (res.status == 200) {
                    listener.execute(res);
                } else {
                    listener.dispatchResult(res);
                }
            }
        });
    }

    private void startMultipart(final String url, final File localFile, final List<File> localFileList,
                                final Map<String, File> localFileMap, final String name, final String contentType,
                                final Map<String, String> params, final Map<String, String> header,
                                final ImageTask listener) {

        worker = new Thread(new Runnable() {
            @Override
            public void run() {
                Response2 res = HttpConnection.getInstance().uploadMultipart(url, localFile, localFileList,
                        localFileMap, name, contentType, params, header, listener);

                if (res.status == 200) {
                    listener.execute(res);
                } else {
                    listener.dispatchResult(res);
                }

            }
        });
    }

    /**
     * 启动工作线程
     */

    public void start() {
        // Starts the thread built by the constructor; Thread.start throws
        // IllegalThreadStateException if called a second time on the same request.
        if (worker != null) {
            worker.start();
        }
    }
}
