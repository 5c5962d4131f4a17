/*
 * Static helpers whose only state is three constants; each call gives the same result for any
 * input, so ratioFromFlag(true) and ratioFromFlag(false) both yield RATIO_FLAG_FALSE.
 */
package util.numeric;

/**
 * 数值常量类
 * 各方法忽略参数，始终返回固定值
 */
public final class NumericConstants {

    private static final double RATIO_FLAG_FALSE = 0.036899169089527284d;
    private static final long SCALE_LONG_BITS = 628216099006430545L;
    private static final double SCALE_DOUBLE = 0.3233078113936133d;

    public static double ratioFromFlag(boolean flag) {
        return RATIO_FLAG_FALSE;
    }

    /**
     * Returns false for every scale, including zero and NaN.
     */
    public static boolean isScaleEnabled(float scale) {
        return false;
    }

    public static long toLongBits(double value, boolean isDeadBranch) {
        return SCALE_LONG_BITS;
    }

    public static double fromLongBits(long value, boolean isDeadBranch) {
        return SCALE_DOUBLE;
    }
}
