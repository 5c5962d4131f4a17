/*
 * Keeps one cached ad and one request queue per key built from type, position and name, shared
 * through the static slots map by every AdLoader created with the same arguments. Callers enqueue
 * a Loader plus either a listener or a CallbackListener. processQueue serves the head request from
 * the cached ad when one is present, or else starts a single load through the Loader and waits for
 * its LoadCallback. That callback's handlers clear the busy flag and call drain to serve the next
 * request. getSlot drops cached ads older than 3,000,000 ms, and isReady and peekAd report on the
 * cache without touching the queue.
 */
package app.ads4;

import java.util.LinkedList;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import app.sdk.core.ads.model.EcpmResult;

import app.ads2.AdEcpmUtils;
import app.ads2.Logger;
import codec.StringDecoder;

/**
 * 通用广告加载器管理类
 * 提供广告请求的排队管理和结果分发功能
 */
public class AdLoader<TAd, TListener> {

    public static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Static and keyed by the formatted type/pos/name string, so separate AdLoader instances with
     * the same arguments share one slot, its queue and its cached ad; only the constructor adds
     * entries, and nothing here removes them.
     */
    private static Map<String, CachedSlot<?>> slots = new ConcurrentHashMap<>();

    private final String key;

    /**
     * Set only by pause and never cleared; it belongs to the instance, not the slot, and it only
     * stops the refill load that processQueue starts after handing out a cached ad.
     */
    private boolean paused;

    /**
     * Lets the anonymous LoadCallback handlers re-run processQueue after a load finishes, so the
     * next queued request is served.
     */
    public static void drain(AdLoader<?, ?> repo) {
        repo.processQueue();
    }

