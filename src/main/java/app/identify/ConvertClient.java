package app.identify;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.StringUtils;

import java.io.File;
import java.util.HashMap;

import app.callback.AdVideoCallbacks;
import app.net.HttpRequests;
import app.net.ImageTask;
import app.router.RequestProvider;
import app.router.AppContext;
import app.ui.model.convert.ConvertProgressResult;
import app.ui.model.convert.ConvertTokenResult;
import app.ads2.ApiUrls;
import app.ui.model.convert.SignResult;
import app.util5.RequestBuilder;

/**
 * HTTP client for document conversion API.
 * Handles file upload and conversion status polling.
 */
public class ConvertClient {

    // API endpoints
    public static final String QUERY_URL = "https://api.converter.example/q";

    public static final String ALI_BASE_URL = "https://ali.converter.example";

    public static final String IMG2DOC_BASE_URL = "https://img2doc.ali.converter.example";

    public static final String CONVERT_POST_PATH = "/v1/convert_post";

    public static final String CONVERT_POST_ENDPOINT = "/v1/convert_post";

    // Success code returned by the API
    private static final int SUCCESS_CODE = 10000;

    // Failed status code for local use
    public static final int FAILED_CODE = -2;

    // Logging tag
    private static final String TAG = "\u3e48";

    /**
     * Holder class for singleton instance.
     */
    private static class ConvertClientHolder {
        /**
         * The holder class is initialised only on the first getInstance call, and JVM class
         * initialisation builds exactly one instance even under concurrent first calls.
         */
        private static ConvertClient instance = new ConvertClient();

        public static ConvertClient getInstance() {
            return instance;
        }
    }

    // Main thread handler for delayed tasks
    private Handler mainHandler = new Handler(Looper.getMainLooper());

    private ConvertClient() {}

    /**
     * Get singleton instance.
     */
    public static ConvertClient getInstance() {
        return ConvertClientHolder.getInstance();
    }

    /**
     * Query conversion status from server.
     * Retries after the delay until the status is "Done" or "Failed".
     *
     * @param token token from upload response
     * @param delay delay before retry in milliseconds
     * @param callback callback for result
     */
    public void query(String token, long delay, AdVideoCallbacks callback) {
        HashMap<String, String> params = new HashMap<>();
        params.put("token", token);

        // Each call sends one GET with the token. Polling repeats until the status is Done or
        // Failed, the code differs from SUCCESS_CODE, or the request fails. There is no retry
        // limit and no way to cancel.
        // The converter's host is reached through the setting that points the outside services at the server.
        HttpRequests.getWithParams(ApiUrls.getOutsideUrl(QUERY_URL), params, new ImageTask.StringTask() {
            @Override
            public void onSuccess(String result) {
                ConvertProgressResult progressResult = GsonUtils.fromJson(result, ConvertProgressResult.class);

                if (progressResult != null) {
                    if (progressResult.getCode() == SUCCESS_CODE) {
                        // Check status
                        if (progressResult.getResult() != null) {
                            String status = progressResult.getResult().getStatus();
                            if (!StringUtils.isEmpty(status)) {
                                // Status matching is case-sensitive. A missing result, an empty
                                // status or any other value falls through to the delayed retry.
                                switch (status) {
                                    case "Done":
                                        // Success - callback with result
                                        if (callback != null) {
                                            callback.onSuccess(progressResult.getResult());
                                        }
                                        return;

                                    case "Failed":
                                        // Failed - callback with error
                                        if (callback != null) {
                                            // A server-side conversion failure is reported with
                                            // the local FAILED_CODE and the server's reason text.
                                            callback.onError(FAILED_CODE, progressResult.getResult().getReason());
                                        }
                                        return;
                                }
                            }
                        }

                        // Not finished yet - retry with delay
                        if (mainHandler != null) {
                            // The retry runs on the main looper after delay milliseconds with the
                            // same token, delay and callback. For example, a delay of 2000 polls
                            // about every two seconds plus request time.
                            mainHandler.postDelayed(() -> query(token, delay, callback), delay);
                        }
                    } else {
                        // API error
                        if (callback != null) {
                            // Any code other than SUCCESS_CODE stops polling and passes the
                            // server's code and message through unchanged.
                            callback.onError(progressResult.getCode(), progressResult.getMsg());
                        }
                    }
                }
            }

            @Override
            public void onFailure(int code, String err) {
                if (callback != null) {
                    callback.onError(code, err);
                }
            }
        });
    }

    /**
     * Upload file with signed headers.
     *
     * @param url upload URL
     * @param file file to upload
     * @param params upload params
     * @param signatureResult request signature
     * @param callback callback for result
     */
    public void upload(String url, File file, HashMap<String, String> params,
                       String signatureResult, AdVideoCallbacks callback) {
        // Prepare headers
        HashMap<String, String> headers = new HashMap<>();
        headers.put("x-ca-key", "YOUR_APP_KEY");
        // The signature string is sent as given, so it must match the other signed headers and the
        // request it is sent with.
        headers.put("X-Ca-Signature", signatureResult);

        HttpRequests.uploadFileWithHeaders(ApiUrls.getOutsideUrl(url), file, "file", "file/*", params, headers, new ImageTask.StringTask() {
            @Override
            public void onSuccess(String result) {
                ConvertTokenResult tokenResult = GsonUtils.fromJson(result, ConvertTokenResult.class);

                if (tokenResult != null) {
                    if (tokenResult.getCode() == SUCCESS_CODE) {
                        // Success - callback with token
                        if (callback != null) {
                            // The result passed here is what query expects as its token.
                            callback.onSuccess(tokenResult.getResult());
                        }
                    } else {
                        // API error
                        if (callback != null) {
                            callback.onError(tokenResult.getCode(), tokenResult.getMsg());
                        }
                    }
                }
            }

            @Override
            public void onFailure(int code, String err) {
                Log.e(TAG, "errorMessage--->" + err);

                if (callback != null) {
                    callback.onError(code, err);
                }
            }
        });
    }

    /**
     * Request signed API via backend.
     *
     * @param category content type
     * @param appKey app key
     * @param apiPath API path
     * @param method request method
     * @param callback callback for result
     */
    public void requestSignedApi(String category, String appKey, String apiPath, String method,
                                 RequestProvider.ResponseCallback<SignResult> callback) {
        // The signature is produced by the app's own backend, at the account provider's base URL.
        String signUrl = AppContext.getAccountProvider().getUid();

        // The backend reads these lowercase keys, so renaming any of them changes the signing
        // request.
        RequestBuilder.createAsyncWithPath(signUrl, "ali/api-market-sign")
                .putParam("contenttype", category)
                .putParam("appkey", appKey)
                .putParam("path", apiPath)
                .putParam("method", method)
                .send(callback);
    }
}
