package app.collect.activity;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

/** Stand-in (see ActivityDataProvider): the page's name. */
public class DefaultDataProvider implements ActivityDataProvider {
    @Override
    public Map<String, Object> extract(Activity activity) {
        Map<String, Object> data = new HashMap<>();
        data.put("page", activity.getClass().getName());
        return data;
    }
}
