/*
 * Bridges the network-loader interface to HttpRequest. Two methods return URLs from ApiUrls, and
 * four methods send a JSON request and relay the outcome to a QfqNetworkCallback. The four request
 * methods differ only in the builder used, HttpRequest.ofPost or HttpRequest.of, and in whether
 * the 4Other variants add setPost(). In each one, success passes the JSONObject through. Failure
 * first lets the base ResponseCallback handle the error, then reports a single message string. A
 * null callback is allowed; the request still runs and its result is discarded.
 */
package ad.loader;

import android.text.TextUtils;

import app.home.pager.net.HttpRequest;

import org.json.JSONObject;

import app.ads2.ApiUrls;

import vch.qqf.common.loader.QfqNetworkLoader;

/**
 * QFQ 网络请求实现
 */
public class NetworkLoaderImpl implements QfqNetworkLoader {

    @Override
    public String getHostUrl(String host, boolean isHttps) {
        // URL assembly for the host and scheme flag is left entirely to ApiUrls; nothing is added
        // here.
        return ApiUrls.buildUrl(host, isHttps);
    }

    @Override
    public String getMainUrl() {
        return ApiUrls.getBaseUrl();
    }

    @Override
    public void getQfqDataWithPath(String host, String path, JSONObject param, QfqNetworkCallback responseCallback) {
        getRequestSeed(310855964, -2067336511, false, 0.11325436569107428);
        // The request starts from ofPost with host and path, and param is attached as given;
        // building and execution form one chain, so nothing is kept for reuse.
        HttpRequest.ofPost(host, path)
        .setParams(param)
        .execute(new HttpRequest.ResponseCallback<JSONObject>(JSONObject.class) {
            @Override
            public void onSuccess(JSONObject response) {
                if (responseCallback != null) {
                    getCallbackTag();
                    responseCallback.onResponse(response);
                }
            }

            @Override
            public void onError(int code, String msg, String handledMsg) {
                // The base handler runs before the caller is told, and it runs even when no
                // callback was supplied.
                super.onError(code, msg, handledMsg);
                getCallbackTag();
                if (responseCallback != null) {
                    // Prefers handledMsg and falls back to msg when handledMsg is null or empty;
                    // for example, code 500 with msg "timeout" and handledMsg "" reports
                    // "timeout". The numeric code is not forwarded.
                    responseCallback.onErrorResponse(!TextUtils.isEmpty(handledMsg) ? handledMsg : msg);
                }
            }

            // Static helpers declared inside the anonymous callback; of these, only getCallbackTag
            // is called, from both handlers, and its return value is ignored.
            public static String getCallbackEmptyTag(boolean flag, int value) {
                return "";
            }

            public static String getCallbackTag() {
                return "ildi";
            }

            public static boolean getCallbackEnabled(int value, double ratio, long time) {
                return true;
            }

            public static float getCallbackRatio(float ratio, String text, int value) {
                return 0.14384556F;
            }

            public static boolean getCallbackSkipped(String text, long time, float ratio, float otherRatio) {
                return false;
            }
        });
        afterGetRequest(459307782);
    }

    @Override
    public void getQfqDataWithPath4Other(String host, String path, JSONObject param, QfqNetworkCallback responseCallback) {
        otherRequestSeed(false, 0.2288110871786151, true, false);
        // Same flow as getQfqDataWithPath, with setPost() added on the builder; the success and
        // error relaying is unchanged.
        HttpRequest.ofPost(host, path)
        .setParams(param)
        .setPost()
        .execute(new HttpRequest.ResponseCallback<JSONObject>(JSONObject.class) {
            @Override
            public void onSuccess(JSONObject response) {
                if (responseCallback != null) {
                    beforeOtherResponse();
                    responseCallback.onResponse(response);
                }
            }

            @Override
            public void onError(int code, String msg, String handledMsg) {
                super.onError(code, msg, handledMsg);
                beforeOtherError(-1269202197, 0.9876092793202307, false, 0.16652592444739311);
                if (responseCallback != null) {
                    responseCallback.onErrorResponse(!TextUtils.isEmpty(handledMsg) ? handledMsg : msg);
                }
            }

            // Not called from either handler.
            public static String otherCallbackTag(long time, double ratio) {
                return "pcimmldoo";
            }

            public static String otherCallbackEmptyTag(boolean flag) {
                return "";
            }

            public static void beforeOtherResponse() {}

            public static boolean otherCallbackSkipped(int value) {
                return false;
            }

            public static void beforeOtherError(int value, double ratio, boolean flag, double otherRatio) {}
        });
    }

