package app.user;

/**
 * The signed-in member as the user provider hands it out, copied from the session's member info.
 */
public class UserInfo {
    public String id;
    public String nickname;
    public String icon;
    public int alipay;
    public int wechat;
    public String shareCode;
    public boolean isNewMember;
    public String mobile;
    public String name;
    public String idcard;
    public String time;

    /** A withdraw account (WeChat or Alipay) is bound. */
    public boolean isAuthorized() {
        return wechat == 1 || alipay == 1;
    }
}
