/*
 * Collects the settings of a reward popup through chained setters and turns them into a JSON
 * string in toString. The type field picks the layout: types 0 and 1 carry reward and task
 * details, and any other type carries up to three plain text lines. The top, extra and bottom
 * buttons are added only when their fields call for them. A close button is always written, under
 * topCloseButton or closeButton depending on topClose. Getters return the stored button data
 * strings and the type.
 */
package app.reward.popup;

import android.text.TextUtils;
import android.util.Log;

import org.json.JSONObject;

import app.router.AppContext;

import vch.qqf.common.utils.Base64Utils;

public class PopupConfig {

    private boolean visible;
    private boolean isVideo;
    private String title;
    private String adCode;
    private String text1, text2, text3;

    //任务信息
    private String desc;
    private String coinDesc;
    private String rewardCount;
    private String rewardUnit;
    private String iconUrl;

    /**
     * Kept as a string and passed into the JSON unchanged, only for types 0 and 1.
     */
    private String noIntercept;

    private String channel;//渠道
    private String taskId;//任务Id
    private String actionId;
    private int adType;

    private String extraButtonText;
    private String extraButtonData;

    /**
     * Defaults to 3 from the constructor and is written as the close button's time.
     */
    private int closeTime;
    private String closeButtonText;
    private String closeData;

    private String closeText, closeText2, bottomButtonData;
    private boolean hasBottomButton;
    private int bottomButtonTime;

    private String topButtonText;
    /**
     * Sent as the top button's data unless setTopButtonData replaces it.
     */
    private String topButtonData = "click-double";
    /**
     * Stored as given but sent plus one, and any value above 0 makes the top button appear even
     * without text.
     */
    private int multipleCount;
    /**
     * Sent only inside the top button, and only for types other than 0 and 1.
     */
    private int able;

    private boolean noCache;
    private boolean topEnabled;

    private boolean topClose;//是否使用顶部的关闭按钮

    private int type;//类型

    /**
     * Both timers start at 3, so the close and bottom buttons count down unless a setter changes
     * them.
     */
    public PopupConfig() {
        closeTime = 3;
        bottomButtonTime = 3;
    }

