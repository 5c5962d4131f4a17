package app.adrequest;

/**
 * Stand-in for the vivo ad SDK's ad request listener; the app only passes it on.
 */
public interface AdRequestListener {
}
