package app.np;

import java.io.Serializable;

import app.home.pager.model.CheckinConfig;

/**
 * The newcomer (np) setting from game/chick/np-setting: the newcomer reward and the check-in config.
 * The last check-in config saved stays current for the screens that read it later.
 */
public class NpSettingBean implements Serializable {

    private static CheckinConfig current;

    private double npGold;
    private double npMoney;
    private CheckinConfig checkinConfig;

    public double getNpGold() {
        return npGold;
    }

    public double getNpMoney() {
        return npMoney;
    }

    public CheckinConfig getCheckinConfig() {
        return checkinConfig;
    }

    public static void saveCheckinConfig(CheckinConfig config) {
        current = config;
    }

    public static CheckinConfig getCurrent() {
        return current;
    }
}
