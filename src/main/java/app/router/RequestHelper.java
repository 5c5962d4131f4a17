/*
 * getClassName returns the RequestProvider interface name whatever is passed; sendRequest does
 * nothing and isTimeout always reports false.
 */
package app.router;

public final class RequestHelper {
    public static String getClassName(RequestProvider provider) {
        return RequestProvider.class.getName();
    }

    public static void sendRequest(double a, int b, String c, float d) {
    }

    public static boolean isTimeout(long startTime) {
        return false;
    }
}
