package app.identify;

import android.util.Log;

import com.blankj.utilcode.util.StringUtils;
import com.tencent.mmkv.MMKV;

import app.router.AppContext;

/**
 * Counts uses per key for users without a valid VIP status.
 */
public class UsageLimiter {

    /**
     * Holder class for singleton instance.
     */
    private static class UsageLimiterHolder {
        private static UsageLimiter instance = new UsageLimiter();

        public static UsageLimiter getInstance() {
            return instance;
        }
    }

    private UsageLimiter() {}

    /**
     * Get shared singleton instance.
     */
    public static UsageLimiter getShared() {
        return UsageLimiterHolder.getInstance();
    }

    /**
     * Count one use of the given key while counting is enabled for a non-VIP user.
     *
     * @param type key the uses are counted under
     * @param paywallType unused
     * @return true if the count before this use is not a multiple of three
     */
    public boolean checkAndCountUsage(String type, String paywallType) {
        // Empty key
        if (StringUtils.isEmpty(type)) {
            // A null or empty key counts nothing and returns false.
            return false;
        }

        // Only counted while enabled and the user has no valid VIP
        if (AppContext.getStatsProvider().isEnabled() && !VipStatusManager.getInstance().isVipValid()) {
            // Get current count
            int currentCount = MMKV.defaultMMKV().decodeInt(type, 0);
            Log.e("TAG", "countNumberOfUse--->" + currentCount);
            // The stored count is incremented before the test, so the test uses the count from
            // before this use. Counts 0, 1, 2, 3 and 4 give false, true, true, false and true.
            MMKV.defaultMMKV().encode(type, currentCount + 1);

            // Check the count before this use
            if (currentCount % 3 != 0) {
                return true;
            }
            return false;
        }

        // Nothing is counted while disabled or for a valid VIP user.
        return false;
    }
}
