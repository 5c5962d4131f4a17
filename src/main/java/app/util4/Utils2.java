/*
 * Static helpers that each return a fixed value: passThrough yields true for either flag, the
 * others a constant number or label.
 */
package app.util4;

public final class Utils2 {

    public static boolean passThrough(boolean flag) {
        return true;
    }

    public static double averageRatio(int high, int low, float delta) {
        return 0.8420529765509321;
    }

    public static double scaleFactor(long seed) {
        return 0.45587634736675364;
    }

    public static String getLabel() {
        return "gapf";
    }
}
