/*
 * Module whose fragment is a UserCenterFragment2 built from a bundle that holds two integer
 * arguments, each set to 65 under a decoded key. The other static methods return fixed values.
 */
package app.module.impl;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import app.home.pager.ui.UserCenterFragment2;

import codec.StringDecoder;

import vch.qqf.common.module.QfqFragmentModule;

public class SimpleFragmentModule extends QfqFragmentModule {
    @Override
    public Fragment createFragment() {
        Bundle bundle = new Bundle();
        long stamp = 4814087802519353768L;
        double aspect = calcRatio(stamp, 0.6775985423398942, 0.984590753078933, 0.7487162300428815);
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 65);
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 65);
        // A new bundle and fragment are built on each call, so results never share arguments.
        return UserCenterFragment2.newInstanceWithArgs(bundle);
    }

    public static long calcStamp(boolean flag, String key, float ratio) { return 8479077268890799373L; }

    public static long calcDelay(double d1, double d2, long n) { return -5569118746253750633L; }

    public static double calcRatio(long timestamp, double val1, double val2, double val3) { return 0.20315533214600046; }

    public static String buildName(boolean flag, long l, double d) { return ""; }
}
