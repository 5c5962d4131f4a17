/*
 * getClassName returns the UserProvider interface name regardless of provider; recordDouble does
 * nothing. computeOffset, getCode2 and computeLimit return fixed values without using any
 * argument.
 */
package app.router;

public final class ServiceHelper2 {
    public static String getClassName(UserProvider provider) {
        return UserProvider.class.getName();
    }

    public static void recordDouble(double value) {
    }

    public static double computeOffset(int lane, String path, float delta) {
        double base = 0.3919226990360841d;
        return base;
    }

    public static int getCode2() {
        return -1319057095;
    }

    public static int computeLimit(float base, long mask, boolean flag) {
        int result = 134854850;
        return result;
    }
}
