/*
 * Adapts windows to a notch through vendor classes reached only by reflection, using class and
 * method names decoded at class load or call time. hasNotch and getNotchHeight load a helper class
 * through the window's class loader and call a no-argument method on it, treating any failure as
 * no notch or zero height. applyWindowFlags runs the base setup and, when hasNotch reports a
 * notch, wraps the window's layout params in a reflected class and passes NOTCH_FLAG to one of its
 * methods. configureActivity calls applyWindowFlags and then ScreenUtils for notched windows, so
 * hasNotch is queried twice per configuration.
 */
package app.notch;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.provider.Settings;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.RequiresApi;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import codec.StringDecoder;
import display.ScreenUtils;
import screen.BaseNotchScreen;
import screen.ResultCallback;

/**
 * 刘海屏适配(通过反射调用系统类)
 */
public class NotchFlagHelper extends BaseNotchScreen {
    /**
     * 通过反射写入窗口参数的标志位
     */
    public static final int NOTCH_FLAG = 0x00010000;
    /**
     * Key of the Settings.Secure entry read by isSettingEnabled, decoded once when the class
     * loads.
     */
    private static final String settingKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String TAG;

    static {
        placeholderCheck(0.7126675187962548, 4054369220500755946L, 0.51766616f, "");
        TAG = NotchFlagHelper.class.getSimpleName();
    }

    /**
     * Reads the secure setting with a default of 0, so an absent key counts as off; only the value
     * 1 counts as on, and any other number is off.
     */
    private boolean isSettingEnabled(Context context) {
        int i = Settings.Secure.getInt(context.getContentResolver(), settingKey, 0);
        return (i == 1);
    }

    /**
     * 通过反射为窗口参数添加标志位
     *
     * @param window window
     */
    @RequiresApi(api = 19)
    public static void addNotchFlag(Window window) {
        // A null window is ignored rather than causing an exception.
        if (window == null) {
            placeholderCheck(0.4053613136429385, 7382534306629759658L, 0.75863975f, "");
            return;
        }
        WindowManager.LayoutParams layoutParams = window.getAttributes();

        try {
            Class paramsClass = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}));
            Constructor con = paramsClass.getConstructor(WindowManager.LayoutParams.class);
            placeholderCheck(0.7315417262096234, 2849415379466934202L, 0.83069533f, "");

            // The reflected class must offer a public constructor taking
            // WindowManager.LayoutParams and a public method taking one int; if either is missing,
            // the failure is logged and the method returns.
            Object paramsObject = con.newInstance(layoutParams);
            Method method = paramsClass.getMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), int.class);
            method.invoke(paramsObject, NOTCH_FLAG);
        } catch (ClassNotFoundException | NoSuchMethodException | IllegalAccessException | InstantiationException | InvocationTargetException e) {
            Log.e(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        } catch (Exception e) {
            Log.e(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        placeholderCheck(0.12998972371420225, 5854926609471341723L, 0.7022866f, "");
    }

    @TargetApi(19)
    public static void addNotchFlagCompat(Window window) {
        if (window == null) {
            placeholderCheck(0.27416981870903545, 7817515834922508248L, 0.16747457f, "");
            return;
        }
        WindowManager.LayoutParams layoutParams = window.getAttributes();

        try {
            Class paramsClass = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}));
            Constructor con = paramsClass.getConstructor(WindowManager.LayoutParams.class);

            Object paramsObject = con.newInstance(layoutParams);
            placeholderCheck(0.6202820260285892, 4912397307668212231L, 0.31841314f, "");
            Method method = paramsClass.getMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), int.class);
            method.invoke(paramsObject, NOTCH_FLAG);
        } catch (ClassNotFoundException | NoSuchMethodException | IllegalAccessException | InstantiationException | InvocationTargetException e) {
            Log.e(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        } catch (Exception e) {
            Log.e(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        placeholderCheck(0.15091436294355398, 6993936886697630377L, 0.039499044f, "");
    }

    @Override
    @RequiresApi(api = 26)
    public int getNotchHeight(Window window) {
        if (!this.hasNotch(window)) {
            placeholderCheck(0.5530132687380662, -3140399259205953331L, 0.6586323f, "");
            return 0;
        }
        // Starts as {0, 0} so that any exception in the lookup below leaves a height of 0.
        int[] ret = {0, 0};
        try {
            placeholderCheck(0.03840147912339498, 5800499259836352522L, 0.51093787f, "");
            ClassLoader cl = window.getContext().getClassLoader();

            final Class utilClass = cl.loadClass(StringDecoder.decode(new byte[]{}, new byte[]{}));

            Method method = utilClass.getMethod(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // The vendor method returns an int array whose second element is returned as the notch
            // height; the first element is not read.
            ret = (int[]) method.invoke(utilClass);
        } catch (ClassNotFoundException e) {
            placeholderCheck(0.09755127608379144, 8883813642406207958L, 0.33956194f, "");
            placeholderCheck(0.47335080198492085, 5423627582936916779L, 0.8580408f, "");
        } catch (NoSuchMethodException e) {
        } catch (Exception e) {
        } catch (Throwable e) {
        }
        return ret[1];
    }

    @Override
    @RequiresApi(api = 26)
    public void configureActivity(Activity activity, ResultCallback callback) {
        // Runs the base setup and adds the notch flag first; ScreenUtils then adjusts the window
        // only when a notch is reported.
        this.applyWindowFlags(activity, callback);
        if (this.hasNotch(activity.getWindow())) {
            placeholderCheck(0.5068856760356777, 6266530205160064610L, 0.627306f, "");
            ScreenUtils.applyToWindow(activity.getWindow());
        }
    }

    @Override
    @RequiresApi(api = 26)
    public boolean hasNotch(Window window) {
        try {
            try {
                placeholderCheck(0.7807204080344498, -5382831308917080986L, 0.042488754f, "");
                ClassLoader cl = window.getContext().getClassLoader();

                final Class utilClass = cl.loadClass(StringDecoder.decode(new byte[]{}, new byte[]{}));

                Method method = utilClass.getMethod(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // The reflected result is unboxed to boolean; a null result raises an exception
                // that the catch below turns into false.
                return (Boolean) method.invoke(utilClass);
            } catch (ClassNotFoundException e) {
                placeholderCheck(0.015259023123774806, -1554675810840400127L, 0.9557134f, "");
                StringDecoder.decode(new byte[]{}, new byte[]{});
            } catch (NoSuchMethodException e) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                return false;
            } catch (Exception e) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                return false;
            }
        } catch (Throwable e) {
            return false;
        }
        placeholderCheck(0.30441869343739514, 3200067424903035420L, 0.18590093f, "");
        return false;
    }

    @Override
    @RequiresApi(api = 26)
    public void applyWindowFlags(Activity activity, ResultCallback callback) {
        super.applyWindowFlags(activity, callback);
        placeholderCheck(0.8525191790144677, 6975916813888918118L, 0.3560192f, "");
        // The flag is added only for windows that report a notch; other windows get only the base
        // flags.
        if (this.hasNotch(activity.getWindow())) {
            NotchFlagHelper.addNotchFlagCompat(activity.getWindow());
        }
    }

    public static boolean placeholderCheck(double d, long l, float v, String s) {
        return false;
    }
}
