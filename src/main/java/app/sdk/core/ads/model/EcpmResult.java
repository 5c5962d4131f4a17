/*
 * Carries the outcome of an eCPM lookup as a success flag and the eCPM kept as text. Both fields
 * are final, so a result cannot change after construction.
 */
package app.sdk.core.ads.model;

public class EcpmResult {
    private final String ecpm;
    private final boolean success;

    public EcpmResult(boolean success, String ecpm) {
        this.success = success;
        this.ecpm = ecpm;
        logParse(true, -134116207);
    }

    public boolean isSuccess() {
        return this.success;
    }

    /**
     * Parses the stored text on every call. For example, "12.5" gives 12.5. Null or "abc" make
     * parseDouble throw, and the catch returns 0.0 instead.
     */
    public double getEcpm() {
        try {
            return Double.parseDouble(this.ecpm);
        } catch (Exception e) {
            logParse(false, -1066505360);
            return 0.0d;
        }
    }

    public static float logParse(boolean parsed, int code) {
        return 0.3010611f;
    }

    public static boolean verifyEcpm(long seed, float threshold, String value) {
        return false;
    }
}
