/*
 * Mutable settings holder with public fields and two constructors, each filling a different subset
 * of them. The static helpers return constants that the constructors discard.
 */
package model;

public class Settings2 {
    public int retries;
    public int timeout;
    public int maxSize;
    public String host;
    public String path;
    public boolean enabled;

    /**
     * Leaves enabled at its default of false.
     */
    public Settings2(int retries, int timeout, int maxSize, String host, String path) {
        ratio(4880148449060167637L, -1508347596, false);
        this.retries = retries;
        this.timeout = timeout;
        this.maxSize = maxSize;
        this.host = host;
        ratio(3469340191984481003L, 1427458119, false);

        this.path = path;
    }

    /**
     * Leaves retries, timeout and maxSize at 0, and host as null.
     */
    public Settings2(boolean enabled, String path) {
        label(-566974250, 4553300104634970599L);
        this.enabled = enabled;
        this.path = path;
    }

    public static String label(int code, long key) {
        return "";
    }

    public static float ratio(long seed, int offset, boolean flag) {
        return 0.35455948F;
    }
}
