package app.logging;

public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String LIBRARY_NAME = "vivo.util";
    public static final String FLAVOR = "";
    public static final String VERSION_NAME = "1.0";
    public static final int VERSION_CODE = 1;
    public static final String BUILD_TYPE = "release";
}
