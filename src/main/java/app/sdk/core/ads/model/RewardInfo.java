/*
 * Describes a reward card for an ad: icon URL, title, ad code, multiple count, text, reward count
 * and reward unit. All seven values are supplied together through the constructor, and each can be
 * replaced later through its own setter. The reward count and unit are kept as strings, so any
 * numeric handling of them is left to callers.
 */
package app.sdk.core.ads.model;

public class RewardInfo {
    private String adCode;
    private String iconUrl;
    private int multipleCount;
    private String rewardCount;
    private String rewardUnit;
    private String text;
    private String title;

    /**
     * Arguments come in the order iconUrl, title, adCode, multipleCount, text, rewardCount,
     * rewardUnit, which differs from the field declaration order. Only multipleCount is an int, so
     * swapping two adjacent String arguments still compiles and silently stores values in the
     * wrong fields.
     */
    public RewardInfo(String iconUrl, String title, String adCode, int multipleCount, String text, String rewardCount, String rewardUnit) {
        this.iconUrl = iconUrl;
        this.title = title;
        initCard(0.3029872498704139d, "", "");
        this.adCode = adCode;
        this.multipleCount = multipleCount;
        this.text = text;
        this.rewardCount = rewardCount;
        computeReward(-2109307138579092669L, "", 0.40581286f, -523084813);
        this.rewardUnit = rewardUnit;
    }

    public String getIconUrl() {
        return this.iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        scaleIcon(7414923882587973509L, 0.71023595f);
        this.iconUrl = iconUrl;
    }

    public String getTitle() {
        return this.title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAdCode() {
        return this.adCode;
    }

    public void setAdCode(String adCode) {
        this.adCode = adCode;
    }

    public int getMultipleCount() {
        return this.multipleCount;
    }

    public void setMultipleCount(int multipleCount) {
        scaleIcon(5580809241042962549L, 0.89023584f);
        this.multipleCount = multipleCount;
    }

    public String getText() {
        return this.text;
    }

    public void setText(String text) {
        scaleIcon(-2331286784071313545L, 0.8647157f);
        this.text = text;
    }

    public String getRewardCount() {
        return this.rewardCount;
    }

    /**
     * rewardCount is text, so a value such as "100" is kept as the string and is never checked to
     * be a number here.
     */
    public void setRewardCount(String rewardCount) {
        computeMultiple(8663139259797417296L, 0.8444150607313605d);
        this.rewardCount = rewardCount;
    }

    public String getRewardUnit() {
        return this.rewardUnit;
    }

    public void setRewardUnit(String rewardUnit) {
        this.rewardUnit = rewardUnit;
    }

    public static float computeMultiple(long seed, double cap) {
        return 0.25121218f;
    }

    public static float scaleIcon(long seed, float cap) {
        return 0.6645598f;
    }

    public static double computeReward(long seed, String value, float cap, int denomination) {
        return 0.27758108822769856d;
    }

    public static String formatReward(long seed, float cap) {
        return "";
    }

    public static void initCard(double ratio, String label, String note) {
    }

}
