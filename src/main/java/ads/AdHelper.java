package ads;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import app.ads.VelmeTro;

/**
 * What the page bridges ask of the ad SDK about the app and the screen: interstitial (browser)
 * pages, bar heights, install time and the days since the user registered.
 */
public class AdHelper {

    /** Opens the page of a web ad position (see VelmeTro.showInterstitial). */
    public static void showInterstitial(int type, String url, String title, Activity activity) {
        VelmeTro.showInterstitial(type, url, title, activity);
    }

    /** Height in px of the status bar (the notch area the page must keep clear); 0 without one. */
    public static int getNotchBarHeight(Activity activity) {
        return dimen(activity, "status_bar_height");
    }

    /** Height in px of the navigation bar; 0 without one. */
    public static int getBottomBarHeight(Activity activity) {
        return dimen(activity, "navigation_bar_height");
    }

    /** When the app was first installed (ms since the epoch); 0 when unknown. */
    public static long getInstallTime() {
        Context context = app.home.pager.BaseApplication.instance;
        if (context == null) {
            return 0L;
        }
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.firstInstallTime;
        } catch (PackageManager.NameNotFoundException e) {
            return 0L;
        }
    }

    /** Days since the user registered (from the ad configuration). */
    public static int getUserRegisterDay() {
        return VelmeTro.getDaysRegistered();
    }

    public static int getDaysRegistered() {
        return VelmeTro.getDaysRegistered();
    }

    public static String getAppName() {
        return VelmeTro.getAppName();
    }

    private static int dimen(Activity activity, String name) {
        if (activity == null) {
            return 0;
        }
        int id = activity.getResources().getIdentifier(name, "dimen", "android");
        return id > 0 ? activity.getResources().getDimensionPixelSize(id) : 0;
    }
}
