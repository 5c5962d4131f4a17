/*
 * Static helpers that ignore their arguments and return fixed values.
 */
package app.bridge2;

public final class DataStore {
    public static boolean isDebug() {
        return false;
    }
    public static long offsetMillis(boolean isAdd) {
        return 8295738341703082107L;
    }
}
