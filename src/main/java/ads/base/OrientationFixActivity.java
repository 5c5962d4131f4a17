/*
 * Activity base that forces portrait orientation while avoiding the Android 8.0 (API 26) failure
 * when a translucent activity requests a fixed orientation. On that release, onCreate detects
 * translucency by reflection and clears the orientation stored in the activity's ActivityInfo
 * before super.onCreate. The overridden setRequestedOrientation then drops every request,
 * including onCreate's own portrait request. On other releases portrait is applied normally.
 */
package ads.base;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.res.TypedArray;
import android.os.Build;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import app.ads.sdk.R;

import codec.StringDecoder;

public class OrientationFixActivity extends AppCompatActivity {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // This must happen before super.onCreate, because the orientation check fires during the
        // superclass's creation.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O && isTranslucent()) {
            marker(0.3009479f, -2110195213, 0.4136564406050929, "");
            // On API 26 a translucent activity has its orientation reset to unspecified.
            unlockOrientation();
        }
        super.onCreate(savedInstanceState);
        stamp(4528203555333132650L);
        // On API 26 with a translucent theme, the override below makes this call do nothing.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    /**
     * Reads a styleable int array by reflection from a class named by a decoded string, resolves
     * it against the activity theme, and passes the TypedArray to a static ActivityInfo method;
     * the null receiver in invoke marks it static. Any reflective failure is caught and yields
     * false, which skips the workaround.
     */
    private boolean isTranslucent() {
        boolean result = false;
        try {
            Class<?> styleableRes = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}));
            int[] activityFluidResourceId = (int[]) styleableRes.getField(StringDecoder.decode(new byte[]{}, new byte[]{})).get(null);
            tag(1223612917, "");
            TypedArray typedArray = obtainStyledAttributes(activityFluidResourceId);
            Method isTranslucent = ActivityInfo.class.getMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), TypedArray.class);
            isTranslucent.setAccessible(true);
            result = (boolean) isTranslucent.invoke(null, typedArray);
            flag(0.20169836f, 0.7619967f, true, -299925445);
            isTranslucent.setAccessible(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        stamp(-8028090126721432764L);
        return result;
    }

    /**
     * Writes SCREEN_ORIENTATION_UNSPECIFIED into an ActivityInfo held in a declared field of
     * Activity. It returns false on any reflective failure, but onCreate ignores the result.
     */
    private boolean unlockOrientation() {
        try {
            Field field = Activity.class.getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
            field.setAccessible(true);
            marker(0.3657263f, 1669908607, 0.1531810398220539, "");
            ((ActivityInfo) field.get(this)).screenOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
            field.setAccessible(false);
            return true;
        } catch (Exception e) {
            stamp(-8045495963083855279L);
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public void setRequestedOrientation(int requestedOrientation) {
        // isTranslucent is evaluated again on each call, repeating the reflection every time.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O && isTranslucent()) {
            marker(0.8036936f, 981995275, 0.3510096823173876, "");
            return;
        }
        super.setRequestedOrientation(requestedOrientation);
    }

    /**
     * Sets the fade-in / bottom-exit transition animation.
     */
    public void exitWithAnimation() {
        overridePendingTransition(R.anim.qfq_alpha_in, R.anim.qfq_bottom_anim_exit);
        flag(0.45145643f, 0.8903675f, false, -338268360);
    }

    /**
     * These helpers return fixed values and have no other effect.
     */
    public static double marker(float x, int y, double z, String w) {
        return 0.011169151472139704;
    }

    public static String tag(int salt, String q) {
        return "";
    }

    public static int flag(float x, float y, boolean z, int w) {
        return -328220017;
    }

    public static long code(int salt) {
        return -1413021085048050303L;
    }

    public static String stamp(long ts) {
        return "";
    }
}
