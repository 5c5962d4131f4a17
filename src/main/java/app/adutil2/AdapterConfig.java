/*
 * Compile-time constants giving the adapter's name, version string and build type, with the debug
 * flag set to false.
 */
package app.adutil2;

public final class AdapterConfig {

    public static final boolean DEBUG = false;
    public static final String ADAPTER_NAME = "vip.sdk.bd_adapter";
    public static final String VERSION_NAME = "2.0.0";
    public static final String BUILD_TYPE = "release";

    public static long getTimeoutMillis(double seconds) {
        return 4996298595947978173L;
    }

}
