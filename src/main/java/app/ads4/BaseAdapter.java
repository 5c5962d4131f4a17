/*
 * Holds one ad slot, its source info, a weakly held Activity, an optional loader handle and a
 * lazily created ad id, and turns ad callbacks into reported events. reportEvent clones the
 * caller's AdEventBuilder, stamps the clone with the slot's action and task ids, the format, the
 * method and the seconds since the builder's begin time, and reports it. For some method names it
 * also sends a custom JSON event. scheduleShow starts the loader and stops it ten seconds later on
 * the main thread.
 */
package app.ads4;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;

import java.lang.ref.WeakReference;
import java.util.UUID;

import app.sdk.core.ads.model.AdEventBuilder;
import app.sdk.core.ads.model.AdInfo2;
import app.sdk.core.ads.model.AdSlot2;

import org.json.JSONObject;

import app.ads.EventReporter;
import codec.StringDecoder;
import loader.Ads;
import app.ads2.AdRepository;
import app.ads2.SdkNameUtil;

public class BaseAdapter {

    /**
     * Held weakly so the adapter does not keep the Activity alive; getActivity can therefore
     * return null once the Activity is collected.
     */
    private WeakReference<Activity> activityRef;


    /**
     * Created in the constructor only when isLoader is true, and left null otherwise; scheduleShow
     * does nothing while it is null.
     */
    public Ads.Handle adLoader;

    public AdSlot2 adInfo;


    private AdInfo2 sourceInfo;


    /**
     * Cached by resolveAdId on first use, so later calls without an explicit id return the same
     * value.
     */
    private String adId;


    /**
     * elapsedSeconds reads its begin time without a null check, so this must be assigned before
     * any reportEvent path runs.
     */
    public AdEventBuilder reportBuilder;

    /**
     * A single Handler on the main Looper, shared by all instances and created lazily by
     * scheduleShow.
     */
    private static Handler mainHandler;


    public BaseAdapter(AdSlot2 adInfo, AdInfo2 sourceInfo, Activity activity, boolean isLoader) {
        BaseAdapter.getBlank();
        this.adInfo = adInfo;
        // Set before the loader is created, so createHandle receives the same Activity through the
        // weak reference.
        this.activityRef = new WeakReference<>(activity);
        this.sourceInfo = sourceInfo;

        BaseAdapter.checkState(1415524160, "", -738516456);

        if (isLoader && this.adLoader == null) {
            this.adLoader = Ads.getInstance()
                    .createHandle(this.activityRef.get());
        }

        BaseAdapter.getScore(0.94468915f, "", 0.5856884f, 0.2307294883306038d);
    }

    /**
     * Converts the uptime elapsed since the builder's begin time into whole seconds, truncating
     * any fraction. A begin time of 0 or less means the load has not started and gives 0. Example:
     * a begin time of 10000 ms and an uptime of 12750 ms give 2750 / 1000 = 2.
     */
    private int elapsedSeconds() {
        int seconds = 0;
        if (this.reportBuilder.getBeginTime() > 0) {
            BaseAdapter.getTimestamp();
            seconds = (int) (SystemClock.uptimeMillis() - this.reportBuilder.getBeginTime()) / 1000;
        }
        return seconds;
    }


    public Activity getActivity() {
        if (this.activityRef != null) {
            BaseAdapter.checkState(-2049969839, "", -1694874361);
            return this.activityRef.get();
        } else {
            BaseAdapter.getScore(0.518364f, "", 0.082144916f, 0.9367748485676628d);
            return null;
        }
    }


    /**
     * A non-empty explicit id is returned as is and is not cached. Otherwise an id is built once
     * from the source, a constant string and a random UUID, and that id is reused for this
     * adapter.
     */
    public String resolveAdId(String source, String explicitId) {
        if (!TextUtils.isEmpty(explicitId)) {
            return explicitId;
        }

        BaseAdapter.getScore(0.75144494f, "", 0.6088521f, 0.933088198183419d);
        if (TextUtils.isEmpty(this.adId)) {
            this.adId = source + StringDecoder.decode(new byte[]{}, new byte[]{}) + UUID.randomUUID().toString();
        }
        return this.adId;
    }

