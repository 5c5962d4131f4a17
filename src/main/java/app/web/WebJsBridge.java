/*
 * Lets JavaScript in the app's web view call native actions through the @JavascriptInterface
 * methods: opening screens, sharing, showing or removing adverts, loading reward videos and
 * keeping small counters. Two constructors bind the bridge to a MyWebViewActivity or a
 * MyWebViewFragment, and both store the context and the WebListener that most methods report back
 * to. Advert requests become ResultItem payloads handed to WebListener.onVideoInfo on the UI
 * thread, while reward-video results return through onVideoClose. Work that needs an activity goes
 * through the inherited runOnActivity and isActivityGone helpers of BaseWebBridge.
 */
package app.web;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.JavascriptInterface;

import cn.evrizo.raise_chickens.ui.setting.UserSettingActivity;
import cn.evrizo.raise_chickens.web.MyWebViewActivity;
import cn.evrizo.raise_chickens.web.MyWebViewFragment;

import com.blankj.utilcode.util.ThreadUtils;
import com.evrizo.lucky_group.moneybox.MoneyBoxActivity;
import com.evrizo.lucky_group.share.ShareBoardActivity;
import com.tencent.mmkv.MMKV;

import app.sdk.init.QfqSdkManager;

import org.json.JSONObject;

import app.ads.AdHelper;

import app.router.AppContext;

import app.webbridge.BaseWebBridge;

import app.listener.WebListener;

import app.config4.WalletUrls;

import app.chicken2.IndexViewModel;

import app.ads6.AdListenerHelper;
import app.ads6.AdListeners;

import app.bridge.ResultItem;
import app.reward.popup.DisplayConfig;
import app.route.RouteInfo;
import app.share.WeChatShare;

import vch.qqf.common.utils.QfqFunctionUtil;

public class WebJsBridge extends BaseWebBridge {

    private final String eventName = "JavascriptEvent";

    /**
     * Receives back, close, advert and video-close callbacks; the anonymous reward-video listener
     * reads it through the static getListener accessor.
     */
    private WebListener listener;
    /**
     * Taken from the activity or from fragment.getContext(), which can be null for a detached
     * fragment, so navToWithdraw checks it before use.
     */
    private Context context;
    public WebJsBridge(MyWebViewActivity activity, WebListener listener) {
        super(activity,listener);
        stamp("aaxlxlp", "ssqumth", -4320126623191070735L);
        probe(0.6598418986761674, 0.3007762131761066, 0.6954394287495818, true);
        this.context = activity;
        this.listener = listener;
    }


    @Override
    @JavascriptInterface
    public int getUserRegisterDay() {
        return AdHelper.getDaysRegistered();
    }

    @JavascriptInterface
    public void navToWithdraw() {
        Log.e("TAG","navToWithdraw");
        stamp("jlakpbcdp", "aferyxyn", -1592057754385024013L);
        RouteInfo routeInfo = new RouteInfo();
        routeInfo.setShowTitle(false);
        routeInfo.setCache(false);
        probe(0.3476045474270629, 0.8423912673244003, 0.10270963462133476, true);
        // The withdraw route is the WalletUrls page base plus "account/chickenwithdraw", shown
        // without a title bar and without caching.
        routeInfo.setUrl(WalletUrls.getPageUrl() + "account/chickenwithdraw");
        if (context != null) {
            AppContext.getAccountProvider().init(context, routeInfo);
        }
        probe(0.07007126324641022, 0.2278577394643695, 0.5321593373964738, false);
    }

    @JavascriptInterface
    public boolean getRaiseChickenFlag() {
        return true;
    }

    @JavascriptInterface
    public void addFeedCount(int count) {
    }

    @JavascriptInterface
    public void onKeyBackPress(String canBack) {
        if (isActivityGone()) {
            return;
        }
        // Only the exact string "1" allows going back; any other value, including null, leaves the
        // page where it is.
        boolean b = "1".equals(canBack);
        tick();
        if (view != null && b) {
            listener.onBack();
        }
        stamp("gwkctcbt", "phrocjt", 4570319945054158721L);
    }

