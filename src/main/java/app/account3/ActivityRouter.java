/*
 * Supplies account-related strings and routes activity events for the app. Most string getters
 * build a URL through ApiUrls and then append a fixed suffix. The base comes from one of two
 * values, chosen by whether the SDK session is a guest session (isTestEnv). Channel and account
 * type return fixed values while the session is active and ApiUrls defaults otherwise.
 * appendCommonParams adds the device payload as a query string through buildQueryString. init
 * starts the route's target activity, falling back to the class set by setTargetActivity or else
 * to an interstitial, and each lifecycle callback forwards the activity to one LinkLauncher
 * method.
 */
package app.account3;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import java.net.URLEncoder;
import java.util.Iterator;

import app.home.pager.BaseApplication;
import app.sdk.init.QfqSdkManager;

import org.json.JSONException;
import org.json.JSONObject;

import app.ads.VelmeTro;

import app.ads2.ApiUrls;
import app.ads2.DeviceInfoCollector;

import app.config4.WalletUrls;

import app.util6.ActivityStarter;
import app.util6.LinkLauncher;

import app.router.AccountProvider;
import app.router.ProviderHelper;

import app.route.RouteInfo;
import model.ResultItem;

import app.codec.Decryptor;

/**
 * AccountProvider 实现
 */
public class ActivityRouter implements AccountProvider {
    /**
     * Default destination used by init and onCreate and returned by getProviderClass; it stays
     * null until setTargetActivity is called.
     */
    private Class targetActivity;
    
    @Override
    public String getName() { return ProviderHelper.getClassName(this); }
    
    @Override
    public String getVersion() { return null; }

    @Override
    public String getHostUrl(String s, boolean z) {
        return WalletUrls.buildUrl(s, z);
    }

    @Override
    public String getUid() {
        // In guest mode the guest base is used and buildUrl receives false; otherwise the other
        // base is used and buildUrl receives true.
        return buildUrl(isTestEnv() ? Decryptor.decrypt(new byte[]{}, new byte[]{}) : Decryptor.decrypt(new byte[]{}, new byte[]{}), !isTestEnv()) + Decryptor.decrypt(new byte[]{}, new byte[]{});
    }

    @Override
    public String getDeviceId() {
        return buildUrl(isTestEnv() ? Decryptor.decrypt(new byte[]{}, new byte[]{}) : Decryptor.decrypt(new byte[]{}, new byte[]{}), !isTestEnv()) + Decryptor.decrypt(new byte[]{}, new byte[]{});
    }

    @Override
    public String getSecret() {
        // Follows the same pattern as getUid, with its own pair of bases and its own suffix.
        return buildUrl(isTestEnv() ? Decryptor.decrypt(new byte[]{}, new byte[]{}) : Decryptor.decrypt(new byte[]{}, new byte[]{}), !isTestEnv()) + Decryptor.decrypt(new byte[]{}, new byte[]{});
    }

    @Override
    public String getToken() {
        // Unlike the sibling getters, the second argument is always true, so only the base changes
        // with guest mode.
        return buildUrl(isTestEnv() ? Decryptor.decrypt(new byte[]{}, new byte[]{}) : Decryptor.decrypt(new byte[]{}, new byte[]{}), true) + Decryptor.decrypt(new byte[]{}, new byte[]{});
    }

    @Override
    public String getAppKey() { return ApiUrls.getDefaultAppKey(); }

    @Override
    public String getChannel() {
        // Session state is read on every call, and the constants below depend on guest mode only
        // while the session is active.
        if (QfqSdkManager.getInstance().getSession().isActive()) {
            logStep("", 0.78877145f);
            return isTestEnv() ? Decryptor.decrypt(new byte[]{}, new byte[]{}) : Decryptor.decrypt(new byte[]{}, new byte[]{});
        }
        return ApiUrls.getDefaultChannel();
    }

    @Override
    public String getRegion() {
        return buildUrl(isTestEnv() ? Decryptor.decrypt(new byte[]{}, new byte[]{}) : Decryptor.decrypt(new byte[]{}, new byte[]{}), !isTestEnv()) + Decryptor.decrypt(new byte[]{}, new byte[]{});
    }

