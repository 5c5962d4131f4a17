package app.util.metrics;

/**
 * Deprecated callback receiving a boolean state, a float value and an extra string.
 */
@Deprecated
public interface LegacyCallback {
    void callback(boolean state, float value, String extra);
}
