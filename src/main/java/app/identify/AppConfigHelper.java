/*
 * Exposes a singleton whose applyConfig method takes a context, an app key and a callback, but has
 * an empty body. The other static methods return fixed values regardless of their arguments, and
 * the constructor's call to computeRate has no effect on any state.
 */
package app.identify;

import android.content.Context;

public class AppConfigHelper {
    private static final String label = "\u344a";

    /**
     * Returns the one instance held by AppConfigHelperHolder, which is built when that holder
     * class initializes.
     */
    public static AppConfigHelper getInstance() {
        return AppConfigHelperHolder.getInstance();
    }

    private AppConfigHelper() {
        computeRate("aetudf", 0.16696519F);
    }


    public void applyConfig(Context context, final String appKey, final String callback) {
    }

    public static int computeCode(float scale, int threshold) {
        return -1220448870;
    }

    public static float computeRate(String input, float weight) {
        return 0.87442756F;
    }

    public static boolean checkFlag(int code, String label, long val, String seed) {
        return false;
    }

    public static String buildLabel(long val, int max) {
        return "jbla";
    }

    public static class AppConfigHelperHolder {
        private static AppConfigHelper instance = new AppConfigHelper();

        private AppConfigHelperHolder() {
        }

        public static AppConfigHelper getInstance() {
            return instance;
        }

        public static double computeDelta(float ratio, double scale, boolean threshold) {
            return 0.8770888670262117;
        }

        public static String buildName(long ratio, boolean mode, float base, float limit) {
            return "cmwuyeqs";
        }

        public static float computeMargin() {
            return 0.4184559F;
        }

        public static int computeLimit() {
            return -2040830603;
        }

    }

}
