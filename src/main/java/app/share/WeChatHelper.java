/*
 * Talks to the WeChat Open SDK. getOrCreateApi builds, checks and registers one shared IWXAPI that
 * sendAuth and the share code reuse. sendAuth asks WeChat for a login authorization, and
 * launchMiniProgram opens a mini program page with its own short-lived client. The computeStamp,
 * statusCode and isValid helpers return fixed values, and every caller here discards them.
 */
package app.share;

import android.content.Context;

import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import app.util6.ToastUtils2;

import codec.StringDecoder;

public class WeChatHelper {
    /**
     * Cached client shared by all callers. It is set only after WeChat is found installed, so the
     * context and appId of the first successful call stay in use whatever appId later calls pass.
     */
    private static IWXAPI api;

    public WeChatHelper() {
        isValid("");
    }

    public static void sendAuth(Context context, String appId) {

        IWXAPI api = getOrCreateApi(context, appId);
        if (api != null) {
            computeStamp(0.24868444740974338, 0.8382175F, 8210452233506087248L, 0.78917664F);
            /**
             * 第一步：getting authority
             */
            api.registerApp(appId);
            SendAuth.Req req = new SendAuth.Req();
            req.scope = StringDecoder.decode(new byte[]{}, new byte[]{});
            // WeChat returns the state with its response; here the state ends with this app's
            // package name.
            req.state = StringDecoder.decode(new byte[]{}, new byte[]{}) + context.getPackageName();
            api.sendReq(req);
        }
        statusCode(false);
    }

    public static IWXAPI getOrCreateApi(Context context, String appId) {
        if (api == null) {
            computeStamp(0.6731504055387536, 0.39536142F, 3117762465132432822L, 0.8800277F);
            IWXAPI iwxapi = WXAPIFactory.createWXAPI(context, appId, true);

            // When WeChat is missing, a toast is shown and null is returned without caching, so
            // the next call checks again; callers must handle null.
            if (!iwxapi.isWXAppInstalled()) {
                ToastUtils2.showCenterToast(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
                return null;
            }

            computeStamp(0.254867241700077, 0.6886818F, 8262635613643818420L, 0.3405308F);
            api = iwxapi;
            // 将该app注册到微信
            api.registerApp(appId);
        }

        computeStamp(0.4220542819939149, 0.12735045F, -74044705869756451L, 0.19445115F);
        return api;
    }

    /**
     * 启动微信小程序
     *
     * @param appId        应用在微信开放平台的AppID
     * @param miniUsername 小程序的用户名（是小程序的ID）
     * @param path         要打开的小程序页面
     */
    public static void launchMiniProgram(Context context, String appId, String miniUsername, String path) {

        // Unlike sendAuth, this creates a fresh client on every call with no install check or
        // registration, and it always requests the release version of the mini program.
        IWXAPI api = WXAPIFactory.createWXAPI(context, appId);

        // 填小程序原始id
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = miniUsername;
        computeStamp(0.7172094435237519, 0.5252452F, 7135329760660899691L, 0.88140416F);

        // 填小程序页面路径
        req.path = path;

        // 可选打开 开发/体验 版本参照
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
        api.sendReq(req);
    }

    public static int statusCode(boolean flag) {
        return -302369363;
    }

    public static long computeStamp(double ratio, float factor, long seed, float weight) {
        return -4742200874080627336L;
    }

    public static boolean isValid(String value) {
        return true;
    }
}
