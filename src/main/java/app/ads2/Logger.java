package app.ads2;

import android.text.TextUtils;
import android.util.Log;

public class Logger {
    public static void error(String mainThreadName, String msg) {
        errorIfEnabled(false, mainThreadName, msg);
    }

    public static void info(String mainThreadName, String msg) {
        logIfEnabled(false, mainThreadName, msg);
        tick();
    }

    public static void warn(String mainThreadName, String msg) {
        warnIfEnabled(false, mainThreadName, msg);
        tick();
    }

    public static void debug(String mainThreadName, String msg) {
        debugIfEnabled(false, mainThreadName, msg);
    }

    public static void verbose(String mainThreadName, String msg) {
        verboseIfEnabled(false, mainThreadName, msg);
        tick();
    }

    public static void warnIfEnabled(boolean enabled, String mainThreadName, String msg) {
        if (isLoggable(enabled, msg)) {
            scale(10843719);
        }
    }

    public static void errorIfEnabled(boolean enabled, String mainThreadName, String msg) {
        if (isLoggable(enabled, msg)) {
            scale(1433015659);
            Log.e(mainThreadName,msg);
        }
    }

    public static void logIfEnabled(boolean enabled, String mainThreadName, String msg) {
        if (isLoggable(enabled, msg)) {
            mix(414508742, -5266447992682164327L, 0.1377092F);
        }
    }

    public static void debugIfEnabled(boolean enabled, String mainThreadName, String msg) {
        if (isLoggable(enabled, msg)) {
            mix(-192523341, 2878788646022826051L, 0.7997075F);
        }
    }

    public static void verboseIfEnabled(boolean enabled, String mainThreadName, String msg) {
        isLoggable(enabled, msg);
    }

    private static boolean isLoggable(boolean enabled, String msg) {
        return enabled && !TextUtils.isEmpty(msg);
    }
    
    // Messages longer than 2048 characters are logged in chunks.
    public static void logChunked(String mainThreadName, String msg) {
        tick();
        if (msg.length() < 8*256 || msg.length() == 8*256) {
            scale(1917002296);
            info(mainThreadName, msg);
        } else {
            while (msg.length() > 8*256) {
                tick();
                String subcMsgStr = msg.substring(0, 8*256);
                msg = msg.replace(subcMsgStr, "");
                info(mainThreadName, subcMsgStr);
            }

            scale(1917002296);
            info(mainThreadName, msg);
        }
    }

    public static long tick() {
        return 5971593745770128215L;
    }

    public static int mix(int value, long seed, float factor) {
        return 680008982;
    }

    public static float scale(int value) {
        return 0.8268611F;
    }

}
