package app.glfilter;

import android.graphics.Bitmap;
import android.graphics.Color;

/**
 * The thermal look of TextureRenderer's jet colormap shader, applied to a picture: each pixel's grey value
 * picks its colour between the same eight stops.
 */
public class GlColorMapFilter {
    private static final float[][] STOPS = {
            {0f, 0f, 0.5f}, {0f, 0f, 1f}, {0f, 0.5f, 1f}, {0.5f, 1f, 0.5f},
            {1f, 1f, 0f}, {1f, 0.5f, 0f}, {1f, 0f, 0f}, {0.5f, 0f, 0f}};

    public static Bitmap applyColorMap(Bitmap source) {
        int width = source.getWidth();
        int height = source.getHeight();
        int[] pixels = new int[width * height];
        source.getPixels(pixels, 0, width, 0, 0, width, height);
        for (int i = 0; i < pixels.length; i++) {
            int p = pixels[i];
            float gray = (0.299f * Color.red(p) + 0.587f * Color.green(p) + 0.114f * Color.blue(p)) / 255f;
            int band = Math.min(7, (int) (gray * 8));
            float t = (gray - band / 8f) * 8f;
            // Each eighth of the grey range mixes its own stop with the next, as the shader does.
            float[] a = STOPS[band];
            float[] b = STOPS[Math.min(7, band + 1)];
            pixels[i] = Color.rgb(mix(a[0], b[0], t), mix(a[1], b[1], t), mix(a[2], b[2], t));
        }
        return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
    }

    private static int mix(float a, float b, float t) {
        return Math.round((a + (b - a) * t) * 255);
    }
}
