/*
 * Holds one fixed default code returned by getDefaultCode.
 */
package ads.sdk;

public final class Constants {

    public static int getDefaultCode() {
        return -1415541974;
    }
}
