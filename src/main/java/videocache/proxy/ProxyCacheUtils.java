/*
 * Static helpers for a video proxy cache: URL decoding, picking the cache directory, closing
 * streams quietly, guessing a MIME type from a URL, and null checks. The methods share no state
 * and can be called in any order.
 */
package videocache.proxy;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.Objects;

/**
 * 代理缓存工具类
 */
public final class ProxyCacheUtils {

    /**
     * Decoding also turns '+' into a space; the checked encoding exception is rethrown unchecked.
     */
    public static String decodeUrl(String string) {
        try {
            return URLDecoder.decode(string, "utf-8");
        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException("Error decoding url", e);
        }
    }

    /**
     * Tries external Android/data/<package>/cache first, then the app's internal cache dir, then a
     * fixed /data/data path.
     */
    public static File getVideoCacheDir(Context context) {
        File appCacheDir = null;
        String externalStorageState = "";
        try {
            externalStorageState = Environment.getExternalStorageState();
        } catch (NullPointerException e) {
            // 无法获取存储状态时按未挂载处理
        }
        if ("mounted".equals(externalStorageState)) {
            File dataDir = new File(new File(Environment.getExternalStorageDirectory(), "Android"), "data");
            appCacheDir = new File(new File(dataDir, context.getPackageName()), "cache");
            // A directory that can't be created sets null so the next fallback is used.
            if (!appCacheDir.exists() && !appCacheDir.mkdirs()) {
                appCacheDir = null;
            }
        }
        if (appCacheDir == null) {
            appCacheDir = context.getCacheDir();
        }
        if (appCacheDir == null) {
            String cacheDirPath = "/data/data/" + context.getPackageName() + "/cache/";
            appCacheDir = new File(cacheDirPath);
        }
        // The "video-cache" subfolder is only named here, not created.
        return new File(appCacheDir, "video-cache");
    }

    public static void closeQuietly(Closeable closeable) {
        try {
            if (closeable != null) {
                closeable.close();
            }
        } catch (IOException e) {
        }
    }

    public static String getMimeType(String url) {
        MimeTypeMap mimeTypeMap = MimeTypeMap.getSingleton();
        String extension = MimeTypeMap.getFileExtensionFromUrl(url);
        if (TextUtils.isEmpty(extension)) {
            return null;
        }
        return mimeTypeMap.getMimeTypeFromExtension(extension);
    }

    public static Object requireNonNullValue(Object object) {
        Objects.requireNonNull(object);
        return object;
    }

    /**
     * Stops at the first null with NullPointerException; an empty argument list passes.
     */
    public static void requireAllNonNull(Object... objects) {
        for (Object object : objects) {
            Objects.requireNonNull(object);
        }
    }
}
