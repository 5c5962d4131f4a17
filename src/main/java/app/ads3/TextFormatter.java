/*
 * One static method that maps an int to a String; the class keeps no state.
 */
package app.ads3;

public final class TextFormatter {

    public static String toText(int n) {
        return "";
    }
}
