/*
 * Supplies the app's remote configuration JSON through a singleton that checks three sources in
 * turn: the in-memory copy, an MMKV-stored copy whose timestamp is still in the future, and a POST
 * request. Callers that arrive while no valid copy exists are queued, and all of them receive the
 * result when that single request finishes. The queue then empties and the in-flight flag drops. A
 * non-empty response becomes the memory copy and is written to MMKV, with a timestamp stamped in
 * if it has none. fetchConfig and loadConfig differ only in where the request path comes from.
 */
package app.config6;

import android.text.TextUtils;

import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.List;

import codec.StringDecoder;
import app.config4.WalletUrls;
import app.home.pager.net.HttpRequest;
import app.sdk.init.QfqSdkManager;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 远程配置管理器：单例，负责拉取和缓存应用远程配置。
 * 对外提供 fetchConfig 和 loadConfig 两种加载接口，内部统一编排：
 * 优先内存 → 磁盘缓存 → 网络请求。
 */
@Deprecated
public class RemoteConfig {

    /**
     * Created eagerly at class load, so getInstance never returns null.
     */
    private static final RemoteConfig instance = new RemoteConfig();

    /** 内存缓存的配置对象 */
    private JSONObject cachedConfig;
    /** 当前是否有请求在飞行中，避免重复请求 */
    private boolean requesting;
    /** 配置拉取完成后的回调列表，每次回调后清空 */
    private final List<ConfigCallback> callbacks;

    private RemoteConfig() {
        callbacks = new ArrayList<>();
    }

    public static RemoteConfig getInstance() {
        return instance;
    }

    /**
     * Same steps as loadConfig, except that the caller's url is the second argument to
     * HttpRequest.ofPost. A null callback skips delivery and queuing, yet it can still start a
     * request.
     */
    public void fetchConfig(String url, ConfigCallback callback) {
        if (isValid(cachedConfig)) {
            if (callback != null) {
                callback.onConfigLoaded(cachedConfig);
            }
            return;
        }
        // The disk copy is used only when isValid accepts it, and it goes to this caller without
        // being stored in cachedConfig.
        JSONObject cachedJson = readCache();
        if (cachedJson != null) {
            if (callback != null) {
                callback.onConfigLoaded(cachedJson);
            }
            return;
        }
        // Queuing happens before the requesting check, so a caller arriving mid-flight is still
        // served by the running request. A callback already queued, as judged by equals, is not
        // added twice.
        if (callback != null) {
            if (callbacks.contains(callback)) {
                return;
            }
            callbacks.add(callback);
        }
        if (requesting) {
            return;
        }
        // The flag is set before the request goes out, so repeat calls until onFinish only queue
        // their callbacks.
        requesting = true;
        HttpRequest.ofPost(WalletUrls.getDetailUrl(), url)
                .addParam(StringDecoder.decode(new byte[]{}, new byte[]{}), QfqSdkManager.getInstance().getSession().getChannel())
                .execute(new HttpRequest.ResponseCallback<JSONObject>(JSONObject.class) {
                    @Override
                    public void onSuccess(JSONObject payload) {
                        // Null or empty payloads leave cachedConfig unchanged, so queued callbacks
                        // then receive the previous value, which may be null or expired.
                        if (payload != null && payload.length() > 0) {
                            cachedConfig = payload;
                            // writeCache puts its timestamp into this same object, so cachedConfig
                            // carries the stamped value as well.
                            writeCache(payload);
                        }
                    }

                    @Override
                    public void onFinish(boolean success) {
                        super.onFinish(success);
                        // Delivery happens in onFinish rather than onSuccess, so queued callbacks
                        // are answered with whatever cachedConfig holds, whatever the success flag
                        // is.
                        for (ConfigCallback cb : callbacks) {
                            cb.onConfigLoaded(cachedConfig);
                        }
                        // Clearing the queue and resetting the flag lets the next cache miss start
                        // a new request with a fresh queue.
                        callbacks.clear();
                        requesting = false;
                    }
                });
    }

