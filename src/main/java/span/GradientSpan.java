/*
 * Sets a vertical LinearGradient as the text paint's shader each time the span draws.
 */
package span;

import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.text.TextPaint;
import android.text.style.CharacterStyle;
import android.text.style.UpdateAppearance;

/**
 * Paints the spanned text with a top-to-bottom gradient between two colours.
 */
public class GradientSpan extends CharacterStyle implements UpdateAppearance {
    private final int startColor;
    private final int endColor;

    public GradientSpan(int startColor, int endColor) {
        this.startColor = startColor;
        this.endColor = endColor;
    }

    @Override
    public void updateDrawState(TextPaint paint) {
        // With ascent -30 and descent 8 the start colour sits 30 px above the baseline and the end
        // colour 8 px below; CLAMP extends both beyond.
        paint.setShader(new LinearGradient(0, paint.ascent(), 0, paint.descent(), startColor, endColor, Shader.TileMode.CLAMP));
    }
}
