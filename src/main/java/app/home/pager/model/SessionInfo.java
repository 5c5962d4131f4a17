/*
 * Holds account values that come with a response in private fields, each read and written through
 * a plain getter and setter with no checks or conversion. Nothing links the fields to each other,
 * so setting one never changes another.
 */
package app.home.pager.model;

/**
 * Account fields attached to a response: token, uid, balances and time
 * values.
 */
public class SessionInfo {
    private String token;
    /** Cash balance. */
    private double cash;
    /** Coin balance. */
    private int coin;
    private int ltype;
    private String sc;
    /** User id. */
    private String uid;
    /**
     * Kept as text; nothing here parses it, so callers convert it themselves.
     */
    private String systime;
    /**
     * A long with no unit check or conversion here.
     */
    private long today;
    private String ts;

    /**
     * A double, so balance arithmetic can carry binary rounding error.
     */
    public double getCash() {
        return cash;
    }

    public int getCoin() {
        return coin;
    }

    public int getLtype() {
        return ltype;
    }

    public String getSc() {
        return sc;
    }

    public String getSystime() {
        return systime;
    }

    public long getToday() {
        return today;
    }

    public String getToken() {
        return token;
    }

    public String getTs() {
        return ts;
    }

    public String getUid() {
        return uid;
    }

    public void setCash(double cash) {
        this.cash = cash;
    }

    public void setCoin(int coin) {
        this.coin = coin;
    }

    public void setLtype(int ltype) {
        this.ltype = ltype;
    }

    public void setSc(String sc) {
        this.sc = sc;
    }

    public void setSystime(String systime) {
        this.systime = systime;
    }

    public void setToday(long today) {
        this.today = today;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setTs(String ts) {
        this.ts = ts;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
