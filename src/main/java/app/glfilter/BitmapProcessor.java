package app.glfilter;

import android.graphics.Bitmap;
import android.graphics.Matrix;

/**
 * Turns a captured picture upright: rotates it by the camera's rotation and mirrors it where asked.
 */
public class BitmapProcessor {
    public static Bitmap process(Bitmap bitmap, int rotation, boolean mirrorX, boolean mirrorY) {
        if (bitmap == null) {
            return null;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(rotation);
        matrix.postScale(mirrorX ? -1 : 1, mirrorY ? -1 : 1);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }
}
