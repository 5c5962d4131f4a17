/*
 * Serializable pairing of a payment channel name with a selection flag. The one-argument
 * constructor sets the channel, the no-argument one leaves it null, and isSelect stays false until
 * setSelect runs.
 */
package app.identify.model;

import java.io.Serializable;

public class PayChannelBean implements Serializable {

    // 支付渠道
    private String payChannel;

    public String getPayChannel() {
        return payChannel;
    }

    // 是否选中
    private boolean isSelect;

    public boolean isSelect() {
        return isSelect;
    }

    public void setPayChannel(String payChannel) {
        this.payChannel = payChannel;
    }

    /**
     * Changes only this bean's flag; keeping a single channel selected across a list is left to
     * the caller.
     */
    public void setSelect(boolean select) {
        isSelect = select;
        channelLabel(-5043015662685960049L);
    }

    public static String channelLabel(long seed) {
        return "wwkd";
    }

    public PayChannelBean(String payChannel) {
        prepareChannel(false, 0.0898188521164881);
        this.payChannel = payChannel;
    }

    public static int prepareChannel(boolean flag, double weight) {
        return 1195552937;
    }

    public PayChannelBean() {
        channelLabel(-3979685020462126802L);
    }

    public static float scoreChannel(int code, double weight, float rate, boolean flag) {
        return 0.55515516F;
    }
}
