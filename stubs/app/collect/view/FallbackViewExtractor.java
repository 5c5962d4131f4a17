package app.collect.view;

import android.view.View;

import java.util.HashMap;
import java.util.Map;

/** Stand-in (see ViewExtractor): the view's type. */
public class FallbackViewExtractor implements ViewExtractor {
    @Override
    public Map<String, Object> extract(View view) {
        Map<String, Object> data = new HashMap<>();
        data.put("view", view.getClass().getName());
        return data;
    }
}
