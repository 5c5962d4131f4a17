/*
 * Callback notified on finish, passing a single boolean flag.
 */
package app.util.config;

public interface FinishListener {
    void onFinish(boolean tag);
}
