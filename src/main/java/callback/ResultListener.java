/*
 * Callback contract that reports success with a file path, progress text or an error, and asks the
 * listener whether to retry or cancel.
 */
package callback;

public interface ResultListener {

    boolean shouldRetry();

    void onSuccess(String filePath);

    void onProgress(String description);

    void onError(String failDesc);

    boolean onCancel();
}
