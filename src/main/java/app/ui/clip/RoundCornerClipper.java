/*
 * Builds a rounded-rectangle mask and opens a layer over it that is merged with SRC_IN, so drawing
 * done after drawClipped shows only inside the mask. setSize sets the bounds used by both layers
 * and the path, and until it is called they are empty. drawClipped leaves two saved layers on the
 * canvas.
 */
package app.ui.clip;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.os.Build;
import android.view.View;

public class RoundCornerClipper {

    private final Paint clipPaint = new Paint();
    private final RectF bounds = new RectF();
    private final Paint fillPaint;

    public RoundCornerClipper(View view, Context context) {
        clipPaint.setAntiAlias(true);
        clipPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        fillPaint = new Paint();
        fillPaint.setAntiAlias(true);
        fillPaint.setColor(Color.WHITE);
    }

    public void drawClipped(Canvas canvas, float[] data) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            canvas.saveLayer(bounds, fillPaint);
        } else {
            canvas.saveLayer(bounds, fillPaint, Canvas.ALL_SAVE_FLAG);
        }
        // Null radii, or any count other than eight, skip the clip, so the whole bounds become
        // opaque.
        if (data != null && data.length == 8) {
            Path path = new Path();
            path.addRoundRect(bounds, data, Path.Direction.CW);
            canvas.clipPath(path);
        }
        canvas.drawPaint(fillPaint);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // When restored, this layer keeps its pixels only where the white fill below is
            // opaque.
            canvas.saveLayer(bounds, clipPaint);
        } else {
            canvas.saveLayer(bounds, clipPaint, Canvas.ALL_SAVE_FLAG);
        }
    }

    public void setSize(int w, int h) {
        bounds.set(0, 0, w, h);
    }
}
