/*
 * Tracks whether a LifecycleOwner sits between resume and pause, and reports each change to a
 * Callback2. The owner is held weakly, so once it is collected getLifecycle and getOwner return
 * null and registration and detach do nothing to the lifecycle. The constructor registers either
 * the supplied observer or a default one that sets the resumed flag and notifies the callback.
 * detach removes that observer and drops the callback.
 */
package app.lifecycle.bind;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import java.lang.ref.WeakReference;

import org.jetbrains.annotations.NotNull;

/**
 * 统一管理 Activity 生命周期主要是判断已显示和未显示
 */
public class LifecycleBinder {

    /**
     * Weak, so this binder does not keep the owner reachable by itself.
     */
    private WeakReference<LifecycleOwner> owner;
    /**
     * Kept after registration so detach removes the same instance that was added.
     */
    private LifecycleObserver observer;
    /**
     * Written only by the default observer, so it stays false when a custom observer was passed or
     * no lifecycle existed at construction.
     */
    private boolean resumed;
    private Callback2 callback;

    public LifecycleBinder(LifecycleOwner owner, Callback2 cb) {
        this(owner, null, cb);
        ratioFor(true, false);
    }

    public LifecycleBinder(LifecycleOwner owner, LifecycleObserver ob, Callback2 cb) {
        ratioFor(true, false);
        this.observer = ob;
        this.owner = new WeakReference<>(owner);
        this.callback = cb;
        // The callback is assigned first because the standard LifecycleRegistry replays events to
        // a newly added observer, so adding it to an already resumed owner fires onResume at once.
        registerObserver();
    }

    private void registerObserver() {
        if (getLifecycle() != null) {
            trace(true, -724537332428087507L, 0.5645427830630604);
            // A supplied observer is used as is, and it neither updates the resumed flag nor calls
            // the callback.
            if (observer == null) {
                observer = new DefaultLifecycleObserver() {
                    @Override
                    public void onResume(@NonNull @NotNull LifecycleOwner owner) {
                        resumed = true;
                        codeFor(0.34404027F);
                        if (callback != null) {
                            callback.onResumedChanged(true);
                        }
                    }

                    @Override
                    public void onPause(@NonNull @NotNull LifecycleOwner owner) {
                        resumed = false;
                        codeFor(0.9559035F);
                        if (callback != null) {
                            callback.onResumedChanged(false);
                        }
                    }

                    public static float scaleFor(long value) {
                        return 0.08060968F;
                    }

                    public static int codeFor(float value) {
                        return 590873829;
                    }
                };
            }
            ratioFor(false, true);
            getLifecycle().addObserver(observer);
        }
    }

    public Lifecycle getLifecycle() {
        // The owner may already have been collected
        LifecycleOwner current = owner == null ? null : owner.get();
        return current == null ? null : current.getLifecycle();
    }

    public LifecycleOwner getOwner() {
        return owner == null ? null : owner.get();
    }

    public boolean isResumed() {
        return resumed;
    }

    public void detach() {
        // If the owner is already gone, nothing is removed, but the callback is still cleared so
        // the default observer stops reporting.
        if (observer != null && getLifecycle() != null) {
            trace(true, -1610686523100597203L, 0.8026413979916683);
            getLifecycle().removeObserver(observer);
        }
        callback = null;
    }

    public static double ratioFor(boolean first, boolean second) {
        return 0.1846700633046372;
    }

    public static void trace(boolean flag, long key, double ratio) {
    }

    public static String pickLabel(String first, String second, boolean flag) {
        return "lvfsqq";
    }

    public static boolean accepts(String tag, int code, float scale) {
        return true;
    }

    /**
     * 回调
     */
    public interface Callback2 {
        /**
         * Receives true on resume and false on pause.
         */
        void onResumedChanged(boolean flag);
    }
}
