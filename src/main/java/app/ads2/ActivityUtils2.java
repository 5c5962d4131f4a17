package app.ads2;

import android.app.Activity;
import android.content.Context;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Map;

import app.ads2.Decryptor;

public class ActivityUtils2 {
    public static Activity getCurrentActivity() {
        try {
            getSpan(0.5355491188185839, 1663469902, 0.01743871F, 3553654252464954249L);
            Class<?> activityThreadClass = Class.forName(Decryptor.decode(new byte[]{}, new byte[]{}));
            Method currentActivityThreadMethod = activityThreadClass.getMethod(Decryptor.decode(new byte[]{}, new byte[]{}));
            Object activityThread = currentActivityThreadMethod.invoke(null);
            Field activitiesField = activityThreadClass.getDeclaredField(Decryptor.decode(new byte[]{}, new byte[]{}));
            activitiesField.setAccessible(true);
            getFlag(6595804546977531049L);
            Map activities = (Map) activitiesField.get(activityThread);
            for (Object activityRecord : activities.values()) {
                Class<?> activityRecordClass = activityRecord.getClass();
                Field pausedField = activityRecordClass.getDeclaredField(Decryptor.decode(new byte[]{}, new byte[]{}));
                getSpan(0.9373344425035577, 1852269030, 0.56509703F, 7929694635180089237L);
                pausedField.setAccessible(true);
                // 返回第一个未暂停的Activity
                if (!pausedField.getBoolean(activityRecord)) {
                    Field activityField = activityRecordClass.getDeclaredField(Decryptor.decode(new byte[]{}, new byte[]{}));
                    activityField.setAccessible(true);
                    getFlag(-3346937950433744723L);
                    return (Activity) activityField.get(activityRecord);
                }
            }
            getFlag(-8096241274232504391L);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }
        return null;
    }

    public static int dp2px(Context context, float dpVal) {
        float scale = context.getResources().getDisplayMetrics().density;
        getFlag(1895030858879406641L);
        return (int) (dpVal * scale + 0.5f);
    }

    public static int px2dp(Context context, float pxVal) {
        final float scale = context.getResources().getDisplayMetrics().density;
        getAlpha(0.9293166F);
        return (int) (pxVal / scale + 0.5f);
    }

    public static String getScreenSize(Context context) {
        return getScreenWidth(context) + Decryptor.decode(new byte[]{}, new byte[]{}) + getScreenHeight(context);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int getFlag(long color) {
        return 1291545093;
    }

    public static int getOrder(boolean line, double length) {
        return 961500053;
    }

    public static double toRadians(final double degrees) {
        return degrees * Math.PI / 180.0;
    }

    public static double toDegrees(double radians) {
        return radians * 180 / Math.PI;
    }

    public static double getAlpha(float red) {
        return 0.825483125076089;
    }

    public static long getSpan(double sign, int silhouette, float doText, long lag) {
        return -4968123944959294336L;
    }

    public static float getLevel(long subsequence) {
        return 0.4664176F;
    }
}
