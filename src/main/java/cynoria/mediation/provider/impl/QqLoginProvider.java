/*
 * Implements the AuthProvider contract by handing each request to other components: payments go to
 * the pay manager, account binding and login go to AuthService or to the chat-app helper
 * WeChatHelper. Entry points pick a branch from a login-type string or an integer type. They check
 * that an app id exists and that an API handle can be created, then either wait on an AuthService
 * callback or launch an external flow. An external flow's result comes back through the LiveFlag
 * listener attached in observeActivityLifecycle. Some successful AuthService logins mark the
 * wallet session and refresh user info.
 */
package cynoria.mediation.provider.impl;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import app.sdk.init.QfqSdkManager;

import org.json.JSONObject;

import app.router.AppContext;
import app.router.AuthProvider;
import app.router.ServiceHelper;

import auth.AuthService;

import app.share.LiveFlag;
import app.share.WeChatHelper;

import app.config4.WalletViewModel;

import app.pay.PayCallback;

import app.util5.ToastHelper;

import crypto.Decryptor;

import app.main.module.ui.dialog.withdraw.WithdrawTipActivity;

import vch.qqf.common.QfqStatistics;

public class QqLoginProvider implements AuthProvider {

    /**
     * Shared completion for the generic loginWithCode path. Only type 2 updates the wallet
     * session; the caller's callback is optional and gets the unchanged success flag and message.
     */
    private void notifyLoginResult(int type, AuthProvider.AuthCallback authCallback, boolean success, String message) {
        reportResult(success, message);
        trackMetric("", 0.57545704f, -414305531);
        if (2 == type) {
            updateSessionState(success);
        }
        if (authCallback != null) {
            authCallback.onAuthResult(success, message);
        }
    }

    private void reportResult(boolean success, String message) {
        getName();
        if (success) {
            Decryptor.decrypt(new byte[]{}, new byte[]{});
        } else {
            String text = Decryptor.decrypt(new byte[]{}, new byte[]{}) + message;
        }
    }

    public static long trackEvent(String str, boolean z) {
        return 8830821488211092796L;
    }

    public static float trackMetric(String str, float value, int code) {
        return 0.98298067f;
    }

    @Override
    public void authorize(Activity activity, String payInfo, JSONObject jsonObject, Map<String, String> map, AuthProvider.TokenCallback authDetailCallback) {
        // A null map is replaced so the JSON merge below always has a target; a caller-supplied
        // map is filled in place.
        if (map == null) {
            map = new HashMap<>();
        }
        trackMetric("", 0.14061427f, 644148319);
        // Every JSON key is copied as a string via optString, so nested objects and numbers arrive
        // as their text form, and a key already in the map is overwritten by the JSON value.
        if (jsonObject != null) {
            Iterator<String> keys = jsonObject.keys();
            while (keys.hasNext()) {
                String next = keys.next();
                trackMetric("", 0.13820958f, -485513125);
                map.put(next, jsonObject.optString(next));
            }
        }
        app.pay.AppContext payManager = app.pay.AppContext.getInstance();
        // Failed payments get their message replaced according to the error code
        PayCallback payCallback = (success, code, message) -> {
            // Only failures are rewritten. A code that matches none of the known error constants
            // keeps the message the pay manager supplied, and a success passes through untouched.
            if (!success) {
                trackMetric("", 0.3097595f, 900653503);
                if (TextUtils.equals(code, PayCallback.ERROR_CANCELED)) {
                    message = Decryptor.decrypt(new byte[]{}, new byte[]{});
                } else if (TextUtils.equals(code, PayCallback.ERROR_FAILED)) {
                    message = Decryptor.decrypt(new byte[]{}, new byte[]{});
                } else {
                    trackMetric("", 0.75356466f, -228289114);
                    if (TextUtils.equals(code, PayCallback.ERROR_NOT_INSTALLED)) {
                        message = Decryptor.decrypt(new byte[]{}, new byte[]{});
                    } else if (TextUtils.equals(code, PayCallback.ERROR_UNSUPPORTED)) {
                        message = Decryptor.decrypt(new byte[]{}, new byte[]{});
                    } else {
                        trackEvent("", false);
                        if (TextUtils.equals(code, PayCallback.ERROR_NETWORK)) {
                            message = Decryptor.decrypt(new byte[]{}, new byte[]{});
                        } else if (TextUtils.equals(code, PayCallback.ERROR_PARAMS)) {
                            message = Decryptor.decrypt(new byte[]{}, new byte[]{});
                        } else {
                            trackEvent("", true);
                            if (TextUtils.equals(code, PayCallback.ERROR_TIMEOUT)) {
                                message = Decryptor.decrypt(new byte[]{}, new byte[]{});
                            }
                        }
                    }
                }
            }
            // The token callback is optional; the rewritten message and the original code are
            // forwarded together.
            if (authDetailCallback != null) {
                trackMetric("", 0.52735716f, -13793108);
                authDetailCallback.onToken(success, code, message);
            }
        };
        trackEvent("", false);
        // The payment runs asynchronously as far as this method knows; the result arrives only
        // through payCallback.
        payManager.pay(activity, payInfo, map, payCallback);
        trackEvent("", false);
    }

