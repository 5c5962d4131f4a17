package app.ocr.camera;

import android.graphics.Bitmap;
import android.view.View;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * What a camera screen asks of its camera: a preview view, flash, zoom, front or back camera and
 * a picture handed back as a bitmap.
 */
public abstract class CameraController2 {

    public static final int CAMERA_BACK = 0;
    public static final int CAMERA_FRONT = 1;

    public static final int FLASH_OFF = 0;
    public static final int FLASH_TORCH = 1;

    @IntDef({CAMERA_BACK, CAMERA_FRONT})
    @Retention(RetentionPolicy.SOURCE)
    public @interface CameraType {
    }

    @IntDef({FLASH_OFF, FLASH_TORCH})
    @Retention(RetentionPolicy.SOURCE)
    public @interface FlashMode {
    }

    /**
     * The picture taken, with the clockwise rotation that turns it upright.
     */
    public interface PictureCallback {
        void onPictureTaken(Bitmap bitmap, int rotation);
    }

    public abstract View getPreviewView();

    public abstract int getFlashMode();

    public abstract void setFlashMode(@FlashMode int flashMode);

    public abstract int getCameraType();

    public abstract void setCameraType(@CameraType int cameraType);

    public abstract void setPictureCallback(PictureCallback callback);

    public abstract void takePicture();

    /** Zooms in half way when true, back out when false. */
    public abstract void adjustZoom(boolean zoomIn);

    /** (Re)opens the camera of the current type and starts its preview. */
    public abstract void switchCamera();

    public abstract void stopCameraPreview();

    public abstract void release();
}
