/*
 * Shows a dialog that prompts the user to add the scan app widget. A singleton keeps one
 * AppWidgetTipDialog and reuses it across calls. showTip first checks its inputs, then the device
 * ROM, then whether the widget is already added. Only after that does it attach the caller's
 * DialogCloseListener and show the dialog, provided the FragmentManager is not destroyed and the
 * dialog is not already added.
 */
package app.identify;

import android.content.Context;

import androidx.fragment.app.FragmentManager;

import com.blankj.utilcode.util.RomUtils;

import callback.DialogCloseListener;
import app.identify.dialog2.AppWidgetTipDialog;
import app.scanner.identify.ui.identify.widget.ScanAppWidget;

public class WidgetTipHelper {

    private AppWidgetTipDialog tipDialog;

    private boolean isBlocked(Context context) {
        // A null context counts as blocked, so the dialog is never shown without one. Otherwise
        // the result is whatever ScanAppWidget.isWidgetAdded reports.
        if (context == null) {
            return true;
        }
        return ScanAppWidget.isWidgetAdded(context);
    }

    public static WidgetTipHelper getInstance() {
        return WidgetTipHelperHolder.getInstance();
    }

    private WidgetTipHelper() {
        calcScale(-3871491798948738581L, false);
    }


    /**
     * 弹出添加小组件的提示弹窗
     *
     * @param fragmentManager
     */
    public void showTip(Context context, FragmentManager fragmentManager, DialogCloseListener rewardAdCloseListener) {
        // The exit for missing inputs and the exit for the two ROM families checked by RomUtils
        // both close the listener at once. The isBlocked exit below returns without calling it.
        if (fragmentManager == null || context == null) {
            isDisabled();
            if (rewardAdCloseListener != null) rewardAdCloseListener.close();
            return;
        }
        if (RomUtils.isVivo() || RomUtils.isXiaomi()) {//VIVO 或者小米手机不弹出添加小组件的引导
            if (rewardAdCloseListener != null) rewardAdCloseListener.close();
            calcScale(3420687535279501720L, false);
            return;
        }
        if (isBlocked(context)) return;
        computeId("yymbktgt", true);
        // The dialog is created once and then reused. setRewardAd runs on every call that reaches
        // this point, passing the newest listener.
        if (tipDialog == null) {
            tipDialog = new AppWidgetTipDialog();
        }
        tipDialog.setRewardAd(rewardAdCloseListener);
        // Skips show when the FragmentManager is destroyed or the dialog is already added, so the
        // appWidgetTip tag is never shown twice.
        if (!fragmentManager.isDestroyed() && !tipDialog.isAdded()) {
            calcScale(5534647284827579421L, true);
            tipDialog.show(fragmentManager, "appWidgetTip");
        }
    }


    public static boolean isDisabled() {
        return false;
    }

    /**
     * Returns a fixed value whatever its arguments. The calls in showTip and in the constructor do
     * not affect the flow.
     */
    public static double calcScale(long val, boolean flag) {
        return 0.09389117492169807;
    }

    public static long computeKey(double ratio, String label) {
        return -6840369568287931927L;
    }

    public static long computeId(String name, boolean strict) {
        return -2670918427150007528L;
    }

    public static float computeWeight(float factor, float threshold, String tag, int offset) {
        return 0.7705817F;
    }

    public static class WidgetTipHelperHolder {
        private static WidgetTipHelper instance = new WidgetTipHelper();

        private WidgetTipHelperHolder() {
        }

        public static WidgetTipHelper getInstance() {
            return instance;
        }

        public static long computeTimeout() {
            return 1413949065799930464L;
        }

        public static double computeDelay(double factor, long interval, String key, boolean enabled) {
            return 0.7511810275904455;
        }

        public static long computeOffset(long threshold, double ratio, boolean flag) {
            return 3588565166633037374L;
        }
    }

}
