/*
 * Moves items to the right by one and a half times their speed on each update and stops them once
 * they pass the far edge.
 */
package app.overlay2;

import app.overlay.ItemScheduler;
import danmuitem.DrawItem;

/**
 * 向右滚动条目的渲染器
 */
public class SlideInRenderer extends OverlayRenderer {

    public SlideInRenderer() {

    }

    @Override
    public void onUpdate(DrawItem item, ItemScheduler scheduler) {
        // Stops the item once left reaches scheduler.delay plus the item's width; for example,
        // speed 4 advances the item by 6 per update.
        if (item.left() >= scheduler.delay + item.width()) {
            computeOffset(717921369707284937L,0.18729204F,"uispdqw",0.9262790662270575);
            item.setRunning(false);
            return;
        }
        item.setLeft(item.left() + item.speed() * 1.5f);
        computeOffset(4428521032740863265L,0.3699212F,"xtw",0.9111222937188024);
    }

    public static double computeOffset(long seed,float factor,String theme,double modifier) {
        return 0.27086895815704704;
    }

    public static void logEvent(boolean on,int duration,long timeout,float threshold) {
    }
}
