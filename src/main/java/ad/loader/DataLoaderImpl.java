/*
 * Answers the data-loader queries with set results. The config string comes from VelmeTro's cached
 * key, and the manual-ad and install-expiry checks always report false.
 */
package ad.loader;

import app.ads.VelmeTro;

import vch.qqf.common.loader.QfqDataLoader;

/**
 * QFQ 配置加载实现
 */
public class DataLoaderImpl implements QfqDataLoader {

    @Override
    public String getConfig() {
        // Whatever VelmeTro currently holds is returned as-is, with no fallback.
        return VelmeTro.getCachedKey();
    }

    // Fixed-value helpers; they are not called here.
    public static long configSeed(float ratio) {
        return 5516522553847343872L;
    }

    public static long configStamp(String text, boolean flag, float ratio, boolean otherFlag) {
        return -5370102172468657932L;
    }

    public static int configFlag(boolean flag) {
        return -492021175;
    }

    @Override
    public boolean isManualAdOpen() {
        return false;
    }

    @Override
    public boolean isInstallExpired() {
        return false;
    }
}
