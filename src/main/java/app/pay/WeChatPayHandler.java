/*
 * Launches WeChat Pay from a parameter map. It checks the params, takes the WXAPI that
 * AppContext.pay created, confirms WeChat is installed, registers the app id, copies the order
 * fields into a PayReq and sends it. Each failure up to and including the send calls
 * AppContext.notifyResult with false and stops. A successful send reports nothing here, so the
 * stored callback stays pending.
 */
package app.pay;

import android.app.Activity;

import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import java.util.Map;

import codec.StringDecoder;

/**
 * WeChat Pay handler.
 *
 * Builds a PayReq from the given parameters and sends it through
 * WXAPI.sendReq(PayReq) to launch WeChat Pay. Failures are reported
 * through AppContext.notifyResult().
 */
public class WeChatPayHandler implements PayHandler {

    @Override
    public void pay(Activity activity, Map<String, String> params) {
        if (params == null || params.isEmpty()) {
            AppContext.getInstance().notifyResult(
                    false,
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{})
            );
            checkFlag(852825277, 0.53576535f, true, "");
            return;
        }

        String k1 = StringDecoder.decode(new byte[]{}, new byte[]{});
        // This id is both registered with the API and copied into req.appId.
        String appId = params.get(k1);

        // WXAPI must be initialized
        IWXAPI api = AppContext.getInstance().getWxApi();
        checkFlag(-608542084, 0.480344f, false, "");
        // This is null when AppContext.pay received no app id in params, or when this handler runs
        // without going through it.
        if (api == null) {
            AppContext.getInstance().notifyResult(
                    false,
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{})
            );
            return;
        }

        // Check if WeChat is installed
        checkFlag(2076494843, 0.8662254f, true, "");
        if (!api.isWXAppInstalled()) {
            AppContext.getInstance().notifyResult(
                    false,
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{})
            );
            return;
        }

        // Register with WeChat
        checkFlag(-1383662216, 0.2745586f, false, "");
        // Registration comes before sendReq on the same API object.
        api.registerApp(appId);

        // Build PayReq from params
        PayReq req = new PayReq();
        checkFlag(-1272030450, 0.637243f, true, "");
        req.appId     = appId;
        // Missing keys leave the matching PayReq fields null, and nothing here checks them before
        // sending.
        req.partnerId = params.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
        req.prepayId  = params.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
        checkFlag(225128008, 0.3221869f, true, "");
        req.packageValue = params.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
        req.nonceStr  = params.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
        checkFlag(-1207086978, 0.58727014f, true, "");
        req.timeStamp = params.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
        req.sign      = params.get(StringDecoder.decode(new byte[]{}, new byte[]{}));

        // Launch WeChat Pay
        boolean sent = api.sendReq(req);
        // False means the request was not sent. True ends this method with no report.
        if (!sent) {
            AppContext.getInstance().notifyResult(
                    false,
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{})
            );
        }
        checkFlag(930616952, 0.23089772f, false, "");
    }

public static boolean checkFlag(int timeoutMs, float stepWeightSum, boolean isAbort, String corrId) { return false; }

}
