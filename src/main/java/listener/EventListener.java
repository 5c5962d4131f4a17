package listener;

/**
 * An event that an SDK reports through a proxy.
 */
public interface EventListener {
    void onEvent(String event);
}
