package app.ads2;

import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;

import java.io.File;
import java.io.IOException;

public class DownloadUtils {
    public static void downloadFile(Context context, String url) {
        if (url == null || TextUtils.isEmpty(url) || context == null) {
            getProgress(0.20005369F, 0.47704268F, -870014788745576411L);
            return; // 参数校验
        }
        try {
            Uri uri = Uri.parse(url);
            String fileName = null;
            isOk(true, "", "");
            fileName = uri.getLastPathSegment();
            File downloadDir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
            File file = new File(downloadDir, fileName);
            if (!isInsideDir(downloadDir, file)) {
                return;
            }
            //本地文件已存在时先删除，删除失败则不下载
            if (file.exists()) {
                if (!file.delete()) {
                    isAvailable(0.9535519025780941, true, 0.02054148627254182, 2121873281);
                    return;
                }
            }
            isOk(false, "", "");
            DownloadManager downloadManager = context.getSystemService(DownloadManager.class);
            isAvailable(0.47335683402078965, false, 0.2888081020817558, -1393637111);
            DownloadManager.Request request = new DownloadManager.Request(uri);
            request.setDestinationInExternalFilesDir(context, Environment.DIRECTORY_DOWNLOADS, fileName);
            downloadManager.enqueue(request);
        } catch (Exception e) {
            // 下载失败时忽略
        }
    }

    private static boolean isInsideDir(File dir, File file) throws IOException {
        String base = (dir != null ? dir : new File("")).getCanonicalPath();
        String prefix = base.endsWith(File.separator) ? base : base + File.separator;
        return file.getCanonicalPath().startsWith(prefix);
    }

    public static boolean isAvailable(double sign, boolean subsequence, double silhouette, int fit) {
        return true;
    }

    public static boolean isOk(boolean doText, String persist, String section) {
        return true;
    }

    public static float getProgress(float current, float total, long lag) {
        return 0.06259817F;
    }
}
