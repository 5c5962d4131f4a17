/*
 * Keeps process-wide SDK start-up and login state as a singleton. initialize must run first in the
 * main process: it fills the UserSession from manifest meta-data and builds the AdEventListener.
 * startSdk or preInitSdk then pass that listener to AdSdkFacade, and its onStart chooses a cached
 * or fresh login. A successful login refreshes member data in WalletViewModel, publishes a
 * QfqSdkInfo and reports through notifyResult to the callbacks queued by addCallback. The state
 * byte, lastResult and retryCount are shared by all these paths, and a static LiveData tracks
 * whether the process is in the foreground.
 */
package app.sdk.init;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.bytedance.hume.readapk.HumeSDK;
import com.google.gson.reflect.TypeToken;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import app.sdk.core.R;
import app.home.pager.model.ApiResponse;
import app.home.pager.net.HttpRequest;
import app.splash.PrivacyActivity;
import app.splash.SplashAdManager;
import ad.loader.ConfigLoaderImpl;
import ad.loader.DataLoaderImpl;
import ad.loader.NetworkLoaderImpl;
import ad.loader.QfqAdLoaderImpl;
import app.loader.AppReportEventLoader;
import ad.loader.StatisticsLoaderImpl;

import app.sdk.core.ads.model.AdConfig2;
import app.sdk.core.ads.model.UserProfile;

import org.json.JSONException;
import org.json.JSONObject;

import app.ads.VelmeTro;
import app.ads.EventReporter;

import app.account2.DefaultResultCallback;
import app.account2.ResultCallback;
import app.account2.Task;
import app.account2.UserSession;

import app.ads5.WebViewInitializer;

import session.AppSession;

import app.config4.MemberInfo;
import app.config4.WalletUrls;
import app.config4.WalletViewModel;

import app.ads.sdk.AdEventListener;
import app.ads.sdk.AccountService;
import app.ads.sdk.AdSdkFacade;

import app.module.impl.ModuleManager;

import app.util6.AppInfoUtils2;
import app.util6.PlatformFlags;
import app.util6.ToastUtils2;

import codec.StringDecoder;

import app.share.LiveFlag;

import track.TrackManager;

import vch.qqf.common.QfqBaseInitializer;
import vch.qqf.common.QfqStatistics;
import vch.qqf.common.bean.QfqSdkInfo;
import vch.qqf.common.report.QfqReportEvent;
import vch.qqf.common.service.QfqService;
import vch.qqf.common.utils.QfqPreferencesUtil;
import vch.qqf.common.utils.QfqStringUtil;

public class QfqSdkManager {
    private static final String TAG = "";
    private static final QfqSdkManager INSTANCE = new QfqSdkManager();
    /**
     * Static, so it is shared by every caller. It holds null until the first process ON_START,
     * then true or false as the process moves between foreground and background.
     */
    private static final MutableLiveData<Boolean> foregroundState = new MutableLiveData<>();

    /**
     * Callbacks waiting for a login result. notifyResult keeps them after a failure, so they hear
     * the next attempt too, and drops them after a success.
     */
    private final List<ResultCallback> callbacks = new ArrayList<>();
    private UserSession config;
    private AdEventListener initCallback;
    /**
     * Tri-state result: null means no login result has been reported since the last reset, logout
     * or SDK start; otherwise it holds the last value passed to notifyResult.
     */
    private Boolean lastResult = null;
    /**
     * Progress code. 0 means reset or SDK error, 1 means no cached login was found, 3 means
     * failure set from outside, and 4 means a login request is in flight. isStateActive counts 1,
     * 2 and 3.
     */
    private byte state = 0;
    private boolean initialized;
    /**
     * When set, the SDK start callback runs this task instead of starting any login.
     */
    private Task listener;
    /**
     * Counts restoreSession retries. Only reset and logout set it back to zero, so at most one
     * automatic retry happens between them.
     */
    private int retryCount = 0;
    private AppSession session;
    private boolean pending = false;
    /**
     * Platform names that force a fresh login instead of the cached one. They only ever
     * accumulate; reset leaves them in place.
     */
    private Set<String> processNames = new HashSet<>();

    private QfqSdkManager() {
    }

    private static boolean checkDebuggable(Context context) {
        // The result is simply whether PrivacyActivity reports that the privacy terms were
        // accepted.
        return PrivacyActivity.isPrivacyAgreed(context);
    }

