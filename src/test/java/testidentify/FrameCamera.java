package testidentify;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.hardware.Camera;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowCamera;

import java.io.ByteArrayOutputStream;

/** The host's camera shadow, whose shot is a JPEG of the frame a test puts in front of it. */
@Implements(Camera.class)
public class FrameCamera extends ShadowCamera {

    static int width = 64;
    static int height = 48;

    @Implementation
    @Override
    protected void takePicture(Camera.ShutterCallback shutter, Camera.PictureCallback raw, Camera.PictureCallback jpeg) {
        Bitmap frame = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        frame.eraseColor(Color.rgb(width % 256, height % 256, 60));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        frame.compress(Bitmap.CompressFormat.JPEG, 90, out);
        if (jpeg != null) {
            jpeg.onPictureTaken(out.toByteArray(), null);
        }
    }
}
