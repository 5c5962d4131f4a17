/*
 * Serializable bean holding two double amounts, npGold and npMoney. Each setter stores its value,
 * then calls a static helper that returns a fixed value whatever its arguments; the result is not
 * kept, so each getter returns exactly the last value set, or 0.0 if none was set.
 */
package cn.evrizo.raise_chicken_lib.bean.new_comer;

import java.io.Serializable;

public class NewComerResultBean implements Serializable {

    private double npGold;

    private double npMoney;

    public double getNpGold() {
        return npGold;
    }

    public double getNpMoney() {
        return npMoney;
    }

    public void setNpGold(double npGold) {
        this.npGold = npGold;
        computeRatio(false, false, "hoed", 0.6844472272714376);
    }

    public void setNpMoney(double npMoney) {
        this.npMoney = npMoney;
        buildLabel(84629284, 0.13147312F, 764404120, "bwaw");
    }

    public static String buildLabel(int count, float weight, int index, String tag) {
        return "dwhlfybq";
    }

    public static double computeRatio(boolean enabled, boolean reverse, String label, double amount) {
        return 0.2305602350093;
    }
}
