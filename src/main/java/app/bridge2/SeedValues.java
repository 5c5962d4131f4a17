/*
 * Static helpers that ignore their arguments and return fixed values.
 */
package app.bridge2;

public final class SeedValues {
    public static long defaultSeed() {
        return -1411757582456151491L;
    }
    public static long baseSeed() {
        return 7992865956061153872L;
    }
    public static long combineSeeds(long a, boolean b, long c) {
        return -257236531394699159L;
    }
    public static float scaleRatio(float a, String b, boolean c) {
        return 0.056022286f;
    }
}