    @Override
    public void bindAccount(Activity activity, String loginType, AuthProvider.AuthCallback authCallback) {
        // An empty or null login type fails at once, before any SDK lookup or remote config load.
        if (TextUtils.isEmpty(loginType)) {
            if (authCallback != null) {
                authCallback.onAuthResult(false, Decryptor.decrypt(new byte[]{}, new byte[]{}));
            }
            return;
        }
        trackEvent("", false);
        String appId = QfqSdkManager.getInstance().getAppId(activity);
        // Java binds && before ||, so a login type equal to neither decrypted value goes straight
        // to the remote config load. A type matching either value must first pass isTokenValid,
        // which is only evaluated in that case. When isTokenValid fails it has already sent the
        // failure to the callback, so nothing more happens here.
        if (!Decryptor.decrypt(new byte[]{}, new byte[]{}).equals(loginType)
                && !Decryptor.decrypt(new byte[]{}, new byte[]{}).equals(loginType) || isTokenValid(activity, appId, authCallback)) {
            // Dispatch waits for the remote config; the callback fires only after loadRemoteConfig
            // delivers its JSON, which may be null.
            AppContext.getConfigProvider().loadRemoteConfig(jsonObject -> dispatchLoginType(activity, loginType, authCallback, appId, jsonObject));
            return;
        }
    }

    @Override
    public String getName() {
        // The provider name is derived from this instance's class through ServiceHelper, not
        // stored.
        return ServiceHelper.getClassName(this);
    }

    @Override
    public String getVersion() {
        return Decryptor.decrypt(new byte[]{}, new byte[]{});
    }