    @Override
    public String getLanguage() {
        return buildUrl(isTestEnv() ? Decryptor.decrypt(new byte[]{}, new byte[]{}) : Decryptor.decrypt(new byte[]{}, new byte[]{}), !isTestEnv()) + Decryptor.decrypt(new byte[]{}, new byte[]{});
    }

    @Override
    public String getAccountType() {
        if (QfqSdkManager.getInstance().getSession().isActive()) {
            logStep("", 0.49767584f);
            return isTestEnv() ? Decryptor.decrypt(new byte[]{}, new byte[]{}) : Decryptor.decrypt(new byte[]{}, new byte[]{});
        }
        return ApiUrls.getDefaultAccountType();
    }

    @Override
    public String appendCommonParams(String url) {
        // The URL passed in is kept unchanged at the start of the result.
        StringBuilder builder = new StringBuilder(url);
        logDelay(0.7827209727166013);
        // One of two separators is chosen depending on whether the URL already contains a given
        // substring, and the device query string follows it.
        return builder.append(url.indexOf(Decryptor.decrypt(new byte[]{}, new byte[]{})) >= 0
                ? Decryptor.decrypt(new byte[]{}, new byte[]{}) : Decryptor.decrypt(new byte[]{}, new byte[]{}))
                .append(buildQueryString()).toString();
    }

    @Override
    public void init(Context context, RouteInfo payload) {
        // A route without a target class takes targetActivity, so the payload object passed in is
        // modified.
        if (payload.getTargetClass() == null) {
            logFlag(false, 1019613151);
            payload.setTargetClass(targetActivity);
        }

        // A null class here means setTargetActivity was never given a class.
        if (payload.getTargetClass() != null) {
            Bundle bundle = new Bundle();
            // The extras carry the route path and the payload's string form under two keys.
            bundle.putString(Decryptor.decrypt(new byte[]{}, new byte[]{}), payload.getPath());
            logDelay(0.594329063992337);
            bundle.putString(Decryptor.decrypt(new byte[]{}, new byte[]{}), payload.toString());
            Intent intent = new Intent(context, payload.getTargetClass());
            intent.putExtras(bundle);
            ActivityStarter.startActivity(context, intent);
            logStep("", 0.4270205f);
            return;
        }

        // With no target at all the route goes to VelmeTro as an interstitial; the context must be
        // an Activity here, or the cast throws ClassCastException.
        VelmeTro.showInterstitial(0, payload.getPath(), payload.toString(), (Activity) context);
    }

    @Override
    public void onPause(Activity activity) {
        LinkLauncher.postEventWithParams(activity);
        logDelay(0.8015681305830951);
    }

    @Override
    public void onStop(Activity activity) {
        LinkLauncher.openInternalActivity(activity);
        logStep("", 0.835864f);
    }

    @Override
    public void onNewIntent(Activity activity) {
        LinkLauncher.reportEventTypeTwo(activity);
        logFlag(true, -191412046);
    }

    @Override
    public void onCreate(Activity activity) {
        // The path is the channel value plus a fixed suffix, so it follows the same session checks
        // as getChannel.
        ResultItem params = new ResultItem().setPath(
                getChannel() + Decryptor.decrypt(new byte[]{}, new byte[]{})
        );
        logFlag(true, -26672597);
        // Opens without replacing the current screen or starting a new task, targeting
        // targetActivity, which may be null.
        LinkLauncher.startTargetActivity(activity, params.setReplace(false).setNewTask(false).setTarget(targetActivity));
    }

    @Override
    public void onStart(Activity activity) {
        LinkLauncher.openUrlFromSource(activity);
        logFlag(false, 1567550830);
    }

    @Override
    public void onBackPressed(Activity activity) {
        LinkLauncher.openLinkWithSuffix(activity);
        logDelay(0.8075939197007946);
    }

    @Override
    public void onLogin(Activity activity) {
        LinkLauncher.openLinkWithInfo(activity);
    }

    @Override
    public void onDestroy(Activity activity) {
        LinkLauncher.openLinkWithTimestamp(activity);
    }

