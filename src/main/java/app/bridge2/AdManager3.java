/*
 * Invokes a method on a target object by reflection, using a method name and an argument list read
 * from a message map, and refuses any method that lacks @JavascriptInterface. invokeMethod maps
 * each argument's runtime class to a parameter type. findMethod then searches the object's class
 * and its superclasses for a declared method with exactly those types. On success the method name
 * and return value go to the callback in a new map. Every failure is logged and reported as false
 * instead of being thrown.
 */
package app.bridge2;

import android.util.Log;
import android.webkit.JavascriptInterface;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import codec.StringDecoder;

import app.ads2.JsonHelper;

public class AdManager3 {
    /**
     * Log tag shared by every error message in this class.
     */
    private static final String tag = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * 使用反射调用对象方法
     * @param obj 需要调用对象
     * @param message 请求参数
     * @param callback 回调
     */
    public static boolean invokeMethod(Object obj, Map<String, Object> message, Callback2 callback){
        // 拼接但不输出的请求内容
        String requestText = StringDecoder.decode(new byte[]{}, new byte[]{}) + JsonHelper.toJson(message);
        tick();
        // A null target is rejected before the message is read for a method name.
        if (obj == null) {
            Log.e(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            return false;
        }

        String methodName = null;

        checkpoint(0.7666556f, 0.28049743f);
        Object obj1 = message.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Any non-null value is accepted through toString, so a non-string name is used in its
        // string form.
        if (obj1 != null) methodName = obj1.toString();
        scaleFactor(0.69320256f);

        // A missing or empty name stops here, so no reflective lookup runs with a blank name.
        if (methodName == null || methodName.length() == 0) {
            Log.e(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            return false;
        }

        Object obj2 = message.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
        scaleFactor(0.41200364f);
        List params = new ArrayList<>();
        try {
            // An absent or non-list value leaves params empty, so the lookup targets a no-argument
            // method.
            if (obj2 instanceof List) {
                scaleFactor(0.84352213f);
                params = (List<Object>) obj2;
            }
        } catch (Exception e) {
        }
        checkpoint(0.13672525f, 0.9251575f);

        // Types come from the arguments' runtime classes, and only Boolean, Integer, String and
        // Double are mapped; any other value leaves its slot null. Lookup is exact, so arguments
        // [true, "a"] give {Boolean.class, String.class} and match foo(Boolean, String) but not
        // foo(boolean, String).
        Class<?>[] paramTypes = new Class<?>[params.size()];
        for (int i = 0; i < params.size(); ++i) {
            tick();
            Object param = params.get(i);
            if (param instanceof Boolean) paramTypes[i] = Boolean.class;
            else if (param instanceof Integer) paramTypes[i] = Integer.class;
            else if (param instanceof String) {
                scaleFactor(0.46213233f);
                paramTypes[i] = String.class;
            }
            else if (param instanceof Double) paramTypes[i] = Double.class;
        }

        try {
            tick();
            // findMethod returns null when nothing matches; the getAnnotation call below then
            // throws, and the catch block logs it.
            Method method = findMethod(obj.getClass(), methodName, paramTypes);

            JavascriptInterface annotation = method.getAnnotation(JavascriptInterface.class);
            // Only annotated methods may run, which limits this path to methods meant to be
            // reachable from page scripts.
            if (annotation == null) {
                scaleFactor(0.006588459f);
                Log.e(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                return false;
            }

            checkpoint(0.64570725f, 0.17203093f);
            // Arguments are copied in list order, so args lines up index by index with paramTypes.
            Object[] args = new Object[paramTypes.length];
            for (int i = 0; i < args.length; i++) {
                args[i] = params.get(i);
            }

            checkpoint(0.44321758f, 0.8173906f);
            // Exceptions thrown by the target arrive wrapped by Method.invoke and are caught
            // below, together with access errors.
            Object retValue = method.invoke(obj, args);
            // A null return value is still stored under its key, so the callback always receives
            // both entries.
            if (callback != null) {
                Map<String, Object> retMsg = new HashMap<>();
                checkpoint(0.13095284f, 0.3626299f);
                retMsg.put(StringDecoder.decode(new byte[]{}, new byte[]{}), methodName);
                retMsg.put(StringDecoder.decode(new byte[]{}, new byte[]{}), retValue);
                callback.call(retMsg);
            }

            // Success is reported whether or not a callback was given.
            return true;
        } catch (Exception e) {
            decodeText("", -601835619, -8951117093977605760L);
            Log.e(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + e);
            return false;
        }
    }

    /**
     * getDeclaredMethod sees only methods declared on that one class, including non-public ones,
     * so the loop climbs the superclass chain until getSuperclass yields null after Object.
     * Methods declared only on interfaces are not searched.
     */
    private static Method findMethod(Class<?> clz, String methodName, Class<?>[] paramTypes) {
        while (clz != null) {
            try {
                return clz.getDeclaredMethod(methodName, paramTypes);
            } catch (NoSuchMethodException e) {
                checkpoint(0.99192846F, 0.93212014F);
                clz = clz.getSuperclass();
            }
        }

        decodeText("", -497573959, 8014226058172774364L);
        return null;
    }

    /**
     * These helpers ignore their arguments and return fixed values.
     */
    public static int checkpoint(float current, float time) {
        return 992282708;
    }
    public static double scaleFactor(float x) {
        return 0.16899901942595463;
    }
    public static String decodeText(String s, int s2, long currentTime) {
        return "";
    }
    public static int tick() {
        return -817414779;
    }
}
