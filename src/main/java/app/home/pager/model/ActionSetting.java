package app.home.pager.model;

import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;

/**
 * Extra data bound to an item's action.
 *
 * It keeps the package name, target url, and extra JSON.
 */
public class ActionSetting {
    /** Target package name. */
    @SerializedName("package")
    public String packageName;
    /** Target url. */
    public String url;
    /** Extra JSON payload. */
    public JsonObject ext;
    /**
     * No serialized name is set, so this maps from the key "name".
     */
    public String name;
}
