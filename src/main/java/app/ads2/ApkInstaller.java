package app.ads2;

import android.app.Activity;
import android.text.TextUtils;

import AdEventBus.AdStatusCallback;
import app.ads.sdk.AdSdkFacade;

/**
 * Installs the apps that ad pages offer, and the checks the ad JS bridge makes first.
 */
public class ApkInstaller {

    public static boolean isEmpty(String text) {
        return TextUtils.isEmpty(text);
    }

    /**
     * Whether ads may be shown now.
     */
    public static boolean isAvailable() {
        return !AdSdkFacade.getAdConfig().isDisabled(true);
    }

    /**
     * Downloads the apk through the system downloader, which offers the install when it is done.
     */
    public static void install(Activity activity, String apkUrl, AdStatusCallback callback) {
        if (activity == null || TextUtils.isEmpty(apkUrl)) {
            callback.onResult(0);
            return;
        }
        DownloadUtils.downloadFile(activity, apkUrl);
        callback.onResult(1);
    }
}
