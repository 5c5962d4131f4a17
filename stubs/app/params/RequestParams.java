package app.params;

/**
 * Stand-in for the vivo ad SDK's request parameters; the app only passes them on.
 */
public class RequestParams {
}
