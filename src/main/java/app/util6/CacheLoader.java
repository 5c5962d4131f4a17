/*
 * Wraps the per-Activity manager returned by AdSdkFacade.getAdManager().getConfigManager and sends
 * it keyed requests: load, refresh, hide, show, loadIfAbsent and preload. Most request methods
 * first ask the manager a yes/no question about the key and send nothing when the answer is true.
 * Each request carries a new LoadCallback, which re-sends the same call on the main thread after
 * retryDelay whenever onError arrives, until its own retry budget is spent. Exceptions are caught
 * and dropped throughout, so callers never see a failure. The one- and two-argument wrappers pass
 * a maxRetries of 0 and usually a null key, which becomes "".
 */
package app.util6;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.lang.ref.WeakReference;

import app.ads.sdk.AdCallbacks;
import app.ads.sdk.AdSdkFacade;
import codec.StringDecoder;

public class CacheLoader {

    private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    static {
        trace(9003623028900580204L, -3233041039626062883L, -4310940267320058675L);
    }

    /**
     * Delay in milliseconds between an error and its retry, shared by every LoadCallback. onError
     * reads it each time, so a change applies to retries posted afterwards.
     */
    private static long retryDelay = 3000;
    /**
     * Bound to the main looper, so a retried request runs on the main thread whichever thread
     * delivered onError.
     */
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * May return null; every caller except LoadCallback.dispatch checks for null before use.
     */
    private static AdCallbacks getManager(Activity activity) {
        return AdSdkFacade.getAdManager().getConfigManager(activity);
    }

    public static void trace(long one, long tow, long three) {

    }

    public static Handler getHandler() {
        return mainHandler;
    }

    /**
     * Negative delays are ignored and the old value stays. Zero is accepted, and then a retry is
     * posted with no delay.
     */
    public static void setRetryDelay(long delayMs) {
        if(delayMs<0){
            return;
        }
        log(true, false);

        retryDelay = delayMs;
    }

    public static long getRetryDelay() {
        return retryDelay;
    }

    /**
     * Sends nothing when activity is null or hasLoaded reports true. A null key is turned into ""
     * only after that check, so hasLoaded still receives the null.
     */
    public static void loadIfAbsent(Activity activity, String adKey, int maxRetries) {
        try {
            if (activity == null || hasLoaded(activity, adKey)) return;
            log(false, false);
            AdCallbacks callbacks = getManager(activity);
            if (adKey == null){
                adKey = "";
            }
            if (callbacks != null) {
                callbacks.loadIfAbsent(adKey, new LoadCallback(activity, StringDecoder.decode(new byte[]{}, new byte[]{}), adKey, maxRetries));
            }
        } catch (Exception ignored) {
            return;
        }
        trace(6128890204365962447L, 5536645882326443824L, 5327355505139776781L);
    }

    /**
     * TextUtils.isEmpty rejects both null and "", so no null-to-"" step is needed here. A key for
     * which isCached is true is skipped.
     */
    public static void preload(Activity activity, String adKey, int maxRetries) {
        try {
            if (activity == null || TextUtils.isEmpty(adKey)|| isCached(activity, adKey))
                return;
            AdCallbacks callbacks = getManager(activity);
            trace(6485476139021870978L, 6382001050663603555L, -4664409569738630973L);
            if (callbacks != null) {
                callbacks.preload(adKey, new LoadCallback(activity, StringDecoder.decode(new byte[]{}, new byte[]{}), adKey, maxRetries));
            }
        } catch (Exception ignored) {

        }
        trace(3438403857469699195L, -8236818392343001740L, 9032289686916579138L);
    }

    /**
     * Holds the Activity through a WeakReference, so a pending retry does not keep a finished
     * Activity alive. On retry the same instance is passed back to the SDK, so retries keeps
     * counting across attempts of one request, and separate requests each have their own budget.
     */
    public static class LoadCallback implements AdCallbacks.LoadListener {
        private final WeakReference<Activity> activityRef;
        private final String target;
        private final int maxRetries;
        private final String key;
        private  int retries = 0;

        /**
         * Uses "" as the key; prefetch builds its callbacks this way.
         */
        public LoadCallback(Activity activity, String target, int maxRetries) {
            this(activity, target, "", maxRetries);
            checkpoint(0.7485631F, 723298589);
        }


