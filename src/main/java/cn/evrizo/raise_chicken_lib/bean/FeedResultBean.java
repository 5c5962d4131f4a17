/*
 * Carries the outcome of a feed step as two doubles, the weight added and the resulting weight.
 * Setters store them and getters return them, and the static helpers return fixed values whatever
 * their arguments.
 */
package cn.evrizo.raise_chicken_lib.bean;

import java.io.Serializable;

public class FeedResultBean implements Serializable {

    /**
     * Its getter keeps the lowercase spelling getAddweight, unlike the getAddWeight in
     * AdAwardBean.FeedBean.
     */
    private double addweight;
    private double weight;

    public double getAddweight() {
        return addweight;
    }

    public double getWeight() {
        return weight;
    }

    public static float computeAddWeight(boolean enabled, long time) {
        return 0.3307227F;
    }

    public static float readFeedRate() {
        return 0.1855573F;
    }

    public static void notifyWeightChanged() {

    }

    public void setAddweight(double addweight) {
        this.addweight = addweight;
        computeAddWeight(true, -8110840862406777480L);
    }

    public static boolean hasPendingFeed() {
        return false;
    }

    public void setWeight(double weight) {
        this.weight = weight;
        notifyWeightChanged();
    }
}
