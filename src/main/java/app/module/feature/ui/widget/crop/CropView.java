/*
 * Displays a bitmap scaled to fit and centred in the view, and maps between view and bitmap
 * coordinates. fit rebuilds imageMatrix whenever the bitmap or the view size changes. onDraw
 * paints through that matrix, getMatrix hands out a copy, and cropBitmap applies its inverse to
 * turn a view-space frame into a bitmap region. Rotation makes a new bitmap and fits it again, so
 * the matrix always describes the bitmap currently shown.
 */
package app.module.feature.ui.widget.crop;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Shows the picture to crop, fitted and centred in the view; the overlay (CropView2) takes its matrix to
 * place the frame, and cropBitmap cuts out the part of the picture under a frame given in view coordinates.
 */
public class CropView extends View {
    private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final Matrix imageMatrix = new Matrix();
    private Bitmap bitmap;

    public CropView(Context context) {
        this(context, null);
    }

    public CropView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CropView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        fit();
    }

    public void setFilePath(String filePath) {
        // decodeFile gives null for a file it cannot decode, which leaves the view empty, as
        // passing null does.
        setBitmap(filePath == null ? null : BitmapFactory.decodeFile(filePath));
    }

    /** Turns the picture by the given degrees (a multiple of 90). */
    public void rotate(int degrees) {
        if (bitmap == null) {
            return;
        }
        Matrix rotation = new Matrix();
        rotation.postRotate(degrees);
        // The rotation is built into a new bitmap instead of the matrix, so crop coordinates refer
        // to the rotated picture. For example, a 100x50 bitmap turned 90 degrees becomes 50x100
        // and is fitted again.
        setBitmap(Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), rotation, true));
    }

    /** The matrix that maps the picture onto the view. */
    @Override
    public Matrix getMatrix() {
        // This overrides View.getMatrix to return the fit matrix. It is a copy, so callers cannot
        // change imageMatrix.
        return new Matrix(imageMatrix);
    }

    public Bitmap cropBitmap(Rect frame) {
        if (bitmap == null || frame == null) {
            return null;
        }
        Matrix inverse = new Matrix();
        imageMatrix.invert(inverse);
        RectF area = new RectF(frame);
        // Example: a 200x100 bitmap in a 400x400 view gets scale min(2,4)=2, becoming 400x200,
        // offset 100 from the top. A frame of (0,100,200,300) then maps back to (0,0,100,100).
        inverse.mapRect(area);
        // The edges are clamped to the bitmap, and the casts drop the fractional part.
        int left = Math.max(0, (int) area.left);
        int top = Math.max(0, (int) area.top);
        int right = Math.min(bitmap.getWidth(), (int) area.right);
        int bottom = Math.min(bitmap.getHeight(), (int) area.bottom);
        // A frame that lies wholly outside the picture, or collapses to zero size, returns null.
        if (right <= left || bottom <= top) {
            return null;
        }
        return Bitmap.createBitmap(bitmap, left, top, right - left, bottom - top);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        fit();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bitmap != null) {
            canvas.drawBitmap(bitmap, imageMatrix, paint);
        }
    }

    private void fit() {
        imageMatrix.reset();
        // Before layout the size is 0 and the matrix stays at identity; onSizeChanged calls fit
        // again once the size is known.
        if (bitmap != null && getWidth() > 0 && getHeight() > 0) {
            imageMatrix.setRectToRect(new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight()),
                    new RectF(0, 0, getWidth(), getHeight()), Matrix.ScaleToFit.CENTER);
        }
        invalidate();
    }
}
