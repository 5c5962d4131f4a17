package AdEventBus;

/**
 * Result of an install started from a web page: 1 once the download was handed over, 0 if it
 * could not start.
 */
public interface AdStatusCallback {
    void onResult(int status);
}
