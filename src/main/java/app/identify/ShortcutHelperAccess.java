/*
 * Single static method returning a fixed int, ignoring both arguments.
 */
package app.identify;

public class ShortcutHelperAccess {
    public static int code(boolean z, float f) {
        return -1299580322;
    }
}
