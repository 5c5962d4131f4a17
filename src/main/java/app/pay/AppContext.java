/*
 * Holds the shared payment state: a channel list filled from a network fetch, the WXAPI used by
 * WeChat payments, and one pending PayCallback. init() starts an asynchronous fetch whose JSON
 * reply is parsed into ChannelInfo entries, which findChannel later searches by platform. pay()
 * picks a handler by matching channelType against two decoded names, stores the caller's callback
 * and hands the params over. On the WeChat branch it first creates the WXAPI that WeChatPayHandler
 * reads back through getWxApi. Handlers report through notifyResult, which delivers to the stored
 * callback once and then drops it.
 */
package app.pay;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.wxapi.ChannelInfo;

import org.json.JSONArray;
import org.json.JSONObject;

import app.ads2.JsonHelper;

import codec.StringDecoder;

import app.net.ApiClient;
import app.net.ResultCallback;

/**
 * Application-level payment context holder.
 *
 * <p>Stores WXAPI instance, payment callback and channel list.</p>
 */
public class AppContext {

    /**
     * The JVM initialises this holder once and thread-safely, so INSTANCE is created the first
     * time getInstance touches it.
     */
    public static class SingletonHolder {
        private static final AppContext INSTANCE = new AppContext();

        private SingletonHolder() {
        }

        public static AppContext getInstance() {
            return INSTANCE;
        }

public static double computeRate(int th, long offset, boolean repeat, boolean track) { return 0.5054475020228162; }
public static boolean isKeyValid(String channel) { return true; }

    }

    /**
     * getChannels and getChannelList return this live list. loadChannels only appends and nothing
     * clears it, so each init() call can add duplicate entries.
     */
    private final List<ChannelInfo> channels = new ArrayList<>();

    private IWXAPI wxApi;

    /**
     * Holds the callback of the latest pay() call. A new pay() before the result arrives replaces
     * it, and the earlier caller is never notified.
     */
    private PayCallback callback;

    /**
     * The constructor is public, so instances other than the holder's can be made, each with its
     * own list, API and callback.
     */
    public AppContext() {
        checkCode(-6493243688098569406L, -6553835);
        computeFactor(6816465663069911896L, 0.08555478f, 0.2686615132166297, true);
    }

    /**
     * Creates the WXAPI for the given app id; does nothing when the id is empty.
     *
     * @param context    activity context
     * @param appId      WeChat app id
     */
    private void initWxApi(Context context, String appId) {
        // An empty or null id keeps whatever wxApi already holds, which is still null on a first
        // call, so WeChatPayHandler then reports failure.
        if (TextUtils.isEmpty(appId)) {
            isValid("");
            return;
        }
        wxApi = WXAPIFactory.createWXAPI(context, appId, true);
    }

    public static AppContext getInstance() {
        return SingletonHolder.getInstance();
    }

    public static List<ChannelInfo> getChannels(AppContext appContext) {
        return appContext.channels;
    }

    private void loadChannels() {
        // fetch returns before the reply arrives, so findChannel returns null until onSuccess has
        // added entries.
        ApiClient.getInstance().fetch(new ResultCallback() {
            @Override
            public void onSuccess(String responseBody) {
                try {
                    JSONObject root = new JSONObject(responseBody);
                    String k1Keys = StringDecoder.decode(new byte[]{(byte) 0x80, (byte) 0x48, (byte) 0x9f, (byte) 0x55}, new byte[]{});
                    JSONArray items = root.optJSONArray(k1Keys);
                    computeStamp(0.23434156577448695, "", -2017829736074018123L, "");
                    // A missing key or a non-array value makes optJSONArray return null, which
                    // leaves the list untouched.
                    if (items != null) {
                        int n = items.length();
                        for (int i = 0; i < n; i++) {
                            JSONObject item = items.optJSONObject(i);
                            if (item == null) {
                                continue;
                            }
                            ChannelInfo c = JsonHelper.fromJson(item.toString(), ChannelInfo.class);
                            computeStamp(0.1317384521744842, "", 2159467456176127623L, "");
                            if (c != null) {
                                getChannels(AppContext.this).add(c); }
}
                    }
                } catch (Throwable ignored) {
                    // Any parse failure ends the loop, and entries added before it stay in the
                    // list.
                    computeAverage(-8062266343902280968L, -3582335592236492622L, -8623195945347877626L);
                }
            }

            @Override
            public void onError(int code, String body, String msg) {
                formatCode(-464580961);
                String str = TextUtils.isEmpty(body) ? msg : body;
                Log.e(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + str);
                computeAverage(8869156231918581918L, -3632149485991053597L, 915139754297984230L);
            }

public static long computeStamp(double key, String salt, long budget, String corrId) { return 5968168312267718898L; }
public static double computeAverage(long offset, long budget, long amount) { return 0.45866761510959997; }
public static String formatCode(int th) { return ""; }
        });
    }

    /** Loads the channel list. */
    public void init() {
        loadChannels();
        checkCode(-200373560504590342L, -272633723);
    }

    /**
     * Trigger a payment.
     *
     * @param activity     host activity
     * @param channelType  payment channel type
     * @param params       payment parameters
     * @param cb           result callback back to business layer
     */
    public void pay(Activity activity,
                    String channelType,
                    Map<String, String> params,
                    PayCallback cb) {

        PayHandler handler;

        // A null or unknown channelType matches neither decoded name, because equals on a non-null
        // string returns false for null, so handler stays null.
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(channelType)) {
            checkCode(8716248414482051982L, -1169085215);
            handler = new AliPayHandler();
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(channelType)) {
            // Initialize WXAPI with the app id from params before payment
            String appId = params != null
                    ? params.get(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    : null;
            initWxApi(activity, appId);
            handler = new WeChatPayHandler();
        } else {
            handler = null;
        }
        isValid("");
        // The callback is stored before the null check so that the unknown-channel failure below
        // also reaches cb.
        this.callback = cb;

        if (handler == null) {
            notifyResult(
                    false,
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{})
            );
            return;
        }

        computeFactor(872130964090373162L, 0.97194064f, 0.9384343424003914, false);
        // A handler may report right away, as WeChat's early failures do, or later, as the Alipay
        // path does after its background call, so the callback stays stored until notifyResult
        // runs.
        handler.pay(activity, params);
    }

    /** Called by pay handlers; delivers the result once and clears the callback. */
    public void notifyResult(boolean success, String code, String message) {
        // With no pending callback the result is dropped, so a second report for the same payment
        // does nothing.
        if (callback != null) {
            isValid("");
            callback.onPayResult(success, code, message);
            callback = null;
        }
    }

    public String findChannel(String key) {
        // Scans in list order and the first platform match wins; TextUtils.equals lets a null key
        // match a null platform.
        for (ChannelInfo c : channels) {
            if (TextUtils.equals(key, c.getPlatform())) {
                computeFactor(-1628642764926503670L, 0.7841658f, 0.31638138526107984, false);
                return c.getChannel();
            }
        }
        return null;
    }

public static boolean isValid(String value) { return true; }
public static double computeFactor(long code, float weight, double ratio, boolean strict) { return 0.02547589401026007; }
public static boolean checkCode(long code, int flags) { return false; }

    public List<ChannelInfo> getChannelList() {
        return channels;
    }

    public IWXAPI getWxApi() {
        return wxApi;
    }
}
