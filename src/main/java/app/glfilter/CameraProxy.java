/*
 * Holds at most one open Camera. openCamera first releases any open camera, then opens cameraId
 * and previews into the given texture. switchCamera flips between front and back and reopens.
 * capture takes a JPEG and passes its bytes, with the sensor orientation, to the frame callback.
 * openCamera must succeed before capture does anything.
 */
package app.glfilter;

import android.graphics.SurfaceTexture;
import android.hardware.Camera;

/**
 * Opens the front or back camera, previews it into a texture and hands each captured picture (JPEG bytes
 * and the rotation that turns it upright) to the frame callback.
 */
public class CameraProxy {
    public interface FrameCallback {
        void onFrame(byte[] frame, int rotation);
    }

    private Camera camera;
    /**
     * The back camera is used until switchCamera is called.
     */
    private int cameraId = Camera.CameraInfo.CAMERA_FACING_BACK;
    private FrameCallback frameCallback;

    public void setFrameCallback(FrameCallback frameCallback) {
        this.frameCallback = frameCallback;
    }

    public void openCamera(SurfaceTexture texture) {
        // Releasing first avoids holding two camera handles at once.
        releaseCamera();
        try {
            camera = Camera.open(cameraId);
            camera.setPreviewTexture(texture);
            camera.startPreview();
        } catch (Exception e) {
            // After a failed open, camera is left null, so capture and stopPreview do nothing.
            e.printStackTrace();
            releaseCamera();
        }
    }

    public void switchCamera(SurfaceTexture texture) {
        cameraId = isFrontCamera() ? Camera.CameraInfo.CAMERA_FACING_BACK : Camera.CameraInfo.CAMERA_FACING_FRONT;
        openCamera(texture);
    }

    public boolean isFrontCamera() {
        return cameraId == Camera.CameraInfo.CAMERA_FACING_FRONT;
    }

    public void capture() {
        if (camera == null) {
            return;
        }
        Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(cameraId, info);
        // The sensor's mounting angle in degrees (0, 90, 180 or 270) is read before the shot and
        // captured for the callback.
        final int rotation = info.orientation;
        camera.takePicture(null, null, (data, cam) -> {
            if (frameCallback != null) {
                frameCallback.onFrame(data, rotation);
            }
            // takePicture ends the preview, so it is restarted here to allow the next capture.
            cam.startPreview();
        });
    }

    public void stopPreview() {
        // Unlike releaseCamera, this keeps the camera open for a later startPreview.
        if (camera != null) {
            camera.stopPreview();
        }
    }

    public void releaseCamera() {
        if (camera != null) {
            camera.stopPreview();
            camera.release();
            // Clearing the field makes later release and capture calls do nothing.
            camera = null;
        }
    }
}
