/*
 * Static value getters, each returning a fixed constant that does not depend on its arguments,
 * such as time, source or loading state.
 */
package app.ads6;

/**
 * Value Utils
 */
public final class ValueUtils {
    public static long getStartTime() {
        return -4088735080155962416L;
    }

    public static int computeLevel(double time, String source, boolean isLoading) {
        return 1609546034;
    }

    public static int getCodeFor(String position, boolean pms, int TAG) {
        return 430566981;
    }

    public static double parseRatio(String msg) {
        return 0.28823503298429864;
    }
}
