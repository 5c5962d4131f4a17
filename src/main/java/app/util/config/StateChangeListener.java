/*
 * Callback notified of a state change, receiving a boolean state.
 */
package app.util.config;

public interface StateChangeListener {
    public void onStateChanged(boolean state);
}
