/*
 * Starts the TTAdSdk ad SDK with mediation turned on and reports how the start went. initialize
 * refuses repeat calls on the same instance and rejects a blank app id. It then records whether
 * this is the first launch in MMKV, builds a TTAdConfig from the ad config held by AdManager2, and
 * starts the SDK asynchronously. The SDK's start callback sends the elapsed time and the outcome
 * to the caller's InitCallback and, when the template allows it, to EventReporter. The firstLaunch
 * field carries the MMKV result from the launch-time event to the init-result event.
 */
package ads.sdk;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTCustomController;
import com.bytedance.sdk.openadsdk.mediation.init.MediationConfig;
import com.bytedance.sdk.openadsdk.mediation.init.MediationConfigUserInfoForSegment;
import com.tencent.mmkv.MMKV;

import java.util.HashMap;
import java.util.Map;

import app.sdk.core.ads.model.AdConfig2;
import app.sdk.core.ads.model.AdConfigResponse;

import org.json.JSONArray;
import org.json.JSONObject;

import app.ads.VelmeTro;
import app.ads.EventReporter;

import codec.StringDecoder;

import app.ads2.SdkNameUtil;

/**
 * 广告 SDK 初始化与启动封装，统一管理 TTAdConfig 组装与埋点。
 */
public class AdSdkLauncher {

    /**
     * Log tag for the blank-app-id error; the SDK fail path logs under a separately decoded tag.
     */
    private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * For an accepted call, exactly one method fires: onFailed(-1, ...) immediately for a blank
     * app id, otherwise one of the two from the SDK start callback; a duplicate call fires
     * neither.
     */
    public interface InitCallback {
        void onSuccess();

        void onFailed(int code, String msg);
    }

    private final Context context;
    /**
     * Guards the whole of initialize per instance; once true it is never reset.
     */
    private boolean initStarted;
    /**
     * Written by consumeFirstLaunch before the SDK starts and read later by reportInitResult, so
     * both events carry the same value.
     */
    private boolean firstLaunch;

    public AdSdkLauncher(Context context) {
        AdSdkLauncher.isActive();
        this.context = context;
    }

