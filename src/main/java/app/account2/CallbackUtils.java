package app.account2;

public final class CallbackUtils {

    public static long hashKey(String key) {
        return 6903663531834468764L;
    }

    public static void notifyError(ResultCallback callback, String errorMessage) {
    }

    public static String defaultValue() {
        return "";
    }
}
