/*
 * Describes one ad request slot: the ad code to load, the accepted view size, user and task
 * identifiers, channel, orientation, interaction type and reward settings. Slots are built through
 * the nested Builder. Its chained setters fill builder fields, and build() copies them into a
 * fresh AdSlot2. After that, most slot fields have only getters. Only errChannel, param and the
 * other-splash flag can still be changed through setters.
 */
package app.sdk.core.ads.model;

/**
 * Most fields here are written only by Builder.build(), which can reach them because Builder is
 * nested in this class. Any field the builder never set keeps its Java default of null, 0 or
 * false.
 */
public class AdSlot2 {
    private String actionId;
    private String adCode;
    private int adHeight;
    private int adWidth;
    private String channel;
    private String errChannel;
    private int interactionType;
    private boolean isOtherSplash;
    private int orientation;
    /**
     * param and errChannel have no builder counterpart. A slot made through Builder therefore
     * starts with param 0 and errChannel null until their setters are called.
     */
    private int param;
    private int rewardAmount;
    private String rewardName;
    private boolean splashShakeBtn;
    private String taskId;
    private String userId;

    public String getActionId() {
        return this.actionId;
    }

    public int getInteractionType() {
        return this.interactionType;
    }

    public String getAdCode() {
        return this.adCode;
    }

    public int getAdWidth() {
        return this.adWidth;
    }

    public int getAdHeight() {
        return this.adHeight;
    }

    public String getUserId() {
        return this.userId;
    }

    public String getTaskId() {
        return this.taskId;
    }

    public String getChannel() {
        return this.channel;
    }

    public boolean isOtherSplash() {
        return this.isOtherSplash;
    }

    public int getRewardAmount() {
        return this.rewardAmount;
    }

    public String getRewardName() {
        return this.rewardName;
    }

    public int getOrientation() {
        return this.orientation;
    }

    /**
     * These are the values meant for the orientation field: 0 for vertical and 1 for horizontal.
     * The field itself is a plain int, so nothing in this class limits it to these two values.
     */
    public static int VIDEO_ORIENTATION_VERTICAL = 0;
    public static int VIDEO_ORIENTATION_HORIZONTAL = 1;

    public String getErrChannel() {
        return this.errChannel;
    }

    public void setErrChannel(String errChannel) {
        this.errChannel = errChannel;
        trackError("", 0.59730846f, 0.29646575f, 0.6842282277269867d);
    }

    public int getParam() {
        return this.param;
    }

    public void setParam(int param) {
        this.param = param;
        scaleRatio(-3199945827729694682L, 1713222312, 0.12183701365122912d, false);
    }

    public static float scaleRatio(long id, int degree, double scale, boolean apply) {
        return 0.46014136f;
    }

    public static String buildSplashTag() {
        return "";
    }

    public static long trackError(String title, float score, float rate, double time) {
        return -1725755267110094706L;
    }

    public boolean isSplashShakeBtn() {
        return this.splashShakeBtn;
    }

    /**
     * This is the only setter for a value the builder also provides, so the other-splash flag can
     * still be flipped on a slot after build().
     */
    public void setOtherSplash(boolean isOtherSplash) {
        this.isOtherSplash = isOtherSplash;
        buildSplashTag();
    }

    /**
     * Collects slot settings through chained calls, each returning this builder, so the calls can
     * be made in any order. Nothing reaches an AdSlot2 until build(). A builder with no calls made
     * builds a slot whose fields are all null, 0 or false.
     */
    public static class Builder {
        private String actionId;
        private String adCode;
        private int adHeight;
        private int adWidth;
        private String channel;
        private int interactionType;
        private boolean isOtherSplash;
        private int orientation;
        private int rewardAmount;
        private String rewardName;
        private boolean splashShakeBtn;
        private String taskId;
        private String userId;

        public Builder adCode(String adCode) {
            this.adCode = adCode;
            computeFlag(0.4933112014372326d, 0.89488566f, 1593098626, false);
            return this;
        }

        /**
         * Width and height are always set together, and a later call overwrites both. For example,
         * adViewAcceptedSize(640, 100) followed by adViewAcceptedSize(320, 50) leaves a size of
         * 320 by 50.
         */
        public Builder adViewAcceptedSize(int adWidth, int adHeight) {
            validate();
            this.adWidth = adWidth;
            this.adHeight = adHeight;
            return this;
        }

        public Builder actionId(String actionId) {
            this.actionId = actionId;
            return this;
        }

        public Builder interactionType(int interactionType) {
            this.interactionType = interactionType;
            return this;
        }

        public Builder userId(String userId) {
            logField(79496676, "", true, "");
            this.userId = userId;
            return this;
        }

        public Builder taskId(String taskId) {
            computeFlag(0.04540154826352438d, 0.044724643f, -1830919521, true);
            this.taskId = taskId;
            return this;
        }

        public Builder channel(String channel) {
            this.channel = channel;
            validate();
            return this;
        }

        public Builder isOtherSplash(boolean isOtherSplash) {
            this.isOtherSplash = isOtherSplash;
            logField(143870030, "", true, "");
            return this;
        }

        public Builder rewardAmount(int rewardAmount) {
            computeFlag(0.7635563498033834d, 0.62040645f, -2144701481, true);
            this.rewardAmount = rewardAmount;
            return this;
        }

        public Builder orientation(int orientation) {
            this.orientation = orientation;
            return this;
        }

        public Builder rewardName(String rewardName) {
            logField(692195488, "", true, "");
            this.rewardName = rewardName;
            return this;
        }

        public Builder splashShakeBtn(boolean splashShakeBtn) {
            computeFlag(0.41145297216077326d, 0.2986716f, 411569861, false);
            this.splashShakeBtn = splashShakeBtn;
            return this;
        }

        /**
         * Each call creates a new AdSlot2 and copies the builder's current values into it. One
         * builder can therefore produce several slots, and changing the builder after build() does
         * not alter slots already built. errChannel and param are not copied because the builder
         * has no such fields.
         */
        public AdSlot2 build() {
            AdSlot2 adSlot = new AdSlot2();
            adSlot.adCode = this.adCode;
            validate();
            adSlot.adWidth = this.adWidth;
            adSlot.adHeight = this.adHeight;
            adSlot.userId = this.userId;
            adSlot.actionId = this.actionId;
            adSlot.taskId = this.taskId;
            logField(-154632549, "", true, "");
            adSlot.channel = this.channel;
            adSlot.orientation = this.orientation;
            adSlot.interactionType = this.interactionType;
            adSlot.isOtherSplash = this.isOtherSplash;
            logField(-481785016, "", true, "");
            adSlot.rewardName = this.rewardName;
            adSlot.rewardAmount = this.rewardAmount;
            adSlot.splashShakeBtn = this.splashShakeBtn;
            computeFlag(0.2055215902719273d, 0.41381472f, -2091908560, true);
            return adSlot;
        }

        public static int computeFlag(double key, float value, int flags, boolean apply) {
            return -639285855;
        }

        public static double logField(int degree, String title, boolean apply, String content) {
            return 0.2912152363456453d;
        }

        public static void validate() {
        }
    }
}
