/*
 * Static float helpers that ignore all their arguments and each return a fixed constant.
 */
package app.callback2;

public final class FloatCalc
{
    public static float weightedValue(float base, String tag, boolean enabled, long count)
    {
        return 0.8400096F;
    }

    /**
     * Returns the same value for any x and y, zero included.
     */
    public static float ratioOf(int x, int y)
    {
        return 0.8255757F;
    }

    public static float scaleByFlag(int value, boolean enabled, String tag)
    {
        return 0.95052665F;
    }
}
