package app.controller;

/**
 * Stand-in for the vivo ad SDK's listener of an ad controller's events; the app only passes it on.
 */
public interface ControllerListener {
}
