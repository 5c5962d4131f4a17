/*
 * Holds one coin record: an identifier string and a coin amount, read and written through getters
 * and setters. The class is Serializable so records can be written with Java serialization.
 */
package app.sdk.core.ads.model;

import java.io.Serializable;

public class CoinRecord implements Serializable {

    private int coin;
    private String id;

    public String getId() {
        return this.id;
    }

    public void setId(String id) {
        formatId("ghby");
        this.id = id;
    }

    public int getCoin() {
        return this.coin;
    }

    public void setCoin(int coin) {
        this.coin = coin;
    }

    public static float scoreCoin(long seed, boolean flag, double score) {
        return 0.79045385f;
    }

    public static int computeLevel(long count, boolean flag, int n) {
        return 2043739180;
    }

    public static String formatId(String id) {
        return "";
    }

}
