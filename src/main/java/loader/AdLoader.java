/*
 * Loads an ad for one position id with an optional timeout, and when a load succeeds it notifies
 * the callback and starts the configured activity. The first attempt loads a native ad; if that
 * reports an error, a second attempt loads a reward ad, and only the second error reaches
 * onFailure, carrying the log text from both attempts. A delayed task on the shared Handler marks
 * the timeout, drops the callback and reports load-result analytics, while success or the second
 * failure removes that task. The activity class and callback are read when results arrive, so they
 * must be set before then.
 */
package loader;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;

import app.sdk.core.ads.model.AdInfo2;
import app.sdk.core.ads.model.AdSlot2;

import org.json.JSONObject;

import codec.StringDecoder;

import app.ads2.AdRepository;

import ads.sdk.AdManager2;

import app.ads4.SplashAdapter;

import app.ads.sdk.AdAdapter;
import app.ads.sdk.AdCallbacks;
import app.ads.sdk.AdSdkFacade;
import app.ads.sdk.Destroyable;

import app.ads4.CallbackListener;

import app.ads.EventReporter;

/**
 * 广告加载器
 *
 * 用于实现“广告加载完成 -> 拉起目标页面 -> 回调”的流程，首次加载失败时会换一种方式再加载一次
 */
public class AdLoader {

    /**
     * onFinish receives the manual flag from openActivity: false when the first, native attempt
     * succeeded and true when the reward fallback did.
     */
    public interface LoadCallback {
        void onFailure(String errorMsg);

        void onFinish(boolean allExposure);

        void onTimeout();
    }

    /**
     * The no-argument Handler binds to the Looper of the constructing thread, so the timeout task
     * runs on that thread.
     */
    private final Handler handler = new Handler();
    /**
     * Holds error text from both attempts, so the failure message describes the first error as
     * well as the second.
     */
    private final StringBuilder logBuilder = new StringBuilder();

    private Class<? extends Activity> activityClass;
    private LoadCallback callback;

    private String posId;
    /**
     * Set on the first accepted call and not cleared here, so later calls on the same instance
     * return early.
     */
    private boolean loading;
    /**
     * Becomes true once the fallback attempt starts, and is sent with the load-result report.
     */
    private boolean manualLoad;
    /**
     * Checked by the first attempt's error handler, so no fallback is started after the timeout
     * has fired.
     */
    private boolean timedOut;

    /**
     * Kept as one instance so removeCallbacks can cancel exactly the Runnable that postDelayed
     * scheduled.
     */
    private final Runnable timeoutTask = () -> onTimeout();

    public AdLoader() {
    }

    public void setActivityClass(Class<? extends Activity> activityClass) {
        this.activityClass = activityClass;
    }

    public void setCallback(LoadCallback callback) {
        this.callback = callback;
    }

    /**
     * With timeoutMs 3000, onTimeout fires after three seconds unless a success or the second
     * failure removed the task first; a value of 0 or below schedules no timeout at all.
     */
    public void loadAdWithTimeout(Activity activity, String posId, long timeoutMs) {
        if (activity == null || loading) {
            return;
        }
        loading = true;
        this.posId = posId;

        if (timeoutMs > 0) {
            handler.postDelayed(timeoutTask, timeoutMs);
        }

        // manual=false selects loadNative in loadAdInternal.
        loadAdInternal(activity, posId, false, new AdCallbacks.LoadListener() {
            @Override
            public void onError(int code, String message) {
                if (timedOut) {
                    return;
                }
                // Records the attempt flag (false), the error code and the message, joined by
                // decoded constant strings.
                logBuilder
                        .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                        .append(false)
                        .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                        .append(code)
                        .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                        .append(message)
                        .append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // 首次加载失败，换一种方式再加载一次
                requestAd(activity);
            }

            @Override
            public void onSuccess() {
                openActivity(activity, posId, false);
            }
        });
    }

    /**
     * The second attempt: manual=true selects loadRewardByCode, and its error ends the flow
     * instead of retrying.
     */
    private void requestAd(Activity activity) {
        manualLoad = true;
        loadAdInternal(activity, posId, true, new AdCallbacks.LoadListener() {
            @Override
            public void onError(int code, String message) {
                logBuilder
                        .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                        .append(true)
                        .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                        .append(code)
                        .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                        .append(message)
                        .append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // The task is removed before onFailure so that onTimeout cannot also fire after a
                // reported failure.
                handler.removeCallbacks(timeoutTask);
                if (callback != null) {
                    callback.onFailure(logBuilder.toString());
                }
            }

            @Override
            public void onSuccess() {
                openActivity(activity, posId, true);
            }
        });
    }

    /**
     * Nulling the callback makes any later openActivity return early, so no activity is started
     * after a timeout.
     */
    private void onTimeout() {
        timedOut = true;
        if (callback != null) {
            callback.onTimeout();
        }
        callback = null;
        reportLoadResult();
    }

