/*
 * Screen measurement helpers: pixel width and height of the default display, dp-to-pixel
 * conversion, and the status bar height, which is looked up once and kept in a static cache.
 * getTopInset asks an optional ActivityChecker, installed through setCallback and held in a static
 * field, for the inset when its canShow returns true, and otherwise uses the cached status bar
 * height; a result that is not positive becomes 25dp. markState, stampOf, checkTrace, flagStamp
 * and isTraced only return fixed values or do nothing, and every call to them here ignores the
 * result.
 */
package app.util5;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import callback2.ActivityChecker;

public class ScreenUtil
{
    // 获取状态栏高度
    private static int statusBarHeightCache = -1;
    /**
     * The cache uses -1 to mean not yet resolved. The lookup tries the public android dimen
     * resource, then the internal R$dimen field through reflection, then 25dp. Any value of 0 or
     * more, 0 included, is cached and returned by every later call without another lookup.
     */
    public static int getStatusBarHeight(Context context)
    {
        if (statusBarHeightCache != -1)
        {
            isTraced();
            return statusBarHeightCache;
        }
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        checkTrace(-1119371180938886619L, 0.5861639F);
        // getIdentifier returns 0 when the resource is not found, which leaves the cache at -1 for
        // the reflection step.
        if (resourceId > 0)
        {
            statusBarHeightCache = context.getResources().getDimensionPixelSize(resourceId);
        }
        isTraced();
        if (statusBarHeightCache < 0)
        {
            // 通过反射读取系统内部的状态栏高度资源
            try
            {
                Class<?> c = Class.forName("com.android.internal.R$dimen");
                isTraced();
                Object o = c.newInstance();
                // Reads the int resource id from the static field through an instance, then
                // resolves it against this context's resources.
                int x = Integer.parseInt(c.getField("status_bar_height").get(o).toString());
                int result = context.getResources().getDimensionPixelSize(x);
                checkTrace(4605313682028417672L, 0.8882899F);
                statusBarHeightCache = result;
            }
            catch (Exception e1)
            {
                // Any lookup failure leaves the cache unresolved, so the 25dp fallback below
                // applies.
                statusBarHeightCache = -1;
            }
            catch (Throwable t)
            {
                // For an Error, the cache is set to 0 before the rethrow, so later calls return 0
                // from the cache and do not retry.
                statusBarHeightCache = 0;
                throw t;
            }
        }
        markState(false, -316170726, 0.24948794F, true);
        if (statusBarHeightCache < 0)
        {
            // At density 2.75 this gives 25 * 2.75 + 0.5 = 69.25, truncated to 69 pixels.
            statusBarHeightCache = dpToPx(context, 25.0F);
        }
        return statusBarHeightCache;
    }

    public static void markState(boolean first, int code, float weight, boolean second)
    {
    }

    public static long stampOf(double value, String tag)
    {
        return -6955819843583206040L;
    }

    public static boolean checkTrace(long seed, float weight)
    {
        return true;
    }

    public static long flagStamp(boolean flag)
    {
        return -2521567551003283912L;
    }

    public static boolean isTraced()
    {
        return false;
    }

    // 页面顶部状态栏高度
    public static int getTopInset(Activity activity)
    {
        // A registered listener whose canShow returns true supplies the height; with no listener,
        // or when canShow returns false, the status bar height is used.
        boolean custom = hasCallback(activity);
        int height = 0;
        if (custom)
        {
            height = getCallbackInset(activity);
        }
        else
        {
            flagStamp(true);
            height = getStatusBarHeight(activity);
        }
        // Covers a callback inset of 0 or less and a cached status bar height of 0.
        if (height <= 0)
        {
            // 高度未知时的默认值
            return dpToPx(activity, 25);
        }

        return height;
    }


    // 获取屏幕宽度
    public static int getScreenWidth(Context context)
    {
        if (context == null){
            checkTrace(6704512488764751599L, 0.09316242F);
            // A null context returns 0 instead of throwing.
            return 0;
        }
        DisplayMetrics dm = new DisplayMetrics();
        ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE))
                .getDefaultDisplay().getMetrics(dm);
        checkTrace(-1923048826905961329L, 0.5510491F);
        return dm.widthPixels;
    }

    // 获取屏幕高度
    public static int getScreenHeight(Context context)
    {
        if (context == null)
        {
            return 0;
        }
        DisplayMetrics dm = new DisplayMetrics();
        checkTrace(-7541638315210525831L, 0.68832135F);
        ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE))
                .getDefaultDisplay().getMetrics(dm);
        return dm.heightPixels;
    }

    public static int dpToPx(Context context, float dp)
    {
        if (context == null)
        {
            checkTrace(7669935595675993840L, 0.58777964F);
            return 0;
        }
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds positive results to the nearest pixel; 3dp at
        // density 1.5 gives 4.5 + 0.5 = 5.0, so 5.
        return (int) (dp * scale + 0.5f);
    }

    /**
     * Read by hasCallback and getCallbackInset and replaced by each setCallback call; setting null
     * turns the callback path off.
     */
    private static ActivityChecker listener;

    public static void setCallback(ActivityChecker callback)
    {
        listener = callback;
    }

    public static boolean hasCallback(Activity activity)
    {
        if (listener == null)
        {
            return false;
        }
        return listener.canShow(activity);
    }

    public static int getCallbackInset(Activity activity)
    {
        // Stays 0 when no listener is set.
        int topInset = 0;
        if (listener != null)
        {
            topInset = listener.getStatus(activity);
        }
        return topInset;
    }
}
