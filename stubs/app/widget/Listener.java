package app.widget;

/**
 * Stand-in for the zk ad engine's event listener; the app only passes it on.
 */
public interface Listener {
}
