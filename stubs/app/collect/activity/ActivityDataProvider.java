package app.collect.activity;

import android.app.Activity;

import java.util.Map;

/**
 * Stand-in for the ad monitor SDK's readers of an ad network's ad page: what one network's page tells
 * about the ad it shows. Here each reader takes what any page shows, as its name says.
 */
public interface ActivityDataProvider {
    Map<String, Object> extract(Activity activity);
}