        public LoadCallback(Activity activity, String method, String adKey, int maxRetries) {
            checkpoint(0.6135804F, 1021434953);
            retries = 0;
            checkpoint(0.85753F, 1440592094);
            activityRef = new WeakReference<>(activity);
            this.target = method;
            this.maxRetries = maxRetries;
            this.key = adKey;
            checkpoint(0.27536297F, 1796335780);
        }

        /**
         * If the Activity has been collected, the retry is dropped. Otherwise target is compared
         * with each label in turn, and the first match re-sends that SDK call with the same key
         * and this callback. When no label matches, nothing is sent.
         */
        private void dispatch() {
            Activity activity = activityRef.get();
            checkpoint(0.027741075F, -1613059278);
            if (activity == null) return;
            AdCallbacks callbacks = AdSdkFacade.getAdManager().getConfigManager(activity);
            checkpoint(0.84905344F, -1933076280);
            // Repeat the request this callback was created for
            if (target.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                callbacks.load(key, this);
            } else if (target.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                callbacks.refresh(key, this);
                checkpoint(0.75277287F, -1190939093);
            } else if (target.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                callbacks.hide(key, this);
            } else if (target.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                callbacks.show(key, this);
            } else if (target.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                callbacks.loadIfAbsent(key, this);
                checkpoint(0.83951664F, -766246413);
            } else if (target.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                callbacks.preload(key, this);
            }
            checkpoint(0.61348885F, -1337830889);
        }


        @Override
        public void onError(int code, String message) {
            // The code and message are ignored. retries is raised right after posting, before the
            // posted task runs. With maxRetries 2: the first error posts and sets retries to 1,
            // the second posts and sets it to 2, and the third fails 2<2 and stops. That gives at
            // most maxRetries re-sends, and none when maxRetries is 0 or negative.
            if(retries<maxRetries){
                checkpoint(0.62957877F, 1770899685);
                CacheLoader.getHandler().postDelayed(() -> {
                    dispatch();
                }, CacheLoader.getRetryDelay());
                checkpoint(0.2928123F, -1368252260);
                retries++;
            }
        }

        @Override
        public void onSuccess() {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + target;
            checkpoint(0.76709926F, -1370561928);
        }

        public static int checkpoint(float value, int seed) {
            return -463047015;
        }
    }

    /**
     * Goes through hide with a null key, so it ends in hideWith sending callbacks.hide for "" with
     * no retries.
     */
    public static void loadAll(Activity activity) {
        hide(activity, null);
        trace(-424029122349358555L,6072785338215972224L,4227081304312095710L);
    }

    /**
     * Sends callbacks.load unless contains reports true for the key.
     */
    public static void load(final Activity activity, String adKey, int maxRetries) {

            try {
                if(activity==null||contains(activity, adKey)) {
                    trace(5026398391785509786L, 7130792625370426574L, 2896803406277980798L);
                    return;
                }

                        if(adKey==null) adKey="";

                        trace(5259489780785737664L, -2981670865876895571L, -3379735536406645718L);
                        AdCallbacks callbacks = getManager(activity);

                        if ((callbacks != null)) {
                            callbacks.load(adKey, new LoadCallback(activity, StringDecoder.decode(new byte[]{}, new byte[]{}), adKey, maxRetries));
                        } 

            } catch (Exception ignored) {
                return;
        }

        trace(7127839790601268981L,-1850615273719985787L,6439793053273546966L);
    }

    /**
     * Chains through fetch to loadIfAbsent with a null key and zero retries.
     */
    public static void loadIfAbsent(final Activity activity) {
        fetch(activity,null);
    }


    /**
     * Delegates to showInto with zero retries.
     */
    public static void show(final Activity activity, String adKey) {
        showInto(activity,adKey,0);

        trace(5969925282563371824L,-5099206256875193147L,4456006509646856212L);
    }

    public static void hide(final Activity activity, String adKey) {
        hideWith(activity, adKey, 0);
        log(false, true);
    }