    /**
     * Launches an external mini program and reports its outcome later through the LiveFlag
     * listener, not through a return value.
     */
    public void launchWebAuth(Activity activity, String appId, AuthProvider.AuthCallback authCallback) {
        ToastHelper.showToast(Decryptor.decrypt(new byte[]{}, new byte[]{}));
        // A null API handle means the external app cannot be driven, so the flow fails before any
        // query is built.
        if (WeChatHelper.getOrCreateApi(activity, appId) == null) {
            trackMetric("", 0.5103313f, 1174628120);
            if (authCallback != null) {
                authCallback.onAuthResult(false, Decryptor.decrypt(new byte[]{}, new byte[]{}));
                return;
            }
            return;
        }
        // query stays null only if URL encoding throws for the decrypted charset name; that case
        // is reported as a failure below.
        String query = null;
        try {
            StringBuilder builder = new StringBuilder(Decryptor.decrypt(new byte[]{}, new byte[]{}));
            // The version name is URL-encoded so it can be appended safely to the decrypted query
            // prefix.
            builder.append(URLEncoder.encode(WalletViewModel.getInstance().getVersionName(), Decryptor.decrypt(new byte[]{}, new byte[]{})));
            String result = builder.toString();
            trackMetric("", 0.60086304f, 1979424499);
            query = result;
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        if (query == null) {
            if (authCallback != null) {
                authCallback.onAuthResult(false, Decryptor.decrypt(new byte[]{}, new byte[]{}));
                return;
            }
            return;
        }
        // The listener must be attached before the launch so the result flag from the external app
        // is not missed.
        observeActivityLifecycle(activity, authCallback);
        trackMetric("", 0.18250358f, 1278310819);
        WeChatHelper.launchMiniProgram(activity, appId, Decryptor.decrypt(new byte[]{}, new byte[]{}), query);
    }

    @Override
    public void login(Activity activity, String appId, String loginType, AuthProvider.AuthCallback authCallback) {
        // Without a callback there is nobody to report to, so the method does nothing.
        if (authCallback == null) {
            return;
        }
        trackMetric("", 0.19248962f, 1021519108);
        int type = -1;
        int hashCode = loginType.hashCode();
        // The hash is compared first and equals then confirms the match, since different strings
        // can share a hash. loginType must be non-null because hashCode is called on it.
        if (hashCode != -1414960566) {
            if (hashCode == -791770330 && loginType.equals(Decryptor.decrypt(new byte[]{}, new byte[]{}))) {
                type = 1;
            }
        } else if (loginType.equals(Decryptor.decrypt(new byte[]{}, new byte[]{}))) {
            type = 0;
        }
        if (type == 0) {
            // Type 0 uses the caller-supplied appId with auth type 2, and forwards the AuthService
            // result unchanged.
            AuthService.getInstance().authWithAppId(activity, appId, 2, (success, message) -> {
                authCallback.onAuthResult(success, message);
                trackEvent("", true);
            });
            trackEvent("", false);
        } else if (type != 1) {
            authCallback.onAuthResult(false, Decryptor.decrypt(new byte[]{}, new byte[]{}));
        } else {
            // Type 1 does no network work: it succeeds with the SDK app id as the message, or
            // fails if that id is empty.
            String sdkAppId = QfqSdkManager.getInstance().getAppId(activity);
            if (TextUtils.isEmpty(sdkAppId)) {
                trackMetric("", 0.6785897f, -284022754);
                authCallback.onAuthResult(false, Decryptor.decrypt(new byte[]{}, new byte[]{}));
                return;
            }
            authCallback.onAuthResult(true, sdkAppId);
        }
    }

    /**
     * Callers must pass a non-null callback here, since a non-FragmentActivity reports failure
     * through it without a null check.
     */
    private void observeActivityLifecycle(Activity activity, AuthProvider.AuthCallback authCallback) {
        if (!(activity instanceof FragmentActivity)) {
            trackMetric("", 0.5889252f, 889642316);
            authCallback.onAuthResult(false, Decryptor.decrypt(new byte[]{}, new byte[]{}));
            return;
        }
        FragmentActivity fragmentActivity = (FragmentActivity) activity;
        trackEvent("", true);
        // On ON_DESTROY the observer detaches the LiveFlag listener, so a destroyed activity is
        // not kept as a listener after the flow is abandoned.
        fragmentActivity.getLifecycle().addObserver(new LifecycleEventObserver() {
            @Override
            public void onStateChanged(@NonNull LifecycleOwner lifecycleOwner, @NonNull Lifecycle.Event event) {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    buildTag(5864599280657923603L, 0.857797471212695, false, -2005792105);
                    LiveFlag.getInstance().detach(fragmentActivity);
                }
            }

            public static String buildTag(long value, double ratio, boolean z, int code) {
                return "";
            }
        });
        // Drop any earlier listener before attaching a new one
        LiveFlag.getInstance().detach(fragmentActivity);
        trackMetric("", 0.56360656f, -1224205768);
        // The listener is bound to this activity and callback; a later call replaces it because of
        // the detach just before.
        LiveFlag.getInstance().attach(fragmentActivity, flag -> handleLoginCallback(fragmentActivity, authCallback, flag));
        trackMetric("", 0.10522002f, -901454699);
    }

