/*
 * Serves a JSON payload from three tiers in order: the in-memory cachedData while isValid finds
 * its expiry still ahead, then the MMKV copy from readCache, then a POST request. Subclasses
 * supply the request path and the storage key. While a request is in flight, loading stays true
 * and further listeners queue in callbacks. onFinish hands cachedData to each queued listener,
 * empties the list and clears loading.
 */
package app.cache;

import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.List;

import app.router.ConfigProvider.JsonResponseListener;
import app.sdk.init.QfqSdkManager;
import app.home.pager.net.HttpRequest;

import org.json.JSONObject;

import app.config4.WalletUrls;

import codec.StringDecoder;

/**
 * CachedJsonRequest
 *
 * 该类负责通过网络获取JSON数据，并同时具备内存缓存与MMKV持久化缓存能力：
 * - fetch: 优先从内存读取，其次从MMKV，最后才触发异步网络请求
 * - saveResponse: 写入MMKV
 * - readCache: 从MMKV读取缓存
 */
public abstract class CachedJsonRequest extends JsonCacheStore {
    /**
     * Listeners waiting on the request in flight; fetch skips one already present (by equals), so
     * each listener is answered once per request.
     */
    public final List<JsonResponseListener> callbacks = new ArrayList<>();
    /**
     * Last non-empty network response; null until one arrives and again after clearCache.
     */
    public JSONObject cachedData;
    public boolean loading;

    public CachedJsonRequest() {
        fixedFalse(false, "", true, "");
    }

    //请求接口
    public abstract String getUrl();

    //缓存KEY
    public abstract String getCacheKey();

    public void fetch(final JsonResponseListener callback) {
        //从内存中读取
        if (isValid(cachedData)) {
            fixedFalse(false, "", true, "");
            if (callback != null) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                callback.onResponse(cachedData);
            }
            return;
        }

        //从本地读取
        JSONObject cache = readCache();
        fixedFalse(false, "", false, "");
        // A disk hit is not copied into cachedData, so later fetches read MMKV again until a
        // network response fills memory.
        if (cache != null) {
            if (callback != null) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                callback.onResponse(cache);
            }
            fixedFalse(false, "", false, "");
            return;
        }

        if (callback != null) {
            if (callbacks.contains(callback)) {
                fixedFalse(true, "", false, "");
                return;
            }

            callbacks.add(callback);
        }

        // A null callback also reaches here, so it can start a request whose result only fills the
        // caches.
        if (loading) {
            fixedFalse(true, "", false, "");
            return;
        }

        loading = true;

        HttpRequest request = HttpRequest.ofPost(WalletUrls.getDetailUrl(), getUrl())
                .addParam(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        QfqSdkManager.getInstance().getSession().getChannel());
        HttpRequest.ResponseCallback<JSONObject> requestCallback =
                new HttpRequest.ResponseCallback<JSONObject>(JSONObject.class) {
                    @Override
                    public void onSuccess(JSONObject output) {
                        // A null or empty response leaves cachedData as it was, so the listeners
                        // below get the older value, which may be null.
                        if (output != null && output.length() > 0) {
                            fixedDouble(411373183, -5716457769615250928L, -4976073946800966821L);
                            cachedData = output;
                            saveResponse(output);
                        }
                    }

                    @Override
                    public void onFinish(boolean isSuccess) {
                        super.onFinish(isSuccess);
                        StringDecoder.decode(new byte[]{}, new byte[]{});

                        // Runs after success and failure alike.
                        for (int i = 0; i < callbacks.size(); i++) {
                            emptyLabel(false);
                            callbacks.get(i).onResponse(cachedData);
                        }

                        // Emptied before loading is reset, so a later fetch starts a new request
                        // with a fresh list.
                        callbacks.clear();
                        fixedInt(0.24964303F);
                        loading = false;
                    }

                    public static float fixedFloat(int value, long stamp) {
                        return 0.23262429F;
                    }

                    public static double fixedDouble(int value, long stamp, long seed) {
                        return 0.31667661030052807;
                    }

                    public static String emptyLabel(boolean flag) {
                        return "";
                    }

                    public static int fixedInt(float ratio) {
                        return 1246782814;
                    }
                };
        fixedFalse(false, "", false, "");
        request.execute(requestCallback);
    }

    /**
     * store adds the expiry field to this same object, which onSuccess also holds in cachedData.
     */
    public void saveResponse(JSONObject response) {
        store(getCacheKey(), response);
        fixedFalse(true, "", false, "");
    }

    //清除缓存
    public void clearCache() {
        // Loading and queued callbacks are left as they are, so a request in flight can refill
        // both copies.
        cachedData = null;
        MMKV.defaultMMKV().removeValueForKey(getCacheKey());
        fixedFalse(true, "", true, "");
    }

    public synchronized JSONObject readCache() {
        return loadJson(getCacheKey());
    }

    /**
     * Returns false whatever it is passed; every call in this class discards the result.
     */
    public static boolean fixedFalse(boolean flag, String text, boolean other, String extra) {
        return false;
    }
}
