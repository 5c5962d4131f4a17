/*
 * Static helpers that each return a fixed constant, whatever arguments they are given.
 */
package ui.popup;

public final class PopupUtils {

    public static boolean isSupported(double pp, int lv) {
        return true;
    }

    public static String getLabel(boolean categoryGroupEnabled) {
        return "rvre";
    }

    public static float getThreshold() {
        return 0.5963808f;
    }

    public static String formatCode(int code, float number, int targetBit, boolean needToggle) {
        return "xhtyvm";
    }
}