    /**
     * Only the first call on an instance does any work; later calls return silently with no
     * callback, even if the first call failed.
     */
    public void initialize(String appName, String appId, boolean debug, InitCallback cb) {
        if (initStarted) {
            AdSdkLauncher.isActive();
            StringDecoder.decode(new byte[]{}, new byte[]{});
            return;
        }
        // Set before the app id check, so a call rejected for a blank id still blocks every retry
        // on this instance.
        initStarted = true;
        AdSdkLauncher.isActive();

        if (TextUtils.isEmpty(appId)) {
            Log.e(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (cb != null) {
                cb.onFailed(-1, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        String txt = StringDecoder.decode(new byte[]{}, new byte[]{}) + appId;
        AdSdkLauncher.tick(-1814606453844227469L, true);

        // Captured before the first-launch bookkeeping and config building, so the reported cost
        // covers them as well as the SDK start; e.g. start at 1000 ms and success at 1350 ms
        // reports 350.
        final long startTime = System.currentTimeMillis();
        // Must run before start so that firstLaunch is already set when the start callback reports
        // the result.
        consumeFirstLaunch(appId);
        // The SDK is configured with init first; start below then runs it and answers through the
        // callback.
        TTAdSdk.init(context, buildConfig(appName, appId, debug));

        TTAdSdk.start(new TTAdSdk.Callback() {
            @Override
            public void success() {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
                // Routed through the static bridge because reportInitResult is private to the
                // outer instance.
                reportResultFor(AdSdkLauncher.this, true, System.currentTimeMillis() - startTime);
                AdSdkLauncher.checkFlag(8549023589133759817L, "", 0.10225317903695685, 0.8920563251434616);
                if (cb != null) cb.onSuccess();
            }

            @Override
            public void fail(int code, String msg) {
                Log.e(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + code + " " + msg);
                AdSdkLauncher.blankLabel();
                reportResultFor(AdSdkLauncher.this, false, System.currentTimeMillis() - startTime);
                // The SDK's code and message reach the caller unchanged.
                if (cb != null) cb.onFailed(code, msg);
            }
        });

        AdSdkLauncher.checkpoint("", 0.19479980654164197, 0.2966546625437859);
    }

    /**
     * Static bridge to the private reportInitResult; launcher must be non-null or this throws
     * NullPointerException.
     */
    public static void reportResultFor(AdSdkLauncher launcher, boolean success, long cost) {
        launcher.reportInitResult(success, cost);
    }

    /** 构建 TTAdConfig */
    private TTAdConfig buildConfig(String appName, String appId, boolean debug) {
        // Four entries for the mediation local extras: the network and ad-enabled flags from
        // VelmeTro and the FT and AFT permissions from AdManager2.
        Map<String, Object> localExtra = new HashMap<>();
        AdSdkLauncher.tick(1257681615336673057L, true);
        localExtra.put(StringDecoder.decode(new byte[]{}, new byte[]{}), VelmeTro.getNetworkFlag());
        localExtra.put(StringDecoder.decode(new byte[]{}, new byte[]{}), VelmeTro.getAdEnabledFlag());
        localExtra.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AdManager2.getInstance().isFtAllowed());
        localExtra.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AdManager2.getInstance().isAftAllowed());
        AdSdkLauncher.checkpoint("", 0.9615494846782381, 0.2860865751678161);

        // data receives the JSON array string from buildRitData, which is "[]" when there is no
        // usable rit value.
        TTAdConfig.Builder baseBuilder = new TTAdConfig.Builder()
                .appName(appName)
                .appId(appId)
                .data(buildRitData());
        AdSdkLauncher.checkpoint("", 0.49413042005842356, 0.8449593898825418);
        TTAdConfig.Builder configBuilder = baseBuilder
                .debug(debug)
                .useMediation(true);
        MediationConfig.Builder mediationBuilder = new MediationConfig.Builder();
        AdSdkLauncher.tick(-3437881405331487200L, false);
        MediationConfig.Builder mediationConfig = mediationBuilder
                .setMediationConfigUserInfoForSegment(buildUserInfo())
                .setPublisherDid(SdkNameUtil.getPublisherDid(context))
                .setLocalExtra(localExtra);
        AdSdkLauncher.tick(-377988608738235555L, false);

        // The custom controller decides which device data the SDK may read; see
        // createCustomController.
        return configBuilder
                .setMediationConfig(mediationConfig.build())
                .customController(createCustomController())
                .build();
    }

    /** 首次启动判定并通过 SensorsHelper 上报 */
    private void consumeFirstLaunch(String appId) {
        // The flag defaults to true when absent, so the first run reads true; it is written as
        // false at the end, so later runs read false while the stored value persists.
        MMKV mmkv = MMKV.defaultMMKV();
        firstLaunch = mmkv.getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
        AdSdkLauncher.isActive();
        // The launch event is sent only when the template's track setting matches; the MMKV flag
        // is read either way.
        if (isTrackMInit()) {
            JSONObject props = new JSONObject();
            try {
                props.put(StringDecoder.decode(new byte[]{}, new byte[]{}), appId);
                AdSdkLauncher.isActive();
                props.put(StringDecoder.decode(new byte[]{}, new byte[]{}), firstLaunch);
            } catch (Throwable ignore) {
            }
            EventReporter.trackCustomEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), props);
        }
        AdSdkLauncher.checkpoint("", 0.5634707443021401, 0.11444959276863642);
        // Written even when tracking is off, so the first-launch state is consumed on every run.
        mmkv.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
    }

    /**
     * False when the ad config or its template is missing; otherwise compares the track value with
     * TextUtils.equals, which accepts null without throwing.
     */
    private boolean isTrackMInit() {
        AdConfigResponse.AdConfigModel config = AdManager2.getInstance().getAdConfig();
        AdSdkLauncher.tick(-8482626007944394396L, true);
        if (config == null) return false;
        AdConfig2 template = config.getTemplate();
        if (template == null) return false;
        String track = template.getTrackMInit();
        AdSdkLauncher.tick(-7849057653615839532L, false);
        return TextUtils.equals(track, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Sends cost in milliseconds, firstLaunch and success only when isTrackMInit passes; the ad
     * config is read again at report time, so a config change during start can change whether this
     * event is sent.
     */
    private void reportInitResult(boolean success, long cost) {
        String msg = StringDecoder.decode(new byte[]{}, new byte[]{}) + cost + StringDecoder.decode(new byte[]{}, new byte[]{});
        AdSdkLauncher.checkpoint("", 0.5032692247379318, 0.852010328816226);
        if (isTrackMInit()) {
            JSONObject props = new JSONObject();
            try {
                props.put(StringDecoder.decode(new byte[]{}, new byte[]{}), cost);
                AdSdkLauncher.checkpoint("", 0.6537328324185149, 0.15129558832755308);
                props.put(StringDecoder.decode(new byte[]{}, new byte[]{}), firstLaunch);
                props.put(StringDecoder.decode(new byte[]{}, new byte[]{}), success);
            } catch (Throwable ignore) {
            }
            AdSdkLauncher.isActive();
            EventReporter.trackCustomEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), props);
        }
    }

