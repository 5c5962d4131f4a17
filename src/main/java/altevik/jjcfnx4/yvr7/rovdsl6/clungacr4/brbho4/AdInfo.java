/*
 * Serializable holder for the settings of an ad popup page. jsonToObject fills it from a JSON
 * object: it copies each top-level key into the field of the same name, and it builds a nested
 * button or bounce object only when that key holds a JSON object.
 */
package altevik.jjcfnx4.yvr7.rovdsl6.clungacr4.brbho4;

import org.json.JSONObject;

import java.io.Serializable;

/**
 * Settings of an ad popup page that a web page opens: its texts and icon, its buttons and their
 * actions, its reward and the ad shown in it.
 */
public class AdInfo implements Serializable {
    public String fromUrl;
    public String adCode;
    public String actionId;
    public String taskId;
    public String iconUrl;
    public String title;
    public String desc;
    /**
     * Flag read with optInt, so a missing or non-numeric value gives 0.
     */
    public int hasReward;
    /**
     * Kept as text: a JSON number such as 50 is read as "50".
     */
    public String rewardCount;
    public String rewardUnit;
    public int noCache;
    public int noIntercept;
    public ExtraButton extraButton;
    public TopButtonInfo topButtonInfo;
    public TopCloseButton topCloseButton;
    public CloseButton closeButton;
    public BounceAdInfo bounceAdInfo;

    public static class ExtraButton implements Serializable {
        public String text;
        public String data;
    }

    public static class TopButtonInfo implements Serializable {
        public String text;
        public String data;
        public int isVideo;
        public int multipleCount;
    }

    public static class TopCloseButton implements Serializable {
        public String data;
    }

    public static class CloseButton implements Serializable {
        public String data;
    }

    public static class BounceAdInfo implements Serializable {
        public int noCode;
        public int delay;
    }

    /**
     * json must not be null. Missing text keys set their field to null and missing number keys set
     * theirs to 0, but a missing nested key leaves that object as it was, so a reused instance
     * keeps its earlier buttons.
     */
    public void jsonToObject(JSONObject json) {
        fromUrl = json.optString("fromUrl", null);
        adCode = json.optString("adCode", null);
        actionId = json.optString("actionId", null);
        taskId = json.optString("taskId", null);
        iconUrl = json.optString("iconUrl", null);
        title = json.optString("title", null);
        desc = json.optString("desc", null);
        hasReward = json.optInt("hasReward");
        rewardCount = json.optString("rewardCount", null);
        rewardUnit = json.optString("rewardUnit", null);
        noCache = json.optInt("noCache");
        noIntercept = json.optInt("noIntercept");
        // The same variable is reused for each nested key in turn.
        JSONObject o = json.optJSONObject("extraButton");
        if (o != null) {
            extraButton = new ExtraButton();
            extraButton.text = o.optString("text", null);
            extraButton.data = o.optString("data", null);
        }
        o = json.optJSONObject("topButtonInfo");
        if (o != null) {
            topButtonInfo = new TopButtonInfo();
            topButtonInfo.text = o.optString("text", null);
            topButtonInfo.data = o.optString("data", null);
            topButtonInfo.isVideo = o.optInt("isVideo");
            // The multiple count is 0 when the key is absent.
            topButtonInfo.multipleCount = o.optInt("multipleCount");
        }
        o = json.optJSONObject("topCloseButton");
        if (o != null) {
            topCloseButton = new TopCloseButton();
            topCloseButton.data = o.optString("data", null);
        }
        o = json.optJSONObject("closeButton");
        if (o != null) {
            closeButton = new CloseButton();
            closeButton.data = o.optString("data", null);
        }
        o = json.optJSONObject("bounceAdInfo");
        if (o != null) {
            bounceAdInfo = new BounceAdInfo();
            bounceAdInfo.noCode = o.optInt("noCode");
            // The delay is read with optInt as a plain int, and 0 when it is absent.
            bounceAdInfo.delay = o.optInt("delay");
        }
    }
}
