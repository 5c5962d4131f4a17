/*
 * Invokes a method on a native bridge object by name and reports its return value. invokeMethod
 * looks through the bridge's public methods for the first one that matches three tests: the name
 * equals the map's "method" entry, it carries @JavascriptInterface, and its parameter count equals
 * the number of "args". Each argument goes through convert, and the method is invoked. Its return
 * value goes into a fresh map under "result" for the callback. The result is false for null input
 * or when nothing matches. Exceptions from invoke are thrown on to the caller.
 */
package app.bridge2;

import android.webkit.JavascriptInterface;

import java.lang.reflect.Method;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Calls a page's request on a native bridge: the request names a @JavascriptInterface method
 * ("method") and its arguments ("args"); the method's return value goes back to the page through
 * the callback ("result").
 */
public class ScriptInvoker {

    public static boolean invokeMethod(Object bridge, Map map, Callback2 callback) throws Throwable {
        if (bridge == null || map == null) {
            return false;
        }
        Object name = map.get("method");
        Object rawArgs = map.get("args");
        // An "args" entry that is not a List counts as no arguments, so only zero-parameter
        // methods can match.
        List<?> args = rawArgs instanceof List ? (List<?>) rawArgs : Collections.emptyList();
        // Overloads with the same name and count are not told apart by type; whichever getMethods
        // lists first is used.
        for (Method method : bridge.getClass().getMethods()) {
            if (!method.getName().equals(name) || !method.isAnnotationPresent(JavascriptInterface.class)
                    || method.getParameterTypes().length != args.size()) {
                continue;
            }
            Class<?>[] types = method.getParameterTypes();
            Object[] values = new Object[types.length];
            for (int i = 0; i < types.length; i++) {
                values[i] = convert(args.get(i), types[i]);
            }
            // A void method yields null, which is still sent as "result".
            Object result = method.invoke(bridge, values);
            if (callback != null) {
                Map<String, Object> data = new HashMap<>();
                data.put("result", result);
                callback.call(data);
            }
            return true;
        }
        return false;
    }

    /**
     * Parsed numbers can arrive as any Number subclass, so they are narrowed to the declared
     * numeric type. Example: a Double 3.7 passed to an int parameter becomes 3. Other mismatched
     * types are passed through unchanged and fail inside invoke.
     */
    private static Object convert(Object value, Class<?> type) {
        if (value instanceof Number) {
            Number number = (Number) value;
            if (type == int.class || type == Integer.class) {
                return number.intValue();
            }
            if (type == long.class || type == Long.class) {
                return number.longValue();
            }
            if (type == float.class || type == Float.class) {
                return number.floatValue();
            }
            if (type == double.class || type == Double.class) {
                return number.doubleValue();
            }
        }
        // A non-String value for a String parameter is turned into text, e.g. Boolean true becomes
        // "true".
        if (type == String.class && value != null && !(value instanceof String)) {
            return String.valueOf(value);
        }
        return value;
    }
}
