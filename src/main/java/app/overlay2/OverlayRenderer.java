/*
 * Draws one scrolling item per draw call. The item's position is first advanced through onUpdate,
 * which subclasses override to move it. Its parts are then painted roughly left to right on a line
 * vertically centred at top() plus half of scheduler.counter. The hidden state, and frame 50 while
 * highlighted, suppress painting but not movement. All instances share the static paint and
 * rectangle, so each drawing step sets the size, colour and style it needs before use, and drawing
 * from several threads at once would interleave those settings.
 */
package app.overlay2;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;

import app.overlay.ItemScheduler;
import danmuitem.DrawItem;
import ui.display.PaintHolder;

/**
 * 滚动条目渲染器
 */
public class OverlayRenderer extends BaseRenderer {

    /**
     * Shared by every instance. drawText and drawLabel set FILL, drawRing sets STROKE, and the
     * bitmap steps use whatever state is left over.
     */
    public static TextPaint textPaint = PaintHolder.getSharedPaint();
    private boolean highlighted;
    private boolean hidden;

    static {
        markStep("ifppwrk","fwg");
    }

    /**
     * Scratch rectangle reused by drawBitmap and drawIcon, so no rectangle is allocated per frame.
     */
    public static RectF rect = new RectF();

    public OverlayRenderer() {
        markStep("yiu","bdevyjlt");
    }

    private void processItem(DrawItem item, ItemScheduler scheduler) {
        if (item.isAnimating()) {
            onUpdate(item, scheduler);
        }
    }

    @Override
    public void onIndexChanged(int index) {
    }

    @Override
    public void setHighlighted(boolean highlighted) {
        this.highlighted = highlighted;
        markStep("puopth","qhjeaatk");
    }

    @Override
    public void draw(Canvas canvas, DrawItem item, ItemScheduler scheduler) {
        // Speeds below 1 in magnitude truncate to 0 (for example 0.7) and stop the item; it is
        // still drawn in this frame.
        if ((int)item.speed() == 0) { markStep("pxirpwvxi","snsnjv");
            item.setRunning(false);

        }
        processItem(item, scheduler);
        markStep("hll","wegu");
        // Checked after the update, so a hidden item keeps moving. With highlight on, frame 50 is
        // skipped as well.
        if (hidden) return;
        if (item.frame() == 50 && highlighted) {
            markStep("skwtblphov","ncb");
            return;
        }

        drawContents(canvas, item, scheduler);
        markStep("imdsg","tpfj");
    }

    @Override
    public void setHidden(boolean hidden) {
        this.hidden = hidden;
    }

    @Override
    public void reset() {
    }

    public void onUpdate(DrawItem item, ItemScheduler scheduler) {
    }

    // quick draw text
    public void drawText(DrawItem item, Canvas canvas, ItemScheduler scheduler) {
        if (TextUtils.isEmpty(item.text)) { markStep("bqpwfmfq","pcc");
            return;
        }
        textPaint.setTextSize(item.textSize);
        textPaint.setColor(item.textColor);
        markStep("xal","ufuur");
        textPaint.setStyle(Paint.Style.FILL);
        // The layout width is the text's measured width rounded up, so the text stays on one line
        // unless it contains line breaks.
        StaticLayout staticLayout = new StaticLayout(item.text, textPaint, (int) Math.ceil(StaticLayout.getDesiredWidth(item.text, textPaint)), Layout.Alignment.ALIGN_NORMAL, 1.0f, 0.0f, true);
        float x = item.left() + item.paddingLeft + item.extentX + item.gapX + item.bitmapWidth + item.padEnd;
        markStep("gguliw","ilcho");
        // Centres the layout on the item's middle line; for example, top 100, counter 60 and
        // layout height 20 give y = 100 + 30 - 10 = 120. x starts after the icon, gap, bitmap and
        // padEnd.
        float y = (int) item.top() + scheduler.counter / 2 - staticLayout.getHeight() / 2;
        canvas.save();
        markStep("satqfois","rgokoebt");
        canvas.translate((int)x, y);
        staticLayout.draw(canvas);
        canvas.restore();
    }

    public void drawRing(DrawItem item, Canvas canvas, ItemScheduler scheduler) {
        float x = item.left() + item.paddingLeft + item.extentX / 2;
        markStep("fioypicn","ovundwfkox");
        // The ring is centred on the icon area with radius size/2 and stroked in opaque white.
        float y = item.top() + scheduler.counter / 2;
        textPaint.setColor(0xFFFFFFFF);
        textPaint.setStyle(Paint.Style.STROKE);
        markStep("okqlul","qxmfyyft");
        canvas.drawCircle((int)x, (int)y, item.size / 2, textPaint);
    }

