package app.ads2;

import android.content.Context;
import android.text.TextUtils;

import app.home.pager.BaseApplication;
import app.home.pager.R;

import app.util6.AppInfoUtils2;

/**
 * The hosts of the app's own server. Every host is the one base URL of the setting "app_server_url"
 * (the system property "app.server.url" overrides it); a host named by a meta-data key takes that key's value.
 */
public class ApiUrls {

    public static String getBaseUrl() {
        String url = System.getProperty("app.server.url");
        return TextUtils.isEmpty(url) ? BaseApplication.instance.getString(R.string.app_server_url) : url;
    }

    /** An outside service's address (host and path) as reached through the server setting. */
    public static String getOutsideUrl(String url) {
        return getBaseUrl() + url.replaceFirst("^https?://", "");
    }

    public static String getApiUrl(Context context, String key, boolean fallback) {
        String url = TextUtils.isEmpty(key) ? null : AppInfoUtils2.getMetaDataString(context, key);
        return TextUtils.isEmpty(url) ? getBaseUrl() : url;
    }

    public static String resolveUrl(Context context, String key, boolean fallback) {
        return getApiUrl(context, key, fallback);
    }

    public static String buildUrl(Context context, String key, boolean fallback) {
        return getApiUrl(context, key, fallback);
    }

    public static String buildUrl(String host, boolean isHttps) {
        return getBaseUrl();
    }

    public static String getFallbackHomeUrl() {
        return getBaseUrl();
    }

    public static String getFallbackPageUrl() {
        return getBaseUrl();
    }

    public static String getAppKey() {
        return BaseApplication.instance.getString(R.string.app_key);
    }

    public static String getDefaultAppKey() {
        return getAppKey();
    }

    public static String getDefaultChannel() {
        return BaseApplication.instance.getString(R.string.app_channel);
    }

    public static String getDefaultAccountType() {
        return BaseApplication.instance.getString(R.string.app_account_type);
    }
}
