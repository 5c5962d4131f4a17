package com.snail.antifake.jni;

import android.content.Context;
import android.os.Build;

/**
 * Stand-in for the anti-fake library's emulator detection (native in the library): reads the
 * build properties that emulators set.
 */
public class EmulatorDetectUtil {

    public static boolean isEmulator(Context context) {
        String fingerprint = Build.FINGERPRINT == null ? "" : Build.FINGERPRINT;
        String hardware = Build.HARDWARE == null ? "" : Build.HARDWARE;
        return fingerprint.startsWith("generic") || fingerprint.contains("emulator")
                || hardware.contains("goldfish") || hardware.contains("ranchu");
    }
}
