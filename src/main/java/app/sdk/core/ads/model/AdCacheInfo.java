/*
 * Holds the ad type and ad code recorded when an ad was cached, next to the type and code used
 * when it is actually shown, so the two can be compared. The fields are plain and set through
 * setters. Three setters also call a static helper after storing the value, and those helpers
 * neither read nor change any field.
 */
package app.sdk.core.ads.model;

/**
 * 记录了广告缓存时和广告展示时的参数
 * cacheAdType  缓存时的广告类型
 * showAdType   展示时的广告类型
 * cacheAdCode  缓存时的广告码位
 * realShowAdCodeId 展示时的广告码位
 */
public class AdCacheInfo {
    private int cacheAdType;
    private int showAdType;
    private String cacheAdCode;
    private String realShowAdCodeId;

    public String getCacheAdCode() {
        return cacheAdCode;
    }

    public int getCacheAdType() {
        return cacheAdType;
    }

    public String getRealShowAdCodeId() {
        return realShowAdCodeId;
    }

    public int getShowAdType() {
        return showAdType;
    }

    public void setCacheAdCode(String cacheAdCode) {
        this.cacheAdCode = cacheAdCode;
        // recordCacheHit has an empty body, so this call runs after the field is assigned and
        // leaves all state as it was.
        recordCacheHit("fnpsdv", 326777975523716507L);
    }

    public void setCacheAdType(int cacheAdType) {
        this.cacheAdType = cacheAdType;
        recordCacheHit("vmlrpk", -1120309292201040593L);
    }

    public void setRealShowAdCodeId(String realShowAdCodeId) {
        this.realShowAdCodeId = realShowAdCodeId;
        computeCacheKey("ppadkpaqx", -969853353, "uwll", 0.8811929404351218);
    }

    public void setShowAdType(int showAdType) {
        this.showAdType = showAdType;
    }

    /**
     * Ignores all four arguments and returns the same constant on every call, and
     * setRealShowAdCodeId discards the result.
     */
    public static double computeCacheKey(String name, int count, String label, double ratio) {
        return 0.8549134588351874;
    }

    public static void recordCacheHit(String name, long seed) {
    }
}
