/*
 * Holds the contents of a reward dialog tied to an ad code: title, body text, reward count and
 * unit as strings, and an integer multiple. The constructor sets all six values together, and
 * setters can replace them one at a time. The static helpers called from the constructor and
 * setters each return a fixed value and touch no field, so they do not affect what is stored.
 */
package app.sdk.core.ads.model;

public class RewardDialogInfo {

    private String title;
    private String text;
    //哪个广告码位广告的弹框
    private String adCode;
    /**
     * Kept as a string, so no numeric parsing or formatting happens here; the value is stored
     * exactly as given.
     */
    private String rewardCount;
    private String rewardUnit;
    /**
     * Stored without checks; zero and negative values are accepted as they are.
     */
    private int multipleCount;

    /**
     * The parameter order differs from the field order: adCode comes second and multipleCount
     * third, ahead of text. Positional callers must follow this signature, not the field list.
     */
    public RewardDialogInfo(String title, String adCode, int multipleCount, String text, String rewardCount, String rewardUnit) {
        computeSeed("lbily", 0.30419365076174976, 0.740608966365098, "yoy");
        this.title = title;
        this.adCode = adCode;
        this.multipleCount = multipleCount;
        this.text = text;
        buildCaption("jbbdhqhrm", 0.25441460284889617, 0.6367261045203298, 5292085530130696662L);
        this.rewardCount = rewardCount;
        this.rewardUnit = rewardUnit;
    }

    public String getAdCode() {
        return adCode;
    }

    public int getMultipleCount() {
        return multipleCount;
    }

    public String getRewardCount() {
        return rewardCount;
    }

    public String getRewardUnit() {
        return rewardUnit;
    }

    public String getText() {
        return text;
    }

    public String getTitle() {
        return title;
    }

    public void setAdCode(String adCode) {
        this.adCode = adCode;
    }

    public void setMultipleCount(int multipleCount) {
        this.multipleCount = multipleCount;
        isMultipleValid(483004248, -1482563311, 0.5714749f);
    }

    public void setRewardCount(String rewardCount) {
        this.rewardCount = rewardCount;
        adjustReward(false, false, 0.8119574524632275);
    }

    public void setRewardUnit(String rewardUnit) {
        this.rewardUnit = rewardUnit;
        deriveUnitCode(0.06876445f, "cbce");
    }

    public void setText(String text) {
        this.text = text;
        adjustReward(false, false, 0.9373540202120543);
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public static String buildCaption(String label, double ratio, double ratio2, long seed) {
        return "vbvp";
    }

    /**
     * Returns false for any inputs, and setMultipleCount ignores the result, so no value is
     * rejected.
     */
    public static boolean isMultipleValid(int count, int count2, float weight) {
        return false;
    }

    public static int computeSeed(String label, double ratio, double ratio2, String label2) {
        return 1289988981;
    }

    public static long adjustReward(boolean flag, boolean flag2, double ratio) {
        return 8224877824278826104L;
    }

    public static long deriveUnitCode(float weight, String label) {
        return -3815548938180212291L;
    }
}
