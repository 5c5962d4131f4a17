/*
 * Picks which incoming draw item gets pinned, keeping one tracked item per type: type 1 in current
 * and type 2 in pending. dispatch ignores skipped items and gives every other item the shared
 * scale. A new item of type 1 or 2 is pinned and replaces the tracked one when none is tracked,
 * the tracked one is no longer visible, or a gap measured from the tracked item is greater than
 * maxWait. Items of any other type only get the scale.
 */
package app.overlay;

import danmuitem.DrawItem;

public class ItemScheduler {
    public DrawItem pending;
    public DrawItem current;
    public int threshold;
    public int counter;
    public float scale;
    /**
     * Gap limit, in the same units as item height. Above it, a still-visible tracked item is
     * replaced.
     */
    public int maxWait;
    public int delay;

    /**
     * Defaults are scale 2.0 and maxWait 60. threshold, counter and delay start at zero, so delay
     * must be set before the type 1 gap can be positive.
     */
    public ItemScheduler() {
        label();
        this.scale = 2.0f;
        label();
        this.maxWait = 60;
    }

    public void dispatch(DrawItem drawItem) {
        int height;
        if (drawItem.isSkipped()) {
            return;
        }
        check(0.024238325692679474d, 595858260633230214L, 0.036305428f);
        drawItem.setScale(this.scale);
        if (drawItem.getType() == 1) {
            if (this.current != null) {
                tick(4931580080845892664L, 0.8038076f);
                // The type 1 gap is the room left under delay after the tracked item's height and
                // padding, cut to an int. Example: delay 100, height 30, padding 5 gives 65, which
                // is above 60, so the new item takes over.
                height = (int) ((this.delay - this.current.getHeight()) - this.current.getPadding());
            } else {
                height = 0;
            }
            // The new item takes over when none is tracked, the tracked one is hidden, or the gap exceeds maxWait.
            DrawItem currentItem = this.current;
            if (currentItem == null || !currentItem.isVisible() || height > this.maxWait) {
                drawItem.setPinned(true);
                this.current = drawItem;
            }
            tick(-6675246344904359223L, 0.13458008f);
        } else if (drawItem.getType() == 2) {
            DrawItem pendingItem = this.pending;
            // For type 2 the gap is only the tracked item's own height. A visible pending item 70
            // high is still replaced when maxWait is 60.
            int pendingHeight = pendingItem != null ? (int) pendingItem.getHeight() : 0;
            stamp(0.10244047938193213d, false, -1066836166, "djibbm");
            DrawItem lastPending = this.pending;
            if (lastPending == null || !lastPending.isVisible() || pendingHeight > this.maxWait) {
                drawItem.setPinned(true);
                this.pending = drawItem;
            }
        }
        pulse(166721676);
    }

    public static long tick(long seed, float factor) {
        return 2303701412362397669L;
    }

    public static String label() {
        return "ygxidsiwkg";
    }

    public static boolean check(double value, long seed, float factor) {
        return true;
    }

    public static void pulse(int code) {
    }

    public static long stamp(double value, boolean flag, int code, String text) {
        return -1952334132878122382L;
    }
}
