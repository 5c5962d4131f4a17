/*
 * Renders the camera preview with OpenGL ES 2.0, drawing only when a new frame arrives. When the
 * GL surface is created it makes an external texture and wraps it in a SurfaceTexture, and
 * CameraProxy streams camera frames into that SurfaceTexture. Each new frame requests one render,
 * and onDrawFrame then latches the newest frame and has TextureRenderer draw it. The
 * SurfaceTexture and renderer exist only after onSurfaceCreated has run on the GL thread, so
 * switchCamera does nothing before then.
 */
package app.main.identify.ui.widget;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.opengl.GLES11Ext;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

import app.glfilter.CameraProxy;
import app.glfilter.TextureRenderer;

/**
 * Shows the camera preview through TextureRenderer's thermal colormap.
 */
public class CameraGLSurfaceView extends GLSurfaceView implements GLSurfaceView.Renderer {
    private final CameraProxy cameraProxy = new CameraProxy();
    private SurfaceTexture surfaceTexture;
    private TextureRenderer renderer;
    private int textureId;

    public CameraGLSurfaceView(Context context) {
        this(context, null);
    }

    public CameraGLSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setEGLContextClientVersion(2);
        setRenderer(this);
        // GLSurfaceView requires setRenderer before setRenderMode. In this mode a frame is drawn
        // only after requestRender, which the frame-available listener calls.
        setRenderMode(RENDERMODE_WHEN_DIRTY);
    }

    public CameraProxy getCameraProxy() {
        return cameraProxy;
    }

    public void switchCamera() {
        if (surfaceTexture != null) {
            cameraProxy.switchCamera(surfaceTexture);
        }
    }

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        int[] textures = new int[1];
        GLES20.glGenTextures(1, textures, 0);
        textureId = textures[0];
        // Camera frames come in as an external image, so the texture is bound to
        // GL_TEXTURE_EXTERNAL_OES and not GL_TEXTURE_2D.
        GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, textureId);
        GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
        surfaceTexture = new SurfaceTexture(textureId);
        // requestRender may be called from any thread; it schedules onDrawFrame on the GL thread.
        surfaceTexture.setOnFrameAvailableListener(texture -> requestRender());
        renderer = new TextureRenderer(true);
        cameraProxy.openCamera(surfaceTexture);
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
        GLES20.glViewport(0, 0, width, height);
    }

    @Override
    public void onDrawFrame(GL10 gl) {
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
        // updateTexImage must run on the thread whose GL context owns the texture; it swaps in the
        // newest camera frame before the draw.
        surfaceTexture.updateTexImage();
        renderer.draw(textureId, cameraProxy.isFrontCamera());
    }

    @Override
    public void onPause() {
        // The camera is released before super.onPause stops the GL thread.
        cameraProxy.releaseCamera();
        super.onPause();
    }
}
