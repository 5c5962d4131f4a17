package app.router;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import app.user.UserInfo;
import app.user.UserProfile;

/**
 * 用户信息接口
 *
 */
public interface UserProvider extends ProviderBase {

    @Override
    String getName();

    /**
     * 获取用户信息
     *
     * @return 用户信息
     */
    UserProfile getUserProfile();

    /**
     * 是否登录
     *
     * @return 登录或未登录
     */
    boolean isLoggedIn();

    /**
     * 是否VIP
     *
     * @return 是或否
     */
    boolean isVip();

    /**
     * 是否授权
     *
     * @return 授权或未授权
     */
    boolean isAuthorized();

    /**
     * 获取用户状态
     *
     * @return 用户状态
     */
    int getUserStatus();

    /**
     * 获取余额
     *
     * @return 余额
     */
    double getBalance();

    void updateProfile(String k, String v, String urls);

    void observeUser(LifecycleOwner context, Observer<? super UserProfile> provider);

    void unobserveUser(LifecycleOwner observer);

    /**
     * 获取用户信息
     *
     * @return 用户信息
     */
    UserInfo getUserInfo();

    void setUserInfo(UserProfile user);
    /**
     * 金币数
     *
     * @return 金币数
     */
    int getCoins();
    /**
     * 连续签到天数
     *
     * @return 天数
     */
    int getCheckinDays();
}