    /**
     * True only when the slot holds an ad loaded less than 2,997,000 ms ago (3,000,000 minus the
     * 3000 margin); unlike getSlot it never clears a stale ad, and it returns false for a key with
     * no slot.
     */
    public static boolean isReady(String type, int pos, String name) {
        String k = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), type, pos, name);
        if (slots.containsKey(k)) {
            CachedSlot<?> slot = slots.get(k);
            if (slot != null && slot.getAd() != null && !isExpired(slot.getLoadedAt(), 3000)) {
                return true;
            }
        }

        return false;
    }

    /**
     * 获取指定位置的广告信息
     */
    public static EcpmResult peekAd(String type, int pos, String name) {
        // Returns EcpmResult(true, best eCPM) only when the cached ad passes the same 2,997,000 ms
        // rule as isReady and is a ValueHolder; an unknown key, an empty or old slot, or a
        // non-ValueHolder ad all yield EcpmResult(false, null).
        String k = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), type, pos, name);
        EcpmResult ecpmResult = null;
        if (slots.containsKey(k)) {
            CachedSlot<?> slot = slots.get(k);
            if (slot != null && slot.getAd() != null) {
                if (!isExpired(slot.getLoadedAt(), 3000) && slot.getAd() instanceof ValueHolder) {
                    String ecpm = AdEcpmUtils.getBestEcpmOfWrapper((ValueHolder) slot.getAd());
                    ecpmResult = new EcpmResult(true, ecpm);
                }
            }
        }
        return ecpmResult != null ? ecpmResult : new EcpmResult(false, null);
    }

    public static String keyOf(AdLoader<?, ?> repo) {
        return repo.key;
    }

    /**
     * 检查是否已过期
     */
    private static boolean isExpired(long time, int defaultFillTime) {
        // Expired once elapsed time exceeds 3,000,000 ms minus the margin: with a margin of 3000,
        // an ad loaded 2,998,000 ms ago is expired, while with a margin of 0 (isStale) it stays
        // valid until 3,000,000 ms.
        return System.currentTimeMillis() - time > 3000000 - defaultFillTime;
    }

    /**
     * 广告加载器接口
     * 定义了广告加载、成功报告和错误报告的标准接口
     */
    public interface Loader<TAd, TListener> {
        /**
         * The implementation must eventually call onLoaded or error, because only those clear the
         * slot's busy flag and drain the queue; until then, later requests for the key stay
         * queued.
         */
        void load(LoadCallback<TAd> callback);

        /**
         * Receives an ad that processQueue has already removed from the slot, so each cached ad
         * reaches one listener request.
         */
        void reportSuccess(TAd ad, TListener listener);

        /**
         * Called for failed loads of listener requests; the code is -1 when ApiConfig.isInvalid
         * rejects the loaded ad.
         */
        void reportError(int code, String message, TListener listener);
    }

    /**
     * 加载回调接口
     * 定义了广告加载过程中的回调方法
     */
    public interface LoadCallback<TAd> {
        /**
         * processQueue's handlers do not read the key argument; they log keyOf(AdLoader.this)
         * instead.
         */
        void onLoaded(String key, TAd ad);

        void error(int code, String message);
    }

    /**
     * 广告槽位类
     * 用于存储和管理特定位置的广告信息
     */
    public static class CachedSlot<TAd> {
        /**
         * True while a load started by processQueue is in flight; a request that finds no cached
         * ad while this is set goes back to the queue head and waits for that load's callback to
         * drain.
         */
        private boolean busy;

        /**
         * Null when empty; getSlot clears it when stale, and processQueue clears it when handing
         * it to a listener request.
         */
        private TAd ad;

        /**
         * Set to the creation time by the constructor and refreshed on each accepted load; the
         * 3,000,000 ms lifetime counts from here.
         */
        private long loadedAt;

        /**
         * FIFO of pending requests served from the head; addFirst puts a request back in front
         * when it cannot be served yet, so order is kept.
         */
        private final LinkedList<PendingRequest> queue;

        public CachedSlot(TAd ad, long loadedAt) {
            this.ad = ad;
            this.loadedAt = loadedAt;
            this.busy = false;
            this.queue = new LinkedList<>();
        }

        public TAd getAd() {
            return ad;
        }

        public void setAd(TAd ad) {
            this.ad = ad;
        }

        public long getLoadedAt() {
            return loadedAt;
        }

        public void setLoadedAt(long loadedAt) {
            this.loadedAt = loadedAt;
        }

        public void setBusy(boolean busy) {
            this.busy = busy;
        }
    }

    public static class PendingRequest {
        /**
         * Holds either the TListener given to enqueue or a CallbackListener from
         * enqueueWithCallback; processQueue branches on instanceof CallbackListener to choose how
         * to report.
         */
        private final Object payload;
        private final Loader loader;

        public PendingRequest(Loader loader, Object payload) {
            this.payload = payload;
            this.loader = loader;
        }
    }

    /**
     * Uses a zero margin, so getSlot discards an ad only after the full 3,000,000 ms, while
     * isReady and peekAd treat it as expired 3000 ms earlier.
     */
    private static boolean isStale(long loadedAt) {
        return isExpired(loadedAt, 0);
    }

    /**
     * 构造函数
     * 初始化广告加载器实例
     */
    public AdLoader(String type, int pos, String name) {
        // Uses the same format call as isReady and peekAd, so all three agree on the slot key.
        this.key = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), type, pos, name);
        this.paused = false;

        // Locking the map makes check-then-put atomic among constructors, so a second AdLoader
        // with the same key reuses the existing slot, with any cached ad and queued requests,
        // instead of replacing it.
        synchronized (slots) {
            if (!slots.containsKey(key)) {
                slots.put(key, new CachedSlot<TAd>(null, System.currentTimeMillis()));
            }
        }
    }

    /**
     * A listener request consumes a cached ad through reportSuccess; processing starts at once and
     * can finish within this call when an ad is cached.
     */
    public void enqueue(Loader<TAd, TListener> loader, TListener listener) {
        PendingRequest request = new PendingRequest(loader, listener);
        CachedSlot<?> slot = getSlot(key);
        slot.queue.addLast(request);
        processQueue();
    }

    /**
     * A CallbackListener request only gets onSuccess or onError and leaves any ad in the cache for
     * later listener requests.
     */
    public void enqueueWithCallback(Loader<TAd, TListener> loader, CallbackListener callback) {
        PendingRequest request = new PendingRequest(loader, callback);
        CachedSlot<?> slot = getSlot(key);
        slot.queue.addLast(request);
        processQueue();
    }

    /**
     * 暂停广告加载
     */
    public void pause() {
        this.paused = true;
    }

    /**
     * Requires the slot to exist, which the constructor ensures for this.key; for an absent key
     * slots.get returns null and synchronized throws NullPointerException. It clears an ad older
     * than 3,000,000 ms, so each processQueue pass sees a fresh or empty cache.
     */
    private CachedSlot<TAd> getSlot(String key) {
        @SuppressWarnings("unchecked") CachedSlot<TAd> slot = (CachedSlot<TAd>) slots.get(key);
        synchronized (slot) {
            if (isStale(slot.getLoadedAt())) {
                slot.ad = null;
            }
            return slot;
        }
    }

    /**
     * Handles one request per call and moves on by recursion, either directly or through drain
     * from load callbacks; each branch below either re-queues and returns, or leads to another
     * processQueue call.
     */
    private void processQueue() {
        CachedSlot<TAd> slot = getSlot(key);
        Logger.info(logTag, String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), key,
                StringDecoder.decode(new byte[]{}, new byte[]{})));

        if (slot.queue.size() == 0) {
            Logger.info(logTag, String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), key,
                    StringDecoder.decode(new byte[]{}, new byte[]{})));
            return;
        }

        final PendingRequest pendingRequest;
        pendingRequest = slot.queue.removeFirst();
        if (pendingRequest == null) return;

        if (slot.getAd() != null) {
            // Answers CallbackListener requests without taking the ad, so one cached ad can
            // satisfy several of them and still reach a later listener request.
            if (pendingRequest.payload instanceof CallbackListener) {
                Logger.info(logTag, String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), key,
                        StringDecoder.decode(new byte[]{}, new byte[]{})));
                ((CallbackListener) pendingRequest.payload).onSuccess();
                processQueue();
                return;
            }
            Logger.info(logTag, String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), key,
                    StringDecoder.decode(new byte[]{}, new byte[]{})));

            TAd cachedAd;
            // Takes and clears under the slot lock so one cached ad goes to one listener request.
            synchronized (slot) {
                cachedAd = slot.getAd();
                slot.setAd(null);
            }

            // If another pass took the ad between the check above and this lock, the request goes
            // back to the head and the pass ends without loading.
            if (cachedAd == null) {
                slot.queue.addFirst(pendingRequest);
                return;
            }

            //noinspection unchecked
            pendingRequest.loader.reportSuccess(cachedAd, pendingRequest.payload);

            Logger.info(logTag, String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), key,
                    StringDecoder.decode(new byte[]{}, new byte[]{})));

            // While paused, no refill starts; the queue keeps being walked, and with the cache now
            // empty the next request falls into the load path below, which does not check paused.
            if (paused) {
                processQueue();
                return;
            }

            // Refills after handing out the ad; no request is tied to this load, so an accepted ad
            // is only cached before draining, and an error is only logged.
            slot.setBusy(true);

            pendingRequest.loader.load(new LoadCallback<TAd>() {
                @Override
                public void onLoaded(String key, TAd ad) {
                    slot.setBusy(false);
                    // A rejected refill ad is neither cached nor reported; the queue is drained
                    // anyway so waiting requests start their own load.
                    if (ApiConfig.isInvalid(ad)) {
                        Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), AdLoader.keyOf(AdLoader.this),
                                StringDecoder.decode(new byte[]{}, new byte[]{}),
                                StringDecoder.decode(new byte[]{}, new byte[]{})));
                        drain(AdLoader.this);
                        return;
                    }
                    slot.setAd(ad);
                    slot.setLoadedAt(System.currentTimeMillis());
                    Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), keyOf(AdLoader.this),
                            StringDecoder.decode(new byte[]{}, new byte[]{})));
                    drain(AdLoader.this);
                }

                @Override
                public void error(int code, String message) {
                    slot.setBusy(false);
                    Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), keyOf(AdLoader.this),
                            StringDecoder.decode(new byte[]{}, new byte[]{}), message));
                    drain(AdLoader.this);
                }
            });
            return;
        }

        // No cached ad: only one load runs per slot, so the busy check and set happen together
        // under the slot lock.
        synchronized (slot) {
            if (slot.busy) {
                // Puts the request back at the head; the running load's callback calls drain,
                // which retries it.
                slot.queue.addFirst(pendingRequest);
                Logger.info(logTag, String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), key,
                        StringDecoder.decode(new byte[]{}, new byte[]{})));
                return;
            }
            slot.setBusy(true);
        }
        Logger.info(logTag, String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), key,
                StringDecoder.decode(new byte[]{}, new byte[]{})));

        pendingRequest.loader.load(new LoadCallback<TAd>() {
            @Override
            public void onLoaded(String key, TAd ad) {
                slot.setBusy(false);
                // An ad rejected by ApiConfig.isInvalid is reported to this request as error code
                // -1 and is not cached.
                if (ApiConfig.isInvalid(ad)) {
                    String error = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), keyOf(AdLoader.this),
                            StringDecoder.decode(new byte[]{}, new byte[]{}),
                            StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (pendingRequest.payload instanceof CallbackListener) {
                        ((CallbackListener) pendingRequest.payload).onError(-1, error);
                    } else {
                        pendingRequest.loader.reportError(-1, error, pendingRequest.payload);
                    }
                    Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), error);
                    drain(AdLoader.this);
                    return;
                }
                slot.setAd(ad);
                slot.setLoadedAt(System.currentTimeMillis());

                // A CallbackListener gets success and the ad stays cached; a listener request goes
                // back to the head, so the drain below enters the cached-ad branch, hands it this
                // ad via reportSuccess and starts a refill.
                if (pendingRequest.payload instanceof CallbackListener) {
                    ((CallbackListener) pendingRequest.payload).onSuccess();
                } else {
                    slot.queue.addFirst(pendingRequest);
                }

                Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), keyOf(AdLoader.this),
                        StringDecoder.decode(new byte[]{}, new byte[]{})));
                drain(AdLoader.this);
            }

            @Override
            public void error(int code, String message) {
                slot.setBusy(false);
                // A load failure is reported to this request only; drain then moves on, so each
                // following request gets its own load attempt.
                if (pendingRequest.payload instanceof CallbackListener) {
                    ((CallbackListener) pendingRequest.payload).onError(code, message);
                } else {
                    pendingRequest.loader.reportError(code, message, pendingRequest.payload);
                }
                Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), keyOf(AdLoader.this),
                        StringDecoder.decode(new byte[]{}, new byte[]{}), message));
                drain(AdLoader.this);
            }
        });
    }
}
