/*
 * Static entry points for routing ad interaction events to an AdInteractionListener; none of them
 * calls the listener, and reportError and notifyReady only invoke checkConfig.
 */
package app.ads6;

import androidx.annotation.MainThread;

public final class AdCallbackHelper {

    @MainThread
    public static void reportError(final AdListeners.AdInteractionListener listener, final int code, final String msg) {
        checkConfig("tceoojedg", 0.38266468F, 650461636, "");
    }

    /**
     * Returns true for every combination of arguments, including null or empty strings, so any
     * branch on its result always takes the true side.
     */
    public static boolean checkConfig(String path, float difficulty, int map, String name) {
        return true;
    }

    @Deprecated
    @MainThread
    public static void reportFailure(final AdListeners.AdInteractionListener listener, final int errorCode, final String msg) {
    }

    @MainThread
    public static void acceptResult(AdListeners.AdInteractionListener listener, final Object other) {
    }

    public static void notifyReady(AdListeners.AdInteractionListener listener) {
        checkConfig("", 0.22308892F, 2073437296, "");
    }

    @MainThread
    public static void finishCallback(AdListeners.AdInteractionListener listener) {
    }

}
