/*
 * Stand-in for the image compression library (not served by Maven Central). Compresses one image
 * on a background thread: a picture no larger than the threshold (in KB), or one the filter
 * refuses, is handed back as it is; any other is scaled down by powers of two until its longer side
 * is at most 1280 pixels and written as a JPEG into the target directory.
 */
package compress;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;

public class Compressor {

    public static Builder with(Context context) {
        return new Builder(context);
    }

    public static class Builder {
        private final Context context;
        private File file;
        private int thresholdKb = 100;
        private String targetDir;
        private CompressFilter filter;
        private CompressListener listener;
        private RenameListener renameListener;

        Builder(Context context) {
            this.context = context;
        }

        public Builder load(File file) {
            this.file = file;
            return this;
        }

        public Builder threshold(int kb) {
            this.thresholdKb = kb;
            return this;
        }

        public Builder targetDir(String dir) {
            this.targetDir = dir;
            return this;
        }

        public Builder filter(CompressFilter filter) {
            this.filter = filter;
            return this;
        }

        public Builder listener(CompressListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder renameListener(RenameListener renameListener) {
            this.renameListener = renameListener;
            return this;
        }

        public void launch() {
            Handler main = new Handler(Looper.getMainLooper());
            if (listener != null) {
                main.post(listener::onStart);
            }
            new Thread(() -> {
                try {
                    File result = compress();
                    if (listener != null) {
                        main.post(() -> listener.onSuccess(result));
                    }
                } catch (Throwable e) {
                    if (listener != null) {
                        main.post(() -> listener.onError(e));
                    }
                }
            }, "Compressor").start();
        }

        private File compress() throws Exception {
            if (file == null || !file.exists()) {
                throw new IllegalArgumentException("no image to compress");
            }
            String path = file.getAbsolutePath();
            if ((filter != null && !filter.accept(path)) || file.length() <= thresholdKb * 1024L) {
                return file;
            }
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, options);
            int sample = 1;
            while (Math.max(options.outWidth, options.outHeight) / sample > 1280) {
                sample *= 2;
            }
            options.inJustDecodeBounds = false;
            options.inSampleSize = sample;
            Bitmap bitmap = BitmapFactory.decodeFile(path, options);
            if (bitmap == null) {
                throw new IllegalArgumentException("not an image: " + path);
            }
            String name = renameListener != null ? renameListener.getFileName(file.getName()) : null;
            if (name == null || name.isEmpty()) {
                name = System.currentTimeMillis() + ".jpg";
            }
            File dir = new File(targetDir != null ? targetDir : context.getCacheDir().getAbsolutePath());
            dir.mkdirs();
            File out = new File(dir, name);
            try (FileOutputStream stream = new FileOutputStream(out)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 60, stream);
            }
            return out;
        }
    }
}
