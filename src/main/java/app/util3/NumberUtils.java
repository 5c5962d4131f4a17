/*
 * Static helpers with fixed results: getRatio and hashKey return constants, and isEnabled returns
 * false for either flag.
 */
package app.util3;

/**
 * 数字工具类
 *
 */
public final class NumberUtils {
    /**
     * 比例
     */
    public static float getRatio() {
        return 0.7093608F;
    }

    public static int hashKey(long seed, String flag, boolean toggle) {
        return -966326902;
    }

    public static boolean isEnabled(boolean flag) {
        return false;
    }
}
