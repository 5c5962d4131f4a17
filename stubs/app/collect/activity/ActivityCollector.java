package app.collect.activity;

import android.app.Activity;

import java.util.Map;

/** Stand-in (see ActivityDataProvider): the page's name and title. */
public class ActivityCollector extends DefaultDataProvider {
    @Override
    public Map<String, Object> extract(Activity activity) {
        Map<String, Object> data = super.extract(activity);
        data.put("title", String.valueOf(activity.getTitle()));
        return data;
    }
}
