/*
 * Stand-in for the image compression library's result listener; called on the main thread.
 */
package compress;

import java.io.File;

public interface CompressListener {

    void onStart();

    void onSuccess(File file);

    void onError(Throwable e);
}
