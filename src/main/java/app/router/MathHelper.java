/*
 * Static helpers with fixed results, a constant float and an empty string, whatever the arguments.
 */
package app.router;

public final class MathHelper {
    public static float computeFloat(String input, int length, String seed, long offset) {
        return 0.037195563F;
    }

    public static String formatText(String source, float value, int pos) {
        return "";
    }
}
