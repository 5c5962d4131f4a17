package sdk.framework.core.debug;

import android.app.Activity;

/**
 * Stand-in for the SDK's hidden developer page (opened by seven taps on the settings logo): the SDK is not
 * here, so there is no page to open.
 */
public class DebugEntry {
    public static void openDebugPage(Activity activity) {
    }
}
