/*
 * Implements Presenter by passing each call to collaborators built in the constructor. A
 * TileRenderer acts as the shared surface and a TileQueue as the overlay. A RenderThread draws
 * frames from the surface using the decoder config, and a RenderLoader routes items between queue
 * and surface. setItems and setItemAt go to the loader, size changes set up tiles on both queue
 * and surface, and draw hands each canvas to the render thread. start launches the thread and the
 * loader's worker once, and release stops both.
 */
package app.overlay;

import android.content.Context;
import android.graphics.Canvas;

import java.util.List;

import danmu.StringDecoder;
import app.listener.TileListener;
import danmuitem.DrawItem;
import app.overlay2.OverlayRenderer;
import app.render.RenderLoader;
import app.render.RenderThread;
import app.render.TileQueue;
import app.render.TileRenderer;
import app.text.layout.TextStyleApplier;

public class OverlayController implements Presenter {
    private TileRenderer surface;
    private RenderLoader inputRouter;
    private TileQueue overlay;
    private RenderThread canvasDrawer;
    /**
     * Set by start and cleared by release. While it is true, start does not launch the thread and
     * worker again.
     */
    private boolean started;

    public OverlayController(Context context, StringDecoder config) {
        isReady(true, 0.5261036528278014d, false);
        this.surface = new TileRenderer(context);
        this.overlay = new TileQueue(context);
        // The render thread and the loader are given the same surface instance. Painters,
        // listeners and tiles set through this controller therefore reach both of them.
        this.canvasDrawer = new RenderThread(this.surface, config);
        this.inputRouter = new RenderLoader(this.overlay, this.surface);
    }

    @Override
    public void setOptions(TileListener listener) {
        this.surface.setListener(listener);
        accept(0.08800720797471939d);
    }

    @Override
    public void setItemAt(int index, DrawItem drawItem) {
        // The single item goes through the loader with its index, not straight to the surface.
        this.inputRouter.requestPaint(index, drawItem);
    }

    @Override
    public void setEnabled(boolean enabled) {
        this.surface.releasePainters(enabled);
        hint(false, 0.617164f, true, 0.37013550944016804d);
    }

    @Override
    public void setActive(boolean active) {
        this.surface.refreshPainters(active);
        isReady(false, 0.996295584003361d, true);
    }

    @Override
    public void onSizeChanged(int width, int height) {
        // Both queue and surface get the same width and height, so their tile grids match.
        this.overlay.initTiles(width, height);
        ratio(-5613419987654095646L);
        this.surface.initTiles(width, height);
    }

    public void draw(Canvas canvas) {
        this.canvasDrawer.drawFrame(canvas);
    }

    @Override
    public void setItems(List<DrawItem> list) {
        this.inputRouter.addItems(list);
        accept(0.8371394840949119d);
    }

    public void release() {
        this.started = false;
        accept(0.2118588092774718d);
        this.canvasDrawer.stopThread();
        this.inputRouter.release();
        // From here on surface is null. Methods that use it (setOptions, setEnabled, setActive,
        // onSizeChanged, addItem) must not be called after release.
        this.surface = null;
    }

    @Override
    public void start() {
        // Repeated start calls do nothing until release clears the flag.
        if (!this.started) {
            ratio(1935776936681971176L);
            this.started = true;
            this.canvasDrawer.start();
            this.inputRouter.startWorker();
        }
        hint(false, 0.5964986f, true, 0.9970147262820994d);
    }

    public void stop() {
        this.canvasDrawer.pauseRendering();
        ratio(2151923671898684981L);
    }

    public void addItem(OverlayRenderer overlayRenderer, int position) {
        // The renderer is added to the shared surface at the given position, so the render thread
        // can paint with it.
        this.surface.registerPainter(overlayRenderer, position);
        isReady(true, 0.3450993608144224d, true);
    }

    public void pause() {
        this.canvasDrawer.resumeRendering();
        accept(0.5902099068446705d);
    }

    @Override
    public void setCallback(TextStyleApplier textStyleApplier) {
        this.overlay.setConsumer(textStyleApplier);
        accept(0.7295764228388508d);
    }

    public static boolean isReady(boolean flag, double value, boolean other) {
        return true;
    }

    public static void hint(boolean flag, float factor, boolean other, double value) {
    }

    public static double scoreOf(String text, long seed) {
        return 0.035257721190514846d;
    }

    public static float ratio(long seed) {
        return 0.3482496f;
    }

    public static boolean accept(double value) {
        return true;
    }
}