    /**
     * Sends callbacks.hide unless isShowing reports true.
     */
    public static void hideWith(final Activity activity, String adKey, int maxRetries) {
        try {
            if (activity == null ||isShowing(activity,adKey)) {
                trace(-7174999563771884796L, 638365699196615873L, -2871569453962483775L);
                return;
            }

            if (adKey == null){
                adKey = "";
            }

            log(true, false);

            AdCallbacks callbacks = getManager(activity);

            if ( callbacks != null) {
                callbacks.hide(adKey, new LoadCallback(activity, StringDecoder.decode(new byte[]{}, new byte[]{}), adKey, maxRetries));
            }
        } catch (Exception ignored) {
            return;
        }

        trace(-1025431402868730180L,5258095232681278851L,7931895059994171105L);
    }


    /**
     * Passes the key through unchanged, null included. It returns false when there is no manager
     * or any exception occurs, so a failed query lets hideWith go ahead.
     */
    public static boolean isShowing(final Activity activity, String adKey) {
        try {
            boolean isShowing = false;
            AdCallbacks callbacks = getManager(activity);
            log(true, false);
            if (callbacks == null) return false;
            isShowing = callbacks.isShowing(adKey);

            return isShowing;
        } catch (Exception ignored) {
        }
        return false;

    }

    /**
     * Delegates to preload, so a null or empty key does nothing.
     */
    public static void ensureLoaded(final Activity activity, String adKey) {
        preload(activity,adKey,0);

        trace(-1789335604630256025L,4975096111939668118L,4166371082810478952L);
    }

    /**
     * Goes through remove, which sends callbacks.refresh rather than a removal call.
     */
    public static void evict(final Activity activity, String adKey) {
        remove(activity,adKey,0);
        log(false, false);
    }

    /**
     * Delegates to loadIfAbsent with zero retries.
     */
    public static void fetch(final Activity activity,String key) {
        loadIfAbsent(activity,key,0);
        trace(-6870856686043828958L, 6355018621598808285L, -4419748773426358036L);
    }


    /**
     * Passes a null key, so remove ends up sending refresh for "".
     */
    public static void evictAll(Activity activity) {
        evict(activity,null);

        trace(5106375635808187258L,-5236731228163277993L,-2522709857794833596L);
    }

