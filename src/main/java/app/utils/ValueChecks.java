/*
 * Check and label helpers that ignore their inputs: both checks always return false and
 * formatLabel always returns an empty string.
 */
package app.utils;

public final class ValueChecks {

    public static boolean checkRange(long value, String label, long unused) {
        return false;
    }

    public static boolean isClose(float a, int digits, float b) {
        return false;
    }

    public static String formatLabel(int id, String suffix) {
        return "";
    }
}
