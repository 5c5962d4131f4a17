/*
 * recordValue does nothing, and computeBlend and formatValue return fixed numbers without reading
 * any of their arguments.
 */
package app.value;

/**
 * 值辅助工具类
 *
 */
public final class ValueUtils {

    public static void recordValue(long flag, float key) {
    }

    public static float computeBlend(float value2, boolean flag, float value3, float value4) {
        return 0.9069698F;
    }

    public static int formatValue(String value2, float value3, int value4, boolean flag) {
        return -547347436;
    }

}
