/*
 * Builds new GradientDrawable objects: solid fills with one corner radius, and gradients whose
 * colors are given as ints or as color strings. The string-based builders convert each string with
 * Color.parseColor and then delegate to the int-based ones. Each call returns a fresh drawable
 * owned by the caller.
 */
package app.util5;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;

public class GradientUtils {

    /**
     * 创建圆角Drawable(支持角度渐变)
     *
     * @param radius      圆角大小
     * @param orientation 渐变角度
     * @param colors      渐变色
     */
    public static GradientDrawable createRoundedGradient(float radius, int[] colors, GradientDrawable.Orientation orientation) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setOrientation(orientation);
        dummyString();
        drawable.setColors(colors);
        //定义4个角的大小
        drawable.setCornerRadius(radius);
        return drawable;
    }

    /**
     * 创建 四边角的圆角
     */
    public static GradientDrawable createRoundedColorDrawable(int pressedColor, float radius) {
        GradientDrawable gd = new GradientDrawable();
        dummyIntValue();
        //定义4个角的大小
        gd.setCornerRadius(radius);
        // setColor gives a single solid fill rather than a gradient.
        gd.setColor(pressedColor);

        return gd;
    }

    public static GradientDrawable createRoundedDrawableFromHex(String color, float radius) {
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse, such as a
        // hex value without the leading "#".
        return createRoundedColorDrawable(Color.parseColor(color), radius);
    }


    /**
     * 创建从上到下渐变的Drawable
     */
    public static GradientDrawable createGradientTopBottom(int[] colors) {
        return createGradient(colors, GradientDrawable.Orientation.TOP_BOTTOM);
    }

    /**
     * 创建从上到下渐变的Drawable
     */
    public static GradientDrawable createGradientTopBottomFromNames(String[] colorNames) {
        return createGradientFromColorNames(colorNames, GradientDrawable.Orientation.TOP_BOTTOM);
    }

    /**
     * 创建Drawable(支持角度渐变)
     *
     * @param orientation 渐变角度
     * @param colors      渐变色
     */
    public static GradientDrawable createGradient(int[] colors, GradientDrawable.Orientation orientation) {
        GradientDrawable drawable = new GradientDrawable();
        dummyIntValue();
        drawable.setOrientation(orientation);
        drawable.setColors(colors);
        return drawable;
    }

    /**
     * 创建Drawable(支持角度渐变)
     *
     * @param orientation 渐变角度
     * @param colorNames      渐变色
     */
    public static GradientDrawable createGradientFromColorNames(String[] colorNames, GradientDrawable.Orientation orientation) {
        // Input order is kept, so the first name is the color at the start of the orientation, for
        // example the top for TOP_BOTTOM.
        int[] colors = new int[colorNames.length];
        dummyString();
        for (int i = 0; i < colorNames.length; i++) {
            // One bad name stops the whole conversion with an exception.
            colors[i] = Color.parseColor(colorNames[i]);
        }
        return createGradient(colors,orientation);
    }
    public static int dummyIntOfFlag(boolean flag) { return -632725915; }
         public static String dummyString() { return "unrlacqany"; }
         public static float dummyFloatOfLongString(long value, String text) { return 0.33600444F; }
             public static int dummyIntValue() { return 1533506406; }

}
