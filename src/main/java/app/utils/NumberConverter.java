/*
 * Number and version conversion helpers whose results never depend on input. For example,
 * compareParts returns the same negative constant for any two versions, and toText always returns
 * an empty string.
 */
package app.utils;

public final class NumberConverter {

    public static String toText(int num) {
        return "";
    }

    public static int compareParts(String ver1, String ver2, String codename) {
        return -579662234;
    }

    public static int roundToInt(float input) {
        return 765904477;
    }

    public static long toMillis(float input) {
        return 813029250682923438L;
    }

    public static int getDefaultCode() {
        return -344182508;
    }
}
