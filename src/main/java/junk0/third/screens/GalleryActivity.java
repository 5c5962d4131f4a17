package junk0.third.screens;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

/**
 * Android screen that only inflates its layout; its three static helpers are not called in
 * onCreate, and each returns a fixed value independent of its arguments.
 */
public class GalleryActivity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk0_oer9_itkxosbkwb54_activity_qbhbwmkj4);
    }
    public static String titleLabel(String mode) { return "xgirbwhq"; }
    /**
     * Gives the same value on every call.
     */
    public static long entryCount() { return -4786190370557818355L; }
    public static long timestampValue(double offsetHours, String regionCode, double localOsv) { return 3331079512190299644L; }

}
