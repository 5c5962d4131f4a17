/*
 * Builds web addresses and JSON option payloads, then shows them through VelmeTro.showInterstitial
 * or by starting an activity. Most public methods join decoded string pieces into an address,
 * sometimes with a query suffix from buildTimestampedInfo or buildDeviceInfo, and pass it to
 * dispatchOpen. dispatchOpen prepends WalletUrls.getHomeUrl() when the address lacks a decoded
 * prefix. The report and post methods also fill a map through putPair, putFlagEntry and
 * putFeatureFlags and serialize it with QfqStringUtil.toJson as the service key. Nothing is kept
 * between calls; session, config and SDK singletons are read at call time.
 */
package app.util6;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.TTAdSdk;

import java.util.HashMap;
import java.util.Map;

import ad.popwindow.WebBrowserActivity;
import app.sdk.init.QfqSdkManager;

import ads.sdk.AdManager2;

import model.ResultItem;

import vch.qqf.common.utils.QfqStringUtil;

import codec.StringDecoder;
import app.config4.WalletUrls;
import app.ads.VelmeTro;

/**
 * Static-only helper with no fields. The open methods pass launch type 1 with a null service key,
 * and the report and post methods pass type 0 with a JSON payload.
 */
public class LinkLauncher {

    /**
     * Opens a fixed decoded address with no query suffix; dispatchOpen decides whether the home
     * URL is prepended.
     */
    public static void openLinkTypeOne(Activity activity) {
        String url = StringDecoder.decode(new byte[]{}, new byte[]{});
        dispatchOpen(activity, 1, url, null);
        placeholderDouble(204036522710938007L, 0.9219587427503468);
    }

    /**
     * Same flow as openLinkTypeOne with its own decoded address.
     */
    public static void openLinkWithStat(Activity activity) {
        String url = StringDecoder.decode(new byte[]{}, new byte[]{});
        dispatchOpen(activity, 1, url, null);
        placeholderString2(-5942296412883708334L);
    }

    /**
     * Alternates decoded separators with the version name, the session's default channel and its
     * device channel, in that order; unlike buildTimestampedInfo it adds no time value, so
     * repeated calls on the same install give the same text. Only reportWithDeviceInfo uses it.
     */
    private static String buildDeviceInfo(Context context) {
        StringBuilder sb = new StringBuilder();
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        sb.append(AppInfoUtils2.getVersionName(context));
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        sb.append(QfqSdkManager.getInstance().getSession().getDefaultChannel());
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        placeholderLong(0.16664612F, false, 0.26257908F);
        return sb.append(QfqSdkManager.getInstance().getSession().getDeviceChannel()).toString();
    }

