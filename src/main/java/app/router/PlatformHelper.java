/*
 * getClassName gives the ConfigProvider interface name whatever provider is passed; computeWeight
 * and getLabel ignore their arguments and return fixed values.
 */
package app.router;

public final class PlatformHelper {
    public static String getClassName(ConfigProvider provider) {
        return ConfigProvider.class.getName();
    }

    public static double computeWeight(boolean always, long timestamp) {
        return 0.2618384497713061d;
    }

    public static String getLabel(boolean flag, float index, String history) {
        return "";
    }
}
