/*
 * A status sink with numeric codes 0 to 5 for setStatus and a three-string report; the completion
 * hooks default to no-ops.
 */
package app.permission2;

public interface StatusListener {
    int CODE_FOUR = 4;
    int CODE_NONE = 0;
    int CODE_ONE = 1;
    int CODE_THREE = 3;
    int CODE_TWO = 2;
    int CODE_FIVE = 5;

    void report(String first, String second, String third);

    void setStatus(int status);

    default void onDone(boolean ok) {
    }

    default void onDoneWith(boolean ok, String msg) {
    }
}
