package bean;

import java.io.Serializable;

/**
 * The money box's state from the game server: whether today's award can be taken, and the seconds until it
 * can.
 */
public class MoneyBoxInfo implements Serializable {
    public boolean isCanAward;
    public long countDownTime;
}
