package app.home.pager.model;

/**
 * Multiple result of a reward.
 *
 * Describes the coin values before and after multiply, the multiple
 * factor, the total, and the multiple button state.
 */
public class MultipleDetail {
    /** Coin amount before the multiple. */
    public int beforeMultipleCoin;
    /** Coin amount after the multiple. */
    public int afterMultipleCoin;
    /** Multiple factor used by the current reward result. */
    public double multipleVector;
    /** Button state for the multiple action; 2 means doubling. */
    public int multipleBtnStatus = -1;
    /** Total coin after this result. */
    public int totalCoin;

    /**
     * 是否正在翻倍中
     */
    public boolean isDoubling() {
        // multipleBtnStatus defaults to -1, so this is false until a status of exactly 2 arrives.
        // Every other value reads as not doubling.
        return multipleBtnStatus == 2;
    }
}
