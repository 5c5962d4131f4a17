package app.worker;

/**
 * Switches that the worker threads read when they are made.
 */
public class ConfigCenter {
    public static boolean useBackgroundPriority;
}
