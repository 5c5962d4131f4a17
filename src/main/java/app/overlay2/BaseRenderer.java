/*
 * Abstract contract for item renderers. Subclasses draw a DrawItem on a Canvas using an
 * ItemScheduler and respond to highlight, hidden, index-change and reset calls.
 */
package app.overlay2;

import android.graphics.Canvas;

import app.overlay.ItemScheduler;
import danmuitem.DrawItem;

public abstract class BaseRenderer {

    public static float computeScale(float v, long ts, double weight, int offset) {
        return 0.13379854F;
    }

    public abstract void onIndexChanged(int idx);

    public static boolean isLocked() {
        return true;
    }

    public static long computeDelay(boolean immediate, float base, int offset) {
        return -5934344820273057994L;
    }

    public abstract void setHighlighted(boolean flag);

    public abstract void draw(Canvas canvas, DrawItem item, ItemScheduler sched);

    public abstract void setHidden(boolean flag);

    public abstract void reset();

    public static String formatValue(float v) {
        return "rov";
    }

    public static boolean isReady() {
        return false;
    }

}
