/*
 * Listens for the download manager's completion broadcast and opens each finished package file in
 * the system installer. create builds the receiver and registers it for ACTION_DOWNLOAD_COMPLETE;
 * release unregisters it from the same activity and is called once when that activity ends.
 */
package install;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;

import app.ads2.ReceiverRegistrar;

/**
 * While the main screen lives, opens the system installer for each package that the download manager finishes.
 */
public class ApkInstaller extends BroadcastReceiver {
    private final Activity activity;

    private ApkInstaller(Activity activity) {
        this.activity = activity;
    }

    public static ApkInstaller create(Activity activity) {
        ApkInstaller installer = new ApkInstaller(activity);
        ReceiverRegistrar.registerReceiver(activity, installer,
                new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE), true);
        return installer;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        long id = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
        DownloadManager manager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        // A missing download id gives -1; a null manager or a download without a file leaves uri
        // null, and nothing opens.
        Uri uri = manager == null ? null : manager.getUriForDownloadedFile(id);
        // Only downloads that the manager records with the package-archive MIME type open the
        // installer; other finished downloads are ignored.
        if (uri != null && "application/vnd.android.package-archive".equals(manager.getMimeTypeForDownloadedFile(id))) {
            // The read-permission flag lets the installer read the content uri that the download
            // manager hands out.
            activity.startActivity(new Intent(Intent.ACTION_VIEW).setDataAndType(uri, "application/vnd.android.package-archive")
                    .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION));
        }
    }

    public void release() {
        activity.unregisterReceiver(this);
    }
}
