/*
 * Receives RemoteConfig's result, which may be null when no usable payload arrived.
 */
package app.config6;

import org.json.JSONObject;

/** 远程配置拉取结果回调 */
public interface ConfigCallback {
    void onConfigLoaded(JSONObject config);
}
