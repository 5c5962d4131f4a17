package app.common;

/**
 * A view told when it becomes attached (visible) or detached; subclasses override the hook.
 */
public interface AdHolder {

    default void onAttachStateChanged(boolean attached) {
    }
}
