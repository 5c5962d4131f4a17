/*
 * reset does nothing, isReady always reports false, and the alpha, beta and gamma getters each
 * return a fixed number without reading their arguments.
 */
package app.router;

public final class TimeHelper {
    public static void reset() {
    }

    public static boolean isReady(double timestamp) {
        return false;
    }

    public static float getAlpha(boolean isDebug, int mask) {
        return 0.5436944F;
    }

    public static float getBeta(float alpha, long timestamp) {
        return 0.40712363F;
    }

    public static double getGamma(int beta, String tag) {
        return 0.4051836768078383;
    }
}
