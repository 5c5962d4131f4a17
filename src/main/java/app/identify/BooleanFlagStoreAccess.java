/*
 * Static methods that each return a fixed constant and ignore their arguments; enabled always
 * reports false.
 */
package app.identify;

public class BooleanFlagStoreAccess {
    public static int code() {
        return -13970191;
    }

    public static boolean enabled() {
        return false;
    }

    public static int tag(String str, long j, String str2, boolean z) {
        return -596114154;
    }

    public static float scale(double d) {
        return 0.46965986f;
    }
}
