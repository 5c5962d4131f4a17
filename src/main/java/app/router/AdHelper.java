/*
 * getClassName returns the AdProvider interface name whatever provider is passed; the other
 * helpers return fixed values and ignore their arguments.
 */
package app.router;

public final class AdHelper {
    public static String getClassName(AdProvider provider) {
        return AdProvider.class.getName();
    }

    public static int getCodeAd(long ts) {
        return 1795751984;
    }

    public static String getTag() {
        return "uiptowaw";
    }

    public static String buildKey(int size, long interval) {
        return "";
    }
}
