/*
 * AdSettingsListener subclass with an empty onReady, handed to showFloat for URL decisions; its
 * static helpers ignore their inputs.
 */
package app.floatwindow2;

import adevent.AdSettingsListener;

public class AdListener2 extends AdSettingsListener {

    @Override
    public void onReady() {
    }

    public static float stubFloat(float first, float second) {
        return 0.39573187F;
    }

    public static void stubVoid(float value, double amount) {
    }
}
