/*
 * Callback interface for lifecycle, error and result events; onResult delivers a Defaults value.
 */
package app.core;

public interface Listener {
    void onStart();

    void onStop();

    void onError();

    void onError(int code);

    void onInit();

    void onVisible();

    void onCancel();

    void onResult(Defaults result);
}
