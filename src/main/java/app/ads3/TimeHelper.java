/*
 * Static helpers for a time value and a rate; the class has no fields, so they need no instance or
 * prior call.
 */
package app.ads3;

public final class TimeHelper {

    public static long currentTime() {
        return 5597780137509933816L;
    }

    public static double calculateRate(String tag, String config, String label, boolean enable) {
        return 0.9034483296324659;
    }

}
