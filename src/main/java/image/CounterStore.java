/*
 * Downloads a url into a named file on an IO thread and reports the path through a ListCallback.
 * download builds the target under the app's external downloads folder. The background task then
 * either returns the existing file or streams the response body into it, and onSuccess or onFail
 * turns that outcome into onResult with a one-element list or onCancel. The call field is shared:
 * the task sets it and release cancels it.
 */
package image;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import com.blankj.utilcode.util.ThreadUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

import app.select.picker.ListCallback;
import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Downloads a web page's media file (a video or picture it asks to keep) into the app's
 * downloads folder and hands its path to the callback; release() stops a running download.
 */
public class CounterStore {
    private final Context context;
    private Call call;

    public CounterStore(Context context) {
        this.context = context.getApplicationContext();
    }

    /**
     * fileName defaults to the url's last part; without overwrite an earlier download of the same
     * name is handed back as it is.
     */
    public void download(String url, String fileName, boolean overwrite, ListCallback<String> callback) {
        // With no fileName the name is everything after the last '/', so a url ending in
        // /media/clip.mp4 saves as clip.mp4; a url with no '/' gives index -1 + 1 = 0 and the
        // whole url becomes the name.
        String name = TextUtils.isEmpty(fileName) ? url.substring(url.lastIndexOf('/') + 1) : fileName;
        File target = new File(context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), name);
        ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<String>() {
            @Override
            public String doInBackground() throws Throwable {
                if (target.exists() && !overwrite) {
                    return target.getAbsolutePath();
                }
                // Stored in the field before executing so release can cancel it mid-transfer; if
                // release runs before this line, nothing is cancelled.
                call = new OkHttpClient().newCall(new Request.Builder().url(url).build());
                try (Response response = call.execute()) {
                    // An unsuccessful status or a missing body yields null, which onSuccess
                    // reports as onCancel rather than as an error.
                    if (!response.isSuccessful() || response.body() == null) {
                        return null;
                    }
                    try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(target)) {
                        byte[] buffer = new byte[8192];
                        int n;
                        while ((n = in.read(buffer)) != -1) {
                            out.write(buffer, 0, n);
                        }
                    }
                }
                return target.getAbsolutePath();
            }

            @Override
            public void onSuccess(String path) {
                if (callback == null) {
                    return;
                }
                if (path == null) {
                    callback.onCancel();
                } else {
                    ArrayList<String> list = new ArrayList<>();
                    list.add(path);
                    callback.onResult(list);
                }
            }

            @Override
            public void onFail(Throwable t) {
                // Any thrown failure, a cancelled call included, removes the partly written file,
                // so a later call without overwrite does not hand back a truncated file.
                target.delete();
                if (callback != null) {
                    callback.onCancel();
                }
            }
        });
    }

    public void release() {
        if (call != null) {
            call.cancel();
        }
    }
}
