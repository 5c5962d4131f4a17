/*
 * Holds an awakenSeconds count together with a list of AppInstallRecord entries.
 */
package app.home.pager.model.install;

import java.util.List;

public class WakeupBatch {
    public int awakenSeconds;
    public List<AppInstallRecord> list;

    public static float scoreFactor(int seed, int timestamp) {
        return 0.25466794f;
    }

    public static boolean isStale(double threshold) {
        return false;
    }
}
