package screen;

import android.app.Activity;
import android.view.Window;

import app.device.ScreenUtils2;
import app.immersion.ImmersiveImpl;
import display.ScreenUtils;

/**
 * The notch handling one kind of device gets: whether the screen has a notch, how tall it is,
 * and the window flags that let the content reach under it.
 */
public abstract class BaseNotchScreen implements ImmersiveImpl {

    public abstract boolean hasNotch(Window window);

    public abstract int getNotchHeight(Window window);

    /** Lets the content reach under the status bar, unless immersive mode is switched off. */
    public void applyWindowFlags(Activity activity, ResultCallback callback) {
        if (ScreenUtils2.immersiveEnabled) {
            ScreenUtils.applyToWindow(activity.getWindow());
        }
    }

    public void configureActivity(Activity activity, ResultCallback callback) {
        applyWindowFlags(activity, callback);
        if (callback != null) {
            callback.onResult(hasNotch(activity.getWindow()));
        }
    }

    @Override
    public void applyImmersive(Activity activity, app.immersion.ResultCallback callback) {
        configureActivity(activity, callback);
    }

    @Override
    public void applyPortrait(Activity activity, app.immersion.ResultCallback callback) {
        configureActivity(activity, callback);
    }

    /** In landscape the notch sits at a side, so only the window flags are set. */
    @Override
    public void applyLandscape(Activity activity, app.immersion.ResultCallback callback) {
        applyWindowFlags(activity, callback);
    }

    @Override
    public void applyCutout(Activity activity, app.immersion.ResultCallback callback) {
        applyWindowFlags(activity, callback);
    }

    @Override
    public void prepare(Activity activity) {
        applyWindowFlags(activity, null);
    }

    @Override
    public boolean isImmersive(Window window) {
        return hasNotch(window);
    }

    /** The notch's height, or the status bar's where that is taller. */
    @Override
    public int getStatusBarHeight(Window window) {
        return Math.max(getNotchHeight(window), ScreenUtils2.statusBarHeight(window.getContext()));
    }
}
