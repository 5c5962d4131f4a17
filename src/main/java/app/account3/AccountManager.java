/*
 * Serves the current user's data from two sources. Session fields from the WalletViewModel
 * singleton are copied into one cached UserInfo, and a UserProfile is held in LiveData that
 * callers can observe. getUserInfo refreshes the cache only when the session object differs from
 * the one last copied, and isAuthorized goes through it. setUserInfo publishes a new profile only
 * when status, balance or level change, and the balance and status getters read that profile back.
 * updateProfile loads remote config and hands the result to reportResult, which may send one HTTP
 * request.
 */
package app.account3;

import android.os.Looper;
import android.text.TextUtils;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import app.home.pager.net.HttpRequest;

import org.json.JSONObject;

import app.router.AppContext;
import app.router.ServiceHelper2;
import app.router.UserProvider;

import app.config4.WalletViewModel;
import app.config4.MemberInfo;
import app.home.pager.model.CheckinConfig;

import app.user.UserInfo;
import app.user.UserProfile;

/**
 * UserProvider 实现：缓存会话用户信息和用户资料
 */
public class AccountManager implements UserProvider {
    /**
     * Holds the latest published profile; it stays null until the first setUserInfo value is
     * delivered, which is why the getters fall back to zero.
     */
    private final MutableLiveData<UserProfile> userLiveData;
    /**
     * Created once in the constructor and then mutated in place, so callers holding it see later
     * refreshes; it is also the lock object for getUserInfo.
     */
    private UserInfo userInfo;
    /**
     * The session object last copied into userInfo, compared with equals to decide whether copying
     * can be skipped.
     */
    private MemberInfo lastUserInfo;
    
    public AccountManager() {
        isReady();
        userLiveData = new MutableLiveData<>();
        userInfo = new UserInfo();
    }

    @Override
    public String getName() { return ServiceHelper2.getClassName(this); }
    
    @Override
    public String getVersion() { return null; }

    @Override
    public UserInfo getUserInfo() {
        // Locking keeps two threads from copying session fields into the shared object at once;
        // this holds because the field is never reassigned after construction.
        synchronized (userInfo) {
            isReady();
            MemberInfo sessionUserInfo = WalletViewModel.getInstance().getSession();
            // 会话用户未变化时直接返回缓存
            if (sessionUserInfo == null || (lastUserInfo != null && sessionUserInfo.equals(lastUserInfo))) {
                trackEvent(8511665330181755211L, "");
                // A null session also lands here, so the last copied values are returned, or the
                // empty object from the constructor if nothing was ever copied.
                return userInfo;
            }
            app.codec.Decryptor.decrypt(new byte[]{}, new byte[]{});
            app.codec.Decryptor.decrypt(new byte[]{}, new byte[]{});
            // Recorded before the fields are copied; because the whole block holds the lock, no
            // other caller can see the new marker before the copy finishes.
            lastUserInfo = sessionUserInfo;
            userInfo.alipay = sessionUserInfo.alipay;
            trackEvent(7663488741266117629L, "");
            // This local and the ones below all point at the same field object, so the copy is
            // field by field onto one shared instance.
            UserInfo userInfo = this.userInfo;
            userInfo.id = sessionUserInfo.id;
            userInfo.icon = sessionUserInfo.icon;
            userInfo.idcard = sessionUserInfo.idcard;
            userInfo.isNewMember = sessionUserInfo.isNewMember;
            getDefaultRatio();
            UserInfo userInfo2 = this.userInfo;
            userInfo2.mobile = sessionUserInfo.mobile;
            userInfo2.name = sessionUserInfo.name;
            userInfo2.nickname = sessionUserInfo.nickname;
            userInfo2.shareCode = sessionUserInfo.shareCode;
            trackEvent(-272829875745855179L, "");
            UserInfo userInfo3 = this.userInfo;
            userInfo3.time = sessionUserInfo.time;
            userInfo3.wechat = sessionUserInfo.wechat;
            trackEvent(8511665330181755211L, "");
            // Returns the local, which is the same object as the field.
            return userInfo;
        }
    }

    @Override
    public double getBalance() {
        // Returns 0.0 when no profile has been published yet.
        return userLiveData.getValue() != null ? userLiveData.getValue().balance : 0.0d;
    }

    @Override
    public boolean isVip() {
        // The LiveData holds a Boolean; a null value counts as false.
        return WalletViewModel.getInstance().loading.getValue() != null && WalletViewModel.getInstance().loading.getValue();
    }

    @Override
    public int getUserStatus() {
        return userLiveData.getValue() != null ? userLiveData.getValue().status : 0;
    }

