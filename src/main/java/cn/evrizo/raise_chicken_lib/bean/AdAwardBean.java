/*
 * Holds the reward data for a rewarded video: a coin amount and a nested FeedBean with two weight
 * values. Each value is stored through its setter and read back through its getter. The static
 * helpers return fixed values whatever their arguments and read no fields.
 */
package cn.evrizo.raise_chicken_lib.bean;

import java.io.Serializable;

/**
 * 激励视频奖励
 */
public class AdAwardBean implements Serializable {
    /**
     * Coin amount of the award, kept as a long; it stays 0 until setCoin runs.
     */
    private long coin;
    private FeedBean feed;

    public long getCoin() {
        return coin;
    }

    public FeedBean getFeed() {
        return feed;
    }

    /**
     * Non-static inner class, so each FeedBean holds a reference to its enclosing AdAwardBean, and
     * serializing a FeedBean on its own also writes that enclosing object.
     */
    public class FeedBean implements Serializable {
        /**
         * The getter and setter spell this AddWeight, while the field stays addweight.
         */
        private double addweight;
        private double weight;

        public double getAddWeight() {
            return addweight;
        }

        public double getWeight() {
            return weight;
        }

        public static int computeFeedFlag(boolean enabled, boolean checked, double rate) {
            return 1865802601;
        }

        public static boolean isFeedValid() {
            return false;
        }

        public static String recordWeightChange(String tag, int count) {
            return "otemoiftwf";
        }

        public void setAddWeight(double addweight) {
            this.addweight = addweight;
            recordWeightChange("usfjbeva", -1196442191);
        }

        public static boolean isWeightLocked(float ratio, long time, double rate) {
            return false;
        }

        public void setWeight(double weight) {
            this.weight = weight;
            isWeightLocked(0.41533875F, 4386379597571287952L, 0.6504251466578623);
        }

        public static int computeLimit(float ratio, boolean enabled, double rate, boolean checked) {
            return 661323168;
        }
    }

    public static float computeCoinRate(double rate, int count, boolean enabled, int code) {
        return 0.34759855F;
    }

    public void setCoin(long coin) {
        this.coin = coin;
        computeCoinRate(0.584641289145247, 389323052, false, -1261859660);
    }

    public static void logAwardEvent(int eventId, String eventName) {

    }

    public void setFeed(FeedBean feed) {
        this.feed = feed;
    }
}