    private static String getMetaDataValue(Context context) {
        try {
            // If the key is absent, String.valueOf turns the null value into the text "null". If
            // the app has no meta-data bundle at all, the resulting exception is caught below and
            // null is returned.
            String str = String.valueOf(context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData.get(StringDecoder.decode(new byte[]{}, new byte[]{})));
            return str;
        } catch (Exception e) {
            return null;
        }
    }

    private static String getChannel(Context context) {
        String channel = getMetaDataValue(context);
        // Only when the manifest value equals this decoded marker does the HumeSDK channel replace
        // it, and then only if HumeSDK returns a non-empty channel.
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(channel)) {
            String humeChannel = HumeSDK.getChannel(context);
            if (!TextUtils.isEmpty(humeChannel)) {
                channel = humeChannel;
            }
        }
        return channel;
    }

    public static QfqSdkManager getInstance() {
        return INSTANCE;
    }

    public static LiveData<Boolean> observeForeground() {
        return foregroundState;
    }

    public static boolean isForeground() {
        Boolean state = foregroundState.getValue();
        // Before the first lifecycle event the value is null, which counts as background.
        return state != null && state;
    }

    public static void resetTracking(boolean enabled) {
        TrackManager.flush();
        TrackManager.reset();
    }

    private void registerLifecycleObserver() {
        // ProcessLifecycleOwner reports ON_START and ON_STOP for the whole app process, not for
        // single activities, and it delivers them on the main thread, as setValue requires.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(new LifecycleObserver() {
            @OnLifecycleEvent(Lifecycle.Event.ON_START)
            public void onForeground() {
                foregroundState.setValue(Boolean.TRUE);
            }

            @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
            public void onBackground() {
                foregroundState.setValue(Boolean.FALSE);
            }
        });
    }

    private void reset() {
        // Returns the singleton to its freshly built state before a new initialize. processNames,
        // config and initCallback are not touched here.
        callbacks.clear();
        lastResult = null;
        state = 0;
        retryCount = 0;
        initialized = false;
        session = null;
        listener = null;
    }

    public void startSdk(Application context) {
        // Runs only in the main process and only while no successful login is recorded, so
        // repeated calls after a success do nothing.
        if (!AppInfoUtils2.isMainProcess(context) || isLoginSuccess()) {
            return;
        }
        // Privacy consent gates the start. Without it initialized stays false, so a later
        // preInitSdk can still run.
        initialized = checkDebuggable(context);
        if (!initialized) {
            return;
        }
        // Both values are set by initialize, so calling this first throws.
        if (config == null || initCallback == null) {
            throw new IllegalArgumentException();
        }
        // Clearing the last result makes addCallback queue new callbacks instead of answering them
        // with a stale result.
        lastResult = null;
        AdSdkFacade.init(context, config.getInfo(context), initCallback);
    }

    public void preInitSdk(Context context) {
        if (!AppInfoUtils2.isMainProcess(context)) {
            return;
        }
        // initialized is set by initialize, startSdk or an earlier preInitSdk, so this path runs
        // at most once per initialize.
        if (initialized) {
            return;
        }
        if (initCallback == null) {
            throw new IllegalArgumentException();
        }
        // Skips pre-initialisation if the ad manager has already been started by another route.
        if (ads.sdk.AdManager2.getInstance().isStarted()) {
            return;
        }
        initialized = true;
        lastResult = null;
        AdSdkFacade.preInit(initCallback);
    }

    public byte getState() {
        return this.state;
    }

    public boolean isLoginSuccess() {
        return lastResult != null && lastResult;
    }

    public void setState(byte state) {
        this.state = state;
    }

    public void initialize(Application context, UserSession config) {
        // These two loaders are installed in every process, before the main-process check below,
        // so statistics and event reporting work in secondary processes too.
        QfqStatistics.init(new StatisticsLoaderImpl());
        QfqReportEvent.init(new AppReportEventLoader());
        if (!AppInfoUtils2.isMainProcess(context)) {
            return;
        }
        if (config == null) {
            throw new IllegalArgumentException();
        }
        reset();
        registerLifecycleObserver();
        this.config = config;
        // Falls back to the app_name string resource when no session key was supplied.
        if (TextUtils.isEmpty(config.getSessionKey())) {
            this.config.setSessionKey(context.getString(R.string.app_name));
        }
        this.config.setDefaultChannel(getChannel(context));
        String host = AppInfoUtils2.getMetaDataString(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (!TextUtils.isEmpty(host)) {
            this.config.setDefaultHost(host);
        }
        String channel = AppInfoUtils2.getMetaDataString(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (!TextUtils.isEmpty(channel)) {
            this.config.setChannel(channel);
        }
        WebViewInitializer.initAds(context, this.config.getInfo(context));
        // The SDK callback that drives login. onStart picks the login path, and onError turns SDK
        // failures into a failed login result.
        initCallback = new AdEventListener() {
            @Override
            public void onStart() {
                if (listener != null) {
                    listener.run();
                } else if (QfqSdkManager.this.config.isLoggedIn() && (PlatformFlags.isSupported() || !QfqSdkManager.this.config.isAutoLogin())) {
                    loginOrLoadCache(context);
                } else {
                    Log.e(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    login(context, null);
                }
                // Runs after any of the three branches above, so the mini-program listener is
                // registered even when a custom task replaces the login.
                sendMiniProgramRequest(context);
            }

            @Override
            public void onError(int code, String message) {
                // Code 40004 is handled as a successful start: it is logged and then the onStart
                // path runs. Every other code resets state to 0 and fails all waiting callbacks.
                if (code == 40004)
                {
                    Log.e(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    onStart();
                }
                else {
                    state = 0;
                    Log.e(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    notifyResult(false, StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                }
            }
        };
        initialized = checkDebuggable(context);
    }

    private void notifySdkInit() {
        QfqSdkInfo sdkInfo = QfqService.getInstance().getSdkInfo();
        // Refreshes the info object already held by QfqService, when there is one, before a new
        // one is built and published below.
        if (null != sdkInfo) {
            sdkInfo.setAppChannel(config.getDeviceChannel());
            sdkInfo.setTurn(PlatformFlags.getLimit());
            sdkInfo.setAdTurn(PlatformFlags.getLevel());
            sdkInfo.setAppOpen(PlatformFlags.isSupported());
            sdkInfo.setMemberId(VelmeTro.getAppName());
            sdkInfo.setCsjId(VelmeTro.getConvertedValue());
            sdkInfo.setAdPopConfirm(VelmeTro.isReady());
        }

        QfqSdkInfo info = new QfqSdkInfo();
        info.setDebug(config.isActive());
        info.setAppId(config.getDefaultChannel());
        info.setAppName(config.getSessionKey());
        info.setAppChannel(config.getDeviceChannel());
        info.setTurn(PlatformFlags.getLimit());
        info.setAdTurn(PlatformFlags.getLevel());
        info.setAppOpen(PlatformFlags.isSupported());
        info.setMemberId(VelmeTro.getAppName());
        info.setCsjId(VelmeTro.getConvertedValue());
        info.setLogEnabled(config.isGuest());
        // These two extras are written into the config's extras before the object is attached as
        // custom config, so the published info includes them.
        config.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), config.isPushEnabled());
        config.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), VelmeTro.getAdKey());
        info.setCustomConfig(config.getExtras());
        info.setQfqAdLoader(new QfqAdLoaderImpl());
        info.setQfqDataLoader(new DataLoaderImpl());
        info.setQfqNetworkLoader(new NetworkLoaderImpl());
        info.setQfqConfigInterfaceLoader(new ConfigLoaderImpl());
        info.setAdPopConfirm(VelmeTro.isReady());
        // The same info is then serialised to JSON and written to default MMKV storage.
        QfqBaseInitializer.notifySdkInitSuccess(info);

        MMKV.defaultMMKV().encode(StringDecoder.decode(new byte[]{}, new byte[]{}), QfqStringUtil.toJson(info));
    }

    private void loginOrLoadCache(Context context) {
        // Log in directly when the current platform is one of the registered names
        boolean isContained = false;
        // A linear scan over the registered names. With an empty set, isContained stays false and
        // the cached route is always taken.
        if (processNames.size() != 0) {
            for (String process : processNames) {
                if (process.equals(VelmeTro.getPlatform())) {
                    isContained = true;
                    break;
                }
            }
        }
        if (isContained)
            login(context, null);
        else
            loadCachedLogin(context);
    }

    public void loadCachedLogin(Context context) {
        String cacheStr = QfqPreferencesUtil.getString(context, StringDecoder.decode(new byte[]{}, new byte[]{}), "");
        // With nothing cached, state becomes 1 and waiting callbacks get a failure without any
        // network request.
        if (TextUtils.isEmpty(cacheStr)) {
            state = 1;
            notifyResult(false, StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            login(context, cacheStr);
        }
    }

    public void logout(Context context, boolean setFlag) {
        // Writing an empty string leaves the cached login blank, which loadCachedLogin treats as
        // absent.
        QfqPreferencesUtil.putString(context, StringDecoder.decode(new byte[]{}, new byte[]{}), "");
        if (setFlag) {
            QfqPreferencesUtil.putBoolean(context, StringDecoder.decode(new byte[]{}, new byte[]{}), true);
        }
        // Clears the result fields, but the queued callbacks are kept and will hear the next
        // result; SplashAdManager.restart is then asked to start over.
        lastResult = null;
        state = 0;
        retryCount = 0;
        SplashAdManager.restart(context);
    }

    public void clearCache(Context context) {
        QfqPreferencesUtil.remove(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
        QfqPreferencesUtil.remove(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
        QfqPreferencesUtil.remove(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void setLoginFailed(String message) {
        state = 3;
        notifyResult(false, message);
    }

    public void setListener(Task listener) {
        this.listener = listener;
    }

    public void login(Context context, String cacheStr) {
        // State 4 marks the request as in flight. A null cacheStr asks the account service for a
        // fresh login instead of a cached one.
        state = 4;
        JSONObject customs = new JSONObject();
        AdSdkFacade.getAdSession().login(cacheStr, customs, new AccountService.AdResultListener() {
            @Override
            public void onSuccess(UserProfile profile, String jsonStr) {
                EventReporter.reportDeviceProfile(false);
                ApiResponse<MemberInfo> response = (ApiResponse<MemberInfo>) QfqStringUtil.fromJson(jsonStr, new TypeToken<ApiResponse<MemberInfo>>() {
                }.getType());
                // A bound member in the response sets the flag directly. Otherwise, for a
                // logged-in config, restoreSession tries the stored binding data.
                if (response != null && response.model != null && response.model.isWechatBound()) {
                    LiveFlag.getInstance().setState(true);
                } else if (config.isLoggedIn()) {
                    restoreSession(context);
                }
                triggerConfigFetch();
                if (response != null && response.model != null) {
                    WalletViewModel.getInstance().setSession(response.model);
                }
                fetchUserInfo(context);
                // The SDK info is published before notifyResult(true), so callbacks run after
                // QfqBaseInitializer has received it.
                notifySdkInit();
                notifyResult(true, null);
            }

            @Override
            public void onError(String message) {
                Log.e(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + message + StringDecoder.decode(new byte[]{}, new byte[]{}));
                notifyResult(false, StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
            }
        });

    }

    private void triggerConfigFetch() {
        JSONObject custom = config.getExtras();
        // Runs only when the extras hold this flag as true. The key combines a decoded format with
        // the channel name, and the request with code 100 is sent only while the MMKV flag for
        // that key is still false.
        if (null != custom && custom.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            String key = QfqStringUtil.format(StringDecoder.decode(new byte[]{}, new byte[]{}), VelmeTro.getChannelName());
            if (MMKV.defaultMMKV().decodeBool(StringDecoder.decode(new byte[]{}, new byte[]{}) + key, false)) {
            } else {
                WalletViewModel.getInstance().requestPermission(100, key, DefaultResultCallback.INSTANCE);
            }
        }
    }

    public void setSession(AppSession session) {
        this.session = session;
    }

    /** The app id, version name and device id the page bridges report (same as getAppSession). */
    public AppSession getAppInfo() {
        // Unlike getAppSession, this never returns null: without a stored session it builds one
        // from AdManager2, with any null field turned into an empty string.
        if (session != null) {
            return session;
        }
        ads.sdk.AdManager2 sdk = ads.sdk.AdManager2.getInstance();
        return new AppSession(nonNull(sdk.getAppIdString()), nonNull(sdk.getVersionCode()), nonNull(sdk.getDeviceId()));
    }

    private static String nonNull(String value) {
        return value == null ? "" : value;
    }

    public AppSession getAppSession() {
        return session;
    }

    public UserSession getSession() {
        return config;
    }

    public void notifyResult(boolean result, String message) {
        // On failure each callback gets onError first, then onResult(false).
        lastResult = result;
        for (ResultCallback c : callbacks) {
            if (!result) {
                c.onError(message);
            }
            c.onResult(result);
        }
        if (result) {
            callbacks.clear();
        }
    }

    public void addCallback(ResultCallback callback) {
        // A late caller is answered at once with the stored result. After a success it is not
        // queued; after a failure it is also queued for the next attempt, but this early call does
        // not get onError. Duplicate callbacks are added only once.
        if (lastResult != null) {
            callback.onResult(isLoginSuccess());
            if (isLoginSuccess()) {
                return;
            }
        }
        if (!callbacks.contains(callback)) {
            callbacks.add(callback);
        }
    }

    public void restoreSession(Context context) {
        String jsonStr = QfqPreferencesUtil.getString(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
        boolean ready = QfqPreferencesUtil.getBoolean(context, StringDecoder.decode(new byte[]{}, new byte[]{}), false);

        MemberInfo session = WalletViewModel.getInstance().getSession();
        // Skips the request when a stored binding exists, its ready flag is set and the current
        // wallet member is already bound.
        if (ready && !TextUtils.isEmpty(jsonStr) && session != null && session.isWechatBound()) {
            LiveFlag.getInstance().setState(true);
            return;
        }

        if (TextUtils.isEmpty(jsonStr)) {
            LiveFlag.getInstance().setState(false);
            return;
        }

        JSONObject json = null;
        try {
            json = new JSONObject(jsonStr);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Parse errors leave json null, which is reported the same way as no stored data.
        if (null == json) {
            LiveFlag.getInstance().setState(false);
            return;
        }

        String userIcon = json.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String userName = json.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));

        // The request carries the app id from getAppId plus fields copied from the stored JSON.
        // optString and optInt give empty or zero values for missing keys instead of throwing.
        HttpRequest request = HttpRequest.of(WalletUrls.getBaseUrl(), StringDecoder.decode(new byte[]{}, new byte[]{})).addParam(StringDecoder.decode(new byte[]{}, new byte[]{}), getAppId(context)).addParam(StringDecoder.decode(new byte[]{}, new byte[]{}), json.optString(StringDecoder.decode(new byte[]{}, new byte[]{}))).addParam(StringDecoder.decode(new byte[]{}, new byte[]{}), json.optString(StringDecoder.decode(new byte[]{}, new byte[]{}))).addParam(StringDecoder.decode(new byte[]{}, new byte[]{}), json.optString(StringDecoder.decode(new byte[]{}, new byte[]{}))).addParam(StringDecoder.decode(new byte[]{}, new byte[]{}), json.optInt(StringDecoder.decode(new byte[]{}, new byte[]{})));
        request = request.addParam(StringDecoder.decode(new byte[]{}, new byte[]{}), json.optString(StringDecoder.decode(new byte[]{}, new byte[]{}))).addParam(StringDecoder.decode(new byte[]{}, new byte[]{}), json.optString(StringDecoder.decode(new byte[]{}, new byte[]{}))).addParam(StringDecoder.decode(new byte[]{}, new byte[]{}), json.optString(StringDecoder.decode(new byte[]{}, new byte[]{}))).addParam(StringDecoder.decode(new byte[]{}, new byte[]{}), json.optString(StringDecoder.decode(new byte[]{}, new byte[]{}))).addParam(StringDecoder.decode(new byte[]{}, new byte[]{}), json.optString(StringDecoder.decode(new byte[]{}, new byte[]{})));
        request.execute(new HttpRequest.ResponseCallback<JSONObject>(JSONObject.class) {

            @Override
            public void onError(int errorCode, String message, String data) {
                super.onError(errorCode, message, data);
                // An error whose message equals this decoded text is handled like a success below.
                // Any other error retries once; for example, the first error moves retryCount from
                // 0 to 1 and calls restoreSession again, and a second error shows a toast and
                // clears the flag.
                if (!StringDecoder.decode(new byte[]{}, new byte[]{}).equals(message)) {
                    if (retryCount == 0) {
                        retryCount++;
                        restoreSession(context);
                    } else {
                        ToastUtils2.showCenterToast(context, message);
                        LiveFlag.getInstance().setState(false);
                    }
                } else {
                    storeUserInfo(userIcon, userName);
                    LiveFlag.getInstance().setState(true);
                    QfqPreferencesUtil.putBoolean(context, StringDecoder.decode(new byte[]{}, new byte[]{}), true);
                }
                // A statistics event with the app name and message is sent after every error,
                // including the one that counts as success.
                QfqStatistics.create(StringDecoder.decode(new byte[]{}, new byte[]{})).params(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + VelmeTro.getAppName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + message).send();
            }

            @Override
            public void onSuccess(JSONObject data) {
                super.onSuccess(data);
                // Success stores the ready flag, so a later restoreSession can skip the request
                // once the member shows as bound.
                QfqPreferencesUtil.putBoolean(context, StringDecoder.decode(new byte[]{}, new byte[]{}), true);
                storeUserInfo(userIcon, userName);
                fetchUserInfo(context);
                LiveFlag.getInstance().setState(true);
            }
        });
    }

    public void fetchUserInfo(Context context) {
        // A POST with no parameters. Only a non-null member replaces the wallet session; errors
        // leave the current session as it was.
        HttpRequest.ofPost(WalletUrls.getBaseUrl(), StringDecoder.decode(new byte[]{}, new byte[]{})).execute(new HttpRequest.ResponseCallback<MemberInfo>(MemberInfo.class) {
            @Override
            public void onSuccess(MemberInfo data) {
                super.onSuccess(data);
                if (null != data)
                    WalletViewModel.getInstance().setSession(data);
            }
        });
    }

    public void requestWeChatBinding(Context context) {
        MemberInfo session = WalletViewModel.getInstance().getSession();
        // Only for an enabled config whose current member is new and has no share code yet. Once a
        // code has been accepted, the shareCode check stops the request from repeating.
        if (config.isEnabled() && null != session && session.isNewMember && TextUtils.isEmpty(session.shareCode)) {
            final String code = AppInfoUtils2.getValidClipboardText(context);
            if (!TextUtils.isEmpty(code)) {
                HttpRequest.of(WalletUrls.getBaseUrl(), StringDecoder.decode(new byte[]{}, new byte[]{})).addParam(StringDecoder.decode(new byte[]{}, new byte[]{}), code).execute(new HttpRequest.ResponseCallback<JSONObject>(JSONObject.class) {
                    @Override
                    public void onSuccess(JSONObject data) {
                        super.onSuccess(data);
                        // Reads the wallet session again at response time, so the code goes to
                        // whichever member object is current then.
                        WalletViewModel.getInstance().getSession().shareCode = code;
                    }

                });
            }
        }
    }

    private void storeUserInfo(String icon, String name) {
        // Does nothing when there is no wallet session; otherwise it marks the member as bound
        // (wechat = 1) and copies the stored icon and name.
        if (null != WalletViewModel.getInstance().getSession()) {
            WalletViewModel.getInstance().getSession().wechat = 1;
            WalletViewModel.getInstance().getSession().icon = icon;
            WalletViewModel.getInstance().getSession().nickname = name;
        }
    }

    public void addProcessNames(Set<String> names) {
        processNames.addAll(names);
    }

    public boolean isStateActive() {
        // State 2 is never set in this class; only setState can produce it.
        if (state == 1 || state == 2 || state == 3) {
            return true;
        }
        return false;
    }

    public String getAppId(Context context) {
        // The access token stored in the config is used as the app id. When it is empty, the
        // navigation config's app id is used and written back, so later calls skip that lookup.
        // Without a navigation config, the empty value is returned.
        String appId = config.getAccessToken();
        if (TextUtils.isEmpty(appId)) {
            AdConfig2 config = ModuleManager.getInstance().getNavigationConfig();
            if (null != config) {
                appId = config.getWeChatAppID();
                this.config.setAccessToken(appId);
            }
        }
        return appId;
    }

    private static void sendMiniProgramRequest(Context context) {
        AccountService session = AdSdkFacade.getAdSession();
        String appId = QfqSdkManager.getInstance().getAppId(context);
        // With no app id, no listener is registered, so the account service gets nothing to launch
        // mini programs with.
        if (!TextUtils.isEmpty(appId)) {
            session.setListener((username, path) -> {
                // A new WXAPI is created for each launch request, using the app id captured when
                // the listener was registered.
                IWXAPI wxapi = WXAPIFactory.createWXAPI(context, appId);

                WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                req.userName = username;
                req.path = path;
                // 0 opens the release version of the mini program
                req.miniprogramType = 0;
                wxapi.sendReq(req);
            });
        }
    }
}
