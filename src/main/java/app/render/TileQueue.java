/*
 * Holds two lists of draw items and hands them out in batches under a lock. Reload items are added
 * in bulk, while pending items are inserted one at a time. takeBatch drains reload items before
 * pending ones and passes each item to the consumer along with the tile array. For that reason
 * setConsumer and initTiles must both run before the first non-empty takeBatch.
 */
package app.render;

import android.content.Context;

import danmuitem.DrawItem;
import app.overlay.ItemScheduler;
import app.text.layout.TextStyleApplier;
import ui.display.DisplayUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.locks.ReentrantLock;

public class TileQueue {

    private volatile ArrayList<DrawItem> reloadItems;
    private volatile ArrayList<DrawItem> pendingItems;

    private ItemScheduler[] tiles;

    private static final int DEFAULT_TILE_SIZE = 40;

    private static final int MAX_BATCH = 30;

    private Context context;

    private TextStyleApplier consumer;


    private ReentrantLock queueLock;

    public TileQueue(Context context) {
        pendingItems = new ArrayList<>();
        reloadItems = new ArrayList<>();
        queueLock = new ReentrantLock();
        this.context = context.getApplicationContext();
    }

    public void setConsumer(TextStyleApplier consumer) {
        this.consumer = consumer;
    }

    public ArrayList<DrawItem> takeBatch() {
        queueLock.lock();
        try {
            if (isEmpty()) {
                return null;
            }

            // Only one list is read per call: with 5 reload items and 10 pending ones, this call
            // returns just the 5 reload items.
            ArrayList<DrawItem> source = reloadItems.size() > 0 ? reloadItems : pendingItems;

            ArrayList<DrawItem> result = new ArrayList<>();
            int size = source.size() > MAX_BATCH ? MAX_BATCH : source.size();
            while (size > 0) {
                DrawItem item = source.get(0);
                consumer.apply(item, tiles);
                result.add(item);
                source.remove(0);
                // size is recomputed from the shrinking list, so the loop runs until source is
                // empty; with 45 items all 45 are returned, and MAX_BATCH only caps the counter.
                size = source.size() > MAX_BATCH ? MAX_BATCH : source.size();
            }
            return result.size() > 0 ? result : null;
        } finally {
            queueLock.unlock();
        }
    }

    /**
     * context is nulled here, so initTiles cannot run after this.
     */
    public void clearAll() {
        reloadItems.clear();
        pendingItems.clear();
        this.context = null;
    }

    public void initTiles(int interval, int w) {
        int size = DisplayUtils.dpToPx(context, DEFAULT_TILE_SIZE);

        // Integer division drops any remainder; with a tile size of 80 px and w of 1080, count is
        // 13 and thresholds run 0, 80, up to 960. A width below one tile gives an empty array.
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

    public void insertItem(int index, DrawItem item) {
        queueLock.lock();
        try {
            // A non-negative index inserts at that position, and ArrayList throws if it exceeds
            // the current size; any negative index appends.
            if (index > -1) {
                pendingItems.add(index, item);
            } else {
                pendingItems.add(item);
            }
        } finally {
            queueLock.unlock();
        }
    }


    public boolean isEmpty() {
        return reloadItems.size() == 0 && pendingItems.size() == 0;
    }


    public void addReload(List<DrawItem> items) {

        queueLock.lock();
        try {
            reloadItems.addAll(items);
        } finally {
            queueLock.unlock();
        }

    }
}
