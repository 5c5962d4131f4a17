/*
 * Describes a page to open through chained setters: each stores one field and returns this, and
 * setPath, withUrl and withTitle only forward to setUrl or setTitle. shareable starts true while
 * replace and newTask start false. toString writes key, url, title and the three flags as one JSON
 * object, while targetClass and extra are read only through their getters.
 */
package model;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A web page to open: its key, address, title, whether it may be shared, how it is opened and in which screen;
 * toString gives it as JSON.
 */
public class ResultItem {
    private String key;
    private String url;
    private String title;
    private String extra;
    /**
     * Stays true unless setShareable(false) is called, so an item built without that call is
     * shareable.
     */
    private boolean shareable = true;
    private boolean replace;
    private boolean newTask;
    private Class<?> targetClass;

    public ResultItem setKey(String key) {
        this.key = key;
        return this;
    }

    public ResultItem setUrl(String url) {
        this.url = url;
        return this;
    }

    public ResultItem setPath(String path) {
        return setUrl(path);
    }

    public ResultItem setReplace(boolean replace) {
        this.replace = replace;
        return this;
    }

    public ResultItem setNewTask(boolean newTask) {
        this.newTask = newTask;
        return this;
    }

    public ResultItem setTarget(Class<?> targetClass) {
        this.targetClass = targetClass;
        return this;
    }

    public ResultItem withUrl(String url) {
        return setUrl(url);
    }

    public ResultItem setTitle(String title) {
        this.title = title;
        return this;
    }

    public ResultItem withTitle(String title) {
        return setTitle(title);
    }

    public ResultItem setShareable(boolean shareable) {
        this.shareable = shareable;
        return this;
    }

    public String getUrl() {
        return url;
    }

    public String getExtra() {
        return extra;
    }

    public Class<?> getTargetClass() {
        return targetClass;
    }

    @Override
    public String toString() {
        JSONObject json = new JSONObject();
        try {
            // org.json removes a key whose value is null, so an item with only a url set gives url
            // and the three flags but no key or title entries.
            json.put("key", key).put("url", url).put("title", title).put("shareable", shareable)
                    .put("replace", replace).put("newTask", newTask);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json.toString();
    }
}