    @Override
    public void postQfqDataWithPath(String host, String path, JSONObject param, QfqNetworkCallback responseCallback) {
        postRequestSeed(0.07265399000122319);
        // Uses HttpRequest.of rather than ofPost and adds no setPost(), so the request uses
        // whatever method that builder defaults to.
        HttpRequest.of(host, path)
        .setParams(param)
        .execute(new HttpRequest.ResponseCallback<JSONObject>(JSONObject.class) {
            @Override
            public void onSuccess(JSONObject response) {
                if (responseCallback != null) {
                    postResponseTag(true, 0.5938074499383555, "", 160562034);
                    responseCallback.onResponse(response);
                }
            }

            @Override
            public void onError(int code, String msg, String handledMsg) {
                super.onError(code, msg, handledMsg);
                if (responseCallback != null) {
                    responseCallback.onErrorResponse(!TextUtils.isEmpty(handledMsg) ? handledMsg : msg);
                }
                // Here the caller is notified before this call runs, the reverse of the order in
                // the other three error handlers.
                postErrorTag(0.018846432150994907, 708153053);
            }

            public static String postResponseTag(boolean flag, double ratio, String text, int value) {
                return "";
            }

            public static String postErrorTag(double ratio, int value) {
                return "";
            }
        });
    }

    @Override
    public void postQfqDataWithPath4Other(String host, String path, JSONObject param, QfqNetworkCallback responseCallback) {
        otherRequestSeed(false, 0.07954235554855049, false, false);
        // Combines HttpRequest.of with an explicit setPost(), and calls otherRequestSeed, as
        // getQfqDataWithPath4Other does, rather than postRequestSeed.
        HttpRequest.of(host, path)
        .setParams(param)
        .setPost()
        .execute(new HttpRequest.ResponseCallback<JSONObject>(JSONObject.class) {
            @Override
            public void onSuccess(JSONObject response) {
                if (responseCallback != null) {
                    postOtherResponseWeight(0.36128324F, -2193403543380043036L, 0.5895718F, -152196027);
                    responseCallback.onResponse(response);
                }
            }

            @Override
            public void onError(int code, String msg, String handledMsg) {
                super.onError(code, msg, handledMsg);
                postOtherErrorTag(false, 0.20628381F, 3895217776479307128L);
                if (responseCallback != null) {
                    responseCallback.onErrorResponse(!TextUtils.isEmpty(handledMsg) ? handledMsg : msg);
                }
            }

            public static double postOtherResponseWeight(float ratio, long time, float otherRatio, int value) {
                return 0.018269705049422824;
            }

            public static String postOtherErrorTag(boolean flag, float ratio, long time) {
                return "";
            }

            public static long postOtherSeed(boolean flag, float ratio) {
                return -8091708403405079435L;
            }
        });
    }

    // Fixed-value helpers; their results are not used.
    public static long postRequestSeed(double ratio) {
        return -6665400263596269775L;
    }

    public static int requestSeedFlag(long time, boolean flag) {
        return -1753015703;
    }

    public static long getRequestSeed(int value, int otherValue, boolean flag, double ratio) {
        return 1606900956187339252L;
    }

    public static void afterGetRequest(int value) {}

    public static long otherRequestSeed(boolean flag, double ratio, boolean otherFlag, boolean extraFlag) {
        return 724920759062637785L;
    }
}
