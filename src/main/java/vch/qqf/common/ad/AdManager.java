/*
 * Process-wide singleton that holds the shared ad rules.
 */
package vch.qqf.common.ad;

import android.text.TextUtils;

/**
 * 公共层的广告管理
 */
public class AdManager {
    private static final AdManager INSTANCE = new AdManager();

    private AdManager() {
    }

    public static AdManager getInstance() {
        return INSTANCE;
    }

    /** 没有广告位 id 的广告不请求 */
    public boolean isIgnoreAd(String adCode) {
        // True for null or empty codes.
        return TextUtils.isEmpty(adCode);
    }
}
