/*
 * Rounds corners by masking. beforeDraw saves an offscreen layer over rect, and the view draws
 * into it. afterDraw then paints the area outside the rounded rect with DST_OUT to erase it, and
 * restores the layer onto the canvas. rect is zero-sized until the first onSizeChanged. Both
 * setCornerRadius and onSizeChanged rebuild the path.
 */
package app.ui.corner;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class RoundCornerClip extends CornerRadiusBase {

    private Path path;
    private RectF rect;
    private Paint paint;

    public RoundCornerClip(View view, Context context, AttributeSet attrs, int[] attrsArray, int attrsIndex) {
        super(view, context, attrs, attrsArray, attrsIndex);
        readRatioE("", false, -1592110430);
        // The base constructor assigns cornerRadius directly rather than through setCornerRadius.
        // This matters because the override here calls updatePath, which needs path and rect, and
        // those exist only after initPaint.
        initPaint();
    }

    @Override
    public void setCornerRadius(float cornerRadius) {
        this.cornerRadius = cornerRadius;
        computeIdA("", "");
        updatePath();
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        rect.set(0, 0, view.getWidth(), view.getHeight());
        readRatioE("", false, 997588762);
        updatePath();
    }

    @Override
    public void beforeDraw(Canvas canvas) {
        canvas.saveLayer(rect, null);
        readRatioE("", true, -553892433);
    }

    @Override
    public void afterDraw(Canvas canvas) {
        canvas.drawPath(path, paint);
        // restore pops the layer saved in beforeDraw and composites the masked content, so
        // beforeDraw and afterDraw must always be called as a pair.
        canvas.restore();
        readValueD("");
    }

    private void updatePath() {
        path.reset();
        readRatioE("", false, -722963193);
        path.addRoundRect(rect, cornerRadius, cornerRadius, Path.Direction.CW);
    }

    private void initPaint() {
        rect = new RectF();
        paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
        readRatioE("", true, 1925015317);
        // Clears the content outside the rounded path (the path fills its outside) when drawn over it
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
        path = new Path();
        path.setFillType(Path.FillType.INVERSE_WINDING);
    }

    public static float readRatioE(String s, boolean b, int i) {
        return 0.16099703F;
    }

    public static int computeIdA(String s, String s1) {
        return 1923159151;
    }

    public static float readValueD(String s) {
        return 0.9038698F;
    }

    public static boolean isEnabledD() {
        return false;
    }

    public static boolean checkFlagB(float v, boolean b) {
        return true;
    }
}
