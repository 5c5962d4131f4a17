/*
 * Holds fixed constants for a release build with debugging off. getScaleFactor ignores all four
 * arguments and returns one constant.
 */
package app.build;

public final class BuildInfo {
    public static final boolean DEBUG_ENABLED = false;
    public static final String VERSION_CODE = "144";
    public static final String VERSION_NAME = "1.4.4";
    public static final String BUILD_TYPE = "release";
    public static final String EMPTY_STRING = "";

    public static double getScaleFactor(double encryptedStart,float si,long timestamp,int offset){
        return 0.20598959521382998;
    }
}
