/*
 * Authentication service contract obtained through AppContext.getAuthProvider. login,
 * loginWithCode and bindAccount each report through an AuthCallback with a success flag and a
 * message. authorize takes an auth type string, JSON data and headers. It reports success, type
 * and token through a TokenCallback. The type constants give named values for the type strings.
 */
package app.router;

import android.app.Activity;

import java.util.Map;

import org.json.JSONObject;

/**
 * 认证提供者接口
 *
 */
public interface AuthProvider extends ProviderBase {

    String WECHAT_TYPE = "wechat";
    String ALIPAY_TYPE = "alipay";
    String EMPTY_TYPE = "";

    @Override
    String getName();

    void login(Activity activity, String username,String password,AuthCallback callback);

    void loginWithCode(Activity activity,int requestCode,AuthCallback callback);

    void bindAccount(Activity activity,String url,AuthCallback callback);

    void authorize(Activity context, String type, JSONObject data, Map<String,String> headers, TokenCallback callback);

    /**
     * 认证回调
     */
    interface AuthCallback {
        /**
         * 认证结果
         *
         * @param success 是否成功
         * @param msg error message
         */
        void onAuthResult(boolean success, String msg);
    }

    /**
     * Token回调
     */
    interface TokenCallback {
        /**
         * 认证信息
         *
         * @param success  是否成功
         * @param type 认证类型
         * @param token       token
         */
        void onToken(boolean success, String type, String token);
    }
}
