package app.home.pager.model;

import java.util.List;

/**
 * Reward page payload.
 *
 * Carries the reward list, extra progress, and bind state in one response.
 */
public class RewardPage {
    @Deprecated
    public int todayVideoTime;
    /**
     * This is a plain int. Bind state is also in bind.wechat, where only 1 means bound.
     */
    public int wechat;
    /** Reward entries. */
    public List<ReceiveStatus> list;
    /** Extra progress state. */
    public AdditionalInfo additional;
    /** Bind state for WeChat and Alipay. */
    public BindStatus bind;
}
