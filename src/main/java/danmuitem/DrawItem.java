package danmuitem;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import danmu.EventReporter;

/**
 * One danmaku item as the overlay pipeline (app.overlay, app.overlay2, app.render, app.text.layout) and
 * DanMuView use it: its content (an icon, a ring, a bitmap with a label and a line of text on a backdrop) in
 * public fields, and its run state. Its type picks the painter: 1 runs from the right edge to the left, 2 from
 * the left to the right. A few setters and getters keep the pipeline's words for a state: setLevel sets the
 * top, setScale the speed, setSelectedIndex the tile index, and isSkipped reads pinned.
 */
public class DrawItem implements EventReporter {

    public interface OnClickListener {
        void onClick(DrawItem item);
    }

    public CharSequence text;
    public float textSize;
    public int textColor;
    public CharSequence labelText;
    public float labelTextSize;
    public int labelColor;
    public Bitmap icon;
    public Bitmap image;
    public Drawable drawable;
    public Object template;
    public boolean showRing;
    public int size;
    public int minHeight;
    public int extentX;
    public int gapX;
    public int bitmapWidth;
    public int bitmapHeight;
    public int padEnd;
    public int paddingLeft;
    public int paddingTop;
    public int paddingBottom;
    public int insetTop;
    public int insetBottom;
    public int inset;
    public int trailingPad;
    public int insetLeft;
    public int insetRight;
    public int marginLeft;
    public int marginRight;
    public int extraWidth;
    public int extraSpace;

    private final int type;
    private int frame;
    private float left;
    private float top;
    private int width;
    private int height;
    private float speed;
    private int tileIndex;
    private boolean running;
    private boolean visible;
    private boolean pinned;
    private boolean layoutDone;
    private boolean persistent;
    private OnClickListener clickListener;

    public DrawItem(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    /** Nothing in this copy sets it; a painter that hides ordinary items skips frame 50. */
    public int frame() {
        return frame;
    }

    public float left() {
        return left;
    }

    public void setLeft(float left) {
        this.left = left;
    }

    /** Moves the left edge by the given distance. */
    public void adjustBy(float distance) {
        left += distance;
    }

    public float top() {
        return top;
    }

    /** The layout step's name for the top: the level of the lane the item was put in. */
    public void setLevel(int level) {
        this.top = level;
    }

    public int width() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public float getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    /** The padding before the item's content. */
    public int getPadding() {
        return paddingLeft;
    }

    public float speed() {
        return speed;
    }

    /** The lane's rate, which the painters move the item by. */
    public void setScale(float scale) {
        this.speed = scale;
    }

    public int tileIndex() {
        return tileIndex;
    }

    public void setSelectedIndex(int index) {
        this.tileIndex = index;
    }

    public boolean isDone() {
        return layoutDone;
    }

    public void setLayoutDone(boolean layoutDone) {
        this.layoutDone = layoutDone;
    }

    /**
     * The layout step starts the item once it is laid out; a painter stops it once it has run its
     * course or has no speed; an item put back in the queue runs again.
     */
    public void setRunning(boolean running) {
        this.running = running;
    }

    public boolean isAnimating() {
        return running;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public boolean isVisible() {
        return visible;
    }

    /** Pinned to its lane by the lane's scheduler. */
    public void setPinned(boolean pinned) {
        this.pinned = pinned;
    }

    /** A pinned item is skipped by later dispatches and layouts. */
    public boolean isSkipped() {
        return pinned;
    }

    public void setPersistent(boolean persistent) {
        this.persistent = persistent;
    }

    public boolean isPersistent() {
        return persistent;
    }

    public void setClickListener(OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public OnClickListener getClickListener() {
        return clickListener;
    }

    @Override
    public boolean contains(float touchX, float touchY) {
        return touchX >= left && touchX <= left + width && touchY >= top && touchY <= top + height;
    }

    public void release() {
        running = false;
        clickListener = null;
    }
}
