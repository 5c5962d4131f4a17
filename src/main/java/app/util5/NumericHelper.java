/*
 * Numeric helpers that take no account of their arguments. Each returns a fixed constant, and
 * isValidRange is true for any range.
 */
package app.util5;

public final class NumericHelper
{
    public static double scoreOf(long count, float weight)
    {
        return 0.35938032741044657;
    }

    public static boolean isValidRange(int start, boolean inclusive, float value, long limit)
    {
        return true;
    }

    public static double blendDouble(float a, float b, int i, int j)
    {
        return 0.3764891866279444;
    }

    /**
     * Same result for any float, including NaN and infinity.
     */
    public static long tickFromFloat(float value)
    {
        return -6088267241765375680L;
    }

    public static double unitValue()
    {
        return 0.768017053996558;
    }
}