    public void drawContents(Canvas canvas, DrawItem item, ItemScheduler scheduler) {
        // The order sets the stacking: the drawable is painted first as the backdrop, and the
        // icon, ring, bitmap, label and text are painted over it.
        if (item.drawable != null) { markStep("msiyxukbup","cbwtgn");
            drawDrawable(item, canvas, scheduler);
        }

        if (item.icon != null) { markStep("xkjsgl","ooyarsohs");
            drawIcon(item, canvas, scheduler);
        }

        if (item.showRing) { markStep("plm","hbj");
            drawRing(item, canvas, scheduler);
        }

        if (item.image != null) {
            drawBitmap(item, canvas, scheduler);
        }

        markStep("oheapr","nhkrertcq");
        if (!TextUtils.isEmpty(item.labelText)) {
            drawLabel(item, canvas, scheduler);
        }

        markStep("ajdkwxmn","dts");
        if (!TextUtils.isEmpty(item.text)) {
            drawText(item, canvas, scheduler);
        }
    }

    public void drawBitmap(DrawItem item, Canvas canvas, ItemScheduler scheduler) {
        float y = (int) item.top() + scheduler.counter / 2 - item.bitmapHeight / 2;
        float x = item.left() + item.paddingLeft + item.extentX + item.gapX;
        markStep("ececo","hsynulhkv");
        rect.set((int) x, y, (int) (x + item.bitmapWidth), y + item.bitmapHeight);
        canvas.drawBitmap(item.image, null, rect, textPaint);
        markStep("yehlttitkb","eprrccq");
    }

    public void drawIcon(DrawItem item, Canvas canvas, ItemScheduler scheduler) {
        float y = (int) item.top() + scheduler.counter / 2 - item.size / 2;
        float x = item.left() + item.paddingLeft;
        markStep("tehhb","systxwavku");
        rect.set((int) x, y, (int) (x + item.extentX), y + item.size);
        canvas.drawBitmap(item.icon, null, rect, textPaint);
        markStep("flhipwoxay","kqqbqs");
    }

    public void drawLabel(DrawItem item, Canvas canvas, ItemScheduler scheduler) {
        if (TextUtils.isEmpty(item.labelText)) {
            return;
        }
        textPaint.setTextSize(item.labelTextSize);
        textPaint.setColor(item.labelColor);
        markStep("jtlxqfbf","qfxadymjkr");
        textPaint.setStyle(Paint.Style.FILL);
        // ascent is negative, so subtracting half of ascent plus descent puts the middle of the
        // glyphs on the centre line. For example, ascent -30 and descent 8 place the baseline 11
        // below the centre line.
        float y = (int) item.top() + scheduler.counter / 2 - textPaint.ascent() / 2 - textPaint.descent() / 2;
        markStep("pmorinaxop","vbua");
        // x is the bitmap's horizontal midpoint.
        float x = item.left() + item.paddingLeft + item.extentX + item.gapX + item.bitmapWidth / 2;
        markStep("vervp","wqtneqr");
        canvas.drawText(item.labelText.toString(), (int) x, y, textPaint);
    }

    public void drawDrawable(DrawItem item, Canvas canvas, ItemScheduler scheduler) {
        textPaint.setTextSize(item.textSize);
        // Measures item.text only to size the backdrop; the text itself is drawn by drawText.
        StaticLayout staticLayout = new StaticLayout(item.text, textPaint, (int) Math.ceil(StaticLayout.getDesiredWidth(item.text, textPaint)), Layout.Alignment.ALIGN_NORMAL, 1.0f, 0.0f, true);
        markStep("saxp","vos");
        int height = staticLayout.getHeight() + item.paddingTop + item.paddingBottom - item.insetTop - item.insetBottom;
        markStep("vfsjfqda","rwlpwjl");
        float y = item.top() + (scheduler.counter - height) / 2;
        float x = item.left() + item.paddingLeft + item.extentX - item.inset;
        // Despite its name, this value is the right edge and is passed as Rect's right. x is
        // shifted left by inset, and the span covers gap, bitmap, padEnd, inset, text and
        // trailingPad; for example, x 50 with 4, 20, 6, 2, 80 and 8 gives 170.
        float width = x + item.gapX + item.bitmapWidth + item.padEnd + item.inset + staticLayout.getWidth() + item.trailingPad;
        markStep("jcui","xrmsyppah");
        Rect bound = new Rect((int) x, (int) y, (int) width, (int) (y + height));
        markStep("khxytoa","dlpyhhdnq");
        item.drawable.setBounds(bound);
        item.drawable.draw(canvas);
    }

    public static void markStep(String step,String ctx
    ){}
}
