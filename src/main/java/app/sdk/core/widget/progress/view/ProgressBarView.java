/*
 * Draws a round status mark whose look depends on one Status field: a gray ring for Loading, a
 * green ring with a tick for LoadSuccess, and a red ring with a cross for LoadFail. showSuccess
 * and showFail set the status and invalidate so onDraw runs again. setStatus only stores the
 * value, so the mark changes at the next redraw.
 */
package app.sdk.core.widget.progress.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * The loading overlay's progress mark: a ring while loading, then a tick on success or a cross
 * on failure.
 */
public class ProgressBarView extends View {

    public enum Status {
        Loading, LoadSuccess, LoadFail
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Status status = Status.Loading;

    public ProgressBarView(Context context) {
        this(context, null);
    }

    public ProgressBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        // The stroke is 6px wide, 3px each side of the path, which the radius in onDraw allows
        // for.
        paint.setStrokeWidth(6f);
    }

    public Status getStatus() {
        return status;
    }

    public void setStatus(Status status) {
        this.status = status;
    }

    public void showSuccess() {
        status = Status.LoadSuccess;
        invalidate();
    }

    public void showFail() {
        status = Status.LoadFail;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The radius is half the shorter side less 4px, which keeps the stroke inside the view: a
        // 100x60 view gives r = 60/2 - 4 = 26, whose outer edge is at 29, within 30.
        float w = getWidth(), h = getHeight(), r = Math.min(w, h) / 2f - 4f;
        paint.setColor(status == Status.LoadSuccess ? Color.rgb(67, 160, 71)
                : status == Status.LoadFail ? Color.rgb(229, 57, 53) : Color.GRAY);
        canvas.drawCircle(w / 2f, h / 2f, r, paint);
        if (status == Status.LoadSuccess) {
            // Tick points are fractions of width and height, so the tick scales with the view: in
            // a 100x100 view it runs from (30,50) to (45,65) and then to (70,35).
            canvas.drawLine(w * 0.3f, h * 0.5f, w * 0.45f, h * 0.65f, paint);
            canvas.drawLine(w * 0.45f, h * 0.65f, w * 0.7f, h * 0.35f, paint);
        } else if (status == Status.LoadFail) {
            // Two diagonals between 35% and 65% of each side make the cross.
            canvas.drawLine(w * 0.35f, h * 0.35f, w * 0.65f, h * 0.65f, paint);
            canvas.drawLine(w * 0.65f, h * 0.35f, w * 0.35f, h * 0.65f, paint);
        }
    }
}
