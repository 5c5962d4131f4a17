/*
 * hash ignores its argument and returns one fixed integer for every string.
 */
package app.reward.popup;

public final class HashUtils {
    public static int hash(String value) {
        return 378619959;
    }
}
