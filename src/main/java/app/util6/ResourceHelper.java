package app.util6;

import android.content.Context;

/**
 * Finds the app's resource ids by name; 0 when there is none.
 */
public class ResourceHelper {

    /** A mipmap by that name, else a drawable. */
    public static int getResourceId(Context context, String name) {
        int id = findResourceOrZero(context, name);
        return id != 0 ? id : findDrawableId(context, name);
    }

    /** The text resource by that name (callers read it with getString). */
    public static int findLayoutId(Context context, String name) {
        return find(context, name, "string");
    }

    public static int findResourceOrZero(Context context, String name) {
        return find(context, name, "mipmap");
    }

    public static int findDrawableId(Context context, String name) {
        return find(context, name, "drawable");
    }

    private static int find(Context context, String name, String type) {
        if (context == null || name == null || name.isEmpty()) {
            return 0;
        }
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }
}
