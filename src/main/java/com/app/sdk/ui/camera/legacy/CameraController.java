/*
 * Drives the back-facing camera through the legacy android.hardware.Camera API and renders its
 * preview into a TextureView inside a FrameLayout that centers and crops it to the preview's
 * aspect ratio. The camera opens lazily once the texture surface becomes available. Opening reads
 * the parameters, picks a preview size, binds the texture, and starts preview and autofocus. Once
 * a frame listener is set, at most one in five NV21 preview frames is JPEG-encoded on a background
 * task and passed to it, and a return of 0 ends the frame stream. Capture, flash, pause and stop
 * all share the same camera and parameters fields, which stay null until the first successful
 * open.
 */
package com.app.sdk.ui.camera.legacy;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.graphics.YuvImage;
import android.hardware.Camera;
import android.view.TextureView;
import android.view.View;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import annotation.Rotation;
import core.AppContext;
import core.EventReporter;
import core.TaskRunner;

@Deprecated
public class CameraController implements EventReporter {
    private AppContext listener;
    private int orientation = 0;
    private Context context;
    private PreviewView previewView;
    private Camera camera;
    private Camera.Parameters parameters;
    private View displayView;
    private int cameraId = 0;
    /**
     * Set true from capture() until the picture callback or a failure clears it; while set, new
     * captures are ignored and autofocus is skipped.
     */
    private AtomicBoolean capturing = new AtomicBoolean(false);
    /**
     * Only read here and exposed through getFrameBusy(); while it is true, preview frames are
     * dropped before they are counted.
     */
    private AtomicBoolean frameBusy = new AtomicBoolean(false);
    private Listener callback;
    private Rect previewRect = new Rect();
    private int displayRotation = 0;
    private int frameCounter = 0;
    private final int facing = Camera.CameraInfo.CAMERA_FACING_BACK;
    private final int cameraMode = 1;
    /**
     * Starts at 0 and becomes 1 only in setCallback(); frame callbacks are registered, and
     * clearPreviewCallback() acts, only in state 1.
     */
    private int previewState = 0; // 是否循环预览识别
    /**
     * Allocated lazily by startFrameCallbacks() and reset to null by stop(), so the next open
     * allocates it again.
     */
    private byte[] frameBuffer = null;
    private Camera.Size previewSize;
    private SurfaceTexture surfaceTexture;
    /**
     * Orders sizes by area, multiplying in long so large sizes cannot overflow int; 1920x1080
     * (2073600) against 1280x720 (921600) gives 1.
     */
    private Comparator<Camera.Size> sizeComparator = new Comparator<Camera.Size>() {
        @Override
        public int compare(Camera.Size lhs, Camera.Size rhs) {
            return Long.signum(lhs.width * (long) lhs.height - rhs.width * (long) rhs.height);
        }
    };

    public Camera.PreviewCallback previewCallback = new Camera.PreviewCallback() {
        @Override
        public void onPreviewFrame(final byte[] data, final Camera camera) {
            if (frameBusy.get()) {
                return;
            }
            // Counter values 0, 5, 10… pass, and 1 to 4 are dropped, so only one in five non-busy
            // frames is processed.
            if (frameCounter++ % 5 != 0) {
                return;
            }
            // NV21 uses 12 bits per pixel, so a 640x480 frame must be 460800 bytes; frames of any
            // other length are ignored.
            if (data.length != parameters.getPreviewSize().width * parameters.getPreviewSize().height * 1.5) {
                return;
            }
            // Hands the buffer back to the camera's queue so it can be filled again.
            camera.addCallbackBuffer(frameBuffer);
            TaskRunner.postTask(new Runnable() {
                @Override
                public void run() {
                    encodeFrame(data);
                }
            });
        }
    };

    private TextureView.SurfaceTextureListener textureListener = new TextureView.SurfaceTextureListener() {
        @Override
        public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
            // Stored so that openCamera() can bind the camera preview to this surface.
            surfaceTexture = surface;
            openCamera();
        }

