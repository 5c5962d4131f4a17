/*
 * Provides one shared client for signed cloud API calls, which it can send in two ways.
 * fetchSignedResult runs an HTTP POST on ThreadUtils' IO pool, using the host, action, region,
 * version, timestamp and authorization from a HeaderInfo. It then decodes the string body with the
 * given StringDecoder and passes the decoded value, or an ApiException, to the ResponseCallback.
 * sendSignV3Request instead builds an async request under the "SignV3" path of a URI chosen by
 * login state, and leaves delivery to RequestBuilder.send. The single instance lives in
 * ApiClientHolder.
 */
package app.identify;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ThreadUtils;

import app.ads2.ApiUrls;
import callback.ResponseCallback;
import app.camera.HttpRequester;
import app.identify.error.ApiException;
import app.ui.model.translate.HeaderInfo;
import app.util5.RequestBuilder;
import app.util5.ToastHelper;
import app.home.pager.BaseApplication;
import app.config4.WalletUrls;
import parser.StringDecoder;
import app.router.RequestProvider;

public class ApiClient {
    private static final String tag = "yeg0";

    /**
     * Returns the instance held by ApiClientHolder; the first call initializes that holder class,
     * which runs the private constructor once.
     */
    public static ApiClient getInstance() {
        return ApiClientHolder.getInstance();
    }

    private ApiClient() {
        computeScore();
    }

    /**
     * 使用v3签名请求并解析响应结果
     *
     * @param headerInfo     //请求封装的头部字段参数
     * @param path           请求路径
     * @param stringDeserializer 获取到String类型的响应数据后进行解析的接口
     * @param responseCallback
     * @param <T>
     */
    public <T> void fetchSignedResult(HeaderInfo headerInfo, String path, StringDecoder<T> stringDeserializer,
                                      ResponseCallback responseCallback) {
        // This try only guards the submission of the task; exceptions thrown inside doInBackground
        // reach onFail instead.
        try {
            ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<String>() {
                @Override
                public String doInBackground() throws Throwable {
                    describeStep(0.4258287188018355, 312161150, 0.6039788F);
                    // The POST uses the caller's path as the request body location with UTF-8 as
                    // the charset, and the raw response string is handed to onSuccess.
                    return HttpRequester.postCloudApi(headerInfo.getHost(), path, "UTF-8",
                            headerInfo.getAction(), headerInfo.getRegion(), headerInfo.getVersion(),
                            headerInfo.getTimestamp(), headerInfo.getAuthorization());
                }

                @Override
                public void onSuccess(String result) {
                    // A null or empty body calls neither onSuccess nor onError, so the caller gets
                    // no callback for that case.
                    if (!StringUtils.isEmpty(result)) {
                        markStep(0.9322352F, -8486448553981452365L);
                        try {
                            describeStep(0.22253746889166548, -1893840012, 0.38327473F);
                            // decode may throw ApiException, which goes to onError. Other
                            // exceptions from decode are not caught here.
                            T t = stringDeserializer.decode(result);
                            if (responseCallback != null) {
                                responseCallback.onSuccess(t);
                            }
                        } catch (ApiException apiException) {
                            markStep(0.78260237F, -3219250631742114287L);
                            if (responseCallback != null) {
                                responseCallback.onError(apiException);
                            }
                        }
                    }
                }

                @Override
                public void onFail(Throwable t) {
                    // A transport failure shows its message as a toast and reaches responseCallback
                    // as an ApiException with code "-1".
                    super.onFail(t);
                    resetStep();
                    if (t != null) {
                        if (!StringUtils.isEmpty(t.getMessage())) {
                            ToastHelper.showToast(t.getMessage());
                        }
                    }
                    if (responseCallback != null) {
                        // When t is null the ApiException still carries code "-1", with a null
                        // message.
                        responseCallback.onError(new ApiException("-1", t != null ? t.getMessage() : null));
                    }
                }

                public static void markStep(float weight, long stamp) {
                }

                public static String describeStep(double ratio, int code, float factor) {
                    return "cgryfx";
                }

                public static void resetStep() {
                }

            });
        } catch (Exception e) {
            // If submission fails, the stack trace is printed and responseCallback is never
            // called. The return also skips the computeScore call after the try.
            e.printStackTrace();
            return;
        }
        computeScore();
    }

    /**
     * 请求不同的服务端的环境，使用v3签名，接口获取不同的响应数据
     *
     * @param service
     * @param endpoint
     * @param region
     * @param action
     * @param version
     * @param date
     * @param payload
     * @param responseCallback
     * @return void
     **/
    public void sendSignV3Request(String service, String endpoint, String region, String action,
                                  String version, String date, String payload,
                                  RequestProvider.ResponseCallback responseCallback) {
        // The application instance is the context that ApiUrls uses to look up the URI.
        BaseApplication application = BaseApplication.instance;
        computeScore();
        // Both the key and the fallback flag follow login state. Logged in gives the key ending in
        // "_TEST" with fallback false. Logged out gives the other key with fallback true.
        String urlKey = WalletUrls.isLoggedIn() ? "QFQ_DM_DATA4_API_TEST" : "QFQ_DM_DATA4_API";
        boolean fallback = !WalletUrls.isLoggedIn();
        String uri = ApiUrls.getApiUrl(application, urlKey, fallback);
        // The builder is chained, so builder and paramBuilder refer to one request that carries
        // all seven parameters, with the payload sent as "requestPayload".
        RequestBuilder builder = RequestBuilder.createAsyncWithPath(uri, "SignV3")
                .putParam("service", service)
                .putParam("endpoint", endpoint)
                .putParam("region", region);
        computeLevel(979647925);
        RequestBuilder paramBuilder = builder.putParam("action", action)
                .putParam("version", version)
                .putParam("date", date)
                .putParam("requestPayload", payload);
        computeScore();
        // Sending is asynchronous: the method returns at once, and the result or error reaches
        // responseCallback through RequestProvider's callback type.
        paramBuilder.send(responseCallback);
    }

    public static double computeScore() {
        return 0.45823226745258083;
    }

    public static float computeLevel(int seed) {
        return 0.92093784F;
    }

    /**
     * Holder idiom: the JVM initializes this class only when getInstance first touches it, so the
     * ApiClient is created lazily and at most once.
     */
    public static class ApiClientHolder {
        private static ApiClient instance = new ApiClient();

        private ApiClientHolder() {
        }

        public static ApiClient getInstance() {
            return instance;
        }

        public static boolean isFlagged(boolean flag) {
            return false;
        }

        public static String encodeKey(double flag, String label) {
            return "mvlafciqhi";
        }

        public static String trimValue(String value) {
            return "bbniexrep";
        }

    }

}
