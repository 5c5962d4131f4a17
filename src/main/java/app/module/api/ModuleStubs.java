/*
 * Holds one ModuleHost, created as an ApiCallback when the class loads and never reassigned, so
 * every getHost call returns that same instance; the other static methods return fixed values.
 */
package app.module.api;

import host.ApiCallback;

public class ModuleStubs {
    private static ModuleHost host = new ApiCallback();

    public static ModuleHost getHost() {
        return host;
    }

    // Constant helpers; arguments are ignored.
    public static float getScale(double d, float f) { return 0.60552746f; }
    public static void reset() { }
    public static int getCode(double d, boolean x) { return 1730338069; }
    public static void clearState() { }
}
