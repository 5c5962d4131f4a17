/*
 * Runs a loop thread that sleeps in 100 ms steps while the renderer has nothing pending or
 * rendering is paused. Otherwise it calls the callback's waitForFrame under a lock. Frames are
 * painted only when another caller passes a Canvas to drawFrame. stopThread ends the loop and
 * drops the renderer and callback.
 */
package app.render;

import android.graphics.Canvas;

import danmu.StringDecoder;

import java.lang.ref.WeakReference;
import java.util.concurrent.locks.ReentrantLock;

/**
 * <B>Description:绘制循环线程</B><br/>
 */

public class RenderThread extends Thread {

    private TileRenderer renderer;
    private boolean running;
    private boolean paused = false;

    /**
     * Held weakly, so this thread does not keep the callback alive; once it is collected, the busy
     * branch does nothing.
     */
    private volatile WeakReference<StringDecoder> callback;

    private ReentrantLock renderLock = new ReentrantLock();

    private static final int SLEEP_MS = 100;

    public RenderThread(TileRenderer renderer, StringDecoder callback) {
        super();
        this.renderer = renderer;
        this.callback = new WeakReference<>(callback);
        running = true;
    }

    @Override
    public void run() {
        super.run();
        while (running) {
            // && binds tighter than ||, so a null renderer with paused false falls through to the
            // callback branch.
            if (renderer != null && renderer.isIdle() || paused) {
                try {
                    Thread.sleep(SLEEP_MS);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            } else {
                renderLock.lock();
                try {
                    if (callback != null && callback.get() != null) {
                        callback.get().waitForFrame();
                    }
                } finally {
                    renderLock.unlock();
                }
            }
        }
    }


    public void drawFrame(Canvas canvas) {
        if (renderer != null) renderer.draw(canvas);
    }

    public void stopThread() {
        running = false;
        callback.clear();
        // Wakes a sleeping loop; the caught interruption is only printed, and the loop then exits
        // because running is false.
        interrupt();
        renderer = null;
    }

    public void pauseRendering() {
        paused = true;
    }

    public void resumeRendering() {
        paused = false;
    }
}
