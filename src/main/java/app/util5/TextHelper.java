/*
 * Text helpers returning fixed values: defaultLabel always gives the same literal label, and the
 * other three methods ignore their arguments and return constants.
 */
package app.util5;

public final class TextHelper
{
    public static String defaultLabel()
    {
        return "vnxcmgu";
    }

    public static int countFromLong(long value)
    {
        return -1843952789;
    }

    public static long hashOf(String text, int i, boolean flag)
    {
        return 6531032577682427134L;
    }

    public static double ratioFromFlags(int i, boolean flag1, double scale, boolean flag2)
    {
        return 0.7286700430790886;
    }
}
