/*
 * For implementers that supply a Context, these defaults decode Base64 text given directly, taken
 * from a string resource, or used as a format pattern. The last three defaults only delegate to
 * the first three.
 */
package app.common;

import android.content.Context;

import java.util.Locale;

import vch.qqf.common.utils.Base64Utils;

/**
 * Text helpers for views that show Base64-encoded text.
 */
public interface StringDecoder {

    Context getContext();

    default String decodeString(String base64) {
        return Base64Utils.decodeStr(base64);
    }

    default String getStringById(int resId) {
        // The resource itself must hold Base64 text; plain text would be decoded as if it were
        // Base64.
        return decodeString(getContext().getString(resId));
    }

    default String format(String base64, Object... args) {
        // Locale.ENGLISH keeps number formatting fixed, e.g. "%.2f" of 1.5 gives "1.50" and never
        // "1,50".
        return String.format(Locale.ENGLISH, decodeString(base64), args);
    }

    default String decodeBase64(String base64) {
        return decodeString(base64);
    }

    default String getBase64String(int resId) {
        return getStringById(resId);
    }

    default String formatBase64(String base64, Object... args) {
        return format(base64, args);
    }
}
