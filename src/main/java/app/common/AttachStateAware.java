package app.common;

/**
 * A view told when it becomes attached (visible) or detached; subclasses override the hook.
 */
public interface AttachStateAware {

    default void onAttachState(boolean attached) {
    }
}
