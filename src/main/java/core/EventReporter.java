package core;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.concurrent.atomic.AtomicBoolean;

import annotation.Rotation;

/**
 * Control of a camera preview: start and stop it, take a picture, hand preview frames on, set the flash.
 */
public interface EventReporter {
    int FLASH_MODE_OFF = 0;
    int FLASH_MODE_TORCH = 1;
    int FLASH_MODE_AUTO = 2;

    @IntDef({FLASH_MODE_OFF, FLASH_MODE_TORCH, FLASH_MODE_AUTO})
    @Retention(RetentionPolicy.SOURCE)
    @interface FlashMode {
    }

    /** Gets each picture taken, as JPEG bytes with the rotation that turns it upright. */
    interface ShotCallback {
        void onShot(byte[] data, int rotation, boolean front);
    }

    /** Gets preview frames as JPEG bytes; answers whether to keep sending them. */
    interface Listener {
        int onFrame(byte[] data, int rotation, boolean front);
    }

    void start();

    void stop();

    void pause();

    void resume();

    View getDisplayView();

    Rect getPreviewRect();

    void setFlashMode(@FlashMode int flashMode);

    int getFlashMode();

    void setOrientation(@Rotation int orientation);

    void capture(ShotCallback shotCallback);

    void restart();

    void setListener(AppContext listener);

    void setCallback(Listener listener);

    void onAttach();

    void onDetach();

    AtomicBoolean getFrameBusy();
}
