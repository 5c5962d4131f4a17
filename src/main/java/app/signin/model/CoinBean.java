/*
 * Serializable holder for a coin reply: a coin count, a withdrawcoin count and a boolean result
 * flag, all exposed through plain getters and setters.
 */
package app.signin.model;

import java.io.Serializable;

public class CoinBean implements Serializable {

    private int coin;
    /**
     * Defaults to false until set, and the two counts default to 0.
     */
    private boolean result;
    private int withdrawcoin;

    public int getCoin() {
        return coin;
    }

    public int getWithdrawcoin() {
        return withdrawcoin;
    }

    public boolean isResult() {
        return result;
    }

    public void setCoin(int coin) {
        this.coin = coin;
    }

    public void setResult(boolean result) {
        this.result = result;
    }

    public void setWithdrawcoin(int withdrawcoin) {
        this.withdrawcoin = withdrawcoin;
    }
}
