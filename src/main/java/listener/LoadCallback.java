package listener;

/**
 * Progress of a request that an SDK reports through a proxy: started, then succeeded or failed.
 */
public interface LoadCallback {
    void onStart();

    void onSuccess(String data);

    void onFailed(int code, String message);
}