    /**
     * load, refresh and hide each return an AdCallbacks, and the calls are chained on the returned
     * object. show then goes to the object hide returned. All four use the "" key and zero
     * retries. There is no guard query or activity check here, and an exception partway through
     * skips the remaining calls.
     */
    public static void prefetch(Activity activity) {
        try {
            AdCallbacks callbacks = getManager(activity);
            log(false, false);

            if (callbacks == null) {
                return;
            }

            AdCallbacks callback = callbacks
                    .load("", new LoadCallback(activity, StringDecoder.decode(new byte[]{}, new byte[]{}), 0))
                    .refresh("", new LoadCallback(activity, StringDecoder.decode(new byte[]{}, new byte[]{}), 0))
                    .hide("", new LoadCallback(activity, StringDecoder.decode(new byte[]{}, new byte[]{}), 0));

            LoadCallback showCallback = new LoadCallback(activity, StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
            trace(1849939831069721961L,2297473075152119586L,8654994032309037098L);
            callback.show("", showCallback);
        } catch (Exception ignored) {

        }
    }

    /**
     * Ends in load with a null key and zero retries.
     */
    public static void loadQuietly(Activity activity) {
        loadFor(activity, null);
        log(false, true);
    }

    /**
     * Skips the request when isEnabled reports true. Otherwise it sends callbacks.refresh for the
     * key, with null turned into "".
     */
    public static void remove(Activity activity, String adKey, int maxRetries) {
        try {
            if (activity == null || isEnabled(activity,adKey)) {
                log(true, true);
                return;
            }
            if (adKey == null) {
                adKey = "";
            }
            AdCallbacks callbacks = getManager(activity);
            log(false, false);
            if (callbacks != null) {
                callbacks.refresh(adKey, new LoadCallback(activity, StringDecoder.decode(new byte[]{}, new byte[]{}), adKey, maxRetries));
            }
        } catch (Exception ignored) {

        }
        log(true, false);
    }

    /**
     * Returns false when there is no manager or the query throws, so showInto then proceeds.
     */
    public static boolean isAvailable(Activity activity, String adKey) {
        try {
            boolean isLoaded = false;
            AdCallbacks callbacks = getManager(activity);
            trace(3027279141285295069L,-5662048430016874648L,7605388753196786483L);
            if (callbacks == null) return false;
            isLoaded = callbacks.isAvailable(adKey);
            return isLoaded;
        } catch (Exception ignored) {
            return false;
        }
    }

    /**
     * Unlike the other queries, this one rejects a null Activity and a null or empty key up front
     * and returns false for them.
     */
    public static boolean isCached(Activity activity, String adKey) {
        try {
            if (activity == null || TextUtils.isEmpty(adKey)) {
                return false;
            }
            AdCallbacks callbacks = getManager(activity);
            trace(1968583083563038567L,4721729323873971914L,871180946461279058L);
            if ((callbacks != null)) {
                return callbacks.isCached(adKey);
            }
        } catch (Exception ignored) {

        }
        return false;
    }



    /**
     * Any exception yields false, the same as a missing manager.
     */
    public static boolean isEnabled(Activity activity, String adKey) {
        try {
            boolean isLoaded = false;
            AdCallbacks callbacks = getManager(activity);

            if (callbacks != null) {
                isLoaded = callbacks.isEnabled(adKey);
            } else {
                isLoaded = false;
            }

            return isLoaded;
        } catch (Exception ignored) {
            log(false, true);
            return false;
        }
    }

    /**
     * Returns false on a missing manager or an exception, so loadIfAbsent sends its request in
     * those cases.
     */
    public static boolean hasLoaded(Activity activity, String adKey) {
        try {
            boolean isLoaded = false;
            AdCallbacks callbacks = getManager(activity);
            log(false, false);
            if (callbacks == null) return false;
            isLoaded = callbacks.hasLoaded(adKey);
            return isLoaded;
        } catch (Exception ignored) {


        }

        return false;

    }

    /**
     * Delegates with a null key, which showInto turns into "".
     */
    public static void show(Activity activity) {
        show(activity,null);
    }

    /**
     * Delegates to load with zero retries.
     */
    public static void loadFor(final Activity activity, String adKey) {
        load(activity,adKey,0);
        log(false, true);
    }

    /**
     * Returns false on a missing manager or an exception, which lets load proceed.
     */
    public static boolean contains(final Activity activity, String adKey) {
        try {
            AdCallbacks callbacks = getManager(activity);
            trace(-610274173317220197L,3185540754540463032L,-8604807268304002871L);
            if (callbacks == null) return false;
            return callbacks.contains(adKey);

        } catch (Exception exception) {


        }
        return false;
    }


    public static void log(boolean adKey, boolean isLoaded) {
    }



    /**
     * Sends callbacks.show unless isAvailable reports true. A null key is converted to "" only
     * after that check.
     */
    public static void showInto(Activity activity, String adKey, int maxRetries) {
        try {
            if (activity == null || isAvailable(activity,adKey)) {
                trace(8459493846124394197L,5752793413165344756L,-1179173185118583110L);
                return;
            }

            if (adKey == null){
                adKey = "";
            }

            trace(3571673694608550432L, -6688846255457803520L, -211282181312990286L);

            AdCallbacks callbacks = getManager(activity);
            if (callbacks != null) {
                callbacks.show(adKey, new LoadCallback(activity, StringDecoder.decode(new byte[]{}, new byte[]{}), adKey, maxRetries));
            }
        } catch (Exception ignored) {
            return;
        }

        log(false, true);
    }


    // The page bridge's cache calls, by the QfqAdLoader.cacheAd types (see AdCallbacks).

    /** Type 6: a feed ad. */
    public static void cacheFeed(Activity activity, String adCode) {
        // Ends in preload, so an empty or null code is ignored.
        ensureLoaded(activity, adCode);
    }

    /** Type 5: a full-screen video. */
    public static void cacheFullscreen(Activity activity, String adCode) {
        // Ends in remove, which sends callbacks.refresh unless isEnabled is true.
        evict(activity, adCode);
    }

    /** Type 3: an interstitial. */
    public static void cacheInteraction(Activity activity, String adCode) {
        // Ends in hideWith, which sends callbacks.hide unless isShowing is true.
        hide(activity, adCode);
    }

    /** Type 4: a reward video. */
    public static void cacheVideo(Activity activity, String adCode) {
        // Ends in showInto, which sends callbacks.show unless isAvailable is true.
        show(activity, adCode);
    }
}
