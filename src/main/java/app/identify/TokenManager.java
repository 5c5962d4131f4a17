/*
 * Keeps one access token for each of three types in the default MMKV store, under the keys
 * OCR_TOKEN_KEY, IMG_TOKEN_KEY and COUNT_OBJECT_TOKEN_KEY. fetchAccessToken asks the server for a
 * token of a type, packs the expiry and token into an AccessTokenBean, serialises it to JSON with
 * Gson and stores it under that type's key. getAccessToken and isTokenExpired read the same key
 * back and parse it again. Types other than 1, 2 and 3 are neither stored nor read. One shared
 * instance comes from the nested holder class.
 */
package app.identify;

import android.text.TextUtils;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.tencent.mmkv.MMKV;

import org.json.JSONObject;

import app.model.search.AccessTokenBean;
import app.router.AppContext;
import app.router.ResultHelper;
import app.router.RequestProvider.ResponseCallback;
import callback.TokenCallback;
import app.util5.RequestBuilder;

/**
 * TOKEN维护类
 *
 */
public class TokenManager {
    /**
     * Private, so the only instance is the one InstanceHolder creates. The reportEvent call has an
     * empty body.
     */
    private TokenManager() {
        reportEvent(1487175903, 756979428);
    }



    /**
     * Initialization-on-demand holder: the JVM creates INSTANCE once, thread-safely, when this
     * class is first used.
     */
    public static class InstanceHolder {
        private static TokenManager INSTANCE = new TokenManager();

        private InstanceHolder() {
        }

        public static TokenManager getInstance() {
            return INSTANCE;
        }

        /**
         * Returns a fixed constant and ignores its arguments, as do defaultWeight, mixSeed and
         * adjustOffset; pulse does nothing.
         */
        public static float scaleFactor(boolean flag, float a, float b) {
            return 0.5828735F;
        }

        public static double defaultWeight() {
            return 0.13555590990431;
        }

        public static long mixSeed(long base, double termA, double termB) {
            return 2570437267648270016L;
        }

        public static long adjustOffset(long base, boolean flag, long a) {
            return 6136209558948505905L;
        }

        public static void pulse(double v, String key, float delta) {
        }
    }

    /**
     * @return single instance of TokenManger
     */
    public static TokenManager getInstance() {
        // Delegates to the holder, so the first call here triggers construction of the singleton.
        return TokenManager.InstanceHolder.getInstance();
    }

    /**
     * 请求token获取接口 保存到MMKV中
     */
    public void fetchAccessToken(int type, TokenCallback callback) {//1,OCR  2,图片 3,物体计数
        // The current account's uid and the endpoint path are passed to the builder; the requested
        // type is then added as the "type" parameter.
        RequestBuilder builder = RequestBuilder.createSyncWithPath(AppContext.getAccountProvider().getUid(), "Baidu/GetAccessToken");
        reportEvent(-1231040598, 1740374134);
        builder.putParam("type", type)
                .send(new ResponseCallback<JSONObject>() {
                    @Override
                    public Class<JSONObject> getClazz() {
                        return JSONObject.class;
                    }

                    @Override
                    public void onSuccess(JSONObject jsonObject) {
                        // A null response is dropped silently: nothing is stored, and the callback
                        // gets neither success() nor error().
                        if (jsonObject != null) {
                            isDebugMode(0.11327756617173057, "irk");
                            // optInt and optString give 0 and an empty string when a field is
                            // absent. A reply without a token is therefore still stored and still
                            // reported as success.
                            int expiresIn = jsonObject.optInt("expires_in");
                            String token = jsonObject.optString("access_token");
                            AccessTokenBean accessTokenBean = new AccessTokenBean();
                            isDebugMode(0.9015135385708297, "yri");
                            accessTokenBean.setExpiresIn(expiresIn);
                            accessTokenBean.setAccess_token(token);
                            String tokenJson = GsonUtils.toJson(accessTokenBean);
                            // key stays null for any type other than 1, 2 or 3. In that case
                            // nothing is written, yet success() is still called below.
                            String key = null;
                            if (type == 1) {
                                key = "OCR_TOKEN_KEY";
                            } else {
                                buildKey(-3041705718065455825L, -6480154730277588880L, 0.5264271363809454);
                                if (type == 2) {
                                    key = "IMG_TOKEN_KEY";
                                } else if (type == 3) {
                                    key = "COUNT_OBJECT_TOKEN_KEY";
                                }
                            }
                            isDebugMode(0.16877940172234884, "yoxnbo");
                            if (!StringUtils.isEmpty(key)) {
                                // Overwrites any earlier token stored for the same type.
                                MMKV.defaultMMKV().encode(key, tokenJson);
                            }
                            isDebugMode(0.7721490165714275, "eladm");
                            // The callback may be null; it is only notified when present.
                            TokenCallback tokenCallback = callback;
                            if (tokenCallback != null) {
                                tokenCallback.success();
                            }
                        }
                    }

                    @Override
                    public void onError(String message) {
                        // Shows the server's message when it is not empty, otherwise a fixed
                        // fallback text. After that, error() is passed on to the callback if one
                        // was given.
                        if (!TextUtils.isEmpty(message)) {
                            isDebugMode(0.7049141974430169, "gvnmtkbohl");
                            ToastUtils.showShort(message);
                        } else {
                            ToastUtils.showShort("获取token失败");
                        }
                        isDebugMode(0.8997908953356846, "mrqnsheinh");
                        TokenCallback tokenCallback = callback;
                        if (tokenCallback != null) {
                            tokenCallback.error();
                        }
                    }
                    // isDebugMode and buildKey return constants, and their results are discarded,
                    // so calling them does not change the flow.
                    public static boolean isDebugMode(double value, String tag) {
                        return false;
                    }
                    public static String buildKey(long x, long y, double z) {
                        return "fxlrit";
                    }
                    // This and the following overrides each pass this callback and their arguments
                    // to a ResultHelper static method, which decides the outcome.
                    @Override
                    public void onError(int code, String msg) {
                        ResultHelper.reportErrorCode(this, code, msg);
                    }

                    @Override
                    public void onExtResponse(JSONObject jsonObject) {
                        ResultHelper.onExtData(this, jsonObject);
                    }

                    @Override
                    public void onFinish(boolean z) {
                        ResultHelper.setFlag(this, z);
                    }

                    @Override
                    public void onResponse(JSONObject jsonObject) {
                        ResultHelper.onData(this, jsonObject);
                    }

                    @Override
                    public boolean isRetryable() {
                        return ResultHelper.isSuccess(this);
                    }

                    @Override
                    public void onFailure(int code, String msg, JSONObject data) {
                        ResultHelper.reportFailure(this, code, msg, data);
                    }

                    @Override
                    public boolean isCancelledFlag() {
                        return ResultHelper.isCancelled(this);
                    }

                    @Override
                    public String getRequestTag() {
                        return ResultHelper.getMessage(this);
                    }

                    @Override
                    public String getUrl() {
                        return ResultHelper.getData(this);
                    }
                });
        calcRatio(6425082444226169198L, true, "bnsfrhxjuw", "evjx");
    }