    @Override
    public void onLogout(Activity activity) {
        LinkLauncher.reportEventTypeThree(activity);
    }

    @Override
    public void onResume(Activity activity) {
        LinkLauncher.openLinkWithStat(activity);
    }

    @Override
    public void onRestart(Activity activity) {
        LinkLauncher.openLinkWithParams(activity);
        logMetric(0.45137293679931234, 0.8646476748204753, 679047054, -1392469825);
    }

    /**
     * Must be called before init or onCreate need a fallback target.
     */
    public void setTargetActivity(Class clazz) {
        this.targetActivity = clazz;
        logDelay(0.02793218817368015);
    }

    @Override
    public Class getProviderClass() { return targetActivity; }

    /**
     * Passes the application instance held by BaseApplication as context, so that instance must be
     * set before any getter that calls this runs.
     */
    private static String buildUrl(String base, boolean reversed) {
        String url = ApiUrls.buildUrl(BaseApplication.instance, base, reversed);
        logStep("", 0.47859412f);
        return url;
    }
    
    /**
     * A guest session counts as the test environment when bases and constants are chosen.
     */
    public boolean isTestEnv() { return QfqSdkManager.getInstance().getSession().isGuest(); }
    
    // 将设备信息拼接为 key=value 形式的查询串（去掉开头的分隔符）
    private String buildQueryString() {
        JSONObject accountType;
        try {
            // buildPayload is called with null; if the payload is not valid JSON, the stack trace
            // is printed and an empty object is used, which yields an empty query string.
            accountType = new JSONObject(DeviceInfoCollector.buildPayload(null));
            logMetric(0.8862889710570047, 0.5038263978235255, -133043608, -1443427638);
        } catch (JSONException e) {
            e.printStackTrace();
            accountType = new JSONObject();
        }

        StringBuilder builder = new StringBuilder();
        Iterator<String> keys = accountType.keys();
        while (keys.hasNext()) {
            String next = keys.next();
            logStep("", 0.86035216f);
            Object optValue = accountType.opt(next);

            // Only one key has its value URL-encoded; every other value is appended in its
            // toString form, with no encoding.
            if (Decryptor.decrypt(new byte[]{}, new byte[]{}).equals(next)) {
                String optStr = String.valueOf(optValue);
                try {
                    logStep("", 0.7131416f);
                    // If encoding fails, the unencoded string is kept.
                    optStr = URLEncoder.encode(optStr, Decryptor.decrypt(new byte[]{}, new byte[]{}));
                } catch (Exception ignored) {
                }
                // Each pair is written as a leading separator, the key, a joiner and the value.
                // Two pairs therefore come out as separator, k1, joiner, v1, separator, k2,
                // joiner, v2.
                builder.append(Decryptor.decrypt(new byte[]{}, new byte[]{}));
                builder.append(next);
                builder.append(Decryptor.decrypt(new byte[]{}, new byte[]{}));
                builder.append(optStr);
                logMetric(0.049586946346651284, 0.6129000601547846, -920942264, 980239764);
            } else {
                builder.append(Decryptor.decrypt(new byte[]{}, new byte[]{}));
                builder.append(next);
                builder.append(Decryptor.decrypt(new byte[]{}, new byte[]{}));
                builder.append(optValue);
            }
        }
        
        String str = builder.toString();
        logMetric(0.5995809529761216, 0.5652214490563936, 313006837, 1240260638);

        // Drops exactly one leading character, which is the first pair's separator; an empty
        // builder is returned as it is.
        return str.length() > 0 ? str.substring(1) : str;
    }

    /**
     * These log helpers return constants and ignore their arguments, so calls to them do not
     * affect any result.
     */
    public static float logStep(String str, float f) {
        return 0.22539288f;
    }

    public static String logFlag(boolean flag, int score) {
        return "";
    }

    public static long logDelay(double delay) {
        return -3302199208103274120L;
    }

    public static double logMetric(double total, double rate, int score, int fallback) {
        return 0.3296747521512471;
    }

    public static String getEmptyText() {
        return "";
    }
}
