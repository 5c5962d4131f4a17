/*
 * Started service that takes a package url from its intent and queues the download with the system
 * DownloadManager. The file goes to the app's external Downloads folder, named after the url's
 * last path segment. A notification shows during the download and after it completes. The service
 * stops itself at once, since enqueue returns immediately and the manager does the transfer.
 */
package app.download.service;

import android.app.DownloadManager;
import android.app.Service;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.IBinder;
import android.text.TextUtils;

import codec.StringDecoder;

/**
 * Downloads the app's new package that the update dialog hands over, through the system's download manager
 * (whose finish the main screen's installer picks up).
 */
public class DownloadService extends Service {

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent yields no url, and nothing is queued.
        String url = intent == null ? null : intent.getStringExtra(StringDecoder.decode(new byte[]{}, new byte[]{}));
        DownloadManager manager = (DownloadManager) getSystemService(DOWNLOAD_SERVICE);
        if (!TextUtils.isEmpty(url) && manager != null) {
            Uri uri = Uri.parse(url);
            manager.enqueue(new DownloadManager.Request(uri)
                    .setMimeType("application/vnd.android.package-archive")
                    .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                    .setDestinationInExternalFilesDir(this, Environment.DIRECTORY_DOWNLOADS, uri.getLastPathSegment()));
        }
        // stopSelf(startId) stops only if no newer start request has arrived. START_NOT_STICKY
        // keeps the system from restarting the service after it is killed.
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means clients cannot bind; the service is only started.
        return null;
    }
}
