/*
 * Process-wide singleton that picks one ImmersiveImpl on first use, based on SDK level and ROM
 * checks from AdHolder. It then forwards immersive, cutout, prepare and status-bar calls to that
 * implementation. The chosen impl is kept for every later call and every activity. The
 * applyOnAttach variants register a decor-view attach listener so that the matching apply method
 * runs only once the view has a window.
 */
package app.window;

import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.Window;

import app.device.AdHolder;

import app.device.ScreenUtils2;

import app.immersion.ImmersiveImpl;

import app.immersion.ResultCallback;

import codec.StringDecoder;

import app.notch.AdCallbacks;
import app.notch.ColorOsImmersiveImpl;
import app.notch.DefaultImmersiveImpl;
import app.notch.DisplayCutoutHelper;
import app.notch.EventReporter;
import app.notch.FlymeImmersiveImpl;
import app.notch.MiuiImmersiveImpl;
import app.notch.NotchFlagHelper;

public class ScreenHelper {
    public static final String ROM_PROP_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String ROM_PROP_NAME = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * API level 28 (Android 9, P), the level from which ROM detection is reduced to a two-way
     * choice.
     */
    public static final int SDK_P = 28;
    /**
     * Read once at class load; every createImpl branch compares against this cached value.
     */
    private static final int SDK_VERSION = Build.VERSION.SDK_INT;
    private static ScreenHelper instance;
    private ImmersiveImpl impl;
    private boolean resolved;
    private boolean immersive;

    private ScreenHelper() {
        impl = null;
    }

    private boolean isPortrait(Activity activity) {
        // 1 is Configuration.ORIENTATION_PORTRAIT; square or undefined orientations fall to the
        // landscape path.
        return activity.getResources().getConfiguration().orientation == 1;
    }

    // Picks the implementation by SDK level and detected ROM
    private void createImpl(Window window) {
        // Once set, impl is never replaced, so the first window that triggers creation decides the
        // implementation for the whole process.
        if (impl != null) {
            return;
        }
        // Below API 26 the default implementation is used with no ROM checks.
        if (SDK_VERSION < Build.VERSION_CODES.O) {
            impl = new DefaultImmersiveImpl();
            return;
        }
        AdHolder holders = AdHolder.get();
        if (SDK_VERSION >= SDK_P) {
            if (holders.isFirstRom()) {
                impl = new EventReporter();
            } else {
                impl = new DisplayCutoutHelper();
            }
            return;
        }
        // On API 26-27 the ROM checks run in this order and the first match wins, so a device
        // matching several flags gets the earliest one.
        if (holders.isFirstRom()) {
            impl = new NotchFlagHelper();
        } else if (holders.isMiuiRom()) {
            impl = new MiuiImmersiveImpl();
        } else if (holders.isFlymeRom()) {
            impl = new FlymeImmersiveImpl();
        } else if (holders.isSecondRom()) {
            impl = new AdCallbacks();
        } else if (holders.isColorOsRom()) {
            impl = new ColorOsImmersiveImpl();
        } else {
            impl = new DefaultImmersiveImpl();
        }
    }

    public static ScreenHelper getInstance() {
        // Every call resets the shared flag to true, so a setEnabled(false) made before a later
        // getInstance() is undone; call setEnabled after getInstance.
        ScreenUtils2.immersiveEnabled = true;
        if (instance == null) {
            // The lock is taken only while no instance exists; later calls return the existing
            // object without locking.
            synchronized (ScreenHelper.class) {
                if (instance == null) {
                    instance = new ScreenHelper();
                }
            }
        }
        return instance;
    }

    public void applyOnAttach(Activity activity, ResultCallback callback) {
        // The listener is never removed, so the apply call repeats each time the decor view is
        // reattached.
        activity.getWindow().getDecorView().addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View view) {
                applyImmersive(activity, callback);
            }

            @Override
            public void onViewDetachedFromWindow(View view) {

            }
        });
    }

    public void applyOnAttachDefault(Activity activity) {
        activity.getWindow().getDecorView().addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View view) {
                applyImmersiveDefault(activity);
            }

            @Override
            public void onViewDetachedFromWindow(View view) {
            }
        });
    }

    public void applyOnAttachWithCallback(Activity activity, ResultCallback callback) {
        activity.getWindow().getDecorView().addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View view) {
                applyImmersiveWithCallback(activity, callback);
            }

            @Override
            public void onViewDetachedFromWindow(View view) {
            }
        });
    }

    public void applyOnAttachSimple(Activity activity) {
        activity.getWindow().getDecorView().addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View view) {
                applyDefaultImmersive(activity);
            }

            @Override
            public void onViewDetachedFromWindow(View view) {
            }
        });
    }

    public void applyImmersive(Activity activity, ResultCallback callback) {
        if (impl == null) {
            createImpl(activity.getWindow());
        }
        if (impl == null) {
            return;
        }
        // Unlike applyImmersiveWithCallback, this path chooses between the implementation's
        // portrait and landscape methods.
        if (isPortrait(activity)) {
            impl.applyPortrait(activity, callback);
        } else {
            impl.applyLandscape(activity, callback);
        }
    }

    public void applyImmersiveDefault(Activity activity) {
        applyImmersive(activity, null);
    }

    public void applyImmersiveWithCallback(Activity activity, ResultCallback callback) {
        if (impl == null) {
            createImpl(activity.getWindow());
        }
        if (impl != null) {
            // Delegates without any orientation check, leaving that decision to the
            // implementation.
            impl.applyImmersive(activity, callback);
        }
    }

    public void applyDefault(Activity activity) {
        applyDefaultImmersive(activity);
    }

    public void applyDefaultImmersive(Activity activity) {
        applyImmersiveWithCallback(activity, null);
    }

    public void prepare(Activity activity) {
        if (impl == null) {
            createImpl(activity.getWindow());
        }
        if (impl != null) {
            impl.prepare(activity);
        }
    }

    public void applyCutout(Activity activity, ResultCallback callback) {
        if (impl == null) {
            createImpl(activity.getWindow());
        }
        if (impl != null) {
            impl.applyCutout(activity, callback);
        }
    }

    /**
     * Writes the same static flag that getInstance sets to true, and returns this so it can be
     * chained after getInstance().
     */
    public ScreenHelper setEnabled(boolean enabled) {
        ScreenUtils2.immersiveEnabled = enabled;
        return this;
    }

    public boolean isImmersive(Window window) {
        // resolved is set only when no implementation exists, so with an implementation each call
        // asks impl again and overwrites immersive.
        if (!resolved) {
            if (impl == null) {
                createImpl(window);
            }
            if (impl == null) {
                resolved = true;
                immersive = false;
            } else {
                immersive = impl.isImmersive(window);
            }
        }
        return immersive;
    }

    public int getStatusBarHeight(Window window) {
        if (impl == null) {
            createImpl(window);
        }
        if (impl == null) {
            // Zero is the fallback height when no implementation could be chosen.
            return 0;
        }
        return impl.getStatusBarHeight(window);
    }

    public int getStatusBarHeightRes(Window window) {
        // Skips the implementation entirely and measures through ScreenUtils2 using the window's
        // context, so it can differ from getStatusBarHeight.
        return ScreenUtils2.statusBarHeight(window.getContext());
    }

    public void reapplyImmersive(Activity activity) {
        // Uses the orientation-aware path with a null callback, the same as applyImmersiveDefault.
        applyImmersiveDefault(activity);
    }
}