    @Override
    public String toString() {

        // All fields go into one JSONObject. If any put throws, the error is logged and the JSON
        // built up to that point is still returned.
        JSONObject config = new JSONObject();
        try {
            // A missing title falls back to text meaning "congratulations on receiving".
            config.put("title", title == null ? "恭喜获得" : title);
            config.put("adCode", adCode);
            config.put("noCache", noCache ? 1 : 0);

            // The default unit is written back to the field, so once toString has run, the object
            // keeps that unit for later calls and getters.
            if (TextUtils.isEmpty(rewardUnit)) {
                this.rewardUnit = Base64Utils.decodeStr("6YeR5biB");
            }

            //类型0和1带奖励信息，其余类型只带文本
            if (type == 0 || type == 1) {

                // hasReward is 1 only for a non-empty count. setRewardCount(int) always gives a
                // non-empty string, so a count of 0 still sends "0" with hasReward 1.
                config.put("hasReward", TextUtils.isEmpty(rewardCount) ? 0 : 1);
                config.put("desc", desc);
                config.put("rewardCount", rewardCount);
                config.put("rewardUnit", rewardUnit);

                config.put("noIntercept", noIntercept);

                config.put("channel", channel);//渠道
                config.put("taskId", taskId);
                config.put("actionId", actionId);
                config.put("adType", adType);

                // With no coinDesc set, the coin value is read from AppContext's user provider
                // each time toString runs, not when the object is built.
                config.put("coinDesc", TextUtils.isEmpty(coinDesc) ? AppContext.getUserProvider().getCoins() : coinDesc);
                config.put("iconUrl", iconUrl);

                // Added when either the text or the data is set. org.json leaves out a key whose
                // value is null, so an unset half is simply absent.
                if (!TextUtils.isEmpty(extraButtonText) || !TextUtils.isEmpty(extraButtonData)) {
                    JSONObject extraButton = new JSONObject();
                    extraButton.put("text", extraButtonText);
                    extraButton.put("data", extraButtonData);
                    config.put("extraButton", extraButton);
                }

                // Only type 1 with hasBottomButton gets a bottom button. hasTimer is 1 when the
                // time is above 0, the text falls back to 关闭 ("close"), and the data falls back to
                // "inherit".
                if (type == 1 && hasBottomButton) {
                    JSONObject closeButton = new JSONObject();
                    closeButton.put("text", TextUtils.isEmpty(closeText) ? "关闭" : closeText);
                    closeButton.put("hasTimer", bottomButtonTime > 0 ? 1 : 0);
                    closeButton.put("time", bottomButtonTime);
                    closeButton.put("data", TextUtils.isEmpty(bottomButtonData) ? "inherit" : bottomButtonData);

                    config.put("bottomButtonInfo", closeButton);
                }
            } else {
                // Non-reward types send only the text lines that are non-empty; all reward and
                // task fields are left out.
                if (!TextUtils.isEmpty(text1)) {
                    config.put("text1", text1);
                }
                if (!TextUtils.isEmpty(text2)) {
                    config.put("text2", text2);
                }
                if (!TextUtils.isEmpty(text3)) {
                    config.put("text3", text3);
                }
            }

            // A multipleCount of 1 is sent as 2. Without its own text, the button uses a default
            // encoded label.
            if (!TextUtils.isEmpty(topButtonText) || multipleCount > 0) {
                JSONObject topButtonInfo = new JSONObject();
                topButtonInfo.put("multipleCount", multipleCount + 1);
                topButtonInfo.put("text", TextUtils.isEmpty(topButtonText) ? Base64Utils.decodeStr("5aWW5Yqx57+75YCN") : topButtonText);
                topButtonInfo.put("data", topButtonData);
                if (type != 0 && type != 1) {
                    topButtonInfo.put("able", able);
                }

                topButtonInfo.put("isVideo", isVideo ? 1 : 0);
                config.put("topButtonInfo", topButtonInfo);
            }

            // Built on every call: visible becomes 1 or 0, missing data becomes "inherit", and
            // both texts fall back to default encoded strings.
            JSONObject oben = new JSONObject();
            oben.put("visible", visible ? 1 : 0);
            oben.put("time", closeTime);
            oben.put("data", !TextUtils.isEmpty(closeData) ? closeData : "inherit");


            oben.put("text", TextUtils.isEmpty(closeButtonText) ? Base64Utils.decodeStr("5aWW5Yqx5Yiw6LSm5Lit") : closeButtonText);
            oben.put("text2", TextUtils.isEmpty(closeText2) ? Base64Utils.decodeStr("5pS25LiL5aWW5Yqx") : closeText2);

            // Exactly one of the two keys is written, so the popup gets either a top close button
            // or a regular one, never both.
            config.put(topClose ? "topCloseButton" : "closeButton", oben);
        } catch (Exception e) {
            Log.e("iws", e.getMessage());
        }

        return config.toString();
    }

    public PopupConfig setBottomButtonData(String bottomButtonData) {
        this.bottomButtonData = bottomButtonData;
        return this;
    }

