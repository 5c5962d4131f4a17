package app.user;

/**
 * The user's wallet as the session reports it: the coins and their cash value.
 */
public class UserProfile {
    /** The coins. */
    public int status;
    /** The cash value of the coins. */
    public double balance;
    /** The login type. */
    public int level;
    /** The coins, as shown. */
    public String displayText;
    /** The cash, as shown next to the coins. */
    public double amount;

    public UserProfile(String systime, String ts, String token, int ltype, String uid, String sc, int coin, long today, double cash) {
        this.status = coin;
        this.balance = cash;
        this.level = ltype;
        this.displayText = String.valueOf(coin);
        this.amount = cash;
    }
}
