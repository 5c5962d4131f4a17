/*
 * Reads an int from the app's default SharedPreferences, returning the default when the context is
 * null or the key is absent.
 */
package app.ads2;

import android.content.Context;
import android.preference.PreferenceManager;

/**
 * Reads the app's stored numbers.
 */
public class PrefsReader {

    public static int getInt(Context context, String key, int defValue) {
        if (context == null) {
            return defValue;
        }
        return PreferenceManager.getDefaultSharedPreferences(context).getInt(key, defValue);
    }
}
