/*
 * Advances and draws danmaku items for one DanMuView. start spawns a daemon thread; on each pass,
 * under the items lock, it places new items in a lane, moves every item, and drops those that have
 * left. It then waits on the view's frame outside the lock, while drawForeground draws under the
 * same lock. destroy ends the thread by clearing runner and interrupting it.
 */
package danmurender;

import android.graphics.Canvas;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import cn.evrizo.raise_chicken_lib.view.danmuku.DanMuView;
import danmuconfig.CounterStore;
import danmuitem.DrawItem;

/**
 * Runs a DanMuView's items: a thread moves them a step and waits for the view to draw each frame, while the
 * view is shown and not paused. New items take the lanes in turn.
 */
public class DanMuManager {

    private final DanMuView view;
    private final List<DrawItem> items = new ArrayList<>();
    private CounterStore config = new CounterStore();
    private volatile boolean paused;
    private volatile boolean showing = true;
    private volatile Thread runner;
    /**
     * Counts items placed so far; modulo the lane count it picks the next lane. It is only touched
     * under the items lock.
     */
    private int nextLane;

    public DanMuManager(DanMuView view) {
        this.view = view;
    }

    public synchronized void start() {
        // A second start while the thread is running does nothing; after destroy, start makes a
        // new thread.
        if (runner != null) {
            return;
        }
        paused = false;
        runner = new Thread(this::run, "DanMu");
        runner.setDaemon(true);
        runner.start();
    }

    private void run() {
        // The loop ends once destroy clears or replaces runner.
        while (runner == Thread.currentThread()) {
            if (canDraw()) {
                synchronized (items) {
                    Iterator<DrawItem> it = items.iterator();
                    while (it.hasNext()) {
                        DrawItem item = it.next();
                        // An item stays unplaced, and advance leaves it still, until the view has
                        // a width.
                        if (!item.isPlaced() && view.getWidth() > 0) {
                            float laneHeight = config.textSize * 1.5f;
                            // The baseline is lane height times lane number plus one: a text size
                            // of 42 with 3 lanes gives 63, 126, 189, and the fourth item returns
                            // to 63. Zero lanes count as one.
                            item.place(view.getWidth(), laneHeight * (nextLane % Math.max(1, config.lanes) + 1), config.textSize);
                            nextLane++;
                        }
                        item.advance(config.speed);
                        if (!item.isAlive()) {
                            it.remove();
                        }
                    }
                }
                // Called after the lock is released, since drawForeground needs that lock to draw
                // the frame.
                view.waitForFrame();
            } else {
                try {
                    // When it cannot draw, the thread polls every 16 ms; an interrupt during this
                    // sleep ends it.
                    Thread.sleep(16);
                } catch (InterruptedException e) {
                    return;
                }
            }
        }
    }

    public boolean canDraw() {
        return runner != null && showing && !paused;
    }

    public void insertItem(int position, DrawItem item) {
        synchronized (items) {
            // A position outside 0..size appends: with 2 items, both -1 and 5 insert at index 2.
            items.add(position < 0 || position > items.size() ? items.size() : position, item);
        }
    }

    public void setItems(List<DrawItem> newItems) {
        synchronized (items) {
            items.clear();
            if (newItems != null) {
                items.addAll(newItems);
            }
        }
    }

    public void drawBackground(Canvas canvas) {
        canvas.drawColor(0);
    }

    public void drawForeground(Canvas canvas) {
        synchronized (items) {
            for (DrawItem item : items) {
                item.draw(canvas);
            }
        }
    }

    public void setPaused(boolean paused) {
        this.paused = paused;
    }

    public void pause() {
        paused = true;
    }

    public void setShowing(boolean showing) {
        this.showing = showing;
    }

    /** A null config puts back the default one. */
    public void setConfig(CounterStore config) {
        this.config = config == null ? new CounterStore() : config;
    }

    /** Lays the items out again in the lanes of the current config. */
    public void refresh() {
        synchronized (items) {
            // Only placed items are moved back to the right edge, each in lane order. Unplaced
            // ones keep getting lanes from the run loop, which continues the count.
            nextLane = 0;
            for (DrawItem item : items) {
                if (item.isPlaced()) {
                    item.place(view.getWidth(), config.textSize * 1.5f * (nextLane % Math.max(1, config.lanes) + 1), config.textSize);
                    nextLane++;
                }
            }
        }
    }

    public synchronized void destroy() {
        Thread thread = runner;
        // runner is cleared before the interrupt so the loop sees it as ended, even if it was not
        // sleeping.
        runner = null;
        if (thread != null) {
            thread.interrupt();
        }
        setItems(null);
    }
}
