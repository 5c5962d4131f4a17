package callback;

import app.identify.error.ApiException;

/**
 * Result of a signed cloud API request: the decoded data or the API's error.
 */
public interface ResponseCallback<T> {

    void onSuccess(T data);

    void onError(ApiException error);
}
