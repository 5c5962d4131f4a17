package callbacks;

import app.identify.error.IdentifyError;

/**
 * Result of a recognition request: the parsed data, or the error the service answered with
 * (null when the request could not be sent).
 */
public interface Callback<T> {

    void onSuccess(T data);

    void onError(IdentifyError error);
}
