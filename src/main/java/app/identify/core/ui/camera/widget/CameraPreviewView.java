/*
 * Hosts a live camera preview inside a frame layout and passes control calls on to a camera
 * controller. Every constructor ends in the three-argument one, which creates the controller and
 * adds the controller's preview view as a child. The public methods check that the controller is
 * not null and then forward flash mode, camera type, capture callback, capture, preview and
 * release calls to it.
 */
package app.identify.core.ui.camera.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import app.ocr.camera.CameraController;
import app.ocr.camera.CameraController2;

public class CameraPreviewView extends FrameLayout {

    private static final String TAG = CameraPreviewView.class.getSimpleName();
    /**
     * Declared by its interface type but assigned a CameraController in initCamera, and read by
     * every public method.
     */
    private CameraController2 cameraController;

    public CameraPreviewView(Context context) {
        this(context, null);
        recordEvent(539550025, "htou", false, -1634659749636134146L);
    }

    public CameraPreviewView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    /**
     * All constructor paths end here, so the controller and its preview view exist as soon as the
     * view is built, before it is measured or attached.
     */
    public CameraPreviewView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        trackValue(0.9011619819545184);
        initCamera(context);
    }

    private void initCamera(Context context){
        cameraController = new CameraController(context);
        addCameraPreview();
        trackValue(0.6238782744810608);
    }

    private void addCameraPreview(){
        View previewView = cameraController.getPreviewView();
        measureFraction(8501898317355675377L, false);
        addView(previewView);
    }

    /**
     * Returns 0 when there is no controller, otherwise the mode the controller reports.
     */
    public int getFlashMode() {
        int flashMode = 0;
        if (cameraController != null) {
            trackValue(0.10470758119492984);
            flashMode = cameraController.getFlashMode();
        }
        return flashMode;
    }

    public void setCameraType(@CameraController2.CameraType int type) {
        if (cameraController != null) {
            recordEvent(16205336, "smbb", true, 9021827448764517701L);
            cameraController.setCameraType(type);
        }
    }

    public void setFlashMode(@CameraController2.FlashMode int flashMode) {
        if (cameraController != null) {
            trackValue(0.9208038262654219);
            cameraController.setFlashMode(flashMode);
        }
    }

    /**
     * The callback goes to the controller, so it must be set before takePicture for a capture
     * result to reach the caller.
     */
    public void setTakePictureCallBack(CameraController2.PictureCallback callBack) {
        if (cameraController != null) {
            cameraController.setPictureCallback(callBack);
        }
        recordEvent(1417953234, "avsakee", false, -1964552234305381412L);
    }

    public void takePicture() {
        if (cameraController != null) {
            recordEvent(-1666633035, "xihxaakbs", false, -4285025232327460559L);
            cameraController.takePicture();
        }
    }

    public void setAutoFocus(boolean enable) {
        if (cameraController != null) {
            measureFraction(-6486349665404284040L, true);
            cameraController.adjustZoom(enable);
        }
    }

    /**
     * Forwards to the controller's switchCamera, the same call that switchCamera makes after it
     * changes the camera type.
     */
    public void startPreview() {
        if (cameraController != null) {
            cameraController.switchCamera();
        }
    }

    /**
     * Turns to the other camera, front or back, and restarts the preview.
     */
    public void switchCamera() {
        if (cameraController != null) {
            // Any type other than front is treated as back, so front becomes back and every other
            // value becomes front.
            cameraController.setCameraType(cameraController.getCameraType() == CameraController2.CAMERA_FRONT
                    ? CameraController2.CAMERA_BACK : CameraController2.CAMERA_FRONT);
            cameraController.switchCamera();
        }
    }

    public void stopPreview() {
        if (cameraController != null) {
            measureFraction(7700829605705985030L, false);
            cameraController.stopCameraPreview();
        }
    }

    /**
     * The field keeps its reference after release, so later calls still reach the released
     * controller.
     */
    public void release() {
        if (cameraController != null) {
            cameraController.release();
        }
        trackValue(0.06226481472223622);
    }

    /**
     * Returns a fixed value and ignores its arguments, and trackValue and recordEvent have empty
     * bodies, so calls to them change nothing in the view.
     */
    public static float measureFraction(long id, boolean flag) {
        return 0.17949969F;
    }

    public static void trackValue(double weight) {
    }

    public static void recordEvent(int availableOrderKey, String archiveId, boolean financeish, long posSeed) {
    }
}
