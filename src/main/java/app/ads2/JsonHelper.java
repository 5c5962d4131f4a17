/*
 * Wraps one shared Gson instance that turns objects into JSON text and back; the parse methods
 * return null instead of throwing on malformed text.
 */
package app.ads2;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.lang.reflect.Type;

/**
 * JSON conversion of the ad layer (Gson) and its blank check.
 */
public class JsonHelper {
    private static final Gson GSON = new Gson();

    public static boolean isBlank(String value) {
        return value == null || value.trim().isEmpty();
    }

    public static String toJson(Object value) {
        return GSON.toJson(value);
    }

    public static <T> T fromJson(String json, Class<T> clazz) {
        try {
            // Malformed JSON gives null here, the same result Gson gives for null input, so
            // callers cannot tell the two apart.
            return GSON.fromJson(json, clazz);
        } catch (JsonSyntaxException e) {
            return null;
        }
    }

    public static <T> T fromJsonType(String json, Type type) {
        try {
            return GSON.fromJson(json, type);
        } catch (JsonSyntaxException e) {
            return null;
        }
    }
}
