/*
 * Feeds ThermalCameraActivity one JPEG frame and waits for the fragment tagged savePicTips to
 * appear. NATIVE graphics mode makes Bitmap drawing and JPEG compression do real work, so the
 * bytes are a real image.
 */
package testtools;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.ByteArrayOutputStream;

import app.main.identify.ui.identify.page.thermal.ThermalCameraActivity;

/** Job 7: a captured frame is turned into a thermal picture and offered for saving. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ThermalCameraTest {

    @Test
    public void capturedFrameIsOfferedForSaving() throws Exception {
        ThermalCameraActivity activity = Robolectric.setupActivity(ThermalCameraActivity.class);
        // A small uniform 8 by 4 grey image keeps the input cheap.
        Bitmap frame = Bitmap.createBitmap(8, 4, Bitmap.Config.ARGB_8888);
        frame.eraseColor(Color.GRAY);
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        frame.compress(Bitmap.CompressFormat.JPEG, 90, jpeg);

        activity.processFrame(jpeg.toByteArray(), 90);
        // This loop runs up to 50 rounds of a 20 ms sleep and a main-looper idle, about a second,
        // for work off the main thread to post the fragment. It stops early once the fragment
        // exists.
        for (int i = 0; i < 50 && activity.getSupportFragmentManager().findFragmentByTag("savePicTips") == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag("savePicTips"));
    }
}
