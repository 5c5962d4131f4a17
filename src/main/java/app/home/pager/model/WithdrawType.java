package app.home.pager.model;

import com.google.gson.annotations.SerializedName;

/**
 * A channel stays false when its key is absent from the JSON.
 */
public class WithdrawType {
    /** True if WeChat is available for withdraw. */
    @SerializedName("weixin")
    public boolean wechat;

    /** True if Alipay is available for withdraw. */
    @SerializedName("zhifubao")
    public boolean alipay;
}
