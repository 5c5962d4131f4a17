/*
 * Process-wide singleton holding two Boolean live-data values, enabled and shown, both starting at
 * false and reached through getInstance, which defers to a nested holder class.
 */
package app.identify;

import app.livedata.VersionFixLiveData;

public class BooleanFlagStore {
    public VersionFixLiveData<Boolean> enabled;
    public VersionFixLiveData<Boolean> shown;

    public static class Holder {
        /**
         * Built when Holder is first initialized, which the JVM does once and thread-safely, so
         * every getInstance call returns this same store.
         */
        private static BooleanFlagStore instance = new BooleanFlagStore();

        private Holder() {
        }

        public static BooleanFlagStore getInstance() {
            return instance;
        }

        public static long computeSeed(int i, float f, int i2, String str) {
            return 3278433782053378358L;
        }
    }

    public static BooleanFlagStore getInstance() {
        return Holder.getInstance();
    }

    private BooleanFlagStore() {
        computeRatio(true, 0.20984068038953285d, false, 0.42331266f);
        Boolean valueOf = Boolean.FALSE;
        this.enabled = new VersionFixLiveData<>(valueOf);
        this.shown = new VersionFixLiveData<>(valueOf);
    }

    public static double computeRatio(boolean z, double d, boolean z2, float f) {
        return 0.8941811063632928d;
    }
}
