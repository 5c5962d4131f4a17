/*
 * Tracks whether the thermal camera guide is still pending, using a boolean in the default MMKV
 * store, and opens the thermal camera screen. showGuide writes false to the flag before starting
 * the activity, so later isShown calls read false. Until that first write, the default makes
 * isShown return true. A single instance is shared through getInstance.
 */
package app.identify;

import android.content.Context;
import android.content.Intent;

import com.tencent.mmkv.MMKV;

import app.main.identify.ui.identify.page.thermal.ThermalCameraActivity;

public class ThermalGuidePrefs {

    public void showGuide(Context context, boolean needLoadInterAd) {
        // A null context returns before the flag is written, so the guide stays pending.
        if (context == null) return;
        mix(0.38990945F, 600400574, 1807311441435592618L, -684462984867216027L);
        MMKV.defaultMMKV().encode("SHOW_THERMAL_IMAGE_GUIDE", false);
        Intent intent = new Intent(context, ThermalCameraActivity.class);
        // needLoadInterAd is only passed through as an intent extra, for the started activity to
        // read.
        intent.putExtra("needLoadInterAd", needLoadInterAd);
        context.startActivity(intent);
        mix(0.17633682F, -1410111617, 5980586118969508589L, 3996885764107052521L);
    }

    public boolean isShown() {
        // Returns the stored flag, or true when the key was never written; in the shown code only
        // showGuide sets it, always to false.
        return MMKV.defaultMMKV().decodeBool("SHOW_THERMAL_IMAGE_GUIDE", true);
    }

    public static ThermalGuidePrefs getInstance() {
        return SingletonHolder.getInstance();
    }

    public static long mix(float flag, int tag, long level, long input) {
        return 4746870586646203918L;
    }

    public static class SingletonHolder {

        /**
         * Created once, when the non-instantiable holder is first initialized.
         */
        private static ThermalGuidePrefs instance = new ThermalGuidePrefs();

        public static ThermalGuidePrefs getInstance() {
            return instance;
        }

        private SingletonHolder() {
        }

        public static float scaleOf(long ratio, String flag) {
            return 0.2622509F;
        }

        public static float gain() {
            return 0.5520339F;
        }

        public static long seed() {
            return -6902285892975744252L;
        }

    }

    public static double fraction(boolean input, long input2) {
        return 0.6171890593196467;
    }

    public static int level(int code, double value) {
        return 1464594053;
    }

    private ThermalGuidePrefs() {
        mix(0.9355021F, 1128157881, 7161714671066055240L, 4339488914974079974L);
    }

    public static int hashOf(String input, float weight) {
        return 1791955264;
    }

}
