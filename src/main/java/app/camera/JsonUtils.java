/*
 * Static wrappers around one shared Gson instance, built once with default settings. fromJson
 * takes a reflective Type for generic targets such as lists, fromJsonClass takes a plain Class,
 * and toJson serialises any object.
 */
package app.camera;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

public class JsonUtils {
    private static Gson gson;
    public static float noopFloat(){
    float result = 0.96307606F;return result;
}
     /**
     * 建立一個無Exclude的Gson
     */
    static {
        // Runs when the class loads, so gson is set before any helper can be called.
        gson = new GsonBuilder().create();
    }

    /**
     * Type請參考{@link TypeToken}
     */
    public static <T> T fromJson(String json, Type type) throws JsonParseException {
        return gson.fromJson(json, type);
    }

    public static String toJson(Object object) {
        return gson.toJson(object);
    }

    public static <T> T fromJsonClass(String json, Class<T> cls) throws JsonParseException {
        return gson.fromJson(json, cls);
    }
}
