package danmuitem;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import danmu.EventReporter;

/**
 * One danmaku item: a line of text that runs from the right edge to the left. It is alive until it has left the
 * view; a persistent one also takes touches.
 */
public class DrawItem implements EventReporter {

    public interface OnClickListener {
        void onClick(DrawItem item);
    }

    private final String text;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float x = Float.NaN;
    private float y;
    private boolean visible;
    private boolean persistent;
    private boolean alive = true;
    private OnClickListener clickListener;

    public DrawItem(String text) {
        this.text = text == null ? "" : text;
        paint.setColor(Color.WHITE);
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

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public boolean isAlive() {
        return alive;
    }

    /** Places the item at the right edge in the given lane's baseline. */
    public void place(int viewWidth, float baseline, float textSize) {
        paint.setTextSize(textSize);
        x = viewWidth;
        y = baseline;
    }

    public boolean isPlaced() {
        return !Float.isNaN(x);
    }

    /** Moves the item left by speed pixels; it dies once it has left the view. */
    public void advance(float speed) {
        if (!isPlaced()) {
            return;
        }
        x -= speed;
        if (x + paint.measureText(text) < 0) {
            alive = false;
        }
    }

    public void draw(Canvas canvas) {
        if (visible && alive && isPlaced()) {
            canvas.drawText(text, x, y, paint);
        }
    }

    @Override
    public boolean contains(float touchX, float touchY) {
        return isPlaced() && touchX >= x && touchX <= x + paint.measureText(text)
                && touchY <= y && touchY >= y - paint.getTextSize();
    }

    public void release() {
        alive = false;
        clickListener = null;
    }
}
