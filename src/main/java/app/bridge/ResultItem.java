package app.bridge;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * An ad that a web page asks for through its JS bridge: the kind ("feed" or "banner"), its place and size on the
 * page, whether it is only to be removed or not shown; toString gives it back to the page as JSON.
 */
public class ResultItem {
    public String action;
    public String label;
    public float valueA;
    public float valueB;
    public float valueC;
    public boolean removeOnly;
    public boolean fullscreen;
    private int width;
    private int height;

    public void setSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    @Override
    public String toString() {
        JSONObject json = new JSONObject();
        try {
            json.put("type", action).put("flags", label).put("left", valueA).put("top", valueB).put("size", valueC)
                    .put("width", width).put("height", height);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json.toString();
    }
}
