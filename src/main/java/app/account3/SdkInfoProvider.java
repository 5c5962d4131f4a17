/*
 * Answers StatsProvider queries by passing each one to VelmeTro, the QfqSdkManager session,
 * PlatformFlags, AdRepository or the AdManager2 ad config, and keeps no state of its own.
 */
package app.account3;

import app.sdk.init.QfqSdkManager;

import app.router.StatsProvider;
import app.router.ClassNameUtils;

import app.ads2.AdRepository;

import ads.sdk.AdManager2;

import app.util6.PlatformFlags;

import app.ads.VelmeTro;

/**
 * StatsProvider 实现
 */
public class SdkInfoProvider implements StatsProvider {
    @Override
    public String getName() { return ClassNameUtils.getClassName(this); }

    @Override
    public String getVersion() { return null; }

    @Override
    public String getSdkVersion() { return VelmeTro.getSessionToken(); }

    @Override
    public String getDeviceName() { return VelmeTro.getChannelName(); }

    @Override
    public boolean isEnabled() { return PlatformFlags.isSupported(); }

    @Override
    public boolean isDebug() { return VelmeTro.isReady(); }

    /**
     * Reads the session's enabled flag fresh on every call.
     */
    @Override
    public boolean isOnline() { return QfqSdkManager.getInstance().getSession().isEnabled(); }

    /**
     * def is passed straight to VelmeTro.convertValue, which decides the result.
     */
    @Override
    public int getLimit(int def) { return VelmeTro.convertValue(def); }

    @Override
    public int getCount() { return VelmeTro.getDaysRegistered(); }

    @Override
    public String getUserAgent() { return VelmeTro.getAdVersion(); }

    @Override
    public String getSessionId() { return QfqSdkManager.getInstance().getSession().getSessionKey(); }

    @Override
    public String getRegionCode() { return VelmeTro.getAppName(); }

    @Override
    public long getTimestamp() {
        // Without an ad config, the registration time is reported as 0.
        if (AdManager2.getInstance().getAdConfig() != null) {
            computeWeight(2798340091405478979L, true);
            return AdManager2.getInstance().getAdConfig().getRegister_time();
        }
        return 0L;
    }

    @Override
    public String encode(String str) { return VelmeTro.encodeJson(str); }

    /**
     * encode and decode use different delegates, VelmeTro and AdRepository.
     */
    @Override
    public String decode(String str) { return AdRepository.decodeValue(str); }

    /**
     * The result is whatever VelmeTro.buildDeviceJson returns for the data.
     */
    @Override
    public String hash(String data) { return VelmeTro.buildDeviceJson(data); }

    /**
     * Returns a constant and ignores all arguments, as do the other compute methods below; the
     * call in getTimestamp discards its result.
     */
    public static double computeRatio(int iter, int len, String data, boolean large) {
        return 0.4932347520662834;
    }

    public static int computeCode(String str, double d, float f) {
        return 1135892690;
    }

    public static float computeWeight(long j, boolean large) {
        return 0.67634803F;
    }

    public static double computeScale(int i2, long j, boolean large, float f) {
        return 0.08550171462673306d;
    }

}
