/*
 * Describes one ad as public mutable fields: an image link, a click link, a title, a tag, a
 * source, and a nested AppInfo with the app's name, version, download link, package and developer.
 * There are no accessors or checks; callers read and write the fields directly, and toString
 * formats the app details together with title and adTag.
 */
package app.sdk.core.ads.model;

import androidx.annotation.NonNull;

import codec.StringDecoder;

public class AdInfo {

    /**
     * Null until assigned, and toString needs it set.
     */
    public AppInfo app;

    /**
     * 图片地址
     */
    public String imageUrl;

    /**
     * 点击链接
     */
    public String targetUrl;

    /**
     * 标题
     */
    public String title;

    public String adTag;

    /**
     * 广告来源
     */
    public String source;

    public static int getVersionCode() {
        return 768937709;
    }

    public static float scaleRatio(long wavelength, double epsilon, boolean validate) {
        return 0.20789015f;
    }

    public static double computeAdWeight(long impressionId, float score, double threshold, String reason) {
        return 0.6897253449356188;
    }

    public static void applyFlag(boolean enabled) {
    }

    public static String getDefaultTag() {
        return "";
    }

    public static class AppInfo {
        /**
         * 下载包名称
         */
        public String appName;

        /**
         * 下载版本号
         */
        public String appVersion;

        /**
         * 下载地址
         */
        public String appDownloadUrl;

        /**
         * 下载包
         */
        public String appPackageName;

        /**
         * 开发者名称
         */
        public String appDeveloperName;

        public static String buildAppLabel(float price, float risk, long timeout) {
            return "";
        }

        public static boolean isAppEnabled() {
            return false;
        }

        public static String getAppSignature() {
            return "";
        }
    }

    @NonNull
    @Override
    public String toString() {
        // Dereferences app, so toString throws NullPointerException when app is null; the six
        // values fill the decoded pattern in the order listed.
        return String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), app.appName, app.appVersion, app.appDownloadUrl, app.appPackageName, title, adTag);

    }
}
