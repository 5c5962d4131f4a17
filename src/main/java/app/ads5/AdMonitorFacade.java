package app.ads5;

import android.content.Context;
import android.view.View;

import java.util.HashMap;
import java.util.Map;

/**
 * Collects what an ad report tells about where an ad was shown: the network, the ad view's size and
 * visibility, or the page it was shown on.
 */
public class AdMonitorFacade {

    public static Map<String, Object> collectViewData(View view, String platform) {
        Map<String, Object> data = new HashMap<>();
        data.put("platform", platform);
        if (view != null) {
            data.put("width", view.getWidth());
            data.put("height", view.getHeight());
            data.put("visible", view.isShown());
        }
        return data;
    }

    public static Map<String, Object> collectActivityData(Context context, String platform) {
        Map<String, Object> data = new HashMap<>();
        data.put("platform", platform);
        if (context != null) {
            data.put("page", context.getClass().getName());
        }
        return data;
    }
}