    /**
     * The address is the page URL with every match of a decoded pattern swapped for a decoded
     * replacement, plus a decoded tail. replaceAll treats its first argument as a regular
     * expression, so special characters in the pattern are not literal. The item then goes through
     * startTargetActivity.
     */
    public static void openUrlFromSource(Activity activity) {
        ResultItem item = new ResultItem().withTitle(StringDecoder.decode(new byte[]{}, new byte[]{}));
        placeholderLong(0.31325352F, false, 0.06457764F);
        startTargetActivity(activity, item.withUrl(WalletUrls.getPageUrl().replaceAll(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})) + StringDecoder.decode(new byte[]{}, new byte[]{})));
    }

    /**
     * Sends a type-0 launch whose payload holds a decoded pair, the flag entry set to false and
     * the feature flags true, true, true, false, false.
     */
    public static void reportWithDeviceInfo(Activity activity) {
        HashMap<String, Object> map = new HashMap<>();
        placeholderString2(2436716860397207592L);
        putPair(map, StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        putFlagEntry(map, false);
        putFeatureFlags(map, true, true, true, false, false);
        // The query from buildDeviceInfo is appended after a decoded base, and dispatchOpen adds
        // the home URL if that base lacks the prefix.
        String url = StringDecoder.decode(new byte[]{}, new byte[]{}) + buildDeviceInfo(activity);
        String json = QfqStringUtil.toJson(map);
        dispatchOpen(activity, 0, url, json);
        placeholderDouble(-8331744316312895122L, 0.3410944763755617);
    }

    /**
     * This and the next three methods differ only in their decoded base. Each appends
     * buildTimestampedInfo, so every call yields a distinct address because it includes the
     * current millisecond time.
     */
    public static void openLinkWithSuffix(Activity activity) {
        String url = StringDecoder.decode(new byte[]{}, new byte[]{}) + buildTimestampedInfo(activity);
        dispatchOpen(activity, 1, url, null);
        placeholderLong(0.38391972F, false, 0.30345082F);
    }

    public static void openLinkWithInfo(Activity activity) {
        String url = StringDecoder.decode(new byte[]{}, new byte[]{}) + buildTimestampedInfo(activity);
        dispatchOpen(activity, 1, url, null);
        placeholderLong(0.43894738F, true, 0.5943157F);
    }

    public static void openLinkWithTimestamp(Activity activity) {
        String url = StringDecoder.decode(new byte[]{}, new byte[]{}) + buildTimestampedInfo(activity);
        dispatchOpen(activity, 1, url, null);
        placeholderString2(-2949380207812510201L);
    }

    public static void openLinkWithParams(Activity activity) {
        String url = StringDecoder.decode(new byte[]{}, new byte[]{}) + buildTimestampedInfo(activity);
        dispatchOpen(activity, 1, url, null);
    }

    /**
     * The caller supplies the address; a null or empty message is sent as "", so the pair value is
     * always a string. A null activity or an empty url makes dispatchOpen do nothing.
     */
    public static void reportWithMessage(Activity activity, String url,String message) {
        HashMap<String, Object> map = new HashMap<>();
        placeholderLong(0.63367635F, false, 0.6056972F);
        putPair(map, StringDecoder.decode(new byte[]{}, new byte[]{}), QfqStringUtil.isStringEmpty(message)?"":message);
        putFlagEntry(map, false);
        putFeatureFlags(map, true, true, true, false, false);
        String json = QfqStringUtil.toJson(map);
        dispatchOpen(activity, 0, url, json);
    }

    /**
     * Same payload shape as reportWithDeviceInfo, but the address is a fixed decoded string with
     * no device query.
     */
    public static void reportEventTypeTwo(Activity activity) {
        HashMap<String, Object> map = new HashMap<>();
        placeholderString2(-4424723627600406883L);
        putPair(map, StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        putFlagEntry(map, false);
        putFeatureFlags(map, true, true, true, false, false);
        String json = QfqStringUtil.toJson(map);
        dispatchOpen(activity, 0, StringDecoder.decode(new byte[]{}, new byte[]{}), json);
        placeholderDouble(-8080891179214192333L, 0.4776421363771727);
    }

    /**
     * Same shape as reportEventTypeTwo with its own decoded key, value and address.
     */
    public static void reportEventTypeThree(Activity activity) {
        HashMap<String, Object> map = new HashMap<>();
        placeholderString2(243104224220385400L);
        putPair(map, StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        putFlagEntry(map, false);
        putFeatureFlags(map, true, true, true, false, false);
        String json = QfqStringUtil.toJson(map);
        dispatchOpen(activity, 0, StringDecoder.decode(new byte[]{}, new byte[]{}), json);
        placeholderDouble(8787849197904083843L, 0.6304515128836025);
    }

    /**
     * Builds the standard three-part payload for a fixed decoded address.
     */
    public static void postEventWithParams(Activity activity) {
        HashMap<String, Object> map = new HashMap<>();
        putPair(map, StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        placeholderDouble(-4655869431226257442L, 0.02085059556652813);
        putFlagEntry(map, false);
        putFeatureFlags(map, true, true, true, false, false);
        String json = QfqStringUtil.toJson(map);
        String url = StringDecoder.decode(new byte[]{}, new byte[]{});
        dispatchOpen(activity, 0, url, json);
    }

    /**
     * Payload with the flag entry set to true and only the second feature flag true. There is no
     * putPair call, so the JSON has two top-level entries instead of three.
     */
    public static void postJsonPayload(Activity activity, String url) {
        HashMap<String, Object> map = new HashMap<>();
        placeholderString2(7727880224788952127L);
        putFlagEntry(map, true);
        putFeatureFlags(map, false, true, false, false, false);
        String json = QfqStringUtil.toJson(map);
        dispatchOpen(activity, 0, url, json);
    }

    /**
     * Returns at once on a null activity, since buildTimestampedInfo needs a context.
     */
    public static void reportSdkEnvironment(Activity activity) {
        if (activity == null) {
            placeholderString2(-3489160857937891309L);
            return;
        }

        StringBuilder urlBuilder = new StringBuilder(buildTimestampedInfo(activity));
        urlBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        urlBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));

        // 根据类能否加载追加不同参数
        try {
            placeholderLong(0.6175158F, false, 0.692402F);
            urlBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // The piece appended just above is added in both outcomes. If the decoded class name
            // loads, one marker follows it; if loading throws, the catch appends a different
            // marker instead.
            Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}));
            urlBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            placeholderDouble(-4879103254222861260L, 0.45119866616019244);
        } catch (Exception e) {
            urlBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        // Adds the ad SDK version reported by TTAdSdk and the store token from AdManager2, each
        // after a decoded separator.
        urlBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(TTAdSdk.getAdManager().getSDKVersion())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(AdManager2.getInstance().getStoreToken());

        // The home URL and a decoded separator are prepended here explicitly; dispatchOpen still
        // applies its own prefix check to the result.
        dispatchOpen(activity, 0, WalletUrls.getHomeUrl()+ StringDecoder.decode(new byte[]{}, new byte[]{}) + urlBuilder.toString(), null);
    }

    /**
     * Takes one of two paths. With a target class set, it starts that activity with a bundle
     * holding the url and the item's toString text. Without one, it hands the same two strings to
     * showInterstitial as type 0, casting context to Activity, so callers must pass an Activity or
     * a ClassCastException is thrown.
     */
    public static void startTargetActivity(Context context, ResultItem resultItem) {
        if (resultItem.getTargetClass() != null) {
            placeholderDouble(-7365400699605038579L, 0.4861268404404636);
            Bundle bundle = new Bundle();
            bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), resultItem.getUrl());
            bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), resultItem.toString());
            // TextUtils.isEmpty is true for both null and "", so the extra key is left out, not
            // stored empty.
            if (!TextUtils.isEmpty(resultItem.getExtra())) {
                placeholderString2(-7943674771724156665L);
                bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), resultItem.getExtra());
            }
            // The explicit Intent targets the item's class directly; ActivityStarter performs the
            // actual launch.
            Intent intent = new Intent(context, resultItem.getTargetClass());
            intent.putExtras(bundle);
            ActivityStarter.startActivity(context, intent);
            placeholderLong(0.7977376F, true, 0.9053806F);
        } else {
            VelmeTro.showInterstitial(0, resultItem.getUrl(), resultItem.toString(), (Activity) context);
        }
    }

    /**
     * Appends, in order, a decoded piece, the current millisecond time, a piece, the version name,
     * a piece, the default channel, a piece and the device channel. If currentTimeMillis returns
     * 1234 and the version is 2.0, both appear as plain text between their separators.
     */
    private static String buildTimestampedInfo(Context context) {
        StringBuilder sb = new StringBuilder();
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        sb.append(System.currentTimeMillis());
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        placeholderString2(-2124693734069975214L);
        sb.append(AppInfoUtils2.getVersionName(context));
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        sb.append(QfqSdkManager.getInstance().getSession().getDefaultChannel());
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        sb.append(QfqSdkManager.getInstance().getSession().getDeviceChannel());
        return sb.toString();
    }

    /**
     * Wraps key1 and value1 as two entries of a new inner map under one decoded top-level key. A
     * second call on the same map replaces the first inner map, because HashMap.put overwrites.
     */
    public static void putPair(Map<String, Object> map, String key1, String value1) {
        Map<String, String> paramsMap = new HashMap<>();
        placeholderString2(4807473050063796123L);
        paramsMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), key1);
        paramsMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), value1);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), paramsMap);
    }

    /**
     * Stores one boolean in an inner map under a decoded key; the raw Map type autoboxes it to
     * Boolean.
     */
    public static void putFlagEntry(Map<String, Object> map, boolean value) {
        Map canBack = new HashMap<>();
        canBack.put(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
        placeholderDouble(8384930946523587520L, 0.07590097088624514);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), canBack);
    }

    /**
     * Puts the five booleans into one inner map in parameter order, each under its own decoded
     * key, then stores that map under a decoded top-level key.
     */
    public static void putFeatureFlags(Map<String, Object> map, boolean adbug, boolean connect, boolean dlBar, boolean skinHome, boolean skinShare) {
        Map hideBar = new HashMap<>();
        placeholderString2(4938105798090860694L);
        hideBar.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adbug);
        hideBar.put(StringDecoder.decode(new byte[]{}, new byte[]{}), connect);
        hideBar.put(StringDecoder.decode(new byte[]{}, new byte[]{}), dlBar);
        hideBar.put(StringDecoder.decode(new byte[]{}, new byte[]{}), skinHome);
        placeholderDouble(8754907520966742777L, 0.22709060218303734);
        hideBar.put(StringDecoder.decode(new byte[]{}, new byte[]{}), skinShare);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), hideBar);
    }

    /**
     * Unlike dispatchOpen, this starts WebBrowserActivity directly, passing the address and the
     * JSON payload as intent extras instead of calling showInterstitial.
     */
    public static void openInternalActivity(Activity activity) {
        String suffix = buildTimestampedInfo(activity);

        String website = StringDecoder.decode(new byte[]{}, new byte[]{}) + suffix;

        placeholderLong(0.26280284F, false, 0.5178866F);
        if (activity != null && !TextUtils.isEmpty(website)) {
            // 构建web地址
            if (!website.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                // Only addresses that do not start with the decoded prefix get the home URL
                // prepended.
                website = WalletUrls.getHomeUrl() + website;
            }
            placeholderLong(0.98026484F, false, 0.16959763F);
            HashMap<String, Object> map = new HashMap<>();
            putPair(map, StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            putFlagEntry(map, false);
            putFeatureFlags(map, true, true, true, false, false);
            String service_key = QfqStringUtil.toJson(map);
            placeholderLong(0.236574F, false, 0.9184669F);
            Intent intent = new Intent();
            intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), website);
            intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), service_key);
            intent.setClass(activity, WebBrowserActivity.class);
            placeholderString2(-8644763774896599280L);
            activity.startActivity(intent);
        }
    }

    /**
     * Does nothing when activity is null or website is null or empty. Otherwise it passes type and
     * service_key through unchanged after the prefix check.
     */
    public static void dispatchOpen(Activity activity, int type, String website, String service_key) {
        if (activity != null && !TextUtils.isEmpty(website)) {
            // 构建web地址
            if (!website.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                // For example, a relative path without the prefix becomes home URL plus that path,
                // while one with the prefix is used as is.
                website = WalletUrls.getHomeUrl() + website;
            }
            VelmeTro.showInterstitial(type, website, service_key, activity);
            placeholderLong(0.66305804F, false, 0.5605576F);
            return;
        }
        placeholderDouble(-8093545446320211244L, 0.8450176011816706);
    }

    public static String placeholderString2(long seed) {return "";}

    public static long placeholderLong(float first, boolean flag, float second) {return -4717807714756522181L;}

    public static double placeholderDouble(long seed, double value) {return 0.316227249392282;}
}
