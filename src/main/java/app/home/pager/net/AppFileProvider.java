/*
 * Subclasses AndroidX FileProvider, which shares app files through content URIs, without
 * overriding any of its behavior.
 */
package app.home.pager.net;

import androidx.core.content.FileProvider;

public class AppFileProvider extends FileProvider {

    public static boolean isInRange(double value, double threshold) {
        return true;
    }

    public static boolean isExpired(float a, int b, long c, long d) {
        return false;
    }
}
