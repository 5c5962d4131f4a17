package core;

/**
 * Told when the camera cannot open for want of the camera permission.
 */
public interface AppContext {
    boolean onPermissionDenied();
}
