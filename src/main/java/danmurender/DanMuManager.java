package danmurender;

import android.graphics.Canvas;

import java.util.List;

import app.overlay.OverlayController;
import app.text.layout.TextLayoutApplier;
import cn.evrizo.raise_chicken_lib.view.danmuku.DanMuView;
import danmuconfig.CounterStore;
import danmuitem.DrawItem;

/**
 * Runs a DanMuView's items through the overlay pipeline: an OverlayController whose render thread asks the view
 * for frames, with a TextLayoutApplier that lays each item out in a lane. The lanes are made from the size of
 * the first canvas the view draws on; until then the view draws no frames.
 */
public class DanMuManager {

    private OverlayController controller;
    private TextLayoutApplier layout;
    private boolean lanesMade;

    public DanMuManager(DanMuView view) {
        controller = new OverlayController(view.getContext(), view);
        layout = new TextLayoutApplier(view.getContext());
        controller.setCallback(layout);
    }

    public void start() {
        controller.start();
    }

    public boolean canDraw() {
        return lanesMade;
    }

    public void insertItem(int position, DrawItem item) {
        controller.setItemAt(position, item);
    }

    public void setItems(List<DrawItem> items) {
        controller.setItems(items);
    }

    public void drawBackground(Canvas canvas) {
        if (!lanesMade) {
            controller.onSizeChanged(canvas.getWidth(), canvas.getHeight());
            lanesMade = true;
        }
    }

    public void drawForeground(Canvas canvas) {
        controller.draw(canvas);
    }

    public void setPaused(boolean paused) {
        if (paused) {
            controller.stop();
        } else {
            controller.pause();
        }
    }

    public void pause() {
        controller.stop();
    }

    /** Hidden, the painters still move the items but draw none. */
    public void setShowing(boolean showing) {
        controller.setEnabled(!showing);
    }

    /** The pipeline keeps its lanes and rates itself; the view only hands a null config, before a refresh. */
    public void setConfig(CounterStore config) {
    }

    /** Makes the lanes again from the next canvas. */
    public void refresh() {
        lanesMade = false;
    }

    public void destroy() {
        controller.release();
        layout.release();
    }
}
