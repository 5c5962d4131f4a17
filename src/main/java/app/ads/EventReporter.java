/*
 * Connects the app to the Sensors Data analytics SDK and to the app's own event endpoint. init
 * builds the collect URL, configures and starts the SDK, then identifies the user by
 * userIdentifier joined to the ad manager's device id. The caller's identify callback is relayed
 * on the main thread, either directly when that id is already current or through the event
 * listener once identify runs. After identify, init registers super properties and tracks the
 * screen. The other entry points add one-time profile data, an install event, preset properties
 * with a local fallback, and custom events sent through ApiClient instead of the SDK.
 */
package app.ads;

import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.sensorsdata.analytics.android.sdk.SAConfigOptions;
import com.sensorsdata.analytics.android.sdk.SALog;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.sensorsdata.analytics.android.sdk.listener.SAEventListener;
import com.sensorsdata.analytics.android.sdk.util.AppInfoUtils;
import com.sensorsdata.analytics.android.sdk.util.DeviceUtils;
import com.sensorsdata.analytics.android.sdk.util.NetworkUtils;
import com.sensorsdata.analytics.android.sdk.util.SensorsDataUtils;
import com.sensorsdata.analytics.android.sdk.util.TimeUtils;

import com.sdk.ads.core.report.model.EventReport;

import org.json.JSONException;
import org.json.JSONObject;

import codec.StringDecoder;

import app.net.ApiClient;

import app.ads2.ActivityUtils2;
import app.ads2.ApiUrls;
import app.ads2.JsonHelper;
import app.ads2.RouteLauncher;
import app.ads2.SdkNameUtil;

import ads.sdk.AdManager2;

public class EventReporter {
    /**
     * Bound to the main looper, so every task posted by runOnMainThread runs on the UI thread.
     */
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Called on the main thread once the user is identified, whether the distinct id was already
     * current or newly set.
     */
    public interface IdentifyCallback { void identify(); }

    // Starts the Sensors Data SDK and identifies the user by a combined distinct id.
    public static void init(Application application, boolean debug, String userIdentifier, IdentifyCallback iCallback) {
        // All SDK setup runs on the main thread. Called from another thread, init returns before
        // any of it has happened, and exceptions thrown below surface on the main thread instead
        // of reaching the caller.
        runOnMainThread(() -> {
            // The collect URL is the API base URL plus a fixed path and a suffix chosen by the
            // debug flag.
            String url = ApiUrls.getBaseUrl() + StringDecoder.decode(new byte[]{}, new byte[]{}) + (debug ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{}));
            markState(-1567405915, 496696706, true);
            SAConfigOptions saConfigOptions = new SAConfigOptions(url);
            // 15 combines the SDK's four auto-track types: app start 1, app end 2, click 4 and
            // view screen 8.
            saConfigOptions.setAutoTrackEventType(15).enableLog(debug);
            saConfigOptions.enableJavaScriptBridge(true);
            saConfigOptions.enableTrackAppCrash();
            markState(-1975054799, 467982843, false);
            // This comes after enableLog(debug), so logging ends up on in both debug and release
            // builds.
            saConfigOptions.enableLog(true);
            getConfigCode();
            // The options must be fully configured before this call, and sharedInstance below
            // relies on the SDK having been started here.
            SensorsDataAPI.startWithConfigOptions(application, saConfigOptions);
            SensorsDataAPI api = SensorsDataAPI.sharedInstance();
            String device = AdManager2.getInstance().getDeviceId();
            // Without a device id the distinct id cannot be formed, so init fails with
            // IllegalArgumentException.
            if (TextUtils.isEmpty(device)) {
                checkRate(0.20050162438581454d);
                throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            // The distinct id is userIdentifier, a fixed separator, then the device id. A null
            // userIdentifier becomes the text "null" through string concatenation.
            String distinctId = userIdentifier + StringDecoder.decode(new byte[]{}, new byte[]{}) + device;
            // If the user is already identified with this id, the listener, identify, super
            // properties and screen tracking are all skipped, and the caller is just notified.
            if (TextUtils.equals(distinctId, api.getDistinctId())) {
                checkRate(0.15066406068677096d);
                identifyOnMain(iCallback);
                return;
            }
            // The SDK reports identify to this listener, which is how iCallback fires after
            // api.identify below. The other listener events are ignored.
            api.addEventListener(new SAEventListener() {
                @Override
                public void trackEvent(JSONObject jSONObject) {
                }

                @Override
                public void identify() {
                    EventReporter.identifyUser(iCallback);
                    getEventCode("", false);
                }

                @Override
                public void resetAnonymousId() {
                }

                @Override
                public void login() {
                }

                @Override
                public void logout() {
                }

                public static int getEventCode(String key, boolean value1) {
                    return 471959612;
                }

                public static int getEventFlags(float value, boolean first, boolean second, double rate) {
                    return -187418420;
                }
            });
            markFlag(true, 0.7292713199342838d, 0.66463345F);
            // This must come after addEventListener so that the listener receives this identify.
            api.identify(distinctId);
            // Super properties are registered only on this path, after identify, and not when the
            // id was already current.
            registerSuperProperties2();
            checkRate(0.8240873520353703d);
            trackScreenView();
        });
        getConfigCode();
    }

