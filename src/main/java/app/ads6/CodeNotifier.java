/*
 * A single static hook that takes an int code; its body does nothing.
 */
package app.ads6;

public final class CodeNotifier {

    public static void notifyCode(int code) {
    }
}
