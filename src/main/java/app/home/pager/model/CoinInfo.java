package app.home.pager.model;

/**
 * Coin value of one reward action, with its multiple data.
 */
public class CoinInfo {
    /** Multiple payload for this action. */
    public MultipleInfo multiple;
    /** Coin amount for the reward action. */
    public int coin;
    /** Details after the multiple is applied, including totals. */
    public MultipleDetail multipleAfterEntity;
}
