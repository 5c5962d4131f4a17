/*
 * Drives the android.hardware.Camera API, and every open goes through startPreview. startPreview
 * first checks the CAMERA permission, then opens the camera facing cameraType, sets display
 * orientation and flash, binds the SurfaceView holder and starts the preview. It runs on surface
 * creation, on attach, on switchCamera and before each picture. release stops the camera, frees it
 * and nulls the field, so the next startPreview opens it again with the current type. Flash mode
 * and camera type live in fields, so they carry over to each reopen.
 */
package app.ocr.camera;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import androidx.core.content.ContextCompat;

/**
 * CameraController2 over android.hardware.Camera, previewing into a SurfaceView. The camera opens
 * when the preview view is attached and closes when it is detached or released.
 */
public class CameraController extends CameraController2 {

    private final Context context;
    private final SurfaceView previewView;
    private Camera camera;
    /**
     * Changing this has no effect on an open camera until switchCamera reopens it.
     */
    private int cameraType = CAMERA_BACK;
    private int flashMode = FLASH_OFF;
    private PictureCallback pictureCallback;

    public CameraController(Context context) {
        this.context = context;
        previewView = new SurfaceView(context);
        previewView.getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                startPreview();
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
                // Stops the preview but keeps the camera open. The next surfaceCreated reuses it
                // and binds the new holder.
                stopCameraPreview();
            }
        });
        previewView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                startPreview();
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                // Detaching fully frees the camera. Attaching again reopens it through
                // startPreview.
                release();
            }
        });
    }

    @Override
    public View getPreviewView() {
        return previewView;
    }

    @Override
    public int getFlashMode() {
        return flashMode;
    }

    @Override
    public void setFlashMode(int flashMode) {
        this.flashMode = flashMode;
        applyFlash();
    }

    @Override
    public int getCameraType() {
        return cameraType;
    }

    @Override
    public void setCameraType(int cameraType) {
        this.cameraType = cameraType;
    }

    @Override
    public void setPictureCallback(PictureCallback callback) {
        this.pictureCallback = callback;
    }

    @Override
    public void takePicture() {
        // If there is no permission or the open fails, this returns without a picture and the
        // callback is never called.
        if (!startPreview()) {
            return;
        }
        // The rotation is read before the shot and handed over with the bitmap, so the receiver
        // can turn it upright.
        final int rotation = getRotation();
        camera.takePicture(null, null, new Camera.PictureCallback() {
            @Override
            public void onPictureTaken(byte[] data, Camera cam) {
                // decodeByteArray gives null for data it cannot decode, so the callback can
                // receive a null bitmap.
                Bitmap bitmap = data == null ? null : BitmapFactory.decodeByteArray(data, 0, data.length);
                if (pictureCallback != null) {
                    pictureCallback.onPictureTaken(bitmap, rotation);
                }
            }
        });
    }

    @Override
    public void adjustZoom(boolean zoomIn) {
        if (camera == null) {
            return;
        }
        Camera.Parameters parameters = camera.getParameters();
        if (parameters.isZoomSupported()) {
            // There are only two levels, half of the maximum (integer division: a maximum of 99
            // gives 49) or 0.
            parameters.setZoom(zoomIn ? parameters.getMaxZoom() / 2 : 0);
            camera.setParameters(parameters);
        }
    }

    @Override
    public void switchCamera() {
        // Releasing first makes startPreview open the camera again, this time for the current
        // cameraType.
        release();
        startPreview();
    }

    @Override
    public void stopCameraPreview() {
        if (camera != null) {
            camera.stopPreview();
        }
    }

    @Override
    public void release() {
        if (camera != null) {
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    /** Opens the camera if needed and starts its preview; false without permission or camera. */
    private boolean startPreview() {
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED) {
            return false;
        }
        try {
            if (camera == null) {
                // Camera.open throws when the camera cannot be opened, for example when it is in
                // use. The catch below releases it and reports false.
                camera = Camera.open(findCameraId());
                if (camera == null) {
                    return false;
                }
                camera.setDisplayOrientation(getRotation());
                applyFlash();
            }
            // The holder is bound on every call, including for a camera that is already open, so a
            // recreated surface is attached again.
            camera.setPreviewDisplay(previewView.getHolder());
            camera.startPreview();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            release();
            return false;
        }
    }

    private int findCameraId() {
        int facing = cameraType == CAMERA_FRONT ? Camera.CameraInfo.CAMERA_FACING_FRONT
                : Camera.CameraInfo.CAMERA_FACING_BACK;
        Camera.CameraInfo info = new Camera.CameraInfo();
        for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
            Camera.getCameraInfo(i, info);
            if (info.facing == facing) {
                return i;
            }
        }
        // When no camera faces the wanted way, it falls back to camera 0.
        return 0;
    }

    private int getRotation() {
        Camera.CameraInfo info = new Camera.CameraInfo();
        // With no cameras, info keeps its default orientation of 0.
        if (Camera.getNumberOfCameras() > 0) {
            Camera.getCameraInfo(findCameraId(), info);
        }
        // The sensor's clockwise orientation is used both as the display orientation and as the
        // rotation reported with pictures.
        return info.orientation;
    }

    private void applyFlash() {
        if (camera == null) {
            return;
        }
        Camera.Parameters parameters = camera.getParameters();
        // Devices without a flash report null here, and their parameters are left untouched. Any
        // mode other than FLASH_TORCH maps to off.
        if (parameters.getSupportedFlashModes() != null) {
            parameters.setFlashMode(flashMode == FLASH_TORCH ? Camera.Parameters.FLASH_MODE_TORCH
                    : Camera.Parameters.FLASH_MODE_OFF);
            camera.setParameters(parameters);
        }
    }
}