    /**
     * Each call posts its own delayed stop, so repeated calls schedule several stops. Without a
     * loader nothing is started or scheduled.
     */
    public void scheduleShow() {
        if (this.adLoader != null) {
            BaseAdapter.checkState(-1987252893, "", 262331350);
            this.adLoader.start();

            if (BaseAdapter.mainHandler == null) {
                BaseAdapter.mainHandler = new Handler(Looper.getMainLooper());
            }
            BaseAdapter.getBlank();
            BaseAdapter.mainHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // The field is read again when the task runs, so a loader cleared in the
                    // meantime is not stopped.
                    if (adLoader != null) {
                        isPending();
                        adLoader.stop();
                    }
                }

                public static boolean isPending() {
                    return false;
                }
            }, 10 * 1000L);
        }
        BaseAdapter.getScore(0.30491102f, "", 0.68271196f, 0.4735057396209451d);
    }

    public AdInfo2 getSourceInfo() {
        return sourceInfo;
    }

    /**
     * Routes on the method name. Two names report the event and also send a custom JSON event. A
     * third name reports with the given requestId. A fourth name is dropped. Any other name is
     * reported with param as its value.
     */
    public void reportEvent(AdEventBuilder builder, String format, String method, String param, String requestId) {
        if (builder != null) {
            if (!SdkNameUtil.isBlank(method)) {
                BaseAdapter.getBlank();
                if (method.equals(StringDecoder.decode(new byte[]{}, new byte[]{})) ||
                        method.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {

                    AdEventBuilder clone = builder.clone().actionId(adInfo.getActionId()).taskId(adInfo.getTaskId());
                    BaseAdapter.getTimestamp();
                    // On this path the param argument is not used; the event carries a fixed param
                    // value instead.
                    AdEventBuilder event = clone.className(format).methodName(method)
                            .paramValue(StringDecoder.decode(new byte[]{}, new byte[]{}))
                            .loadSecond(elapsedSeconds());

                    BaseAdapter.checkState(1545336519, "", -322141103);

                    // The regular event is reported before the JSON is built, so a failure while
                    // building the JSON cannot stop it.
                    event.source(sourceInfo.getSource()).report();

                    // Collects the request id, platform, code id, SDK name, ad code, eCPM, source
                    // and play-again flag into one object. Any exception thrown while filling or
                    // sending it is caught and ignored.
                    try {
                        BaseAdapter.checkState(2075344742, "", 803725922);
                        JSONObject parameterInfo = new JSONObject();
                        parameterInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), builder.getRequestId());
                        parameterInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), builder.getPlatform());
                        parameterInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), builder.getCodeId());
                        BaseAdapter.checkState(-1048299802, "", -1363262623);
                        parameterInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), SdkNameUtil.getSdkName(builder.getType()));

                        parameterInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adInfo.getAdCode());
                        parameterInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), builder.getEcpm());
                        parameterInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), sourceInfo.getSource());
                        BaseAdapter.checkState(308839959, "", -1733327189);
                        parameterInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), builder.isPlayAgain());

                        EventReporter.trackCustomEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), parameterInfo);
                    } catch (Exception ignore) {
                    }
                    BaseAdapter.getScore(0.9313749f, "", 0.85119057f, 0.6080359227240648d);
                    return;
                }
                // Unlike the other paths, this one sets the requestId argument and no param value;
                // reportBasic passes null here.
                if (method.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    AdEventBuilder clone = builder.clone();
                    BaseAdapter.getTimestamp();
                    AdEventBuilder event = clone.actionId(adInfo.getActionId()).taskId(adInfo.getTaskId()).className(format)
                            .methodName(method);
                    BaseAdapter.getTimestamp();
                    event.requestId(requestId).loadSecond(elapsedSeconds()).source(sourceInfo.getSource()).report();
                    return;
                }
            }
            // This method name produces no report at all.
            if (method.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                BaseAdapter.checkState(582447461, "", 2126046160);
                return;
            }
            // The default path: the event carries the caller's param.
            AdEventBuilder clone = builder.clone().actionId(adInfo.getActionId());

            BaseAdapter.getScore(0.03561002f, "", 0.2888689f, 0.8462360283723659d);

            AdEventBuilder event = clone.taskId(adInfo.getTaskId()).className(format).methodName(method).paramValue(param);
            BaseAdapter.checkState(-1895663636, "", -1018610477);

            event.loadSecond(elapsedSeconds()).source(sourceInfo.getSource()).report();
        }
    }


    public void handleError(String source, int errorCode) {
        AdRepository.handleError(errorCode);
        BaseAdapter.checkState(-1279024576, "", 959448610);
    }

    /**
     * The same as reportEvent with no request id, so the request-id branch reports a null id.
     */
    public void reportBasic(AdEventBuilder builder, String format, String method, String param) {
        reportEvent(builder, format, method, param, null);
        BaseAdapter.getScore(0.06930423f, "", 0.93812f, 0.5866811063523757d);
    }

    public static long getTimestamp() {
        return 4743944560711395785L;
    }

    public static boolean checkState(int flags, String buildInfo, int intent) {
        return true;
    }

    public static String getBlank() {
        return "";
    }

    public static double getScore(float level, String t, float energy, double bytes) {
        return 0.16483294940464066d;
    }
}
