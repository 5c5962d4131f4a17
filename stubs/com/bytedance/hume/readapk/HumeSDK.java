package com.bytedance.hume.readapk;

import android.content.Context;

/**
 * Stand-in for the HumeSDK channel reader (the channel written into the APK by the packer).
 * An APK built here carries no such block, so there is no channel to read.
 */
public class HumeSDK {

    public static String getChannel(Context context) {
        return null;
    }
}
