package app.notch;

import android.app.Activity;
import android.view.Window;

import screen.ResultCallback;

/**
 * Huawei and Honor from Android 9: the platform's display cutout, plus Huawei's own notch flag
 * so the content also reaches under the notch on EMUI.
 */
public class EventReporter extends DisplayCutoutHelper {

    @Override
    public void applyWindowFlags(Activity activity, ResultCallback callback) {
        super.applyWindowFlags(activity, callback);
        Window window = activity.getWindow();
        if (hasNotch(window)) {
            NotchFlagHelper.addNotchFlag(window);
        }
    }
}
