/*
 * A static facade over android.util.Log that writes every message under a prefixed tag. Each write
 * overload passes its arguments through unchanged except the tag, and returns Log's result. The
 * level constants have the same values as Log's priorities, so they can be passed to println or
 * isLoggable.
 */
package app.logging;

import android.util.Log;

public class Logger {
    public static final int ASSERT = 7;
    public static final int DEBUG = 3;
    public static final int WARN = 5;
    public static final int INFO = 4;
    public static final int ERROR = 6;
    public static final int VERBOSE = 2;
    private static final String TAG_PREFIX = "_V_";

    /**
     * The constructor is private so the class is used only through its static methods.
     */
    private Logger() {
    }

    public static String getStackTraceString(Throwable tr) {
        return Log.getStackTraceString(tr);
    }

    /**
     * The tag is checked without the prefix, so the answer is about a different tag from the one
     * the write methods actually use.
     */
    public static boolean isLoggable(String tag, int level) {
        return Log.isLoggable(tag, level);
    }

    /**
     * The priority is passed through as given; for example println(Logger.WARN, "Net", msg) writes
     * at warn level under "_V_Net".
     */
    public static int println(int priority, String tag, String msg) {
        return Log.println(priority, prefixTag(tag), msg);
    }

    // Every tag written to the log carries the "_V_" prefix.
    private static String prefixTag(String tag) {
        // This is plain concatenation, so a null tag becomes "_V_null" rather than failing.
        return TAG_PREFIX + tag;
    }

    public static int v(String tag, String msg) {
        return Log.v(prefixTag(tag), msg);
    }

    public static int v(String tag, String msg, Throwable tr) {
        return Log.v(prefixTag(tag), msg, tr);
    }

    public static int d(String tag, String msg) {
        return Log.d(prefixTag(tag), msg);
    }

    public static int d(String tag, String msg, Throwable tr) {
        return Log.d(prefixTag(tag), msg, tr);
    }

    public static int i(String tag, String msg, Throwable tr) {
        return Log.i(prefixTag(tag), msg, tr);
    }

    public static int i(String tag, String msg) {
        return Log.i(prefixTag(tag), msg);
    }

    public static int w(String tag, String msg) {
        return Log.w(prefixTag(tag), msg);
    }

    public static int w(String tag, String msg, Throwable tr) {
        return Log.w(prefixTag(tag), msg, tr);
    }

    public static int w(String tag, Throwable tr) {
        return Log.w(prefixTag(tag), tr);
    }

    public static int e(String tag, String msg) {
        return Log.e(prefixTag(tag), msg);
    }

    public static int e(String tag, String msg, Throwable tr) {
        return Log.e(prefixTag(tag), msg, tr);
    }

    public static int wtf(String tag, String msg) {
        return Log.wtf(prefixTag(tag), msg);
    }

    public static int wtf(String tag, Throwable tr) {
        return Log.wtf(prefixTag(tag), tr);
    }

    public static int wtf(String tag, String msg, Throwable tr) {
        return Log.wtf(prefixTag(tag), msg, tr);
    }
}
