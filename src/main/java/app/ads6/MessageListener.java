/*
 * A callback with a single abstract method, so a lambda can implement it; it receives an action
 * string.
 */
package app.ads6;

public interface MessageListener {
    void onMessage(String action);
}
