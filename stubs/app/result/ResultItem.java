package app.result;

/**
 * Stand-in for the vivo ad SDK's listener of one native ad response; the app only passes it on.
 */
public interface ResultItem {
}