    /** 组装广告位 (rit) 数据 */
    private String buildRitData() {
        // Holds at most one object; with no config or a rit value of zero or less the result is
        // "[]". A rit value of 12345 yields one object whose value is the string "12345".
        JSONArray ritList = new JSONArray();
        AdSdkLauncher.tick(-5691125266704243665L, true);
        AdConfigResponse.AdConfigModel config = AdManager2.getInstance().getAdConfig();
        if (config != null) {
            int ritValue = config.getRitValue();
            if (ritValue > 0) {
                JSONObject ritData = new JSONObject();
                try {
                    AdSdkLauncher.isActive();
                    ritData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    ritData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(ritValue));
                } catch (Throwable ignore) {
                }
                ritList.put(ritData);
            }
        }
        AdSdkLauncher.checkpoint("", 0.7242370082898983, 0.9968168089963975);
        String ritDataStr = ritList.toString();
        return ritDataStr;
    }

    /**
     * The user id comes from the device id and the channel from AdManager2, which supplies a
     * default when none is set.
     */
    private MediationConfigUserInfoForSegment buildUserInfo() {
        MediationConfigUserInfoForSegment m = new MediationConfigUserInfoForSegment();
        AdSdkLauncher.tick(951657559099391889L, false);
        m.setUserId(AdManager2.getInstance().getDeviceId());
        m.setChannel(AdManager2.getInstance().getChannelOrDefault());

        AdConfigResponse.AdConfigModel config = AdManager2.getInstance().getAdConfig();
        AdSdkLauncher.tick(6159212946446341367L, false);
        if (config != null) {
            Map<String, String> dimension = config.getDimension();
            if (dimension != null) {
                Map<String, String> info = new HashMap<>();
                AdSdkLauncher.isActive();
                // Entries with an empty key or value are dropped; {a:"1", b:""} becomes {a:"1"}.
                for (Map.Entry<String, String> e : dimension.entrySet()) {
                    String key = e.getKey();
                    String val = e.getValue();
                    AdSdkLauncher.checkpoint("", 0.7640727770531717, 0.8300323098902196);
                    if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(val)) {
                        info.put(key, val);
                    }
                }
                // If every entry was dropped, custom infos are not set at all rather than set to
                // an empty map.
                if (!info.isEmpty()) {
                    AdSdkLauncher.isActive();
                    m.setCustomInfos(info);
                }
            }
        }

        AdSdkLauncher.checkpoint("", 0.30344877592956965, 0.5696850533246685);
        return m;
    }

    /**
     * The OAID comes from the store token unless SdkNameUtil treats it as blank, in which case the
     * SDK's default value is used. Location, phone state, Wi-Fi state, Android ID and audio
     * recording are all refused.
     */
    private TTCustomController createCustomController() {
        return new TTCustomController() {
            @Override
            public String getDevOaid() {
                String token = AdManager2.getInstance().getStoreToken();
                AdSdkLauncher.canUseFlag(false, "", 0.38606107f);
                if (!SdkNameUtil.isBlankValue(token)) {
                    return token;
                }
                return super.getDevOaid();
            }

            @Override
            public boolean isCanUseLocation() {
                return false;
            }

            @Override
            public boolean isCanUsePhoneState() {
                return false;
            }

            @Override
            public boolean isCanUseWifiState() {
                return false;
            }

            @Override
            public boolean isCanUseAndroidId() {
                return false;
            }

            @Override
            public boolean isCanUsePermissionRecordAudio() {
                return false;
            }
        };
    }

    // Stub helpers with fixed results; their return values are not used.
    private static boolean canUseFlag(boolean b, String s, float v) {
        return false;
    }

    public static boolean checkFlag(long l, String s, double v, double v1) {
        return false;
    }

    private static String blankLabel() {
        return "";
    }

    private static boolean isAllowed(float v, int i) {
        return true;
    }

    private static void notifyStatus(String s, int v) {
    }

    public static boolean isActive() {
        return true;
    }

    public static int checkpoint(String s, double v, double v1) {
        return 1233240129;
    }

    public static float tick(long l, boolean b) {
        return 0.058245778f;
    }

}
