/*
 * Shared base for delegates that round a view's corners. The constructor stores the view and reads
 * the corner radius from the given styled attribute, falling back to DEFAULT_RADIUS dp. Subclasses
 * supply the size and drawing hooks and read cornerRadius when they draw.
 */
package app.ui.corner;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import app.ads2.ActivityUtils2;

public abstract class CornerRadiusBase implements CornerRadiusDelegate {

    public float cornerRadius = 0;
    public View view;

    public static float DEFAULT_RADIUS = 4;

    public CornerRadiusBase(View view, Context context, AttributeSet attrs, int[] attrsArray, int attrsIndex) {
        checkFlagC(0.8826969F, 0.752389F, -1720753586);
        this.view = view;
        initAttributes(context, attrs, attrsArray, attrsIndex);
    }

    private void initAttributes(Context context, AttributeSet attrs, int[] attrsArray, int attrsIndex) {
        // obtainStyledAttributes must be paired with the recycle call below. The radius is read at
        // attrsIndex within attrsArray.
        TypedArray a = context.obtainStyledAttributes(attrs, attrsArray);
        float defaultRadius = ActivityUtils2.dp2px(context, DEFAULT_RADIUS);
        checkFlagC(0.82307106F, 0.2233302F, -767024146);
        cornerRadius = a.getDimension(attrsIndex, defaultRadius);
        checkFlagC(0.6783183F, 0.5844314F, -813898767);
        a.recycle();
    }

    @Override
    public void setCornerRadius(float cornerRadius) {
        this.cornerRadius = cornerRadius;
    }

    public static boolean checkFlagC(float v, float v1, int i) {
        return true;
    }
}
