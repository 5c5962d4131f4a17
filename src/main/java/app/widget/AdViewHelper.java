/*
 * Wraps an AdViewEngine built from a Context and a ResultItem and forwards almost every call to
 * it. This covers view creation and lookup, the engine's fields, level, mode, listener, enabled
 * state and the resume, pause and stop calls. setViewText and setViewBitmap act only on a view
 * that is an instance of m or g respectively, and skip null or other views. storeValue and
 * queryValue go through the engine's adCallbacks, doing nothing or returning null when it is
 * absent.
 */
package app.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;

import com.zk.adengine.lk_view.g;
import com.zk.adengine.lk_view.m;

import callback.AdCallbacks;
import adview.CounterStore;
import app.widget.Listener;
import adview.ResultItem;

public class AdViewHelper {
    /**
     * Public and non-final; every forwarding method reads this field at call time.
     */
    public AdViewEngine engine;

    public AdViewHelper(Context context, ResultItem item) {
        this.engine = new AdViewEngine(context, item);
    }

    public int getSlotCount() {
        return engine.slotCount;
    }

    public View createView(String viewId, CounterStore holder) {
        return engine.createView(viewId, holder);
    }

    public String getLabel() {
        return engine.label;
    }

    public int getIndex() {
        return engine.index;
    }

    public int getCounter() {
        return engine.counter;
    }

    public float getRatio() {
        return engine.ratio;
    }

    public float getFloat(String viewId) {
        return engine.getFloat(viewId);
    }

    public View findView(String viewId) {
        return engine.findView(viewId);
    }

    public void setViewText(View target, String text) {
        if (target == null) {
            return;
        }
        if (target instanceof m) {
            ((m) target).c(text);
        }
    }

    public void setViewBitmap(View target, String s, Bitmap bitmap) {
        if (target == null) {
            return;
        }
        if (target instanceof g) {
            ((g) target).㞥(s, bitmap);
        }
    }

    public void storeValue(String key, String value) {
        // adCallbacks is read on each call, so callbacks attached to the engine later are used.
        AdCallbacks callbacks = engine.adCallbacks;
        if (callbacks != null) {
            callbacks.putValue(key, value);
        }
    }

    public String queryValue(String key) {
        AdCallbacks callbacks = engine.adCallbacks;
        if (callbacks != null) {
            return callbacks.getValue(key);
        }
        return null;
    }

    public void setLevel(int level) {
        engine.setLevel(level);
    }

    public void setMode(int mode) {
        engine.setMode(mode);
    }

    public void setListener(Listener listener) {
        engine.setListener(listener);
    }

    public void setEnabled(boolean enabled) {
        engine.setEnabled(enabled);
    }

    public void resume() {
        engine.resume();
    }

    public void pause() {
        engine.pause();
    }

    public void stop() {
        engine.stop();
    }
}
