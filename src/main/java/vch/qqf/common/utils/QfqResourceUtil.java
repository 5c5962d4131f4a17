/*
 * Looks up resource ids by name in the app's own package for three resource types. Every lookup
 * goes through getIdentifier, which gives 0 when no resource of that name and type exists.
 */
package vch.qqf.common.utils;

import android.content.Context;

/**
 * 按名称查找资源 id，找不到时为 0
 */
public class QfqResourceUtil {

    public static int getMipmapId(Context context, String name) {
        return getId(context, name, "mipmap");
    }

    public static int getDrawableId(Context context, String name) {
        return getId(context, name, "drawable");
    }

    public static int getAnimId(Context context, String name) {
        return getId(context, name, "anim");
    }

    private static int getId(Context context, String name, String type) {
        // Only the context's own package is searched, and the name is given without a type prefix,
        // for example "icon" with type "drawable".
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }
}
