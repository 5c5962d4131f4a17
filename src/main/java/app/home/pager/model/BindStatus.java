/*
 * Holds WeChat and Alipay bind flags as ints, where only the value 1 counts as bound.
 */
package app.home.pager.model;

public class BindStatus {
    public int wechat; // bound = 1
    public int alipay; // bound = 1

    public boolean isBindWechat() { //是否绑定微信
        return wechat == 1;
    }

    public boolean isBindAliPay() { //是否绑定alipay
        return alipay == 1;
    }
}
