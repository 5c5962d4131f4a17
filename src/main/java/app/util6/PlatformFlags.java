/*
 * Static accessors for ad feature flags: isSupported and isEnabledFlag ask the AdManager2
 * singleton, and getLevel and getLimit read flags from VelmeTro. The other four methods ignore
 * their arguments and return constants or nothing.
 */
package app.util6;

import ads.sdk.AdManager2;
import app.ads.VelmeTro;

public class PlatformFlags {

    public static boolean isValidRatio(double value) {
        return true;
    }

    public static long computeStamp(String tag, double ratio) {
        return 6817052535175608515L;
    }

    public static void reportEvent(int code, float weight, long timestamp, String uuid) {
    }

    public static void logMetrics(double alpha, double beta, boolean flag, float gamma) {
    }

    public static boolean isSupported() {
        return AdManager2.getInstance().isFtAllowed();
    }

    public static int getLevel() {
        return VelmeTro.getAdEnabledFlag();
    }

    public static int getLimit() {
        return VelmeTro.getNetworkFlag();
    }

    public static boolean isEnabledFlag() {
        return AdManager2.getInstance().isAftAllowed();
    }
}
