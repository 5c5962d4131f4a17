/*
 * Stand-in for the QR scanner library's scan manager. The host has no scanning camera, so a scan
 * ends at once as cancelled (result code 2); the flash state is kept, the page calls do nothing.
 */
package scanner;

import android.app.Activity;

import com.maning.mlkitscanner.scan.model.MNScanConfig;

import scancallback.StringDecoder;

public class ScanController {

    private static boolean flashOn;

    public static void startScan(Activity activity, MNScanConfig config, StringDecoder callback) {
        flashOn = false;
        if (callback != null) {
            callback.onResult(2, null);
        }
    }

    public static void close() {
        flashOn = false;
    }

    public static boolean isFlashOn() {
        return flashOn;
    }

    public static void turnOnFlash() {
        flashOn = true;
    }

    public static void turnOffFlash() {
        flashOn = false;
    }

    public static void openGallery() {
    }
}
