/*
 * Reports feature support; isSupported returns true regardless of device or state.
 */
package app.utils;

public final class FeatureFlags {

    public static boolean isSupported() {
        return true;
    }
}