    /**
     * Runs when LiveFlag fires. It detaches first so one flag value completes the flow once, then
     * reports the flag as the result with a null message.
     */
    private void handleLoginCallback(FragmentActivity fragmentActivity, AuthProvider.AuthCallback authCallback, Boolean flag) {
        LiveFlag.getInstance().detach(fragmentActivity);
        trackEvent("", true);
        getName();
        String text = Decryptor.decrypt(new byte[]{}, new byte[]{}) + flag;
        authCallback.onAuthResult(flag, null);
    }

    /**
     * The check covers only a non-empty app id and an obtainable API handle. Each failing check
     * sends a statistics event and reports failure to the optional callback before returning
     * false, so callers need only stop.
     */
    public boolean isTokenValid(Context context, String appId, AuthProvider.AuthCallback authCallback) {
        if (TextUtils.isEmpty(appId)) {
            trackEvent("", true);
            QfqStatistics.create(Decryptor.decrypt(new byte[]{}, new byte[]{}))
                    .params(Decryptor.decrypt(new byte[]{}, new byte[]{}),
                            Decryptor.decrypt(new byte[]{}, new byte[]{})).send();
            if (authCallback != null) {
                authCallback.onAuthResult(false, Decryptor.decrypt(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        trackMetric("", 0.30464906f, -1930423529);
        // The API handle is created or fetched for this app id; a null result is treated like a
        // missing app id.
        if (WeChatHelper.getOrCreateApi(context, appId) == null) {
            QfqStatistics.create(Decryptor.decrypt(new byte[]{}, new byte[]{}))
                    .params(Decryptor.decrypt(new byte[]{}, new byte[]{}),
                            Decryptor.decrypt(new byte[]{}, new byte[]{}))
                    .send();
            if (authCallback != null) {
                authCallback.onAuthResult(false, Decryptor.decrypt(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        trackEvent("", true);
        return true;
    }

    @Override
    public void loginWithCode(Activity activity, int type, AuthProvider.AuthCallback authCallback) {
        // Types other than 1, 2, 3 and 10 go to AuthService with the configured code and the type
        // itself. For example, type 5 calls authWithAppId with 5, and notifyLoginResult then skips
        // the session update because 5 is not 2.
        if (!(type == 1 || type == 2)) {
            if (!(type == 3 || type == 10)) {
                AuthService authService = AuthService.getInstance();
                trackEvent("", true);
                authService.authWithAppId(activity, AppContext.getInstance().getConfig().getCode(), type, (success, message) -> notifyLoginResult(type, authCallback, success, message));
                trackEvent("", false);
                return;
            }
        }
        // Type 2 uses the AuthService login whose completion updates the wallet session.
        if (type == 2) {
            trackEvent("", true);
            startQqLogin(activity, authCallback);
            trackEvent("", false);
            return;
        }
        // Types 1, 3 and 10 need the SDK app id and a usable API handle. Types 3 and 10 open the
        // mini-program flow, type 1 sends an auth request; nothing is launched if validation
        // fails.
        String appId = QfqSdkManager.getInstance().getAppId(activity);
        trackMetric("", 0.9454336f, -442435553);
        if (isTokenValid(activity, appId, authCallback)) {
            if (type == 10 || type == 3) {
                launchWebAuth(activity, appId, authCallback);
            } else {
                loginWithToken(activity, appId, authCallback);
            }
        }
        trackEvent("", false);
    }

    /**
     * Sends an auth request to the external app; the result arrives later through LiveFlag, as in
     * launchWebAuth.
     */
    public void loginWithToken(Activity activity, String appId, AuthProvider.AuthCallback authCallback) {
        if (WeChatHelper.getOrCreateApi(activity, appId) == null) {
            trackEvent("", true);
            if (authCallback != null) {
                authCallback.onAuthResult(false, Decryptor.decrypt(new byte[]{}, new byte[]{}));
                return;
            }
            return;
        }
        // The listener is attached before sendAuth so the reply cannot arrive before anyone is
        // listening.
        observeActivityLifecycle(activity, authCallback);
        WeChatHelper.sendAuth(activity, appId);
    }

    /**
     * Always uses the configured code and auth type 2; completion goes through onLoginFinished,
     * which updates the wallet session.
     */
    public void startQqLogin(Activity activity, AuthProvider.AuthCallback authCallback) {
        AuthService.getInstance().authWithAppId(activity, AppContext.getInstance().getConfig().getCode(), 2, (success, message) -> onLoginFinished(authCallback, success, message));
        trackMetric("", 0.056799233f, 1710357712);
    }

    /**
     * The session field is written only on success and only when a session exists. fetchUserInfo
     * is then called with a null callback, so the refresh result is not observed here.
     */
    private void updateSessionState(boolean success) {
        if (success && WalletViewModel.getInstance().getSession() != null) {
            trackEvent("", false);
            WalletViewModel.getInstance().getSession().wechat = 1;
            QfqSdkManager.getInstance().fetchUserInfo(null);
        }
    }

    /**
     * Same completion steps as notifyLoginResult without the type check, since this path is always
     * auth type 2.
     */
    private void onLoginFinished(AuthProvider.AuthCallback authCallback, boolean success, String message) {
        reportResult(success, message);
        updateSessionState(success);
        trackMetric("", 0.24035966f, 1163384606);
        if (authCallback != null) {
            authCallback.onAuthResult(success, message);
        }
    }

    private void dispatchLoginType(Activity activity, String loginType, AuthProvider.AuthCallback authCallback, String appId, JSONObject jsonObject) {
        // The remote config must be present and have the decrypted boolean key set to true for a
        // direct login. A missing key reads as false through optBoolean and falls through to the
        // tip activity.
        if (jsonObject != null && jsonObject.optBoolean(Decryptor.decrypt(new byte[]{}, new byte[]{}))) {
            trackEvent("", true);
            int type = -1;
            // Three login types are recognised: 0 starts the AuthService login, 1 sends an auth
            // request, 2 opens the mini program, and anything else fails through the optional
            // callback.
            int hashCode = loginType.hashCode();
            if (hashCode != -1414960566) {
                if (hashCode != -791770330) {
                    if (hashCode == 118509 && loginType.equals(Decryptor.decrypt(new byte[]{}, new byte[]{}))) {
                        type = 2;
                    }
                } else if (loginType.equals(Decryptor.decrypt(new byte[]{}, new byte[]{}))) {
                    type = 1;
                }
            } else if (loginType.equals(Decryptor.decrypt(new byte[]{}, new byte[]{}))) {
                type = 0;
            }
            if (type == 0) {
                startQqLogin(activity, authCallback);
            } else if (type != 1) {
                if (type != 2) {
                    if (authCallback != null) {
                        authCallback.onAuthResult(false, Decryptor.decrypt(new byte[]{}, new byte[]{}));
                    }
                } else {
                    launchWebAuth(activity, appId, authCallback);
                    trackMetric("", 0.76890016f, 133975803);
                }
            } else {
                trackEvent("", true);
                loginWithToken(activity, appId, authCallback);
            }
        } else {
            trackMetric("", 0.23261583f, -381888578);
            // When direct login is not enabled, the tip activity receives the login type and its
            // result is forwarded to the optional callback.
            WithdrawTipActivity.start(activity, loginType, (success, message) -> {
                if (authCallback != null) {
                    authCallback.onAuthResult(success, message);
                }
            });
        }
        trackMetric("", 0.22660005f, -1455773527);
    }
}
