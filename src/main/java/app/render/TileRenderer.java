/*
 * Keeps the items waiting to be drawn, a row of tile schedulers and a map from item type to
 * OverlayRenderer. Each draw call walks up to 30 pending items. Animating items are dispatched to
 * their tile and painted if visible. Other items are shifted and moved to the end of the list to
 * run again. initTiles must run before items arrive, since each item's tileIndex indexes the tile
 * array.
 */
package app.render;

import android.content.Context;
import android.graphics.Canvas;

import danmuitem.DrawItem;
import app.listener.TileListener;
import app.overlay.ItemScheduler;
import app.overlay2.OverlayRenderer;
import app.overlay2.SlideInRenderer;
import app.overlay2.SlideOutRenderer;
import ui.display.DisplayUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Set;

/**
 * <B>Description:管理所有OverlayRender</B><br/>
 */

public final class TileRenderer {

    /**
     * 用于控制一次绘制数量的常量
     */
    private static final int BATCH_SIZE = 30;

    private static final int TILE_SIZE = 40;

    private TileListener callback;

    private ItemScheduler[] tiles;

    private volatile ArrayList<DrawItem> pending;

    /**
     * Keys 1 and 2 are filled by the constructor; registerPainter adds others under unused keys.
     */
    private HashMap<Integer, OverlayRenderer> painters;


    private boolean drawing;

    private Context context;


    public TileRenderer(Context context) {
        painters = new HashMap<>();
        pending = new ArrayList<>();
        this.context = context.getApplicationContext();
        initPainters();
        refreshPainters(false);
    }

    private synchronized void drawTiles(ArrayList<DrawItem> queue, Canvas canvas) {
        // On the early return below, drawing stays true until isIdle sees an empty list and resets
        // it.
        drawing = true;
        if (queue == null || queue.size() == 0) {
            return;
        }
        // The bound is re-read each pass, but requeuing keeps the size unchanged; with fewer than
        // 30 items, a requeued item lands inside the bound and is visited again in this same pass.
        for (int i = 0; i < (queue.size() > BATCH_SIZE ? BATCH_SIZE : queue.size()); i++) {
            DrawItem item = queue.get(i);
            // tileIndex must be within the tile array, or this throws
            // ArrayIndexOutOfBoundsException.
            ItemScheduler tile = tiles[item.tileIndex()];
            if (item.isAnimating()) {
                // Null when no painter is registered for the item's type, so a visible item of
                // that type fails in paintItem.
                OverlayRenderer painter = getPainter(item);
                tile.dispatch(item);
                if (item.isVisible()) {
                    paintItem(item, painter, canvas, tile);
                }
            } else {
                // 失效的项移到队尾重新排队
                queue.remove(i);
                // Stepping back makes the element that shifted into slot i get processed next.
                i--;
                item.setRunning(false);
                // Type 1 is shifted by the tile's delay and type 2 by minus its left value; items
                // of any other type are requeued unchanged.
                if (item.getType() == 1) {
                    item.adjustBy(tile.delay);
                } else if (item.getType() == 2) {
                    item.adjustBy(-item.left());
                }
                item.setRunning(true);
                queue.add(item);
            }
        }
        drawing = false;
    }

    private OverlayRenderer getPainter(DrawItem item) {
        int type = item.getType();
        OverlayRenderer painter = painters.get(type);
        return painter;
    }

    private void paintItem(DrawItem item, OverlayRenderer painter, Canvas canvas, ItemScheduler tile) {
        painter.draw(canvas, item, tile);
    }

    private void initPainters() {
        SlideOutRenderer outPainter = new SlideOutRenderer();
        SlideInRenderer inPainter = new SlideInRenderer();
        painters.put(2, inPainter);
        painters.put(1, outPainter);
    }

    private int randomInterval() {
        return (int) (15 + Math.random() * 20);
    }

    /**
     * Called with false by the constructor, so every built-in painter starts unhighlighted.
     */
    public void refreshPainters(boolean debug) {

        Set<Integer> keys = painters.keySet();
        for (Integer integer : keys) {
            OverlayRenderer painter = painters.get(integer);
            painter.setHighlighted(debug);
        }
    }

    /**
     * Same sizing as TileQueue.initTiles: for example, an 80 px tile across 1080 px gives 13
     * tiles.
     */
    public void initTiles(int interval, int w) {
        int size = DisplayUtils.dpToPx(context, TILE_SIZE);
        int count = w / size;
        tiles = new ItemScheduler[count];
        for (int i = 0; i < count; i++) {
            ItemScheduler tile = new ItemScheduler();
            tile.delay = interval;
            tile.counter = size;
            tile.threshold = i * size;
            tiles[i] = tile;
        }
    }

    public void draw(Canvas canvas) {
        drawTiles(pending, canvas);
    }

    public void setListener(TileListener listener) {
        this.callback = listener;
    }


    /**
     * A null painter is ignored; a key already in use throws, so keys 1 and 2 cannot be replaced.
     */
    public void registerPainter(OverlayRenderer painter, int requestCode) {
        if (painter == null) {
            return;
        }

        if (painters.containsKey(requestCode)) {
            throw new IllegalArgumentException("Already has the key of painter");
        }

        painters.put(requestCode, painter);
    }

    public void addPending(ArrayList<DrawItem> items) {
        // Null or empty lists are skipped, so LoadHandler's null batches leave pending untouched.
        if (items != null && items.size() > 0) {
            pending.addAll(items);
        }
    }

    public boolean isIdle() {
        if (pending == null || pending.size() == 0) {
            drawing = false;
            return true;
        }
        return false;
    }

    /**
     * Passes the flag to every painter's setHidden; false shows them again.
     */
    public void releasePainters(boolean isDestroy) {
        Set<Integer> keys = painters.keySet();
        for (Integer integer : keys) {
            OverlayRenderer painter = painters.get(integer);
            painter.setHidden(isDestroy);
        }
    }
}
