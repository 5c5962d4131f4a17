/*
 * Callbacks that VideoSurface relays from either a TextureView's SurfaceTexture or a SurfaceView's
 * holder, covering only creation and destruction.
 */
package app.video;

import android.graphics.SurfaceTexture;
import android.view.SurfaceHolder;

public interface SurfaceEventListener {
    void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int width, int height);
    void onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture);
    void surfaceCreated(SurfaceHolder holder);
    void surfaceDestroyed(SurfaceHolder holder);
}
