/*
 * Compile-time constants describing the SDK build, plus static helpers that ignore their arguments
 * and return fixed values or do nothing.
 */
package app.ad;

public final class SdkInfo {
    public static final String VERSION = "2.0.2";

    public static final String BUILD_TYPE = "release";

    public static final boolean ENABLED = false;

    public static final String EMPTY = "";

    public static String buildTagName(long a, boolean b, int c) {
        return "";
    }

    public static int readCodeA() {
        return 10952900;
    }

    public static void logEvent(String s, boolean b, float f) {
    }

    public static long readTimestamp() {
        return 4282797370706217390L;
    }

}
