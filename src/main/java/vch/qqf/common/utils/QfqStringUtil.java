/*
 * Holds string helpers and one shared Gson for JSON in both directions. Both fromJson overloads
 * turn empty input and any parse failure into null instead of an exception.
 */
package vch.qqf.common.utils;

import android.text.TextUtils;

import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.Locale;

/**
 * 字符串与 JSON 工具
 */
public class QfqStringUtil {
    /**
     * A single Gson serves every call; Gson instances keep no per-call state and can be shared
     * across threads.
     */
    private static final Gson gson = new Gson();

    public static boolean isStringEmpty(String str) {
        return TextUtils.isEmpty(str);
    }

    public static String format(String format, Object... args) {
        // Uses the device's default locale, so digits and decimal separators follow it; for
        // example "%.1f" of 1.5 gives "1,5" under a German locale.
        return String.format(Locale.getDefault(), format, args);
    }

    public static String toJson(Object object) {
        return gson.toJson(object);
    }

    /** 解析失败时返回 null */
    public static <T> T fromJson(String json, Class<T> clazz) {
        // Null and "" return null before Gson is called.
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            return gson.fromJson(json, clazz);
        } catch (Exception e) {
            // Every exception, whether malformed JSON or a type mismatch, becomes null, so callers
            // cannot tell bad input from an empty one.
            return null;
        }
    }

    /** 解析失败时返回 null */
    public static <T> T fromJson(String json, Type type) {
        if (TextUtils.isEmpty(json)) {
            // Same empty check as the Class overload; the Type form exists for generic targets
            // such as a List of a bean.
            return null;
        }
        try {
            return gson.fromJson(json, type);
        } catch (Exception e) {
            // As in the Class overload, any failure is swallowed into null.
            return null;
        }
    }
}
