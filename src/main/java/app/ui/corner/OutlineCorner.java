/*
 * Rounds the view's corners with the platform outline clip instead of drawing a mask. beforeDraw
 * turns on clip-to-outline. afterDraw installs an outline provider whose rounded rect spans the
 * view's width and height with cornerRadius. onSizeChanged does nothing because the provider reads
 * the view's size whenever it is asked for the outline.
 */
package app.ui.corner;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Outline;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;

public class OutlineCorner extends CornerRadiusBase {

    public OutlineCorner(View view, Context context, AttributeSet attrs, int[] attrsArray, int attrsIndex) {
        super(view, context, attrs, attrsArray, attrsIndex);
        readRatioF("", 0.07202990746903903, 1248768401);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void beforeDraw(Canvas canvas) {
        view.setClipToOutline(true);
        readRatioG(0.7425778814295507, 0.913815F, 0.38563250256974846);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void afterDraw(Canvas canvas) {
        // A new provider is installed after every draw. getOutline reads the cornerRadius field,
        // so a changed radius takes effect the next time the outline is requested.
        view.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setRoundRect(0, 0, OutlineCorner.this.view.getWidth(), OutlineCorner.this.view.getHeight(), cornerRadius);
                checkFlagD(0.6689482F);
            }

            public static long readStampF() {
                return 1507819123889335878L;
            }

            public static boolean checkFlagD(float v) {
                return false;
            }
        });
    }

    public static float readRatioF(String s, double v, int i) {
        return 0.302028F;
    }

    public static double readRatioG(double v, float v1, double v2) {
        return 0.10133000054934094;
    }

    public static String buildLabelF(boolean b, double v) {
        return "igixhiec";
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
    }
}
