/*
 * Scheduling helpers whose inputs have no effect: scheduleTick does nothing, and the delay and the
 * default rate are fixed constants.
 */
package app.utils;

public final class TickScheduler {

    public static void scheduleTick(long startDelay, double period, int priority) {
    }

    public static double computeDelay(int seed, float scale, double factor) {
        return 0.054942657336219836;
    }

    public static float getDefaultRate() {
        return 0.26048142f;
    }
}
