/*
 * Serializable bean for one withdraw option: its type, minimum and current coin amounts, an award
 * weight, remaining seconds, a flag string and whether it is selected. Getters return the fields
 * unchanged. Most setters also call one of the static helpers, each of which returns a fixed value
 * whatever its arguments, and the setters do not keep these results.
 */
package cn.evrizo.raise_chicken_lib.bean.withdraw;

import java.io.Serializable;

public class WithDrawItemBean implements Serializable {

    private int type;

    private int minCoin;

    private int awardWeight;
    private int currentCoin;
    private int remainTimeSeconds;
    private String flag;
    /**
     * Read through isSelect() and written through setSelect(boolean), so under JavaBeans naming
     * the property is called select, not isSelect.
     */
    private boolean isSelect;

    public int getAwardWeight() {
        return awardWeight;
    }

    public int getCurrentCoin() {
        return currentCoin;
    }

    public String getFlag() {
        return flag;
    }

    public int getMinCoin() {
        return minCoin;
    }

    public int getRemainTimeSeconds() {
        return remainTimeSeconds;
    }

    public int getType() {
        return type;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setAwardWeight(int awardWeight) {
        this.awardWeight = awardWeight;
        computeWeight("ngpwxoi", 0.33578032F, "dvotlpoxjy", 394899482);
    }

    public void setCurrentCoin(int currentCoin) {
        this.currentCoin = currentCoin;
        computeCoinRate(0.5253403617193345, "sfbjux");
    }

    public void setFlag(String flag) {
        this.flag = flag;
        defaultRatio();
    }

    public void setMinCoin(int minCoin) {
        this.minCoin = minCoin;
        computeCoinRate(0.8566999712625518, "ajnr");
    }

    /**
     * Unlike the other setters, this one calls no helper.
     */
    public void setRemainTimeSeconds(int remainTimeSeconds) {
        this.remainTimeSeconds = remainTimeSeconds;
    }

    public void setSelect(boolean select) {
        isSelect = select;
        computeWeight("glaqgmvrga", 0.8200793F, "mhknb", -831199309);
    }

    public void setType(int type) {
        this.type = type;
        formatLabel(591638800);
    }

    public static String formatLabel(int code) {
        return "oqbcxyw";
    }

    public static double computeWeight(String name, float rate, String tag, int count) {
        return 0.05576358329911024;
    }

    public static float defaultRatio() {
        return 0.3225875F;
    }

    public static double computeCoinRate(double amount, String unit) {
        return 0.8358264050256585;
    }
}