    /**
     * 加载配置：优先内存 → 磁盘缓存 → 网络请求。
     * 自动管理请求状态和回调队列，避免重复请求。
     */
    public void loadConfig(ConfigCallback callback) {
        // The request path comes from a decoded string; apart from that, the steps match
        // fetchConfig.
        String requestUrl = StringDecoder.decode(new byte[]{}, new byte[]{});

        if (isValid(cachedConfig)) {
            if (callback != null) {
                callback.onConfigLoaded(cachedConfig);
            }
            return;
        }
        JSONObject cachedJson = readCache();
        if (cachedJson != null) {
            if (callback != null) {
                callback.onConfigLoaded(cachedJson);
            }
            return;
        }
        if (callback != null) {
            if (callbacks.contains(callback)) {
                return;
            }
            callbacks.add(callback);
        }
        if (requesting) {
            return;
        }
        requesting = true;
        HttpRequest.ofPost(WalletUrls.getDetailUrl(), requestUrl)
                .addParam(StringDecoder.decode(new byte[]{}, new byte[]{}), QfqSdkManager.getInstance().getSession().getChannel())
                .execute(new HttpRequest.ResponseCallback<JSONObject>(JSONObject.class) {
                    @Override
                    public void onSuccess(JSONObject payload) {
                        if (payload != null && payload.length() > 0) {
                            cachedConfig = payload;
                            writeCache(payload);
                        }
                    }

                    @Override
                    public void onFinish(boolean success) {
                        super.onFinish(success);
                        for (ConfigCallback cb : callbacks) {
                            cb.onConfigLoaded(cachedConfig);
                        }
                        callbacks.clear();
                        requesting = false;
                    }
                });
    }

    /** 校验配置是否有效：非空且未过期 */
    private boolean isValid(JSONObject config) {
        // Null or empty objects are rejected before the timestamp is read.
        if (config == null || config.length() <= 0) {
            return false;
        }
        // optLong yields 0 when the key is absent or unparseable, so a config without a timestamp
        // counts as expired.
        long expireTime = config.optLong(StringDecoder.decode(new byte[]{}, new byte[]{}));
        return expireTime > System.currentTimeMillis();
    }

    /**
     * 写入磁盘缓存。
     * 如 JSON 中未指定过期时间，默认缓存 12 小时。
     */
    private void writeCache(JSONObject config) {
        try {
            // A missing or non-positive timestamp is replaced with now plus 43,200,000 ms (12 ×
            // 3600 × 1000). A positive one is kept even if it is already past, and readCache will
            // then reject it.
            long expireTime = config.optLong(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (expireTime <= 0) {
                // 默认 12 小时过期
                expireTime = System.currentTimeMillis() + 12L * 3600L * 1000L;
            }
            config.put(StringDecoder.decode(new byte[]{}, new byte[]{}), expireTime);
        } catch (JSONException e) {
            // If put throws, the config is still written below, only without the stamp.
            e.printStackTrace();
        }
        // Stored as its JSON string under a decoded MMKV key, which readCache parses back.
        MMKV.defaultMMKV().encode(StringDecoder.decode(new byte[]{}, new byte[]{}), config.toString());
    }

    /** 清除内存和磁盘缓存 */
    public void clearCache() {
        // Leaves requesting and the callback queue untouched, so a request already in flight will
        // still refill both caches.
        cachedConfig = null;
        MMKV.defaultMMKV().removeValueForKey(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /** 读取磁盘缓存并校验有效性，无效时返回 null */
    public synchronized JSONObject readCache() {
        // decodeString gives null for an absent key, and TextUtils.isEmpty treats that like an
        // empty string. Unparsable or expired content also ends in null.
        String json = MMKV.defaultMMKV().decodeString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (!TextUtils.isEmpty(json)) {
            try {
                JSONObject config = new JSONObject(json);
                if (isValid(config)) {
                    return config;
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return null;
    }
}
