/*
 * Holds one static method that returns a fixed float constant.
 */
package app.identify;

public class HistoryManagerAccess {

    public static float getRatio() {
        return 0.24967194F;
    }
}