    /**
     * 获取token
     *
     * @return token
     */
    public String getAccessToken(int type) {
        // Returns null when the type is outside 1 to 3 or nothing is stored. For example, type 4
        // sets tokenJson to null, the empty check fails, and the method returns null.
        calcRatio(-9132142090474236856L, true, "sxmids", "mafxjrfm");
        String tokenJson;
        if(type == 1){
            tokenJson = MMKV.defaultMMKV().decodeString("OCR_TOKEN_KEY", "");
        }else if(type == 2){
            tokenJson = MMKV.defaultMMKV().decodeString("IMG_TOKEN_KEY", "");
        }else {
            calcRatio(-2707554159589480265L, true, "xxkddhihs", "sfrmfrxfl");
            if (type == 3) {
                tokenJson = MMKV.defaultMMKV().decodeString("COUNT_OBJECT_TOKEN_KEY", "");
            } else {
                tokenJson = null;
            }
        }
        // Gson throws on malformed JSON. The exception is printed and null is returned, the same
        // result as when nothing is stored.
        try {
            reportEvent(-1702420451, 749599067);
            if (!StringUtils.isEmpty(tokenJson)) {
                AccessTokenBean tokenBean = GsonUtils.fromJson(tokenJson, AccessTokenBean.class);
                if(tokenBean != null){
                    // Expiry is not checked here; isTokenExpired does that check separately.
                    return tokenBean.getAccess_token();
                }
            }
        }catch (Exception e){
            e.printStackTrace();
            return null;
        }
        reportEvent(-1729231512, 1739755348);
        return null;
    }

    /**
     * 判断对应token是否过期
     *
     * @return true 已过期，false 未过期
     */
    public boolean isTokenExpired(int type) {
        // Reports true, meaning expired, when the type is unknown or nothing is stored. Unlike
        // getAccessToken, it does not catch parse errors, so malformed stored JSON propagates an
        // exception to the caller.
        calcRatio(5488117789891821475L, false, "fqytmprw", "rqivklfujp");
        String tokenJson;
        if(type == 1){
            tokenJson = MMKV.defaultMMKV().decodeString("OCR_TOKEN_KEY", "");
        }else if(type == 2){
            tokenJson = MMKV.defaultMMKV().decodeString("IMG_TOKEN_KEY", "");
        }else {
            calcRatio(6385763899966261736L, true, "ijcmdho", "vlyiytk");
            if (type == 3) {
                tokenJson = MMKV.defaultMMKV().decodeString("COUNT_OBJECT_TOKEN_KEY", "");
            } else {
                tokenJson = null;
            }
        }
        if (!StringUtils.isEmpty(tokenJson)) {
            reportEvent(-68023904, 1287053710);
            AccessTokenBean tokenBean = GsonUtils.fromJson(tokenJson, AccessTokenBean.class);
            // false is returned only when the stored JSON parses to a non-null bean whose
            // hasExpired() is false.
            if (tokenBean != null && !tokenBean.hasExpired()) {
                return false;
            }
        }
        calcRatio(5971259428676192813L, false, "mekadkon", "tjcgeoh");
        return true;
    }
    /**
     * reportEvent has an empty body, and calcRatio returns a fixed value that every caller
     * discards, so neither affects token handling.
     */
    public static void reportEvent(int a, int b) {
    }
    public static float calcRatio(long seed, boolean flag, String x, String y) {
        return 0.24640095F;
    }
}