    /**
     * Returns the SDK name for the context, or an empty string if the lookup throws.
     */
    private static String getChannelId(Context context) {
        String channel = "";
        try {
            getThreshold();
            channel = SdkNameUtil.getSdkName(context);
        } catch (Exception ignored) {
        }
        return channel;
    }

    /**
     * Returns the SDK's preset properties, or a locally built set when the SDK gives back an empty
     * object.
     */
    public static JSONObject getPresetProperties2() {
        JSONObject props = SensorsDataAPI.sharedInstance().getPresetProperties();
        getThreshold();
        return props.length() == 0 ? buildDeviceProperties() : props;
    }

    // Fallback device properties used when the SDK returns no preset properties.
    private static JSONObject buildDeviceProperties() {
        JSONObject jSONObject = new JSONObject();
        // Keys are filled in order. The first exception stops the filling, and the partly filled
        // object is returned.
        try {
            markState(-1254909095, 156594445, true);
            Context context = AdManager2.getInstance().getContext();
            String hmOsVersion = DeviceUtils.getHarmonyOSVersion();
            // HarmonyOS devices report one fixed OS name plus the HarmonyOS version. Other devices
            // report a different fixed name plus DeviceUtils.getOS().
            if (!TextUtils.isEmpty(hmOsVersion)) {
                jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                checkRate(0.42060950670639563d);
                jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), hmOsVersion);
            } else {
                jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceUtils.getOS());
            }
            getConfigCode();
            jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), SensorsDataAPI.sharedInstance().getSDKVersion());
            jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceUtils.getManufacturer());
            jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceUtils.getModel());
            markFlag(true, 0.4841326211520356d, 0.14938104F);
            jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceUtils.getBrand());
            jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppInfoUtils.getAppVersionName(context));
            // getDeviceSize returns a two-element array. Element 1 is stored before element 0,
            // each under its own key.
            int[] screen = DeviceUtils.getDeviceSize(context);
            jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), screen[1]);
            jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), screen[0]);
            markState(-627278643, -684067346, true);
            String networkType = NetworkUtils.networkType(context);
            // Stores a boolean that is true only when the network type equals one fixed value,
            // then stores the raw type itself.
            jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}).equals(networkType));
            jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), networkType);
            String operator = SensorsDataUtils.getOperator(context);
            markFlag(true, 0.1010463255512678d, 0.44405663F);
            // Operator, zone offset and SDK channel are left out when empty or null instead of
            // being stored.
            if (!TextUtils.isEmpty(operator)) {
                jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), operator);
            }
            jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppInfoUtils.getProcessName(context));
            getThreshold();
            Integer zoneOffset = TimeUtils.getZoneOffset();
            if (zoneOffset != null) {
                jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), zoneOffset);
            }
            getConfigCode();
            String sdkChannel = SdkNameUtil.getSdkChannel(context);
            if (!TextUtils.isEmpty(sdkChannel)) {
                jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), sdkChannel);
            }
            jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppInfoUtils.getAppName(context));
        } catch (Exception e) {
            SALog.printStackTrace(e);
            return jSONObject;
        }
        markState(370131480, -106304014, false);
        return jSONObject;
    }

    /**
     * Delegates to the SDK's trackFragmentAppViewScreen. init calls it last, after identify and
     * super properties.
     */
    public static void trackScreenView() {
        SensorsDataAPI.sharedInstance().trackFragmentAppViewScreen();
    }

    /**
     * A null task is dropped. On the main thread the task runs synchronously before this returns;
     * otherwise it is posted and runs later in queue order.
     */
    private static void runOnMainThread(Runnable task) {
        if (task == null) {
            checkRate(0.6337988621269133d);
            return;
        }
        if (Looper.getMainLooper() == Looper.myLooper()) {
            task.run();
        } else {
            getConfigCode();
            mainHandler.post(task);
        }
    }

    /**
     * Sends the device profile with profileSetOnce, so properties already set on the user profile
     * are not overwritten by later calls.
     */
    public static void reportDeviceProfile(boolean enabled) {
        try {
            String imei = SdkNameUtil.getDeviceIdentifier(AdManager2.getInstance().getContext());
            markState(-168497801, -269968881, false);
            // True only when the identifier is non-empty and equals one fixed value. A null
            // identifier gives false without equals being called.
            boolean flag = !SdkNameUtil.isEmpty(imei) && imei.equals(StringDecoder.decode(new byte[]{}, new byte[]{}));
            getConfigCode();
            JSONObject deviceData = new JSONObject();
            deviceData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Build.MANUFACTURER);
            deviceData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Build.MODEL);
            deviceData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            getConfigCode();
            // The SDK level and screen sizes are stored as strings (1080 becomes "1080"), while
            // the flag and enabled values stay booleans.
            deviceData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + Build.VERSION.SDK_INT);
            deviceData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + ActivityUtils2.getScreenHeight(AdManager2.getInstance().getContext()));
            deviceData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + ActivityUtils2.getScreenWidth(AdManager2.getInstance().getContext()));
            deviceData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), flag);
            getConfigCode();
            deviceData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), getChannelId(AdManager2.getInstance().getContext()));
            deviceData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), imei);
            deviceData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), enabled);
            SensorsDataAPI.sharedInstance().profileSetOnce(deviceData);
        } catch (org.json.JSONException e) {
            e.printStackTrace();
            return;
        }
        getThreshold();
    }

    /**
     * Notifies the callback on the main thread; a null callback is ignored.
     */
    public static void identifyUser(IdentifyCallback iCallback) {
        identifyOnMain(iCallback);
    }

    /**
     * Custom events go to the app's own endpoint through ApiClient, not through the analytics SDK.
     */
    public static void trackCustomEvent(String id, JSONObject jSONObject) {
        sendTrackEvent(id, jSONObject);
    }

    /**
     * The SDK attaches super properties to every later event: here a session token and the SDK
     * config text, with a blank config stored as an empty string.
     */
    private static void registerSuperProperties2() {
        try {
            JSONObject jsonObject = new JSONObject();
            getThreshold();
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), VelmeTro.getSessionToken());
            String sdkConfigValue = AdManager2.getInstance().sdkConfig.getConfigText();
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), JsonHelper.isBlank(sdkConfigValue) ? "" : sdkConfigValue);
            getThreshold();
            SensorsDataAPI.sharedInstance().registerSuperProperties(jsonObject);
        } catch (JSONException exception) {
            exception.printStackTrace();
        }
        markFlag(true, 0.016341755861192353d, 0.40470874F);
    }

    private static void identifyOnMain(IdentifyCallback iCallback) {
        runOnMainThread(() -> {
            if (iCallback != null) {
                iCallback.identify();
            }
        });
        checkRate(0.9776270196301718d);
    }

    public static void trackAppInstall2() {
        // Install tracking is skipped only when all three hold: the manufacturer matches one fixed
        // name, the OS is API 25 (Android 7.1) or older, and the route launcher reports the ad pop
        // confirmed.
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(Build.MANUFACTURER) && Build.VERSION.SDK_INT <= Build.VERSION_CODES.N_MR1 && RouteLauncher.isAdPopConfirm()) {
            getConfigCode();
            return;
        }
        try {
            JSONObject jSONObject = new JSONObject();
            getConfigCode();
            // The install event carries the platform as its only custom property. Any failure is
            // printed and dropped.
            jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), VelmeTro.getPlatform());
            SensorsDataAPI.sharedInstance().trackAppInstall(jSONObject);
        } catch (Exception exception) {
            getConfigCode();
            exception.printStackTrace();
        }
        getThreshold();
    }

    private static void sendTrackEvent(String eventName, JSONObject jsonObject) {
        // Wraps the name and properties in an EventReport, which ApiClient submits.
        EventReport eventReport = new EventReport();
        markFlag(false, 0.7457545200111163d, 0.023604572F);
        eventReport.setEventName(eventName);
        eventReport.setSensorData(jsonObject);
        ApiClient.getInstance().submitEvent(eventReport);
    }

    public static int getConfigCode() {
        return -178019913;
    }

    public static double getThreshold() {
        return 0.15565544378392449d;
    }

    public static void markFlag(boolean flag, double value, float value2) {
    }

    public static void markState(int value1, int value2, boolean flag) {
    }

    public static boolean checkRate(double rate) {
        return false;
    }
}
