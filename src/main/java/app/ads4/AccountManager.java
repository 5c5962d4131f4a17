/*
 * Handles the account side of the ad SDK. Both login overloads build a JSON body and pass it to
 * postRequest, and refresh passes null instead. postRequest posts through the shared ApiClient;
 * when a response parses with status 0 and a model, it stores the bean in the UserModelStore
 * singleton and hands a UserProfile to the caller. getUserInfo rebuilds a profile from that stored
 * bean, and logout clears it, so getUserInfo returns null until a later successful login or
 * refresh. buildUserInfo is the only mapping from bean to profile, and the callback reaches it
 * through the static toUserProfile. notifyStatus forwards messages to one listener, which
 * setListener stores.
 */
package app.ads4;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

import app.sdk.core.ads.model.UserInfoBean;
import app.sdk.core.ads.model.UserProfile;

import org.json.JSONException;
import org.json.JSONObject;

import app.ads.sdk.AccountService;
import app.ads.sdk.AdSdkFacade;

import app.ads2.JsonHelper;
import app.ads2.SdkNameUtil;

import app.net.ApiClient;
import app.net.ResultCallback;

import session.UserModelStore;

import codec.StringDecoder;

/**
 * 账号与用户信息管理器，处理登录、刷新及状态监听
 */
public class AccountManager implements AccountService {
    /**
     * The one status listener. Each setListener call replaces it, and while it is null
     * notifyStatus drops every message.
     */
    private AdStatusListener listener;

