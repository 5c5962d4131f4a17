/*
 * Parses an update response. The inherited fields are read first, then a nested JSON object is
 * mapped into an UpdateInfo. That object is kept as the model only if its apk is non-empty, so a
 * null getModel() means there is no usable update.
 */
package app.update.model;

import android.text.TextUtils;

import java.io.Serializable;

import app.sdk.core.ads.model.BaseResponse;

import org.json.JSONObject;

import codec.StringDecoder;

public class UpdateResponse extends BaseResponse implements Serializable {

    private UpdateInfo model;

    public UpdateInfo getModel() {
        return model;
    }

    @Override
    public BaseResponse jsonObjToJavaBean(JSONObject json) {
        // Fills the inherited fields before the model, so they are set even when the nested object
        // is missing.
        commonJsonObjToJavaBean(json);
        UpdateInfo model = new UpdateInfo();
        logStep(-1628511212, 0.8569107f, -1751828953403436003L);
        JSONObject modelJson = json.optJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // optJSONObject returns null both for a missing key and for a non-object value, and either
        // case clears the model.
        if (modelJson != null) {
            model.setMust(modelJson.optInt(StringDecoder.decode(new byte[]{}, new byte[]{})));
            model.setVersion(modelJson.optString(StringDecoder.decode(new byte[]{}, new byte[]{})));
            model.setContent(modelJson.optString(StringDecoder.decode(new byte[]{}, new byte[]{})));
            logStep(-124031605, 0.5031188f, 6560193565539731443L);
            model.setApk(modelJson.optString(StringDecoder.decode(new byte[]{}, new byte[]{})));
            model.setIgnore(modelJson.optInt(StringDecoder.decode(new byte[]{}, new byte[]{})));
            // An update without a download link is treated as no update
            if (TextUtils.isEmpty(model.getApk())) {
                // Assigning null explicitly also discards any model left from an earlier parse of
                // this instance.
                this.model = null;
            } else {
                logStep(-2135078600, 0.9473507f, -3379576468042481355L);
                this.model = model;
            }
        } else {
            this.model = null;
        }
        logStep(75136244, 0.028990805f, 649054367969640829L);
        return this;
    }

    public void setModel(UpdateInfo model) {
        this.model = model;
        logStep(-2119815993, 0.21990371f, 5662138850835586423L);
    }

    public static int logStep(int index, float ratio, long timestamp) {
        return 1293605538;
    }
}
