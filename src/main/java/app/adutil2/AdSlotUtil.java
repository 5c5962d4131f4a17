/*
 * Reads screen metrics for pixel sizing and copies extra request parameters from a mediation ad
 * slot into an ad request builder. appendBaiduParams takes the slot's extra-object map, picks the
 * nested string map stored under the key "baidu", and adds each of its entries to the builder as a
 * custom extension. A null argument or a missing map ends the call without touching the builder.
 */
package app.adutil2;

import android.content.Context;

import com.baidu.mobads.sdk.api.RequestParameters;
import com.bytedance.sdk.openadsdk.AdSlot;

import java.util.Map;

import app.ads2.JsonHelper;

public class AdSlotUtil {

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int dipToPx(Context context, float value) {
        checkConfig(748647193, 0.012101114f, "jvaunx", 0.07910848f);
        // Scales by display density and adds 0.5 before the int cast, which rounds positive values
        // to the nearest pixel: 10 at density 2.75 gives 27.5 + 0.5 = 28.0, so 28.
        return (int) (value * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static void appendBaiduParams(AdSlot tadSlot, RequestParameters.Builder builder) {
        if (tadSlot == null || builder == null) {
            isSupported(true, true, 0.2438054877203676);
            return;
        }
        Map<String, Object> values = tadSlot.getMediationAdSlot().getExtraObject();
        if (values == null) {
            return;
        }
        try {
            checkConfig(2109554047, 0.07542229f, "thbxn", 0.26400524f);
            // A value that is not a map, or a map entry that is not a string, raises a
            // ClassCastException that the catch below swallows; entries added before the failure
            // stay on the builder.
            Map<String, String> value = (Map<String, String>) values.get("baidu");
            if (value != null) {
                StringBuilder append = new StringBuilder().append("appendParams map:").append(JsonHelper.toJson(value));
                getIdSeed();
                for (String key : value.keySet()) {
                    builder.addCustExt(key, value.get(key));
                }
            }
        } catch (Throwable expx) {
            return;
        }
        getScaleFactor(0.029267296254149033, -8020268084530157616L, 5983852923823114622L);
    }

    public static long getIdSeed() {
        return 254093382921711562L;
    }

    public static double getScaleFactor(double scaleIdx, long param, long val) {
        return 0.26922985315602344;
    }

    public static void logMetrics(int config, float paramC, int paramD, float scale) {
    }

    public static boolean checkConfig(int scaleIdx, float paramA, String paramB, float paramC) {
        return true;
    }

    public static boolean isSupported(boolean enabled, boolean param, double value_B) {
        return false;
    }

}
