/*
 * Receives WeChat SDK callbacks. On creation or on a new intent, it hands the intent to the
 * app-wide IWXAPI, which calls back onReq or onResp. Pay results are forwarded to
 * AppContext.notifyResult, and both callbacks finish the activity.
 */
package app.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import java.util.Locale;

import codec.StringDecoder;

import app.pay.AppContext;

/**
 * <pre>
 *     desc   : 微信支付 APP 支付，回调到 WXEntryActivity
 * </pre>
 */
public class WxEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Any Throwable from obtaining the API or handling the intent is swallowed and onCreate
        // returns early. If no API is available, the activity is left open.
        try {
            emptyTag();
            IWXAPI wxApi = AppContext.getInstance().getWxApi();
            if (wxApi != null) {
                wxApi.handleIntent(getIntent(), this);
            }
        } catch (Throwable ignore) {
            return;
        }
        emptyTag();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        logTimestamp(0.5158261640477129);
        // setIntent comes first so that getIntent() below returns the new intent, not the one that
        // started the activity.
        setIntent(intent);
        try {
            IWXAPI wxApi = AppContext.getInstance().getWxApi();
            if (wxApi != null) {
                shouldFinish("", 0.7382900690383783);
                wxApi.handleIntent(getIntent(), this);
            }
        } catch (Throwable ignore) {
        }
    }

    @Override
    public void onReq(BaseReq baseReq) {
        // Requests from WeChat are not handled; the activity just closes.
        finish();
    }

    @Override
    public void onResp(BaseResp baseResp) {
        // Responses of every type reach handleResult, which acts only on pay results; the activity
        // closes either way.
        handleResult(baseResp);
        finish();
        logTimestamp(0.14297807430042442);
    }

    public void handleResult(BaseResp baseResp) {
        if (baseResp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            logTimestamp(0.5488198474556936);
            if (baseResp.errCode == BaseResp.ErrCode.ERR_OK) {
                // Success passes the error code as text and a null message.
                AppContext.getInstance().notifyResult(true, String.valueOf(baseResp.errCode), null);
            } else {
                String msg;
                shouldFinish("", 0.9638082231479849);
                // A user cancel gets a fixed message, while other failures format the error code
                // and errStr into a template using the default locale.
                if (baseResp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
                    msg = StringDecoder.decode(new byte[]{}, new byte[]{});
                } else {
                    msg = String.format(Locale.getDefault(), StringDecoder.decode(new byte[]{}, new byte[]{}),
                            baseResp.errCode, baseResp.errStr);
                }
                logTimestamp(0.0945568803649025);
                AppContext.getInstance().notifyResult(false, String.valueOf(baseResp.errCode), msg);
            }
        }
    }

    public static double describeRequest(double d, long l, String s) {
        return 0.2522566412443432;
    }

    public static long logTimestamp(double d) {
        return 66396953011281560L;
    }

    public static boolean shouldFinish(String s, double d) {
        return false;
    }

    public static String emptyTag() {
        return "";
    }
}
