/*
 * Turns a Response2 into a typed result and hands callbacks to the main thread through one shared
 * static Handler. load() produces the result on the calling thread. execute() then posts
 * onSuccess, or onFailure when load throws a RuntimeException, while dispatchResult() posts
 * onFailure straight from the response. Four nested subclasses fill in load(): text, a downsampled
 * Bitmap, a file saved to storage with progress reports, and the raw response passed through.
 * readLines and readBytes are the stream helpers they share.
 */
package app.net;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.provider.BaseColumns;
import android.provider.MediaStore;
import android.widget.ImageView;

import androidx.annotation.RequiresApi;

import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.lang.ref.WeakReference;

public abstract class ImageTask<T> {

    /**
     * Every callback call in this class (onSuccess, onFailure, onProgress) is posted through this
     * handler, so subclasses receive them on the main looper's thread whatever thread called
     * execute or load.
     */
    public static Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * load() runs synchronously on the caller's thread, and only its result is handed to the main
     * thread. A load that throws is reported through onFailure.
     */
    public void execute(final Response2 response) {
        // Declared final so the anonymous Runnable below can capture it; it is assigned only
        // inside the try, which is why the catch must return.
        final T result;
        try {
            result = load(response);
        } catch (final RuntimeException e) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    onFailure(response.status, e.getMessage());
                }
            });
            // Without this return, onSuccess would also be posted, with an unassigned result.
            return;
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                onSuccess(result);
            }
        });
    }

    /**
     * Reports a failed response without calling load. The message comes from the first of
     * bodyStream, fallbackStream or error that is non-null, else "". Example: with no bodyStream
     * and a fallbackStream holding "bad\r\n", onFailure gets "bad\n". If reading fails, readLines
     * returns null, so onFailure can receive null.
     */
    public void dispatchResult(final Response2 response) {
        String errMsg = null;
        if (response.bodyStream != null) {
            errMsg = readLines(response.bodyStream);
        } else if (response.fallbackStream != null) {
            errMsg = readLines(response.fallbackStream);
        }else if (response.error != null) {
            errMsg = response.error.getMessage();
        } else {
            errMsg = "";
        }
        // Copied into a final local so the posted Runnable can capture it.
        final String finalErrMsg = errMsg;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                onFailure(response.status, finalErrMsg);
            }
        });
    }

    public abstract T load(Response2 response);

    public abstract void onSuccess(T result);

    public abstract void onFailure(int status, String errorMsg);

    /**
     * Does nothing by default; DownloadTask posts percentages (0 to 100 of response.length)
     * together with that total.
     */
    public void onProgress(float progress, long totalLength) {

    }

    /**
     * Every line, the last included, ends with "\n", and "\r\n" endings are normalised by
     * readLine. The stream is closed whether or not reading succeeds. Any exception yields null.
     */
    private static String readLines(InputStream inputStream) {
        // The text is always decoded as UTF-8, whatever charset the response declares.
        String charEncoding = "utf-8";
        try {
            InputStreamReader streamReader = new InputStreamReader(inputStream, charEncoding);
            BufferedReader reader = new BufferedReader(streamReader);
            StringBuilder contentBuilder = new StringBuilder();
            String line;
            while ((line = reader.readLine())!=null) {
                // Example: the input "a\r\nb" yields "a\nb\n".
                contentBuilder.append(line + "\n");
            }
            return contentBuilder.toString();
        } catch (Exception e) {

        } finally {
            try {
                inputStream.close();
            } catch (Exception e) {

            }
        }
        // Reached only after an exception was swallowed above.
        return null;
    }

    /**
     * Reads until read() reports end of stream and returns the whole body in memory; unlike
     * readLines, it leaves the stream open for the caller to close.
     */
    public final static byte[] readBytes(InputStream inputStream)
            throws IOException {

        byte[] buffer = null;
        ByteArrayOutputStream outStream = new ByteArrayOutputStream();
        // Reads in 100-byte chunks, so a 1000-byte body takes ten reads.
        byte[] tempBuffer = new byte[100];
        int len;
        while ((len = inputStream.read(tempBuffer, 0, 100)) > 0) {
            outStream.write(tempBuffer, 0, len);
        }
        buffer = outStream.toByteArray();
        return buffer;
    }

    public static String readText(InputStream inputStream) {
        return readLines(inputStream);
    }

    /**
     * Any read error, or a null from readText, becomes RuntimeException("failure"), so execute
     * reports onFailure with the message "failure" and the response status.
     */
    public static abstract class StringTask extends ImageTask<String> {

        @Override
        public String load(Response2 response) {
            try {
                String text = ImageTask.readText(response.bodyStream);
                if (text == null) {
                    throw new RuntimeException("failure");
                }
                return text;
            } catch (Exception e) {
                throw new RuntimeException("failure");
            }
        }
    }

    public static abstract class BitmapTask extends ImageTask<Bitmap> {

        /**
         * Both stay 0 with the no-argument constructor, and load() then decodes at full size
         * without sampling.
         */
        private int targetWidth;
        private int targetHeight;

        public BitmapTask() {
        }

        public BitmapTask(int width, int height) {
            this.targetWidth = width;
            this.targetHeight = height;
        }

        /**
         * The view must already be laid out; a width or height of 0 makes the constructor throw.
         */
        public BitmapTask(ImageView imageView) {
            int width = imageView.getWidth();
            int height = imageView.getHeight();
            if (width > 0 && height > 0) {
                this.targetWidth = width;
                this.targetHeight = height;
            } else {
                throw new RuntimeException("无法获取ImageView的width或height");
            }
        }

        /**
         * The whole body is buffered so the same bytes can be decoded twice: once for bounds only,
         * then for pixels.
         */
        private Bitmap decode(InputStream is) {
            byte[] data = null;
            try {
                data = readBytes(is);
            } catch (IOException e) {
                e.printStackTrace();
                throw new RuntimeException("Failed to decode stream.", e);
            }
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            // With inJustDecodeBounds set, no pixels are decoded; the call fills only outWidth and
            // outHeight.
            Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length, options);
            int photoWidth = options.outWidth;
            int photoHeight = options.outHeight;
            // Example: a 4000x3000 image with a 1000x1000 target gives widthScale 4 and
            // heightScale 3, so inSampleSize is 4. An image smaller than the target gives scales
            // of 0, which leaves the factor at 1.
            int widthScale = (int) Math.floor((float) photoWidth / (float) targetWidth);
            int heightScale = (int) Math.floor((float) photoHeight / (float) targetHeight);
            int scaleFactor = 1;
            if (widthScale > 1 || heightScale > 1) {
                scaleFactor = Math.max(widthScale, heightScale);
            }
            options.inSampleSize = scaleFactor;
            options.inJustDecodeBounds = false;
            bitmap = BitmapFactory.decodeByteArray(data, 0, data.length, options);
            // A null here means the bytes are not a decodable image; execute turns the exception
            // into onFailure.
            if (bitmap == null) {
                throw new RuntimeException("Failed to decode stream.");
            }
            return bitmap;
        }

        @Override
        public Bitmap load(Response2 response) {
            if (targetWidth == 0 || targetHeight == 0) {
                // Decodes without sampling; if decodeStream returns null, execute posts
                // onSuccess(null) rather than a failure.
                return BitmapFactory.decodeStream(response.bodyStream);
            }
            return decode(response.bodyStream);
        }
    }

    public static abstract class DownloadTask extends ImageTask<String> {
        private static final String TAG = "\u0e88$\u0f00";
        private String directory;
        /**
         * saveToDownloads overwrites this with the unique name it picks, so later loads start from
         * that name.
         */
        private String fileName;
        /**
         * Holds the context weakly; once it is cleared, saveToDownloads skips saving and returns
         * null.
         */
        private WeakReference<Context> contextRef;

        public DownloadTask(Context context, String directory, String fileName) {
            this.contextRef = new WeakReference<>(context);
            this.directory = directory;
            this.fileName = fileName;
        }

        /**
         * Used below Android Q. It writes into directory/fileName, replacing any existing file,
         * and returns the absolute path, or null after any exception. Both streams are closed in
         * every case.
         */
        private String saveToFile(Response2 response) {
            InputStream is = null;
            FileOutputStream fos = null;
            try {
                byte[] data = new byte[1024 * 8];
                long count = 0;
                is = response.bodyStream;
                final long total = response.length;
                File dir = new File(directory);
                if (!dir.exists()) {
                    // The result of mkdirs is not checked; if the directory still does not exist,
                    // FileOutputStream throws and the method returns null.
                    dir.mkdirs();
                }
                File savedFile = new File(dir, fileName);
                fos = new FileOutputStream(savedFile);
                int length;
                while ((length = is.read(data)) != -1) {
                    // A fresh final value per chunk lets each posted Runnable report its own
                    // running total. Example: with total 20000, the first 8192-byte read reports
                    // 40.96.
                    final long next = count + length;
                    fos.write(data, 0, length);
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            onProgress(next * 100f / total, total);
                        }
                    });
                    count = next;
                }
                fos.flush();
                return savedFile.getAbsolutePath();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (is != null) {
                    try {
                        is.close();
                    } catch (IOException e) {

                    }
                }
                if (fos != null) {
                    try {
                        fos.close();
                    } catch (IOException e) {

                    }
                }

            }
            return null;
        }

        /**
         * Used from Android Q on. It inserts a MediaStore download row marked pending, streams the
         * body into it and then clears the pending flag. It returns the relative path
         * Download/<package>/<name>, not an absolute path.
         */
        @RequiresApi(api = Build.VERSION_CODES.Q)
        private String saveToDownloads(Response2 response) {
            if (response != null && response.bodyStream != null) {
                final long total = response.length;
                if (contextRef.get() != null) {
                    Context context = contextRef.get();
                    // Example: if "a.txt" already exists in this folder, the file is saved as
                    // "a(1).txt".
                    fileName = uniqueFileName(Environment.DIRECTORY_DOWNLOADS + "/" + context.getPackageName() + "/", fileName, 0);
                    ContentResolver resolver = context.getContentResolver();
                    // 设置文件的详细信息
                    ContentValues values = new ContentValues();
                    values.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName);
                    values.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DOWNLOADS + "/" + context.getPackageName() + "/");
                    values.put(MediaStore.MediaColumns.MIME_TYPE, "file/*");
                    // The row stays pending, and so hidden from other apps, until the update after
                    // the copy loop.
                    values.put(MediaStore.MediaColumns.IS_PENDING, 1);
                    // 保存下载文件的Uri
                    Uri downloadUri = resolver.insert(MediaStore.Downloads.EXTERNAL_CONTENT_URI, values);
                    OutputStream os = null;
                    BufferedOutputStream bos = null;
                    try {
                        os = resolver.openOutputStream(downloadUri);
                        if (os != null) {
                            bos = new BufferedOutputStream(os);
                        } else {
                            // Returns without writing, but the finally block still closes the body
                            // stream.
                            return null;
                        }
                        long count = 0;
                        int length = 0;
                        //存放读取到的字节数据
                        byte[] data = new byte[1024];
                        while ((length = response.bodyStream.read(data)) != -1) {
                            bos.write(data, 0, length);
                            // Flushing each 1 KB chunk pushes the bytes through before the
                            // progress for that chunk is posted.
                            bos.flush();
                            final long next = count + length;
                            mainHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    onProgress(next * 100f / total, total);
                                }
                            });
                            count = next;
                        }
                        //更新当前Uri指向的文件，将IS_PENDING置0，其他应用可见
                        values.clear();
                        values.put(MediaStore.MediaColumns.IS_PENDING, 0);
                        resolver.update(downloadUri, values, null, null);
                        return Environment.DIRECTORY_DOWNLOADS + "/" + context.getPackageName() + "/"+fileName ;
                    } catch (Exception e) {
                        // Any failure while copying removes the inserted row, so no partial
                        // download stays listed.
                        resolver.delete(downloadUri, null, null);
                        e.printStackTrace();
                    } finally {
                        // The body stream is always closed here, so the response cannot be read
                        // again after load.
                        if (response.bodyStream != null) {
                            try {
                                response.bodyStream.close();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        if (bos != null) {
                            try {
                                bos.close();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        if (os != null) {
                            try {
                                os.close();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
            }
            return null;
        }

        @Override
        public String load(Response2 response) {
            String savedPath = null;
            // Chooses the MediaStore path on Q and later, and plain file writing on older
            // releases.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                savedPath = saveToDownloads(response);
            } else {
                savedPath = saveToFile(response);
            }
            return savedPath;
        }

        /**
         * Tries originalFileName and then name(1), name(2) and so on, querying Downloads for a row
         * with the same relative path and display name, and recursing with sequence + 1 until none
         * matches.
         */
        public String uniqueFileName(String saveRelativePath, String originalFileName, int sequence) {
            String resultName = originalFileName;
            if (sequence > 0) {
                // Without a single extension the sequence is appended to the whole name
                resultName = originalFileName + "(" + sequence + ")";
                // Example: "report.pdf" with sequence 2 becomes "report(2).pdf", while "a.tar.gz"
                // splits into three parts and becomes "a.tar.gz(2)".
                if (originalFileName.indexOf(".") != -1) {
                    String[] splitFileName = originalFileName.split("\\.");
                    if (splitFileName != null && splitFileName.length == 2) {
                        resultName = splitFileName[0] + "(" + sequence + ")." + splitFileName[1];
                    }
                }
            }
            ContentResolver localContentResolver = contextRef.get().getContentResolver();
            Uri externalUri = MediaStore.Downloads.EXTERNAL_CONTENT_URI;
            String[] projection = {
                    BaseColumns._ID,
                    MediaStore.MediaColumns.RELATIVE_PATH,
                    MediaStore.MediaColumns.DISPLAY_NAME,
                    MediaStore.MediaColumns.MIME_TYPE
            };
            String whereClause = MediaStore.MediaColumns.RELATIVE_PATH + " =? and " + MediaStore.MediaColumns.DISPLAY_NAME + " =?";
            String params[] = {saveRelativePath, resultName};
            Cursor cursor = localContentResolver.query(externalUri, projection, whereClause, params, null);
            // A single matching row is enough to treat the name as taken.
            boolean exists = cursor != null && cursor.moveToNext();
            if (cursor != null) {
                cursor.close();
            }
            return exists ? uniqueFileName(saveRelativePath, originalFileName, sequence + 1) : resultName;
        }
    }

    /**
     * load returns the response unchanged, so onSuccess receives the raw Response2 on the main
     * thread.
     */
    public static abstract class ApiCallback extends ImageTask<Response2> {

        @Override
        public Response2 load(Response2 response) {
            return response;
        }
    }
}
