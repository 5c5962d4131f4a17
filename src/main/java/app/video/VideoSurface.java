/*
 * Wraps the choice between a TextureView and a SurfaceView for video output, creating exactly one
 * of them and relaying its surface creation and destruction events to a single
 * SurfaceEventListener. Size-change and frame-update events are ignored. The listener may be set
 * at any time; events that arrive while it is null are dropped.
 */
package app.video;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.TextureView;
import android.view.View;

public class VideoSurface {
    private TextureView textureView;
    private SurfaceView surfaceView;
    private SurfaceEventListener listener;

    private TextureView.SurfaceTextureListener textureListener = new TextureView.SurfaceTextureListener() {
        @Override
        public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
            if (listener != null) listener.onSurfaceTextureAvailable(surface, width, height);
        }
        @Override public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {}
        @Override
        public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
            if (listener != null) listener.onSurfaceTextureDestroyed(surface);
            // Returning false tells the TextureView not to release the SurfaceTexture itself,
            // leaving the release to whoever handles the destroyed callback.
            return false;
        }
        @Override public void onSurfaceTextureUpdated(SurfaceTexture surface) {}
    };

    private SurfaceHolder.Callback surfaceCallback = new SurfaceHolder.Callback() {
        @Override
        public void surfaceCreated(SurfaceHolder holder) {
            if (listener != null) listener.surfaceCreated(holder);
        }
        @Override public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {}
        @Override
        public void surfaceDestroyed(SurfaceHolder holder) {
            if (listener != null) listener.surfaceDestroyed(holder);
        }
    };

    public VideoSurface(Context context, int type) {
        // Only type 1 selects a TextureView; any other value, such as 0 or 2, builds a
        // SurfaceView.
        if (type == 1) {
            textureView = new TextureView(context);
            textureView.setSurfaceTextureListener(textureListener);
        } else {
            surfaceView = new SurfaceView(context);
            surfaceView.getHolder().addCallback(surfaceCallback);
        }
    }

    public void setListener(SurfaceEventListener listener) {
        this.listener = listener;
    }

    public View getView() {
        // The constructor leaves exactly one view non-null, so this returns the view that was
        // built.
        return textureView != null ? textureView : surfaceView;
    }
}
