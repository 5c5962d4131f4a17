package app.collect.activity;

import android.app.Activity;
import android.os.Bundle;

import java.util.Map;

/** Stand-in (see ActivityDataProvider): the page's name and the extras it was opened with. */
public class ActivityMapProvider extends DefaultDataProvider {
    @Override
    public Map<String, Object> extract(Activity activity) {
        Map<String, Object> data = super.extract(activity);
        Bundle extras = activity.getIntent() == null ? null : activity.getIntent().getExtras();
        if (extras != null) {
            for (String key : extras.keySet()) {
                data.put(key, extras.get(key));
            }
        }
        return data;
    }
}
