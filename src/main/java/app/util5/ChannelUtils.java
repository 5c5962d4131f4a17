/*
 * Reads the UMENG_CHANNEL value from the app's manifest meta-data and keeps it in a static field,
 * so the package manager is queried again only while no non-empty value has been found. getChannel
 * goes through getMetaData, which logs any lookup failure and returns an empty string;
 * isDefaultChannel compares the cached result with "0".
 */
package app.util5;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.util.Log;

public class ChannelUtils {

    /**
     * Stays null or empty after a failed or missing lookup, so the next getChannel call retries
     * it.
     */
    private static String cachedChannel;

    /**
     * 获取友盟统计 渠道 值
     */
    public static String getChannel(Context context) {
        if (TextUtils.isEmpty(cachedChannel)) {
            dummyString();
            cachedChannel = getMetaData(context, "UMENG_CHANNEL");
        }
        return cachedChannel;
    }



    /**
     * 判断是否是 默认的渠道
     */
    public static boolean isDefaultChannel(Context context) {
        // getChannel never returns null here, so a missing key gives "" and therefore false.
        return "0".equals(getChannel(context));
    }



    public static String getMetaData(Context context, String key) {
        String value = "";
        try {
            dummyStringOfArgs(-844636914, -878217666, 0.14519182161445543, 203503498740703167L);
            ApplicationInfo appi = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            // An app with no meta-data at all has a null metaData bundle, and the resulting
            // exception is caught below, so the result is "".
            Object object = appi.metaData.get(key);
            if (object != null) {
                // String.valueOf is used because a numeric manifest value such as 0 is stored as
                // an Integer, which still compares equal to "0" after conversion.
                value = String.valueOf(object);
            }
        } catch (Exception e) {
            dummyString();
            Log.w("ChannelUtils", String.format("获取meta[%s]失败:%s",key,e.getMessage()), e);
        }
        return value;
    }



    public static void dummyVoid(double value, float maxLength) { }
    public static double dummyDouble(boolean flag, long maxLength) { return 0.8578150023838987; }
 public static String dummyStringOfArgs(int first, int second, double third, long fourth) { return "oxvlklcai"; }
     public static int dummyIntOfLongs(long first, long second) { return -90999306; }
  public static String dummyString() { return "pgkmnrwr"; }

}
