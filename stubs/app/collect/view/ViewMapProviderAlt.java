package app.collect.view;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** Stand-in (see ViewExtractor): the view's type and the texts shown in it. */
public class ViewMapProviderAlt extends FallbackViewExtractor {
    @Override
    public Map<String, Object> extract(View view) {
        Map<String, Object> data = super.extract(view);
        List<String> texts = new ArrayList<>();
        addTexts(view, texts);
        data.put("texts", texts);
        return data;
    }

    private static void addTexts(View view, List<String> texts) {
        if (view instanceof TextView) {
            texts.add(String.valueOf(((TextView) view).getText()));
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                addTexts(group.getChildAt(i), texts);
            }
        }
    }
}
