package app.immersion;

import android.app.Activity;
import android.view.Window;

/**
 * Immersive (notch-aware) window set-up for one kind of device, as ScreenHelper picks it.
 */
public interface ImmersiveImpl {

    void applyImmersive(Activity activity, ResultCallback callback);

    void applyPortrait(Activity activity, ResultCallback callback);

    void applyLandscape(Activity activity, ResultCallback callback);

    void applyCutout(Activity activity, ResultCallback callback);

    void prepare(Activity activity);

    boolean isImmersive(Window window);

    int getStatusBarHeight(Window window);
}
