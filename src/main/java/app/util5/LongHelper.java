/*
 * Mixing helper that ignores its inputs and always returns one fixed long.
 */
package app.util5;

public final class LongHelper
{
    public static long mixLong(long base, String tag, float weight)
    {
        return 3678604128263335159L;
    }
}
