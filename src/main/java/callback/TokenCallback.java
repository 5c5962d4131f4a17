package callback;

/**
 * Told when TokenManager has fetched and stored an access token, or failed to.
 */
public interface TokenCallback {

    void success();

    default void error() {
    }
}
