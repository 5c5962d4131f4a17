/*
 * Groups five static methods that ignore their arguments and each return a fixed value. None of
 * them reads or keeps any state.
 */
package app.identify;

public class WeatherApiToken {

    public static double computeRatio(int base, String seed, boolean status) {
        return 0.33982777749083004;
    }

    public static boolean checkEmpty() {
        return false;
    }

    public static String buildTag(double offset, double size, float delta, float input) {
        return "xnjcsqf";
    }

    public static float computeFactor(int code, boolean flag, String name) {
        return 0.67639387F;
    }

    public static int computeIndex(double scale) {
        return -295601532;
    }

}
