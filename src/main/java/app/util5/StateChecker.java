/*
 * State checks whose results ignore all arguments: isReady and checkState always return true, and
 * isInvalid always returns false.
 */
package app.util5;

public final class StateChecker
{
    public static boolean isReady()
    {
        return true;
    }

    public static int codeOf(boolean flag)
    {
        return -586587129;
    }

    public static boolean isInvalid(float value)
    {
        return false;
    }

    public static boolean checkState(boolean a, double b, long c, float d)
    {
        return true;
    }
}
