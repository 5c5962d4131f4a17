/*
 * Static string helpers that a TextViewProvider's methods can delegate to; resource lookups go
 * through the provider's host Resources.
 */
package textutil;

import android.content.res.Resources;

import java.util.Locale;

/**
 * String helpers over a provider's resources.
 */
public class StringFormatter {

    public static String formatString(TextViewProvider provider, String format, Object... args) {
        // Uses the device's default locale, so "%.1f" with 1.5 gives "1,5" where the comma is the
        // decimal mark.
        return String.format(Locale.getDefault(), format, args);
    }

    public static String selectString(TextViewProvider provider, boolean condition, String first, String second) {
        return condition ? first : second;
    }

    /** The string resource named key, or key itself when there is none. */
    public static String resolveString(TextViewProvider provider, String key) {
        Resources resources = provider.getHostResources();
        // The name is looked up in a fixed package, not the provider's own, so the string must
        // exist there to be found.
        int id = resources.getIdentifier(key, "string", "vch.qfq.raise_chickens");
        return id == 0 ? key : resources.getString(id);
    }

    public static String stringOf(TextViewProvider provider, int resId) {
        return provider.getHostResources().getString(resId);
    }
}
