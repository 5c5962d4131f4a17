package app.collect.view;

import android.view.View;

import java.util.Map;

/**
 * Stand-in for the ad monitor SDK's readers of an ad network's ad view: what one network's view tells
 * about the ad it shows. Here each reader takes what any view shows, as its name says.
 */
public interface ViewExtractor {
    Map<String, Object> extract(View view);
}
