/*
 * Callback that receives a single int value through its one method.
 */
package app.config.flags;

public interface IntCallback {
    void onValue(int value);
}
