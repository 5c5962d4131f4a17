/*
 * Serializable result of a coin operation: a coin amount held as a double and a boolean outcome.
 * Setters store the value, then call static helpers that return fixed numbers whose results are
 * discarded.
 */
package app.ui.model.reward;

import java.io.Serializable;

public class CoinResultBean implements Serializable {
    /**
     * 金币个数
     */
    private double coin;
    private boolean result;

    /**
     * Returns the stored amount as a double, so a fractional count such as 0.5 comes back exactly
     * as it was set.
     */
    public double getCoin() {
        return coin;
    }

    public void setCoin(double coin) {
        this.coin = coin;
        computeCoin(0.7904228F, 3757169294066580649L, 0.3197943750391621, -6914454943243699421L);
    }

    public static double computeCoin(float p0, long p1, double p2, long p3) {
        return 0.7029289551394148;
    }

    public boolean isResult() {
        return result;
    }

    public void setResult(boolean result) {
        this.result = result;
        computeResult(0.39917750356012915, 0.52773637F);
    }

    public static long computeResult(double p0, float p1) {
        return 1658719304687705311L;
    }

    public static long getSeed(float p0) {
        return -3671373844429331376L;
    }
}
