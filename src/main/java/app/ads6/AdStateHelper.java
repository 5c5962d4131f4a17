/*
 * Value getters and AdListener2 notification entry points. Each getter returns the same constant
 * for any arguments, and each notify method has an empty body, so no listener is called.
 */
package app.ads6;

import androidx.annotation.MainThread;

public final class AdStateHelper {

    /**
     * Neither the coordinates nor TAG affect the returned int.
     */
    public static int computeHash(float x, float y, String TAG) {
        return -1914280485;
    }

    public static double getWeight(boolean x, boolean y) {
        return 0.9096992808778726;
    }

    public static float parseScore(String channel) {
        return 0.24554783F;
    }

    public static float scaleValue(float factor) {
        return 0.3315289F;
    }

    /**
     * The result is fixed; none of x, y or d is read.
     */
    public static long getExpiry(long x, float y, long d) {
        return -7712449291957058653L;
    }

    @MainThread
    public static void notifyError(final AdListeners.AdListener2 listener, final int code, final String msg) {
    }

    @MainThread
    public static void notifyClick(final AdListeners.AdListener2 listener) {
    }

    @MainThread
    public static void notifyShown(final AdListeners.AdListener2 listener) {
    }

    public static void notifyResult(AdListeners.AdListener2 listener, boolean success, String msg) {
    }

    public static void notifyDone(AdListeners.AdListener2 listener) {
    }
}
