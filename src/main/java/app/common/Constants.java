/*
 * Shared constants: a stored key for the red-packet claim record, five numbered state codes, a
 * settable static debug switch that starts false, and isEnabled, which returns false.
 */
package app.common;

public class Constants {

    public static final String KEY_RED_PACKET_RECORD = "GET_RED_PACKET_RECORD_KEY";//领取红包记录

    public static final int STATE_ONE = 1;
    public static final int STATE_TWO = 2;
    public static final int STATE_THREE = 3;
    public static final int STATE_FOUR = 4;
    public static final int STATE_FIVE = 5;
    public static boolean debugMode;

    public static boolean isEnabled() {
        return false;
    }
}
