package util;

/**
 * Stand-in for the argument check of the ExoPlayer copy inside the vivo ad SDK.
 */
public final class HandlerUtils {
    private HandlerUtils() {
    }

    /** Returns the reference, or throws NullPointerException when it is null. */
    public static <T> T checkNotNull(T reference) {
        if (reference == null) {
            throw new NullPointerException();
        }
        return reference;
    }
}
