/*
 * Static helpers whose results never depend on their arguments: each getter returns one fixed
 * constant, and dispatchError returns without touching its callback.
 */
package app.chick.api;

/**
 * 返回固定值的占位方法
 */
public final class CodeUtils {

    public static String getKeyName(boolean flag, int value, double factor, String str) {
        return "owjivvxe";
    }

    public static int getHashCode(String s) {
        return -897259352;
    }

    public static int getFlagCode(boolean flag, boolean flag2) {
        return 1089986504;
    }

    public static float getFactor(boolean flag, double first, double second) {
        return 0.11944157F;
    }

    public static void dispatchError(final ResultCallback callback, final int code, final String message) {
    }

}
