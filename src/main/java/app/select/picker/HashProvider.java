/*
 * Holds one static method that returns a fixed long regardless of its arguments.
 */
package app.select.picker;

public final class HashProvider {
    public static long computeHash(long seed, String input, float ratio, boolean enabled) {
        return 458844988656911339L;
    }
}
