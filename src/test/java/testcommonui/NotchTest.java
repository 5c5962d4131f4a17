/*
 * Applies ScreenHelper's immersive mode to a plain, set-up activity and checks the window. The
 * layout-fullscreen flag must be set, the status bar transparent and the cutout mode short edges.
 * The notch callback must fire exactly once, with false. isImmersive is also expected to report
 * false for this window afterwards.
 */
package testcommonui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.WindowManager;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.window.ScreenHelper;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class NotchTest {

    @Test
    public void immersiveModeLaysTheScreenUnderTheStatusBarAndReportsTheNotch() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<Boolean> notch = new ArrayList<>();

        // notch::add collects every report, so the size check below also catches a callback that
        // fires more than once.
        ScreenHelper.getInstance().applyImmersive(activity, notch::add);

        assertEquals(1, notch.size());
        assertFalse(notch.get(0));
        // Masking with SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN tests that one flag alone, whatever other
        // visibility flags are set.
        assertTrue((activity.getWindow().getDecorView().getSystemUiVisibility() & View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN) != 0);
        assertEquals(Color.TRANSPARENT, activity.getWindow().getStatusBarColor());
        assertEquals(WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES,
                activity.getWindow().getAttributes().layoutInDisplayCutoutMode);
        assertFalse(ScreenHelper.getInstance().isImmersive(activity.getWindow()));
    }
}
