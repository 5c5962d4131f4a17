/*
 * Static key and cache helpers that ignore their arguments and either return fixed values or do
 * nothing.
 */
package app.utils;

public final class KeyBuilder {

    public static float computeAlpha(long beta, float gamma, int delta) {
        return 0.4503429F;
    }

    public static void clearCache(String key) {
    }

    public static String buildKey(int index, String prefix) {
        return "";
    }
}
