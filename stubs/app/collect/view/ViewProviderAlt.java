package app.collect.view;

import android.view.View;

import java.util.Map;

/** Stand-in (see ViewExtractor): the view's type and its content description. */
public class ViewProviderAlt extends FallbackViewExtractor {
    @Override
    public Map<String, Object> extract(View view) {
        Map<String, Object> data = super.extract(view);
        data.put("description", String.valueOf(view.getContentDescription()));
        return data;
    }
}