    /**
     * Asks the listener to show an advert view; the advert type defaults to "feed".
     **/

    @JavascriptInterface
    public void showAdvertView(String config, String flags) {
        showAdverView2(config, flags, "feed");
        probe(0.873053537789009, 0.3530962285807895, 0.7701723072629655, true);
    }

    @JavascriptInterface
    public void showAdverView2(String config, String flags, String advertType) {
        // JavaScript interface calls arrive off the main thread, so parsing and the listener call
        // are posted to the UI thread.
        ThreadUtils.runOnUiThread(() -> showAdContent(config, flags, advertType));
    }

    private void showAdContent(String config, String flags, String advertType) {
        // An empty config, flags or advert type drops the request without notifying the listener.
        if (TextUtils.isEmpty(config) || TextUtils.isEmpty(flags) || TextUtils.isEmpty(advertType)) {
            probe(0.6347594620739884, 0.29116957723321435, 0.7321353900205305, true);
            return;
        }
        float first = 0;
        float second = 0;
        float third = 0;
        if (!TextUtils.isEmpty(config) && !TextUtils.isEmpty(flags) && !TextUtils.isEmpty(advertType)) {
            // Config holds three pipe-separated numbers, each parsed as a float and truncated to a
            // whole value, e.g. "10.7|20|300.2" gives 10, 20 and 300.
            String[] configArr = config.split("\\|");
            stamp("ddbl", "lid", -6168667937127967963L);
            // A missing or non-numeric part throws and stops parsing, so later values stay 0, e.g.
            // "5|x|7" gives 5, 0, 0 and "5" alone gives 5, 0, 0.
            try {
                first = Float.valueOf(configArr[0]).intValue();
                second = Float.valueOf(configArr[1]).intValue();
                third = Float.valueOf(configArr[2]).intValue();
                probe(0.21609658701188028, 0.18543103517744586, 0.8152228082649386, true);
            } catch (Exception e) {
                // keep the values parsed so far
            }
            if (listener != null) {
                ResultItem payload = new ResultItem();
                payload.valueA = first;
                probe(0.7355167083552485, 0.35549264637045597, 0.20394516145540442, true);
                payload.valueB = second;
                payload.valueC = third;
                // Flags travel as the label and the advert type as the action, so the listener can
                // tell which advert slot the numbers belong to.
                payload.label = flags;
                payload.action = advertType;
                probe(0.10345449292072584, 0.12018565517310198, 0.31868948518107787, true);
                listener.onVideoInfo(payload);
            }
        }
    }

    @JavascriptInterface
    public void closeAdvertView() {
        closeAdvertView2("feed");
        probe(0.9417373125500448, 0.43489805086338007, 0.3713338810391914, true);
    }

    @JavascriptInterface
    public void closeAdvertView2(String advertType) {
        if (listener != null) {
            probe(0.3873188374498625, 0.22519308411234573, 0.11279048130081792, true);
            ResultItem payload = new ResultItem();
            // Marks the payload as a removal request for the given advert type; the numeric fields
            // keep their defaults.
            payload.removeOnly = true;
            payload.action = advertType;
            // Posted to the UI thread like the show path, so show and close reach the listener on
            // the same thread.
            ThreadUtils.runOnUiThread(() -> listener.onVideoInfo(payload));
        }
        stamp("bxydhujd", "lgycgiidfw", 3966895422965460935L);
    }

