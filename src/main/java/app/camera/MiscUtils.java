/*
 * Static methods that ignore their arguments and each return a fixed constant of their type.
 */
package app.camera;

public final class MiscUtils {
    public static double getRatio(long offset) {
        return 0.042168376875002855;
    }

    public static String getTitle(long width,int startIndex) {
        return "tqvles";
    }

    public static float getScale() {
        return 0.5793782F;
    }

    public static String getLabel() {
        return "wiacpjeqmi";
    }
}
