package app.home.pager.model;

import com.google.gson.annotations.SerializedName;

/**
 * Reward receive state: remaining count, coin amount, extra progress and
 * the enabled withdraw channels.
 */
public class ReceiveStatus {
    /**
     * message, status and isMeetViewCount are deprecated. The view-count flag also exists as
     * additional.isMeetViewCount.
     */
    @Deprecated
    public String message;
    /**
     * Task status flag.
     */
    @Deprecated
    public int status;
    /**
     * True when the required view count is reached.
     */
    @Deprecated
    public boolean isMeetViewCount;
    /** Extra progress state. */
    public AdditionalInfo additional;
    /** Remaining count. */
    public int remain = 0;
    /** Coin amount. */
    public int coin = 0;
    /** Withdraw channels currently enabled. */
    @SerializedName("drawtypesupport")
    public WithdrawType withdrawPlatform;
}