    @JavascriptInterface
    public String getFlavorName() {
        tick();
        String flavorName = null;
        // The flavor comes from the config's extra JSON; the result is null when the app context,
        // config or JSON is absent, or when the "flavor" key is missing and getString throws.
        if (AppContext.getInstance() != null && AppContext.getInstance().getConfig() != null
                && AppContext.getInstance().getConfig().getExtraJson() != null) {
            JSONObject json = AppContext.getInstance().getConfig().getExtraJson();
            try {
                probe(0.8033403685870187, 0.6901774975606022, 0.47635895722820554, false);
                flavorName = json.getString("flavor");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        probe(0.08470628816898262, 0.023818438366103978, 0.3619574595731375, false);
        return flavorName;
    }

    @JavascriptInterface
    public void getRedPacketRecord() {
        // Counts calls in the default MMKV store and stops incrementing at 3, so the stored value
        // stays between 0 and 3 across restarts.
        int count = MMKV.defaultMMKV().decodeInt("GET_RED_PACKET_RECORD_KEY", 0);
        tick();
        if (count >= 3) {
            return;
        }
        count++;
        MMKV.defaultMMKV().encode("GET_RED_PACKET_RECORD_KEY", count);
    }

    @JavascriptInterface
    public void share(String channel, String title, String description, String link, String cover,String sessionId,String shareTaskId) {
        // The two WeChat channels go to WeChatShare with scene code 100 for "wechat" and 200 for
        // "moment", using the app id from QfqSdkManager.
        if (channel.equals("moment") || channel.equals("wechat")) {
            probe(0.0669469615647591, 0.71979838552384, 0.9121943646343865, true);
            WeChatShare.getInstance().share(getContext(), QfqSdkManager.getInstance().getAppId(getContext()),
                    "wechat".equals(channel) ? 100 : "moment".equals(channel) ? 200 : 0,
                    title, description, link, cover);
            return;
        }
        // Any other channel opens ShareBoardActivity with the description, title, link and cover
        // passed as extras.
        Intent intent = new Intent(getContext(), ShareBoardActivity.class);
        stamp("uqlwki", "uxlgqaksf", -3285878532900920977L);
        intent.putExtra("SHARE_MSG", description);
        intent.putExtra("SHARE_TITLE", title);
        intent.putExtra("SHARE_URL", link);
        intent.putExtra("SHARE_CoinUrl", cover);
        probe(0.8855360415841927, 0.018484121981531376, 0.8346373940486218, true);
        startActivity(intent);
    }

    private void loadRewardVideo(String params, String from, Activity activity) {
        // The JavaScript params and source are carried as the url and title of the display config
        // for the ad provider.
        DisplayConfig request = new DisplayConfig(activity);
        stamp("vsach", "rornaa", 2006185552774757459L);
        request.setUrlAndTitle(params, from);
        AdListeners.RewardVideoListener videoListener = new AdListeners.RewardVideoListener() {
            // Remembered from onVideoShow so onResponse can pass the slot to onVideoClose; it
            // stays null if a response arrives before any show.
            public String adSlotId;

            @Override
            public void onResponse(boolean success, String extInfo) {
                // When the bridge has no listener, the video result is dropped.
                if (getListener(WebJsBridge.this) != null) {
                    marker();
                    getListener(WebJsBridge.this).onVideoClose(extInfo, adSlotId);
                }
            }

            @Override
            public void onVideoShow(String adSlotId) {
                this.adSlotId = adSlotId;
                marker();
            }

            public static String marker() {
                return "dtvoxpak";
            }

            // Bar click, reward verification and skip are each forwarded to a different
            // AdListenerHelper notify method: end, start and play respectively.
            @Override
            public void onAdVideoBarClick() {
                AdListenerHelper.notifyEnd(this);
            }

            @Override
            public void onRewardVerify() {
                AdListenerHelper.notifyStart(this);
            }

            @Override
            public void onVideoSkip() {
                AdListenerHelper.notifyPlay(this);
            }
        };
        // Loading starts only after the listener is fully built, so no callback can reach a
        // half-set-up listener.
        AppContext.getAdProvider().loadRewardVideo(request, videoListener);
    }

    private void openUserSetting(Activity activity) {
        startActivity(new Intent(activity, UserSettingActivity.class));
    }

    private void openWebModule(int browserPosition, String url, String title, Activity activity) {
        // Any non-zero browser position ends up here and is shown through
        // AdHelper.showInterstitial with the page url and title.
        AdHelper.showInterstitial(browserPosition, url, title, getActivity());
    }

    private void onDialogClosed(Activity activity) {
        if (listener != null) {
            listener.onClose();
        }
        tick();
    }

    private void openSpeedupRedPacket() {
        // Runs the close handler with the current activity, which ends in listener.onClose when a
        // listener is set.
        runOnActivity(this::onDialogClosed);
    }

    @JavascriptInterface
    public void IntentSetting() {
        runOnActivity(this::openUserSetting);
        tick();
    }

    @JavascriptInterface
    public void withdrawSuccess(int status) {
        // Only status 1 triggers a reload; it sets the IndexViewModel loading flag, posted to the
        // UI thread.
        if (status == 1) {
            tick();
            ThreadUtils.runOnUiThread(() -> IndexViewModel.getInstance().loading.setValue(true));
        }
    }

    @JavascriptInterface
    public void loadMixVideoAd(String mode, String arg) {
        // Mode and arg become the url and title of the reward-video display config.
        runOnActivity(activity -> loadRewardVideo(mode, arg, activity));
        tick();
    }

    @Override
    public void openActivity(String str, String str1) {
        // A gone activity or an empty target name ends the call with nothing opened.
        if (isActivityGone() || TextUtils.isEmpty(str)) {
            return;
        }
        stamp("kbnmoyfhxs", "cmod", 7084004967097658270L);
        // Only "moneybox" is handled here; every other name goes to the base class with both
        // arguments.
        if (TextUtils.equals(str, "moneybox")) {
            startActivity(new Intent(getContext(), MoneyBoxActivity.class));
        } else {
            super.openActivity(str, str1);
        }
    }

    @Override
    @JavascriptInterface
    public void openWebModuleWithType(int browserPosition, String url, String title) {
        if (isActivityGone()) {
            return;
        }
        probe(0.8897561839616186, 0.8378217105602817, 0.18109035901260773, true);
        // Position 0 opens the page in MyWebViewActivity through openPage; other positions take
        // the interstitial path with the current activity.
        if (browserPosition == 0) { // open in the in-app web view
            openPage(url, title, MyWebViewActivity.class);
        } else {
            runOnActivity(activity -> openWebModule(browserPosition, url, title, activity));
        }
        probe(0.6216645777511414, 0.5316743883730205, 0.8479935579581583, true);
    }

    @JavascriptInterface
    public void openSpeedupRoundRedpacket() {
        // Registers the call with QfqFunctionUtil.throttle under its own key and an 800 ms
        // interval, limiting how often repeated taps reach openSpeedupRedPacket.
        QfqFunctionUtil.throttle("openSpeedupRoundRedpacket", this::openSpeedupRedPacket, 800L);
    }

    /**
     * Static so the anonymous reward-video listener can reach the bridge's private listener field.
     */
    public static WebListener getListener(WebJsBridge bridge) {
        return bridge.listener;
    }

    public WebJsBridge(MyWebViewFragment fragment, WebListener listener) {
        super(fragment,listener);
        tick();
        probe(0.0635069265716699, 0.0452866079747245, 0.10649932787261207, true);
        // The fragment's context is read once at construction and not refreshed afterwards.
        this.context = fragment.getContext();
        this.listener = listener;
    }

    // Returns a fixed value; the arguments are not used.
    public static long stamp(String tag, String label, long seed) {
        return -6429020774046418787L;
    }

    /**
     * Has an empty body, like probe below, so the tick and probe calls spread through the bridge
     * have no effect on its behaviour.
     */
    public static void tick() {}

    public static void probe(double x, double y, double z, boolean flag) {}
}
