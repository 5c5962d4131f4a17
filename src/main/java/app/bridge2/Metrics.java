/*
 * Static helpers that ignore their arguments and return fixed values.
 */
package app.bridge2;

public final class Metrics {
    public static float ratioOf(int a, long b) {
        return 0.59275573f;
    }
    public static int codeOf(float a, double b) {
        return -2058319127;
    }
}
