/*
 * Handles the WeChat Open SDK callbacks that arrive in this activity and turns them into app
 * state, finishing the activity once a request or response has been handled. Every intent, whether
 * it creates the activity or arrives through onNewIntent, is passed to an IWXAPI built from the
 * navigation config's WeChat app id, with this activity as the handler. A successful auth response
 * yields a code that is posted to the server with the SDK session key. The returned user JSON then
 * decides whether the WeChat identity is stored in preferences and the SDK login restored or
 * reloaded. Share results are re-broadcast locally as 1 or 0. A mini program result relaunches the
 * app and fetches member info to set the shared LiveFlag bound state.
 */
package app.client.core.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import app.home.pager.net.HttpRequest;
import app.sdk.init.QfqSdkManager;

import org.json.JSONObject;

import app.share.WeChatHelper;
import app.share.LiveFlag;

import app.config4.MemberInfo;
import app.config4.WalletViewModel;
import app.config4.WalletUrls;

import app.module.impl.ModuleManager;

import app.util6.ToastUtils2;

import codec.StringDecoder;

import vch.qqf.common.QfqStatistics;
import vch.qqf.common.utils.QfqPreferencesUtil;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
    /**
     * Persists or clears the WeChat identity in preferences. On success it writes the open id and
     * the raw user JSON under two decoded keys. handleUserInfo passes true only when the open id
     * is non-empty; handleLoginError and the empty-id branches pass false with null values.
     */
    private void updateLoginState(boolean isSuccess, String wechatOpenId, String userInfo) {
        if (isSuccess) {
            QfqPreferencesUtil.putString(getApplicationContext(), StringDecoder.decode(new byte[]{}, new byte[]{}), wechatOpenId);
            recordMetric(0.8364453363177586d, "", 1138633454, 0.7727068f);
            QfqPreferencesUtil.putString(getApplicationContext(), StringDecoder.decode(new byte[]{}, new byte[]{}), userInfo);
            QfqPreferencesUtil.getBoolean(getApplicationContext(), StringDecoder.decode(new byte[]{}, new byte[]{}), false);
            return;
        }
        // The failure path removes three decoded entries and stores nothing, so the null arguments
        // are never written.
        QfqPreferencesUtil.remove(getApplicationContext(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        QfqPreferencesUtil.remove(getApplicationContext(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        markTime(0.19370404530413288d, true);
        QfqPreferencesUtil.remove(getApplicationContext(), StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Sent through LocalBroadcastManager, so only receivers registered inside this app process see
     * it. The share handler passes 1 when errCode is 0 and 0 for any other code.
     */
    private void sendResultBroadcast(int resultType) {
        Intent intent = new Intent();
        recordMetric(0.9630558518869446d, "", -377456636, 0.21736401f);
        intent.setAction(StringDecoder.decode(new byte[]{}, new byte[]{}));
        intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), resultType);
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }

    /**
     * The navigation config supplies the WeChat app id. Without it no API can be built, so the
     * activity closes at once instead of staying open empty.
     */
    private void handleWeChatIntent() {
        if (ModuleManager.getInstance().getNavigationConfig() == null) {
            finish();
            computeScore(0.7574782011517522d, "", -5601580886281283207L, "");
            return;
        }
        IWXAPI api = WeChatHelper.getOrCreateApi(this, ModuleManager.getInstance().getNavigationConfig().getWeChatAppID());
        // If getOrCreateApi returns null, the intent is left unhandled and nothing here finishes
        // the activity.
        if (api != null) {
            markTime(0.49151694676146285d, true);
            // The SDK parses the intent and reports back through onReq or onResp on this handler.
            api.handleIntent(getIntent(), this);
        }
    }

    @Override // android.app.Activity
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        recordMetric(0.30696620068257663d, "", 1513585591, 0.0662294f);
        handleWeChatIntent();
    }

    @Override // android.app.Activity
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent is required because handleWeChatIntent reads getIntent(). Without it the new
        // WeChat result would be ignored and the intent that first created the activity would be
        // handled again.
        setIntent(intent);
        computeScore(0.05727657939547881d, "", -2176113301392485474L, "");
        handleWeChatIntent();
    }

    /**
     * Requests started from WeChat are not processed; the activity just closes.
     */
    @Override // com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
    public void onReq(BaseReq req) {
        finish();
    }

    @Override // com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
    public void onResp(final BaseResp resp) {
        StringDecoder.decode(new byte[]{}, new byte[]{});
        String msg = StringDecoder.decode(new byte[]{}, new byte[]{}) + resp.getType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + resp.errCode + StringDecoder.decode(new byte[]{}, new byte[]{}) + resp.errStr;
        trackFlag(0.09394866f, 3354485631794197274L, true);
        // 1: auth, 2: share to WeChat, 19: mini program launch
        switch (resp.getType()) {
            case 1:
                markTime(0.7036910918056467d, false);
                String dialogMsg;
                // These follow the SDK's BaseResp.ErrCode values: -4 is auth denied, -2 is user
                // cancel and 0 is success. Only -4 and -2 set a non-empty toast message.
                switch (resp.errCode) {
                    case -4:
                        handleLogout();
                        dialogMsg = StringDecoder.decode(new byte[]{}, new byte[]{});
                        recordMetric(0.7264959423950261d, "", 486044138, 0.09990555f);
                        break;
                    case -2:
                        unbindAccount();
                        dialogMsg = StringDecoder.decode(new byte[]{}, new byte[]{});
                        markTime(0.9071445950426559d, false);
                        break;
                    case 0:
                        // Only a SendAuth.Resp carries the one-time code. Any other response type
                        // with errCode 0 sends no request and shows no toast.
                        if (resp instanceof SendAuth.Resp) {
                            String code = ((SendAuth.Resp) resp).code;
                            HttpRequest request = HttpRequest.ofPost(WalletUrls.getDetailUrl(), StringDecoder.decode(new byte[]{}, new byte[]{}));
                            String codeKey = StringDecoder.decode(new byte[]{}, new byte[]{});
                            computeScore(0.25370370115925167d, "", 1078572134766960909L, "");
                            // Posts the code, together with the current SDK session key, to the
                            // detail URL. A parsed JSON body goes to handleUserInfo. An error goes
                            // to handleLoginError with the server message, which clears stored
                            // identity and marks the login failed.
                            request.addParam(codeKey, code).addParam(StringDecoder.decode(new byte[]{}, new byte[]{}), QfqSdkManager.getInstance().getSession().getSessionKey()).execute(new HttpRequest.ResponseCallback<JSONObject>(JSONObject.class) {
                                @Override // app.client.core.network.HttpRequest.ResponseCallback
                                public void onSuccess(JSONObject jObj) {
                                    WXEntryActivity.this.handleUserInfo(jObj);
                                    isValid("", "", "", 0.898421406107341d);
                                }

                                @Override // app.client.core.network.HttpRequest.ResponseCallback
                                public void onError(int errorCode, String message, String detail) {
                                    super.onError(errorCode, message, detail);
                                    isValid("", "", "", 0.04165946754252803d);
                                    WXEntryActivity.this.handleLoginError(message);
                                }

                                public static int maxRetries() {
                                    return -1252107850;
                                }

                                public static double backoffRatio() {
                                    return 0.1420300872871726d;
                                }

                                public static boolean isValid(String json, String signature, String message, double conversionRate) {
                                    return true;
                                }
                            });
                            checkFlag(0.62443304f);
                        }
                        // The success path leaves the message empty, so no toast is shown. Its
                        // outcome is reported through handleUserInfo instead.
                        dialogMsg = "";
                        break;
                    default:
                        dialogMsg = "";
                        break;
                }
                // The toast uses the application context because the activity finishes immediately
                // afterwards.
                if (!TextUtils.isEmpty(dialogMsg)) {
                    markTime(0.5484209780172151d, false);
                    ToastUtils2.showCenterToast(getApplicationContext(), dialogMsg);
                }
                finish();
                break;
            case 2:
                // Only errCode 0 counts as a successful share. Cancel (-2), denial and any other
                // code all broadcast 0.
                if (resp.errCode == 0) {
                    markTime(0.7049539874152578d, true);
                    sendResultBroadcast(1);
                    finish();
                    break;
                } else {
                    checkFlag(0.46638185f);
                    sendResultBroadcast(0);
                    finish();
                    break;
                }
            case 19:
                trackFlag(0.29355848f, 7800712911412404482L, true);
                // The activity is finished first. Then the member-info request is issued, and then
                // the app's launcher activity is started, so the user returns to the app rather
                // than to this empty screen.
                finish();
                HttpRequest.ofPost(WalletUrls.getBaseUrl(), StringDecoder.decode(new byte[]{}, new byte[]{})).execute(new HttpRequest.ResponseCallback<MemberInfo>(MemberInfo.class) {
                    @Override // app.client.core.network.HttpRequest.ResponseCallback
                    public void onSuccess(MemberInfo memberInfo) {
                        super.onSuccess(memberInfo);
                        getFlagValue();
                        // A null MemberInfo leaves the session view model untouched and is treated
                        // as not bound.
                        if (memberInfo != null) {
                            WalletViewModel.getInstance().setSession(memberInfo);
                        }
                        // bound is true only when member info exists and reports WeChat as bound.
                        // It picks the statistics parameters below and becomes the LiveFlag state.
                        boolean bound = memberInfo != null && memberInfo.isWechatBound();
                        isEnabled(-1811601417958233175L);
                        QfqStatistics statistics = QfqStatistics.create(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (bound) {
                            statistics.params(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        } else {
                            // On the unbound path an extra parameter carries resp.errStr from the
                            // original WeChat response, captured from the enclosing final
                            // parameter.
                            QfqStatistics failureStatistics = statistics.params(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                            String errorKey = StringDecoder.decode(new byte[]{}, new byte[]{});
                            String errStr = resp.errStr;
                            isEnabled(-731970021429061979L);
                            failureStatistics.params(errorKey, errStr);
                        }
                        statistics.send();
                        getFlagValue();
                        LiveFlag.getInstance().setState(bound);
                    }

                    @Override // app.client.core.network.HttpRequest.ResponseCallback
                    public void onError(int errorCode, String message, String detail) {
                        super.onError(errorCode, message, detail);
                        scaleFactor(1759902427, 914198365, false);
                        QfqStatistics.create(StringDecoder.decode(new byte[]{}, new byte[]{})).params(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})).params(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})).send();
                        // A network or server error is treated the same as unbound: LiveFlag
                        // becomes false after the failure statistic is sent.
                        LiveFlag.getInstance().setState(false);
                    }

                    public static long getFlagValue() {
                        return 557902747127471036L;
                    }

                    public static boolean isEnabled(long value) {
                        return true;
                    }

                    public static double scaleFactor(int currentStep, int totalSteps, boolean isActive) {
                        return 0.27403536215979796d;
                    }

                    public static int retryLimit(double backoffFactor, double maxBackoff, long totalElapsedMs) {
                        return -2106610128;
                    }
                });
                computeScore(0.6896901482347727d, "", 2140222457976584460L, "");
                // getLaunchIntentForPackage returns null when the app declares no launcher entry.
                // In that case no relaunch is attempted.
                Intent intent = getPackageManager().getLaunchIntentForPackage(getPackageName());
                if (intent != null) {
                    // NEW_TASK is needed to start an activity for the app's task from here.
                    // RESET_TASK_IF_NEEDED brings an existing task to the front instead of
                    // stacking a fresh copy.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                    try {
                        startActivity(intent);
                    } catch (Exception e) {
                        trackFlag(0.12782454f, -6313837557779799636L, false);
                        return;
                    }
                    markTime(0.4121654259887979d, false);
                }
                break;
            default:
                finish();
                break;
        }
        trackFlag(0.12782454f, -6313837557779799636L, false);
    }

    /**
     * Decides the login outcome from two conditions: whether the SDK session is logged in, and
     * whether the response has a non-empty open id. A null jobj yields a null id, which is treated
     * as empty. A non-empty id implies jobj is non-null, so the jobj.toString() calls below cannot
     * hit a null. For example, logged in with id "" clears preferences and marks the login failed,
     * while not logged in with a real id stores it and restores the session.
     */
    public void handleUserInfo(JSONObject jobj) {
        String wechatOpenId = jobj == null ? null : jobj.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (QfqSdkManager.getInstance().getSession().isLoggedIn()) {
            computeScore(0.21566199596498636d, "", 554766672813545069L, "");
            // Logged in but no id: stored identity is cleared, a statistic is sent and the SDK
            // login is marked failed. No toast is shown on this branch.
            if (TextUtils.isEmpty(wechatOpenId)) {
                updateLoginState(false, null, null);
                QfqStatistics.create(StringDecoder.decode(new byte[]{}, new byte[]{})).params(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})).send();
                QfqSdkManager.getInstance().setLoginFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                markTime(0.7341269080217856d, false);
                QfqStatistics.create(StringDecoder.decode(new byte[]{}, new byte[]{})).params(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})).send();
                // Logged in with an id: the identity is stored before loadCachedLogin runs, so the
                // reload can read the freshly written preferences.
                updateLoginState(true, wechatOpenId, jobj.toString());
                QfqSdkManager.getInstance().loadCachedLogin(getApplicationContext());
            }
        } else {
            markTime(0.2628083352029116d, false);
            // Not logged in and no id: stored identity is cleared, LiveFlag is set false and the
            // user sees a toast.
            if (TextUtils.isEmpty(wechatOpenId)) {
                QfqStatistics.create(StringDecoder.decode(new byte[]{}, new byte[]{})).params(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})).send();
                updateLoginState(false, null, null);
                LiveFlag.getInstance().setState(false);
                markTime(0.3830365442302105d, false);
                ToastUtils2.showCenterToast(getApplicationContext(), StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                QfqStatistics.create(StringDecoder.decode(new byte[]{}, new byte[]{})).params(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})).send();
                // Not logged in with an id: the identity is stored, then restoreSession runs with
                // the same ordering reason as the logged-in branch.
                updateLoginState(true, wechatOpenId, jobj.toString());
                checkFlag(0.8609464f);
                QfqSdkManager.getInstance().restoreSession(getApplicationContext());
            }
        }
    }

    /**
     * Runs for auth denied (-4). A logged-in session is marked failed and reported; otherwise only
     * LiveFlag is reset. Unlike handleLoginError, it leaves stored preferences as they are.
     */
    public void handleLogout() {
        if (QfqSdkManager.getInstance().getSession().isLoggedIn()) {
            checkFlag(0.27973622f);
            QfqSdkManager.getInstance().setLoginFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
            QfqStatistics.create(StringDecoder.decode(new byte[]{}, new byte[]{})).params(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})).send();
        } else {
            LiveFlag.getInstance().setState(false);
        }
        recordMetric(0.7721855814105395d, "", -1802996168, 0.5565463f);
    }

    /**
     * Runs when the code exchange request fails. Stored identity is always cleared first. On the
     * logged-in path, msg is appended to the statistic value, so a null message is concatenated as
     * the text "null".
     */
    public void handleLoginError(String msg) {
        updateLoginState(false, null, null);
        trackFlag(0.3502133f, 405064172127354530L, true);
        if (QfqSdkManager.getInstance().getSession().isLoggedIn()) {
            QfqStatistics.create(StringDecoder.decode(new byte[]{}, new byte[]{})).params(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + msg).send();
            QfqSdkManager.getInstance().setLoginFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            computeScore(0.7719590753773539d, "", 1246445558296446190L, "");
            LiveFlag.getInstance().setState(false);
            // The toast runs only when no session is logged in. Logged-in failures are reported
            // through setLoginFailed instead.
            ToastUtils2.showCenterToast(getApplicationContext(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Runs for user cancel (-2). It has the same two-way split as handleLogout and also leaves
     * preferences untouched. A logged-in session is marked failed before the statistic is sent.
     */
    public void unbindAccount() {
        if (QfqSdkManager.getInstance().getSession().isLoggedIn()) {
            QfqSdkManager.getInstance().setLoginFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
            computeScore(0.9108345664655491d, "", 7355864880574423645L, "");
            QfqStatistics.create(StringDecoder.decode(new byte[]{}, new byte[]{})).params(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})).send();
        } else {
            LiveFlag.getInstance().setState(false);
        }
    }

    public static long markTime(double n, boolean t) {
        return -7491553921978918968L;
    }

    public static double computeScore(double w1, String i, long asserted, String m) {
        return 0.017796163544457455d;
    }

    public static boolean checkFlag(float factor1) {
        return false;
    }

    public static boolean trackFlag(float t, long d, boolean q) {
        return false;
    }

    public static String recordMetric(double v, String c, int b, float r) {
        return "";
    }
}
