/*
 * Caches a RemoteConfig in memory and hands it to ConfigCallback listeners, backed by the
 * persisted cache and remote loader of the app.config6.RemoteConfig singleton. requestConfig first
 * asks fetchConfig, which reuses the held config until its expiredAt time and otherwise rereads
 * the cache. If that yields a config, the callback is answered at once. If not, the callback waits
 * in the shared listeners list and, when no load is running, one remote load starts. When that
 * load completes it sets config, notifies every waiting listener, and resets loading. Any config
 * obtained, from cache or remote, also updates the splash max timeout.
 */
package app.config3;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import app.config.RemoteConfig;
import codec.StringDecoder;
import app.splash.SplashAdManager;
import app.splash.SplashConfig;

import org.json.JSONObject;

import vch.qqf.common.utils.QfqStringUtil;

/**
 * 配置管理类
 * 负责管理远程配置的获取和缓存
 */
public class ConfigManager {

    /**
     * 配置缓存
     */
    private static volatile RemoteConfig config;
    
    /**
     * 是否正在加载配置
     */
    private static boolean loading;
    
    /**
     * 配置加载监听器列表
     */
    private static final List<ConfigCallback> listeners = new ArrayList<>();

    /**
     * 请求配置
     * @param callback 配置回调
     */
    public static void requestConfig(ConfigCallback callback) {
        // fetchConfig is synchronized and returns either the held config, if still before its
        // expiredAt time, or whatever the cache read produced; non-null means no network request
        // is made.
        RemoteConfig config = fetchConfig();
        // 获取缓存的配置
        if (config != null) {
            logEvent("", "", true);
            // 有缓存的配置
            if (callback != null) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
                callback.onConfigLoaded(config);
            }
            logEvent("", "", true);
            return;
        }
        // 没有缓存的配置
        if (callback != null) {
            // A callback still in the list has joined a load that has not finished, so returning
            // here stops it being queued and notified twice.
            if (listeners.contains(callback)) {
                logEvent("", "", true);
                return;
            }
            // A null callback, as from refreshConfig, is never queued but can still start the load
            // below.
            listeners.add(callback);
        }
        logEvent("", "", true);

        // Only one remote load runs at a time; later callers just wait in listeners to be notified
        // by the running one.
        if (loading) {
            // 正在加载配置
            return;
        }
        // 开始加载配置
        loading = true;
        logEvent("", "", false);
        // A null JSON or a parse giving null falls back to an empty RemoteConfig, so listeners
        // never receive null.
        app.config6.RemoteConfig.getInstance().loadConfig(configJson -> {
            // 远程配置请求回调
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            logEvent("", "", true);
            // 配置加载完成
            ConfigManager.config = configJson != null ? QfqStringUtil.fromJson(configJson.toString(), RemoteConfig.class) : null;
            if (ConfigManager.config == null) {
                // 配置加载失败
                ConfigManager.config = new RemoteConfig();
            }
            // 通知监听器
            for (ConfigCallback listener : listeners) {
                // Listeners run in the order they were added; the list is cleared and loading
                // reset only after all of them and applySplashTimeout have run.
                logEvent("", "", true);
                listener.onConfigLoaded(ConfigManager.config);
            }
            applySplashTimeout();
            // 清空监听器列表
            listeners.clear();
            // 加载完成
            loading = false;
            logEvent("", "", true);
        });
        logEvent("", "", false);
    }

    /**
     * 获取用户标签锚点
     * @return 用户标签锚点
     */
    public static String getUserLabelAnchor() {
        // 检查配置是否存在且用户标签锚点不为空
        if (config != null && !TextUtils.isEmpty(config.getUserLabelAnchor())) {
            // 返回用户标签锚点
            return config.getUserLabelAnchor();
        }
        // 默认
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * 请求配置
     */
    private static synchronized RemoteConfig fetchConfig() {
        // 检查配置是否存在且未过期
        if (config == null || config.getExpiredAt() <= System.currentTimeMillis()) {
            // expiredAt is compared with currentTimeMillis, so a config whose expiredAt equals now
            // already counts as expired and is reread.
            logEvent("", "", true);
            JSONObject configJson = app.config6.RemoteConfig.getInstance().readCache();
            // A missing cache sets config to null, which makes requestConfig fall through to a
            // remote load.
            config = configJson == null ? null : QfqStringUtil.fromJson(configJson.toString(), RemoteConfig.class);
        }
        // 检查配置是否存在
        if (config != null) {
            logEvent("", "", false);
            // Reapplied on each successful fetch so the splash setting follows the current config
            // even when it came from cache.
            applySplashTimeout();
        }
        return config;
    }

    /**
     * 刷新配置
     */
    public static void refreshConfig(){
        // This does not force a reload: with a usable config held, requestConfig returns without
        // loading, and with a load already running it just returns.
        requestConfig(null);
        logEvent("", "", false);
    }

    /**
     * 清除配置
      */
    public static void clearConfig() {
        // 清除配置
        config = null;
        // Clearing both the memory copy and the persisted cache makes the next fetchConfig find
        // nothing, so requestConfig goes remote.
        app.config6.RemoteConfig.getInstance().clearCache();
        logEvent("", "", true);
    }

    private static void applySplashTimeout() {
        if (config == null) {
            return;
        }
        logEvent("", "", true);
        SplashConfig splashConfig = SplashAdManager.getInstance().getConfig();
        if (splashConfig == null) {
            splashConfig = new SplashConfig();
        }
        logEvent("", "", false);
        // The splash time is multiplied by 1000 before being set, e.g. 5 becomes 5000.
        splashConfig.setMaxTimeout(config.getSplash2Time() * 1000);
    }

    /**
     * Ignores its arguments and returns a fixed value; calling it has no other effect.
     */
    public static int logEvent(String tag, String message, boolean flag) {
        return 719413523;
    }

}
