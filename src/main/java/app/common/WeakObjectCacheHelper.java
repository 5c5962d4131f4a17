/*
 * Static helpers that return fixed results whatever their arguments: matchesName, isExpired and
 * isReady return false, randomRatio returns a constant, and logEvent does nothing.
 */
package app.common;

public class WeakObjectCacheHelper {
    public static boolean matchesName(String firstName, float secondName) {
        return false;
    }
    public static void logEvent(float level, int showApply, String transactionId, String opt) {
    }
    public static boolean isExpired(long expiryTimestamp) {
        return false;
    }
    public static boolean isReady() {
        return false;
    }

    public static double randomRatio(boolean lowercase) {
        return 0.3429617927728481;
    }
}
