package testtools;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.ByteArrayOutputStream;
import java.lang.reflect.Field;

import app.main.identify.ui.identify.page.thermal.ThermalCameraActivity;
import testidentify.Steps;

/** A captured frame is turned into a thermal picture and offered for saving. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ThermalCameraTest {

    @Test
    public void capturedFrameIsOfferedForSavingInThermalColours() throws Exception {
        ThermalCameraActivity activity = Robolectric.setupActivity(ThermalCameraActivity.class);
        // a frame, black on its left half and white on its right
        Bitmap frame = Bitmap.createBitmap(16, 8, Bitmap.Config.ARGB_8888);
        frame.eraseColor(Color.WHITE);
        for (int x = 0; x < 8; x++) {
            for (int y = 0; y < 8; y++) {
                frame.setPixel(x, y, Color.BLACK);
            }
        }
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        frame.compress(Bitmap.CompressFormat.JPEG, 100, jpeg);

        activity.processFrame(jpeg.toByteArray(), 90);
        Steps.waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag("savePicTips") != null);
        // The picture the dialog saves (saving itself stops here: Robolectric's media store refuses the
        // library's "image/*" type). Turned by 90°, the left half is on top; black is the jet scale's cold end
        // (dark blue), white its hot end (dark red).
        Field offered = ThermalCameraActivity.class.getDeclaredField("bitmap");
        offered.setAccessible(true);
        Bitmap picture = (Bitmap) offered.get(activity);
        assertEquals(8, picture.getWidth());
        assertEquals(16, picture.getHeight());
        assertEquals(Color.rgb(0, 0, 128), picture.getPixel(4, 2));
        assertEquals(Color.rgb(128, 0, 0), picture.getPixel(4, 13));
    }
}
