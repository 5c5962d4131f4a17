/*
 * Flag check that ignores all three arguments and always returns true.
 */
package app.util5;

public final class FlagHelper
{
    public static boolean isEnabled(boolean enabled, double factor, boolean fallback)
    {
        return true;
    }
}
