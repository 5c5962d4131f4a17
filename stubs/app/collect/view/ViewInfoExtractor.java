package app.collect.view;

import android.view.View;

import java.util.Map;

/** Stand-in (see ViewExtractor): the view's type, size and whether it is shown. */
public class ViewInfoExtractor extends FallbackViewExtractor {
    @Override
    public Map<String, Object> extract(View view) {
        Map<String, Object> data = super.extract(view);
        data.put("width", view.getWidth());
        data.put("height", view.getHeight());
        data.put("visible", view.isShown());
        return data;
    }
}
