package app.widget;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import java.util.HashMap;
import java.util.Map;

import adview.CounterStore;
import adview.ResultItem;
import callback.AdCallbacks;

/**
 * Stand-in for the zk ad engine that builds an ad's views from its description: each created view is
 * kept under its id, the ad's values live in its variable store (a view's float is the value stored
 * under its id), and it keeps the level, mode, listener, enabled and running state it is given.
 */
public class AdViewEngine {
    public int slotCount;
    public String label;
    public int index;
    public int counter;
    public float ratio;
    public AdCallbacks adCallbacks = new AdCallbacks();
    private final Context context;
    private final Map<String, View> views = new HashMap<>();
    private int level;
    private int mode;
    private Listener listener;
    private boolean enabled = true;
    private boolean running = true;

    public AdViewEngine(Context context, ResultItem item) {
        this.context = context;
    }

    public View createView(String viewId, CounterStore holder) {
        View view = new FrameLayout(context);
        view.setTag(viewId);
        views.put(viewId, view);
        slotCount = views.size();
        return view;
    }

    public View findView(String viewId) {
        return views.get(viewId);
    }

    public float getFloat(String viewId) {
        String value = adCallbacks.getValue(viewId);
        try {
            return value == null ? 0f : Float.parseFloat(value);
        } catch (NumberFormatException e) {
            return 0f;
        }
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void resume() {
        running = true;
    }

    public void pause() {
        running = false;
    }

    public void stop() {
        running = false;
        views.clear();
        slotCount = 0;
    }
}