        @Override
        public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
            // Chooses the preview size again for the new dimensions; applyPreviewSize() stops the
            // preview, so it is restarted straight after.
            applyPreviewSize(previewView.getWidth(), previewView.getHeight());
            startPreview(false);
            startFrameCallbacks();
        }

        @Override
        public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
            // Returning true lets the TextureView release the SurfaceTexture; a new one is bound
            // to the camera when the surface becomes available again.
            return true;
        }

        @Override
        public void onSurfaceTextureUpdated(SurfaceTexture surface) {
            // Runs on every texture update, so the frame callback is registered again each time
            // while previewState is 1.
            startFrameCallbacks();
        }
    };
    private int flashMode;

    /**
     * Builds only the view tree; the camera opens later, from onSurfaceTextureAvailable.
     */
    public CameraController(Context context) {
        this.context = context;
        this.previewView = new PreviewView(context);
        initView();
    }

    @Override
    public int getFlashMode() {
        return this.flashMode;
    }

    @Override
    public void pause() {
        if (camera != null) {
            stopPreview();
        }
        setFlashMode(0);
    }

    @Override
    public void resume() {
        // Clears any capture flag left over from before the pause, so capture() is not blocked
        // after resuming.
        capturing.set(false);
        if (camera == null) {
            // After stop() the camera is null, so a new TextureView is created and the camera
            // reopens when its surface becomes available.
            initView();
        } else {
            // Listener is installed again; if the surface already exists,
            // onSurfaceTextureAvailable will not fire, so preview is started here.
            previewView.textureView.setSurfaceTextureListener(textureListener);
            if (previewView.textureView.isAvailable()) {
                startPreview(false);
            }
        }
    }

    @Override
    public void setFlashMode(@FlashMode int flashMode) {
        if (this.flashMode == flashMode) {
            return;
        }
        this.flashMode = flashMode;

        applyFlashMode(flashMode);
    }

    @Override
    public void start() {
        startPreview(false);
    }

    @Override
    public void stop() {
        if (camera != null) {
            // Frame delivery is removed before release, and the field is nulled before release(),
            // so other paths see no camera while it is being freed.
            camera.setPreviewCallback(null);
            stopPreview();
            Camera oldCamera = camera;
            camera = null;
            oldCamera.release();
            camera = null;
            frameBuffer = null;
        }
    }

    @Override
    public void capture(final ShotCallback shotCallback) {
        if (capturing.get()) {
            return;
        }
        // Orientation 0 gives JPEG rotation 90, 90 gives 0, and 270 gives 180; any other value
        // keeps the rotation set by the last capture.
        switch (this.orientation) {
            case 0:
                parameters.setRotation(90);
                break;
            case 90:
                parameters.setRotation(0);
                break;
            case 270:
                parameters.setRotation(180);
                break;
        }
        try {
            // Same size selection as the preview, applied to the supported picture sizes and
            // measured against the texture view's size.
            Camera.Size largestSize = chooseSize(camera.getParameters().getSupportedPictureSizes());
            parameters.setPictureSize(largestSize.width, largestSize.height);
            camera.setParameters(parameters);
            capturing.set(true);
            // Pending autofocus is cancelled and TaskRunner.cancel() is called before shooting.
            cancelAutoFocus();
            TaskRunner.postTask(new Runnable() {
                @Override
                public void run() {
                    try {
                    camera.takePicture(null, null, new Camera.PictureCallback() {
                        @Override
                        public void onPictureTaken(byte[] data, Camera camera) {
                            // takePicture leaves the preview stopped, so it is restarted before
                            // the capture flag is cleared and the JPEG is delivered.
                            startPreview(false);
                            capturing.set(false);
                            if (shotCallback != null) {
                                shotCallback.onShot(data, displayRotation, false);
                            }
                        }
                    });
                    } catch (RuntimeException e) {
                        e.printStackTrace();
                        capturing.set(false);
                    }
                }
            });
        } catch (RuntimeException e) {
            // Reached when setting parameters fails; preview is restarted and the flag is cleared
            // so a later capture can retry.
            e.printStackTrace();
            startPreview(false);
            capturing.set(false);
            return;
        }
    }

    @Override
    public Rect getPreviewRect() {
        return previewRect;
    }

    @Override
    public void restart() {
        // Unlike start(), passes true, so a missing camera permission is reported to the listener.
        startPreview(true);
    }

    @Override
    public void setOrientation(@Rotation int orientation) {
        this.orientation = orientation;
        // Same mapping as getDisplayOrientation(), except that unknown values give 0 here and 90
        // there.
        switch (orientation) {
            case 0:
                displayRotation = 90;
                break;
            case 90:
                displayRotation = 0;
                break;
            case 270:
                displayRotation = 180;
                break;
            default:
                displayRotation = 0;
                break;
        }
        previewView.requestLayout();
    }

    @Override
    public View getDisplayView() {
        return displayView;
    }

    @Override
    public void setListener(AppContext listener) {
        this.listener = listener;
    }

    @Override
    public void setCallback(Listener listener) {
        // Only switches frame delivery on; the callback is registered at the next
        // startFrameCallbacks() call, on open or on a texture update.
        this.previewState = 1;
        this.callback = listener;
    }

    /**
     * When the camera is null this opens it, and openCamera() calls back here with the camera set,
     * so preview and autofocus then start.
     */
    private void startPreview(boolean forceOpenCamera) {
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            if (forceOpenCamera) {
                if (listener != null) {
                    listener.onPermissionDenied();
                }
            }
            return;
        }
        if (camera == null) {
            openCamera();
        } else {
            camera.startPreview();
            startAutoFocus();
        }
    }

    /**
     * Does nothing until parameters and camera exist and the view has a positive width; the size
     * itself comes from chooseSize(), which reads the texture view.
     */
    private void applyPreviewSize(int width, int height) {
        if (parameters == null) {
            return;
        }

        if (camera == null || width <= 0) {
            return;
        }

        previewSize = chooseSize(camera.getParameters().getSupportedPreviewSizes());

        parameters.setPreviewSize(previewSize.width, previewSize.height);

        // A 1920x1080 preview gives a ratio of about 1.78, which PreviewView uses for its crop
        // rectangle.
        previewView.setAspectRatio(previewSize.width * 1.0f / previewSize.height);
        camera.setDisplayOrientation(getDisplayOrientation());

        // Preview is stopped before setParameters because the preview size cannot change while
        // preview runs; callers restart it.
        stopPreview();

        try {
            camera.setParameters(parameters);
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
    }

    /**
     * Stops preview as well, so frame recognition stays off until the preview is started again.
     */
    private void clearPreviewCallback() {
        if (camera != null && previewState == 1) {
            camera.setPreviewCallback(null);
            stopPreview();
        }
    }

    private void stopPreview() {
        if (camera != null) {
            camera.stopPreview();
        }
    }

    private void openCamera() {
        try {
            if (camera == null) {
                Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
                // The loop does not break, so cameraId ends as the last back-facing index, or
                // stays 0 if none matches.
                for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
                    Camera.getCameraInfo(i, cameraInfo);
                    if (cameraInfo.facing == facing) {
                        cameraId = i;
                    }
                }

                try {
                    camera = Camera.open(cameraId);
                } catch (Throwable e) {
                    e.printStackTrace();
                    // An open failure is reported as permission denial only when the permission is
                    // actually missing.
                    if (ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED
                            && listener != null) {
                        listener.onPermissionDenied();
                    }
                    return;
                }
            }

            // Parameters are read once, with NV21 set to match the length check and the YuvImage
            // decoding; later opens reuse this object.
            if (parameters == null) {
                parameters = camera.getParameters();
                parameters.setPreviewFormat(ImageFormat.NV21);
            }

            // Preview size is applied before the texture is bound and before frame callbacks and
            // preview start.
            applyPreviewSize(previewView.getWidth(), previewView.getHeight());
            camera.setPreviewTexture(surfaceTexture);
            startFrameCallbacks();
            startPreview(false);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private int getDisplayOrientation() {
        switch (orientation) {
            case 0:
                return 90;
            case 90:
                return 0;
            case 270:
                return 180;
            default:
                return 90;
        }
    }

    /**
     * Buffer length comes from the display view, e.g. 1080x1920 at 12 bits per pixel is 3110400
     * bytes, so the view must already be laid out.
     */
    private void startFrameCallbacks() {
        if (frameBuffer == null) {
            frameBuffer = new byte[
                    displayView.getWidth()
                            * displayView.getHeight()
                            * ImageFormat.getBitsPerPixel(ImageFormat.NV21)
                            / 8];
        }

        if (camera != null && previewState == 1) {
            camera.addCallbackBuffer(frameBuffer);
            camera.setPreviewCallback(previewCallback);
        }
    }

    private void initView() {
        setupTextureView();
    }

    /**
     * Encodes the whole preview frame as a JPEG at quality 80; an OutOfMemoryError drops the
     * frame.
     */
    private void encodeFrame(byte[] frame) {
        if (camera == null || frame == null || previewSize == null) {
            return;
        }

        final YuvImage yuvImage = new YuvImage(frame, ImageFormat.NV21, previewSize.width, previewSize.height, null);

        ByteArrayOutputStream os = null;

        try {
            os = new ByteArrayOutputStream(frame.length);
            yuvImage.compressToJpeg(new Rect(0, 0, previewSize.width, previewSize.height), 80, os);
            byte[] jpegData = os.toByteArray();

            // The callback is present here because previewState becomes 1 only through
            // setCallback(); a result of 0 ends the frame stream.
            int flag = callback.onFrame(jpegData, getDisplayRotation(), false);

            if (flag == 0) {
                clearPreviewCallback();
            }
        } catch (OutOfMemoryError error) {
            // the frame is dropped
        } finally {
            try {
                os.close();
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Posted through TaskRunner and run under the controller's lock; it is skipped when there is
     * no camera or a capture is running, and its result is ignored.
     */
    private void startAutoFocus() {
        TaskRunner.post(new Runnable() {
            @Override
            public void run() {
                synchronized (CameraController.this) {
                    if (camera == null) {
                        return;
                    }
                    if (capturing.get()) {
                        return;
                    }
                    try {
                        camera.autoFocus(new Camera.AutoFocusCallback() {
                            @Override
                            public void onAutoFocus(boolean success, Camera camera) {

                            }
                        });
                    } catch (Throwable e) {
                        // autofocus failures are ignored
                    }
                }
            }
        });
    }

    /**
     * The PreviewView becomes the display view, and the camera opens only after this listener
     * reports an available surface.
     */
    private void setupTextureView() {
        TextureView textureView = new TextureView(context);
        previewView.textureView = textureView;
        previewView.attachTextureView(textureView);
        displayView = previewView;
        textureView.setSurfaceTextureListener(textureListener);
    }

    private void applyFlashMode(int flashMode) {
        if (camera == null || parameters == null) {
            return;
        }
        // 0 maps to off, 1 to torch, and 2 or any other value to auto; each case writes the
        // parameters to the camera at once.
        switch (flashMode) {
            case 0:
                parameters.setFlashMode("off");
                camera.setParameters(parameters);
                break;
            case 1:
                parameters.setFlashMode("torch");
                camera.setParameters(parameters);
                break;
            case 2:
                parameters.setFlashMode("auto");
                camera.setParameters(parameters);
                break;
            default:
                parameters.setFlashMode("auto");
                camera.setParameters(parameters);
        }
    }

    private void cancelAutoFocus() {
        camera.cancelAutoFocus();
        TaskRunner.cancel();
    }

    /**
     * For a 1080x1920 view, 1920x1080 fails the first test but passes the swapped one (1080≥1080,
     * 1920≥1920, 1920·1080 = 1080·1920), and the smallest such size wins.
     */
    private Camera.Size chooseSize(List<Camera.Size> supportedSizes) {
        int displayWidth = previewView.textureView.getWidth();
        int displayHeight = previewView.textureView.getHeight();

        Camera.Size defaultSize = supportedSizes.get(0);
        List<Camera.Size> satisfyMaxSizes = new ArrayList<>();

        // Collect the supported resolutions that are at least as big as the preview Surface
        for (Camera.Size s : supportedSizes) {
            if (s.width >= displayWidth && s.height >= displayHeight
                    && s.width * displayHeight == s.height * displayWidth) {
                satisfyMaxSizes.add(s);
            } else if (s.height >= displayWidth && s.width >= displayHeight
                    && s.width * displayWidth == s.height * displayHeight) {
                satisfyMaxSizes.add(s);
            }
        }
        if (!satisfyMaxSizes.isEmpty()) {
            return Collections.min(satisfyMaxSizes, sizeComparator);
        } else {
            // Without an exact match, returns the first size in list order that is strictly larger
            // in both dimensions, or else the first supported size.
            for (Camera.Size s : supportedSizes) {
                if (s.width > displayWidth && s.height > displayHeight) {
                    return s;
                }
            }
            return defaultSize;
        }
    }

    public class PreviewView extends FrameLayout {
        private TextureView textureView;
        /**
         * Width-to-height ratio used for the crop until setAspectRatio() sets the preview's ratio.
         */
        private float aspectRatio = 0.75f;

        public PreviewView(Context context) {
            super(context);
        }

        /**
         * Example: in a 1080x1920 view with ratio 0.75, height becomes 810 and top is (1920−810)/2
         * = 555, giving the rectangle 0,555,1080,1365.
         */
        private void computeCropRect(int width, int height) {
            // Fit the shorter side to the aspect ratio and center the result
            if (width < height) {
                height = (int) (width * aspectRatio);
            } else {
                width = (int) (height * aspectRatio);
            }
            int left = (getWidth() - width) / 2;
            int top = (getHeight() - height) / 2;
            previewRect.left = left;
            previewRect.top = top;
            previewRect.right = left + width;
            previewRect.bottom = top + height;
        }

        @Override
        public void onLayout(boolean changed, int left, int top, int right, int bottom) {
            super.onLayout(changed, left, top, right, bottom);
            // The texture is placed at the computed crop rectangle rather than filling the whole
            // frame.
            textureView.layout(previewRect.left, previewRect.top, previewRect.right, previewRect.bottom);
        }

        @Override
        public void onSizeChanged(int w, int h, int oldw, int oldh) {
            super.onSizeChanged(w, h, oldw, oldh);
            computeCropRect(w, h);
        }

        public void attachTextureView(TextureView child) {
            textureView = child;
            // Any previous child is removed, so the layout holds only the current TextureView.
            removeAllViews();
            addView(child);
        }

        public void setAspectRatio(float ratio) {
            this.aspectRatio = ratio;
            requestLayout();
            // Recomputes the rectangle at once with the current size, as onSizeChanged will not
            // fire unless the size changes.
            computeCropRect(getWidth(), getHeight());
        }
    }

    @Override
    public void onAttach() {

    }

    @Override
    public void onDetach() {

    }

    @Override
    public AtomicBoolean getFrameBusy() {
        return frameBusy;
    }

    /**
     * 根据旋转角度获取旋转的角度
     *
     * @return int 顺时针旋转的角度
     */
    public int getDisplayRotation() {
        // Value last set by setOrientation(), for example 90 when the orientation is 0.
        return displayRotation;
    }
}