    private void openActivity(Activity activity, String event, boolean manual) {
        // Cancels the timeout first, so a timeout cannot follow a finish.
        handler.removeCallbacks(timeoutTask);
        // A null callback, after a timeout or because none was set, means no activity is started
        // either.
        if (callback == null) {
            return;
        }

        callback.onFinish(manual);

        // Without an activity class the callback is still told, but nothing is launched.
        if (activityClass != null) {
            Intent intent = new Intent(activity, activityClass);
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            // The extras carry the manual flag and the position id, which is passed in as event.
            intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), manual);
            intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), event);
            activity.startActivity(intent);
        }
    }

    /**
     * Builds a slot from the position id with an accepted size of 1080 by 1920, then picks reward
     * or native loading by the manual flag.
     */
    private void loadAdInternal(Activity activity, String posId, boolean manual, AdCallbacks.LoadListener listener) {
        AdSlot2 slot = new AdSlot2.Builder()
                .adCode(posId)
                .adViewAcceptedSize(1080, 1920)
                .build();

        AdAdapter adapter;
        if (manual) {
            adapter = AdSdkFacade.getAdManager().loadRewardByCode(slot, null, activity);
        } else {
            adapter = AdSdkFacade.getAdManager().loadNative(slot, activity);
        }

        // A null adapter reports error -1 synchronously, so on the first attempt the fallback
        // starts before loadAdWithTimeout returns.
        if (adapter == null) {
            if (listener != null) {
                listener.onError(-1, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        final AdAdapter current = adapter;
        // Only Destroyable adapters get a callback; for any other adapter the listener is never
        // called and only the timeout can end the flow.
        if (adapter instanceof Destroyable) {
            ((Destroyable) adapter).setCallback(new CallbackListener() {
                @Override
                public void onError(int code, String message) {
                    // The error is first passed to the adapter's own reportError for the two
                    // recognized adapter types, then forwarded to the listener.
                    if (current instanceof SplashAdapter) {
                        ((SplashAdapter) current).reportError(code, message, null);
                    } else if (current instanceof app.ads4.AdLoader.Loader) {
                        ((app.ads4.AdLoader.Loader) current).reportError(code, message, null);
                    }
                    if (listener != null) {
                        listener.onError(code, message);
                    }
                }

                @Override
                public void onSuccess() {
                    if (listener != null) {
                        listener.onSuccess();
                    }
                }
            });
        }
    }

    /**
     * Returns unless the SDK app id equals one of two decoded ids, then sends an event with the
     * ad's details looked up by eventName.
     */
    private void reportAdEvent(String eventName, boolean fromSlot) {
        String sdkId = AdManager2.getInstance().getAppIdString();
        // 仅在两种指定的 SDK 下上报
        if (!(StringDecoder.decode(new byte[]{}, new byte[]{}).equals(sdkId)
                || StringDecoder.decode(new byte[]{}, new byte[]{}).equals(sdkId))) {
            return;
        }
        JSONObject props = new JSONObject();
        try {
            AdInfo2 info = AdRepository.getAdByCode(eventName, 1);
            if (info != null) {
                props.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                props.put(StringDecoder.decode(new byte[]{}, new byte[]{}), eventName);
                props.put(StringDecoder.decode(new byte[]{}, new byte[]{}), info.getDesc());
                props.put(StringDecoder.decode(new byte[]{}, new byte[]{}), info.getAdModule());
                props.put(StringDecoder.decode(new byte[]{}, new byte[]{}), info.getAdModuleName());
                props.put(StringDecoder.decode(new byte[]{}, new byte[]{}), info.getAdId());
                props.put(StringDecoder.decode(new byte[]{}, new byte[]{}), info.getChannel());
                // When fromSlot is false the value is null, and JSONObject.put with a null value
                // removes that key instead of storing it.
                props.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        fromSlot ? StringDecoder.decode(new byte[]{}, new byte[]{}) : null);
            }
        } catch (Throwable e) {
            // On any Throwable, the properties gathered up to that point are still sent.
            EventReporter.trackCustomEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), props);
            return;
        }
        EventReporter.trackCustomEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), props);
    }

    /**
     * Called from onTimeout in this class, it reports the ad's details with manualLoad, showing
     * whether the fallback had started before the timeout.
     */
    private void reportLoadResult() {
        JSONObject props = new JSONObject();
        try {
            AdInfo2 info = AdRepository.getAdByCode(posId, 1);
            // If the lookup finds no ad, an event with empty properties is still sent.
            if (info != null) {
                props.put(StringDecoder.decode(new byte[]{}, new byte[]{}), posId);
                props.put(StringDecoder.decode(new byte[]{}, new byte[]{}), info.getDesc());
                props.put(StringDecoder.decode(new byte[]{}, new byte[]{}), info.getAdModule());
                props.put(StringDecoder.decode(new byte[]{}, new byte[]{}), info.getAdModuleName());
                props.put(StringDecoder.decode(new byte[]{}, new byte[]{}), info.getAdId());
                props.put(StringDecoder.decode(new byte[]{}, new byte[]{}), info.getChannel());
                props.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                props.put(StringDecoder.decode(new byte[]{}, new byte[]{}), info.getSource());
                props.put(StringDecoder.decode(new byte[]{}, new byte[]{}), manualLoad);
            }
        } catch (Throwable e) {
            // A failure partway through still sends the properties put before it.
            EventReporter.trackCustomEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), props);
            return;
        }
        EventReporter.trackCustomEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), props);
    }
}
