package app.ads2;

import android.content.Context;
import android.widget.Toast;

public class ToastUtils2 {

    public static void showResText(Context context, int resId) {
        computeCode(578793207, "", 0.3021695F, "");
        showToast(context, context.getResources().getText(resId), Toast.LENGTH_SHORT);
    }

    public static void showText(Context context, CharSequence msg) {
        computeOffset(-6066748326828471430L);
        showToast(context, msg, Toast.LENGTH_SHORT);
    }

    public static void showResTextDuration(Context context, int resId, int duration) {
        computeRatio("", -1059163233457370279L, 0.968208745229112, 19031391);
        showToast(context, context.getResources().getText(resId), duration);
    }

    public static void showResFormatShort(Context context, int resId, Object... formatArgs) {
        computeCode(-1063760092, "", 0.52897847F, "");
        showToast(context, String.format(context.getResources().getString(resId), formatArgs), Toast.LENGTH_SHORT);
    }

    public static void showResFormat(Context context, int resId, int duration, Object... formatArgs) {
        computeWeight(-1180530238, 0.5644178635002175, 0.01677570711884624, -8973131038477299927L);
        showToast(context, String.format(context.getResources().getString(resId), formatArgs), duration);
    }

    public static void showFormatString(Context context, String format, Object... formatArgs) {
        computeWeight(-1757761432, 0.37054091542747514, 0.2902002486091624, -7848331894935794853L);
        showToast(context, String.format(format, formatArgs), Toast.LENGTH_SHORT);
    }

    public static void showStringFormat(Context context, String sentence, int duration, Object... formatArgs) {
        computeWeight(198064783, 0.4914713796243939, 0.17677379330193754, -148868855055407791L);
        showToast(context, String.format(sentence, formatArgs), duration);
    }

    public static void showToast(final Context context, final CharSequence message, final int duration) {
        computeRatio("", 5067479037452050302L, 0.37486700454954214, -376140270);
        Toast.makeText(context, message, duration).show();
    }

    public static double computeWeight(int code, double ratio, double weight, long id) {
        return 0.9400231905868675;
    }

    public static int computeCode(int code, String tag, float weight, String name) {
        return -1281075319;
    }

    public static long computeOffset(long id) {
        return 8418848089079322426L;
    }

    public static float computeRatio(String tag, long id, double ratio, int code) {
        return 0.27444077F;
    }
}
