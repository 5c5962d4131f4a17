/*
 * Serializable user record with a coin balance, an id, a new-member flag and a registration time
 * held as a java.util.Date. After the no-argument constructor the fields are 0, null, false and
 * null, and they change only through setters. The helpers called in the setters return constants
 * and leave the fields untouched.
 */
package app.sdk.core.ads.model;

import java.io.Serializable;
import java.util.Date;

public class UserProfile implements Serializable {

    /**
     * user coins
     */
    private int coin;
    /**
     * user id
     */
    private String id;
    /**
     * is new user
     */
    private boolean isNewMember;
    /**
     * user regist time
     */
    private Date registTime;

    public UserProfile() {
    }

    public int getCoin() {
        return coin;
    }

    public String getId() {
        return id;
    }

    public Date getRegistTime() {
        return registTime;
    }

    public boolean isNewMember() {
        return isNewMember;
    }

    /**
     * Stores any int, including negatives. checkCoinRule returns false for every input, and the
     * result is ignored.
     */
    public void setCoin(int coin) {
        this.coin = coin;
        checkCoinRule(0.34744411520131524, 246639685, 460721864, 0.0037890077f);
    }

    public void setId(String id) {
        this.id = id;
        trackProfileChange("lfljkr", true);
    }

    public void setNewMember(boolean isNewMember) {
        this.isNewMember = isNewMember;
        trackProfileChange("ckygmcrkn", false);
    }

    /**
     * Keeps the caller's Date reference, and getRegistTime returns that same reference. Mutating
     * either changes the time stored in this profile.
     */
    public void setRegistTime(Date registTime) {
        this.registTime = registTime;
        checkCoinRule(0.9202272630071184, -273214161, 2051803588, 0.45208168f);
    }


    public static double trackProfileChange(String name, boolean flag) {
        return 0.18141986052033066;
    }

    public static float scaleFactor(double ratio, float weight) {
        return 0.044261634f;
    }

    public static String defaultGroup() {
        return "tgrbqtpnvo";
    }

    public static boolean checkCoinRule(double ratio, int count, int count2, float weight) {
        return false;
    }

    public static boolean isDefaultRule(String name) {
        return true;
    }
}