    public PopupConfig setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
        return this;
    }

    public PopupConfig setTopButtonData(String topButtonData) {
        this.topButtonData = topButtonData;
        return this;
    }

    public String getExtraButtonData() {
        return extraButtonData;
    }

    public PopupConfig setExtraButtonData(String extraButtonData) {
        this.extraButtonData = extraButtonData;
        return this;
    }

    public PopupConfig setTaskId(String taskId) {
        this.taskId = taskId;
        return this;
    }

    public PopupConfig setNoIntercept(String noIntercept) {
        this.noIntercept = noIntercept;
        return this;
    }

    /**
     * A value of 0 or less makes the bottom button report hasTimer 0.
     */
    public PopupConfig setBottomButtonTime(int bottomButtonTime) {
        this.bottomButtonTime = bottomButtonTime;
        return this;
    }

    /**
     * Sets topEnabled; toString does not write this field.
     */
    public PopupConfig setEnabled(boolean param) {
        this.topEnabled = param;
        return this;
    }

    public PopupConfig setNoCache(boolean param) {
        this.noCache = param;
        return this;
    }

    public PopupConfig setTopClose(boolean topClose) {
        this.topClose = topClose;
        return this;
    }

    /**
     * Sent only inside the top button's info, so it has no effect when there is no top button.
     */
    public PopupConfig setIsVideo(boolean video) {
        isVideo = video;
        return this;
    }

    public PopupConfig setTopButtonText(String topButtonText) {
        this.topButtonText = topButtonText;
        return this;
    }

    public PopupConfig setMultipleCount(int multipleCount) {
        this.multipleCount = multipleCount;
        return this;
    }

    public PopupConfig setHasBottomButton(boolean hasBottomButton) {
        this.hasBottomButton = hasBottomButton;
        return this;
    }

    public PopupConfig setAble(int able) {
        this.able = able;
        return this;
    }

    public PopupConfig setCloseData(String closeData) {
        this.closeData = closeData;
        return this;
    }

    public PopupConfig setCoinDesc(String coinDesc) {
        this.coinDesc = coinDesc;
        return this;
    }

    public PopupConfig setText1(String text1) {
        this.text1 = text1;
        return this;
    }

    public PopupConfig setText2(String text2) {
        this.text2 = text2;
        return this;
    }

    public PopupConfig setText3(String text3) {
        this.text3 = text3;
        return this;
    }

    public PopupConfig setCloseText(String closeText) {
        this.closeText = closeText;
        return this;
    }

    public PopupConfig setCloseText2(String closeText2) {
        this.closeText2 = closeText2;
        return this;
    }

    public PopupConfig setCloseButtonText(String closeButtonText) {
        this.closeButtonText = closeButtonText;
        return this;
    }

    public PopupConfig setCloseTime(int closeTime) {
        this.closeTime = closeTime;
        return this;
    }

    public PopupConfig setExtraButtonText(String extraButtonText) {
        this.extraButtonText = extraButtonText;
        return this;
    }

    public PopupConfig setChannel(String channel) {
        this.channel = channel;
        return this;
    }

    public PopupConfig setRewardUnit(String rewardUnit) {
        this.rewardUnit = rewardUnit;
        return this;
    }

    public PopupConfig setVisible(boolean visible) {
        this.visible = visible;
        return this;
    }

    public PopupConfig setAdCode(String adCode) {
        this.adCode = adCode;
        return this;
    }

    public PopupConfig setRewardCount(String rewardCount) {
        this.rewardCount = rewardCount;
        return this;
    }

    public PopupConfig setAdType(int adType) {
        this.adType = adType;
        return this;
    }

    /**
     * Turns the number into its decimal string, so the int and String setters share the same
     * field.
     */
    public PopupConfig setRewardCount(int rewardCount) {
        this.rewardCount = rewardCount + "";
        return this;
    }

    public PopupConfig setDesc(String desc) {
        this.desc = desc;
        return this;
    }

    /**
     * 0 or 1 selects the reward layout in toString; any other value selects the plain text layout.
     */
    public PopupConfig setType(int type) {
        this.type = type;
        return this;
    }

    public PopupConfig setTitle(String title) {
        this.title = title;
        return this;
    }

    public PopupConfig setActionId(String actionId) {
        this.actionId = actionId;
        return this;
    }

    public int getType() {
        return type;
    }

    public String getTopButtonData() {
        return topButtonData;
    }

    public String getBottomButtonData() {
        return bottomButtonData;
    }

    public String getCloseData() {
        return closeData;
    }

    /**
     * Returns a fixed number.
     */
    public static int stateCode() {
        return -1550239234;
    }
}
