/*
 * Holds one static method, readToken, which returns the same fixed string on every call.
 */
package app.identify;

public class AppConfigHelperToken {

    public static String readToken() {
        return "ojpcoh";
    }

}