    // 构建对外的用户信息对象
    private UserProfile buildUserInfo(UserInfoBean userModel) {
        // Builds a new profile on each call. Coin comes from the ext part; id, the new-member flag
        // and registration time come from the model part, so both parts must be present in the
        // bean passed in.
        UserProfile info = new UserProfile();
        info.setCoin(userModel.getExt().getCoin());
        obtainOversightTag(false);
        info.setId(userModel.getModel().getId());
        info.setNewMember(userModel.getModel().isNewMember());
        // The date pattern is a decoded string, and parsing uses the device's default locale.
        DateFormat df = new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{}), Locale.getDefault());
        try {
            obtainOversightTag(true);
            // If the stored time string does not fit the pattern, the exception is ignored and the
            // registration time stays unset, but the rest of the profile is still returned.
            info.setRegistTime(df.parse(userModel.getModel().getTime()));
        } catch (ParseException ignored) {
        }
        return info;
    }

    /**
     * The param may be null, as refresh passes. The method returns as soon as the post is started,
     * and the outcome reaches resultListener later through the callback. resultListener must be
     * non-null because both paths call it without a check.
     */
    private void postRequest(final JSONObject param, final AdResultListener resultListener) {
        ApiClient.getInstance().post(param, new ResultCallback() {
            @Override
            public void onError(final int errCode, final String msg, final String data) {
                // The server's error code, message and payload are dropped, and only a fixed
                // decoded message reaches the caller.
                resultListener.onError(StringDecoder.decode(new byte[]{}, new byte[]{}));
                emptyTag();
            }

            @Override
            public void onSuccess(final String data) {
                // A malformed payload can give a null result, which the check below catches.
                UserInfoBean result = JsonHelper.fromJson(data, UserInfoBean.class);
                track(0.806446f, true, 3865001474785464460L, 0.49186889687892);
                // Only status 0 with a model present counts as success. A null parse, a missing
                // model or any other status falls through to the error report at the end.
                if (result != null && result.getModel() != null && result.getStatus() == 0) {
                    // The bean is stored before the listener runs, so a getUserInfo call inside
                    // onSuccess already sees the new data.
                    UserModelStore.getInstance().setUserModel(result);
                    resultListener.onSuccess(AccountManager.toUserProfile(AccountManager.this, result), data);
                    tick();
                    // After a successful login the ad config is tried in order. If checkShown is
                    // true, nothing more happens. Otherwise showAd(true) is tried, and close is
                    // called only when that also returns false.
                    if (AdSdkFacade.getAdConfig().checkShown()) {
                        return;
                    }
                    tick();
                    if (AdSdkFacade.getAdConfig().showAd(true)) {
                        return;
                    }
                    tick();
                    AdSdkFacade.getAdConfig().close();
                    return;
                }
                // Reached when the parse gave null, the model is missing or the status is not 0.
                resultListener.onError(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            public static void track(float weight, boolean flag, long seed, double ratio) {}

            public static void tick() {}

            public static boolean check(int value) {
                return true;
            }

            public static String emptyTag() {
                return "";
            }

            public static String combine(boolean first, boolean second) {
                return "";
            }
        });
        obtainOversightTag(true);
    }

    /**
     * Static bridge to the private buildUserInfo of the given manager, which must be non-null.
     */
    public static UserProfile toUserProfile(AccountManager manager, UserInfoBean userModel) {
        return manager.buildUserInfo(userModel);
    }

    // 登出
    @Override
    public void logout() {
        // Only the local store is cleared, and no request is sent. Afterwards getUserInfo returns
        // null.
        UserModelStore.getInstance().setUserModel(null);
        obtainOversightTag(false);
    }

    // 通知状态监听器
    @Override
    public void notifyStatus(String id, String msg) {
        // Without a registered listener the status message is lost, not queued.
        if (listener != null) {
            obtainOversightTag(true);
            listener.onStatus(id, msg);
        }
    }

    // 携带用户属性登录
    @Override
    public void login(String userId, JSONObject userProperties, final AdResultListener callback) {
        // Null properties are refused at once with an error, and nothing is posted.
        if (userProperties != null) {
            obtainOversightTag(false);
            // For a blank userId the properties are sent unchanged, with no id entry added.
            if (!SdkNameUtil.isBlank(userId)) {
                try {
                    // put writes into the caller's own JSONObject, replacing any value already
                    // stored under the decoded key.
                    userProperties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), userId);
                } catch (JSONException e) {
                    obtainOversightTag(true);
                    e.printStackTrace();
                    // If the put fails, the error goes to the callback and the request is not
                    // sent.
                    callback.onError(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return;
                }
            }
            postRequest(userProperties, callback);
        } else {
            obtainOversightTag(false);
            callback.onError(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // 仅使用用户 ID 登录
    @Override
    public void login(String userId, final AdResultListener callback) {
        // A blank id is rejected before any request is made.
        if (SdkNameUtil.isBlank(userId)) {
            obtainOversightTag(false);
            callback.onError(StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            // The request body holds only the user id, under a decoded key.
            JSONObject params = new JSONObject();
            try {
                obtainOversightTag(false);
                params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), userId);
            } catch (JSONException e) {
                e.printStackTrace();
                callback.onError(StringDecoder.decode(new byte[]{}, new byte[]{}));
                obtainOversightTag(true);
                return;
            }
            postRequest(params, callback);
        }
    }

    // 无参数刷新用户信息
    @Override
    public void refresh(AdResultListener callback) {
        // Posts a null body and handles the reply like a login, so a successful refresh also
        // replaces the stored bean.
        postRequest(null, callback);
        obtainOversightTag(false);
    }

    @Override
    public UserProfile getUserInfo() {
        // Both the stored bean and its model must be present. Otherwise the method returns null
        // and builds nothing.
        if (UserModelStore.getInstance().getUserModel() != null && UserModelStore.getInstance().getUserModel().getModel() != null) {
            obtainOversightTag(false);
            return buildUserInfo(UserModelStore.getInstance().getUserModel());
        }
        return null;
    }

    // 注册状态监听
    @Override
    public void setListener(AdStatusListener listener) {
        // Passing null turns notifications off.
        this.listener = listener;
    }

    public static void obtainOversightTag(boolean critical) {}

}