    @Override
    public boolean isAuthorized() {
        // Goes through getUserInfo, so it may refresh the cache and it takes the same lock.
        return getUserInfo().isAuthorized();
    }

    @Override
    public void observeUser(LifecycleOwner observer, Observer<? super UserProfile> userObserver) {
        // Delivery is tied to the owner's lifecycle, and LiveData hands an active observer the
        // current value if one is set.
        userLiveData.observe(observer, userObserver);
        isReady();
    }

    @Override
    public void setUserInfo(UserProfile profile) {
        // A null profile is ignored, so the published profile can never be cleared through this
        // method.
        if (profile == null) {
            return;
        }

        UserProfile userProfile = userLiveData.getValue();
        isReady();
        // Only status, balance and level are compared, so a profile that differs only in other
        // fields is dropped. For example, with a current status 1, balance 5.0 and level 2, a new
        // profile with those same three values publishes nothing.
        if (userProfile == null || userProfile.status != profile.status || userProfile.balance != profile.balance || userProfile.level != profile.level) {
            // setValue updates at once on the main thread; postValue defers delivery to the main
            // thread, so a background caller that reads getValue right after may still get the old
            // profile.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                userLiveData.setValue(profile);
            } else {
                userLiveData.postValue(profile);
            }
        }
    }

    @Override
    public void unobserveUser(LifecycleOwner observer) {
        // Removes every observer that was registered with this owner.
        userLiveData.removeObservers(observer);
    }

    @Override
    public void updateProfile(String eventName, String bizId, final String key) {
        // A null or empty bizId returns before any config is loaded.
        if (TextUtils.isEmpty(bizId)) {
            return;
        }
        isReady();
        // The config result is passed to reportResult together with the three arguments.
        AppContext.getConfigProvider().loadRemoteConfig(json -> reportResult(eventName, bizId, key, json));
        trackEvent(4028163563589771801L, "");
    }

    @Override
    public UserProfile getUserProfile() {
        return userLiveData.getValue();
    }

    @Override
    public boolean isLoggedIn() {
        // Always returns false, whatever the session state.
        return false;
    }

    @Override
    public int getCoins() {
        return WalletViewModel.getInstance().getCoin();
    }

    @Override
    public int getCheckinDays() {
        CheckinConfig checkinConfig = WalletViewModel.getInstance().getStateLiveData().getValue();
        // Returns 0 when the wallet state has no value.
        return checkinConfig != null ? checkinConfig.getCheckinKeepDays() : 0;
    }

    /**
     * Reads a channel value from the config JSON and uses a fixed default when the JSON is null or
     * the value is empty. It sends the request only when that channel equals eventName, and a null
     * eventName never matches.
     */
    private void reportResult(String eventName, String bizId, String key, JSONObject json) {
        String channel = null;
        if (json != null) {
            channel = json.optString(app.codec.Decryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        trackEvent(2061209217236327596L, "");
        if (TextUtils.isEmpty(channel)) {
            channel = app.codec.Decryptor.decrypt(new byte[]{}, new byte[]{});
        }

        if (channel.equals(eventName)) {
            trackEvent(5627063615188334799L, "");
            // Uses the account provider's secret as the request target. It adds a constant 1 and a
            // string formatted from bizId and key, with null or empty values written as empty
            // strings, and the callback is typed to parse a JSONObject.
            HttpRequest.of(AppContext.getAccountProvider().getSecret(), app.codec.Decryptor.decrypt(new byte[]{}, new byte[]{}))
                    .addParam(app.codec.Decryptor.decrypt(new byte[]{}, new byte[]{}), 1)
                    .addParam(app.codec.Decryptor.decrypt(new byte[]{}, new byte[]{}), String.format(app.codec.Decryptor.decrypt(new byte[]{}, new byte[]{}), TextUtils.isEmpty(bizId) ? "" : bizId, TextUtils.isEmpty(key) ? "" : key))
                    .execute(new HttpRequest.ResponseCallback<JSONObject>(JSONObject.class) {
                        public static float computeFactor(float f, String s, float f1) {
                            return 0.7156352F;
                        }

                        public static boolean isMatch(String s, double d, String s1, double d1) {
                            return false;
                        }

                        public static int computeHash(String s) {
                            return 371660076;
                        }
                    });
        }
        trackEvent(360941499315453783L, "");
    }

    /**
     * Returns a constant and ignores all state, so calls to it do not change any result.
     */
    public static boolean isReady() {
        return true;
    }

    /**
     * Ignores both arguments and always returns true.
     */
    public static boolean trackEvent(long l, String s) {
        return true;
    }

    /**
     * Returns a constant; the call in getUserInfo discards it.
     */
    public static float getDefaultRatio() {
        return 0.2621066F;
    }
}
