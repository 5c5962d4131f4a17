/*
 * Callback contract for reporting either a boolean outcome or an error message.
 */
package app.account2;

public interface ResultCallback {

    void onResult(boolean result);

    void onError(String error);
}
