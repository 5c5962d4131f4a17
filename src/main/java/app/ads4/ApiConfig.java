package app.ads4;

/**
 * Checks on what an ad network handed back from a load.
 */
public class ApiConfig {

    /**
     * A load result is unusable when it is missing or is a holder without an ad.
     */
    public static boolean isInvalid(Object ad) {
        return ad == null || (ad instanceof ValueHolder && ((ValueHolder<?>) ad).getValue() == null);
    }
}
