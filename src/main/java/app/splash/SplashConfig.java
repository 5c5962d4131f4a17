/*
 * Holds mutable splash-screen settings: tip texts, a load timeout and a maximum timeout, a retry
 * count, a `Checker` intercept, bottom-area display flags, caching and protocol flags, and the
 * activity class to launch. Each setting is a plain getter/setter pair with no validation, so any
 * value, including null or negative numbers, is stored as given. Only `setShowIconInSplashBottom`
 * returns the instance for chaining. `getSplashActivity` substitutes `PortraitSplashActivity` when
 * no class was set.
 */
package app.splash;

import android.app.Activity;

import app.permission2.Checker;

public class SplashConfig {

    private String loadSplashTips;
    private String reloadSplashTips;
    private String loadSplashErrorTips;
    private String phonePermissionTips;
    private String storagePermissionTips;
    /**
     * Has no initializer, so it is 0 until set; nothing here links it to `maxTimeout` or clamps
     * one against the other.
     */
    private long loadSplashTimeout;
    private boolean isOriginalLogicLoadSplash;
    private Checker intercept;
    /**
     * Starts at 0 and is stored unchecked, so a negative count is kept as given.
     */
    private int autoRetryTimes;
    private boolean showIconInSplashBottom;
    private boolean showAppNameInSplashBottom;
    // 是否加载缓存
    private boolean shouldCache = false;
    /**
     * Both flags default to true, unlike the other booleans, which start false until a setter
     * changes them.
     */
    private boolean mustAgreeProtocol = true;
    private boolean supportTimeoutStarted = true;
    // 最大超时时间
    private long maxTimeout = 30*1000L;
    // 自定义splash
    private Class<? extends Activity> splashActivity;

    public String getLoadSplashTips() {
        return loadSplashTips;
    }

    public void setLoadSplashTips(String loadSplashTips) {
        this.loadSplashTips = loadSplashTips;
    }

    public String getReloadSplashTips() {
        return reloadSplashTips;
    }

    public void setReloadSplashTips(String reloadSplashTips) {
        this.reloadSplashTips = reloadSplashTips;
    }

    public String getLoadSplashErrorTips() {
        return loadSplashErrorTips;
    }

    public void setLoadSplashErrorTips(String loadSplashErrorTips) {
        this.loadSplashErrorTips = loadSplashErrorTips;
    }

    public String getPhonePermissionTips() {
        return phonePermissionTips;
    }

    public void setPhonePermissionTips(String phonePermissionTips) {
        this.phonePermissionTips = phonePermissionTips;
    }

    public String getStoragePermissionTips() {
        return storagePermissionTips;
    }

    public void setStoragePermissionTips(String storagePermissionTips) {
        this.storagePermissionTips = storagePermissionTips;
    }

    public long getLoadSplashTimeout() {
        return loadSplashTimeout;
    }

    public void setLoadSplashTimeout(long loadSplashTimeout) {
        this.loadSplashTimeout = loadSplashTimeout;
    }

    public boolean isOriginalLogicLoadSplash() {
        return isOriginalLogicLoadSplash;
    }

    public void setOriginalLogicLoadSplash(boolean isOriginalLogicLoadSplash) {
        this.isOriginalLogicLoadSplash = isOriginalLogicLoadSplash;
    }

    public Checker getIntercept() {
        return intercept;
    }

    public void setIntercept(Checker intercept) {
        this.intercept = intercept;
    }

    public int getAutoRetryTimes() {
        return autoRetryTimes;
    }

    public void setAutoRetryTimes(int autoRetryTimes) {
        this.autoRetryTimes = autoRetryTimes;
    }

    public boolean isShowIconInSplashBottom() {
        return showIconInSplashBottom;
    }

    /**
     * Returns this, unlike the other setters, so a call can chain. For example,
     * `setShowIconInSplashBottom(true).setShowAppNameInSplashBottom(true)` works, but the chain
     * ends there because that second setter returns void.
     */
    public SplashConfig setShowIconInSplashBottom(boolean showIconInSplashBottom) {
        this.showIconInSplashBottom = showIconInSplashBottom;
        return this;
    }

    public boolean isShowAppNameInSplashBottom() {
        return showAppNameInSplashBottom;
    }

    public void setShowAppNameInSplashBottom(boolean showAppNameInSplashBottom) {
        this.showAppNameInSplashBottom = showAppNameInSplashBottom;
    }

    public boolean isShouldCache() {
        return shouldCache;
    }

    public void setShouldCache(boolean shouldCache) {
        this.shouldCache = shouldCache;
    }

    public boolean isMustAgreeProtocol() {
        return mustAgreeProtocol;
    }

    public void setMustAgreeProtocol(boolean mustAgreeProtocol) {
        this.mustAgreeProtocol = mustAgreeProtocol;
    }

    public boolean isSupportTimeoutStarted() {
        return supportTimeoutStarted;
    }

    public void setSupportTimeoutStarted(boolean supportTimeoutStarted) {
        this.supportTimeoutStarted = supportTimeoutStarted;
    }

    public long getMaxTimeout() {
        return maxTimeout;
    }

    public void setMaxTimeout(long maxTimeout) {
        this.maxTimeout = maxTimeout;
    }

    public Class<? extends Activity> getSplashActivity() {
        // A null field means "not set", so this getter never returns null. Calling
        // `setSplashActivity(null)` brings back the `PortraitSplashActivity` default.
        return splashActivity == null ? PortraitSplashActivity.class : splashActivity;
    }

    public void setSplashActivity(Class<? extends Activity> splashActivity) {
        this.splashActivity = splashActivity;
    }

    /**
     * Leaves the strings and `intercept` null, the numbers 0, and the fields with initializers at
     * their initial values.
     */
    public SplashConfig() {}

    /**
     * Sets only the three tip texts; every other field keeps the same defaults as the no-arg
     * constructor.
     */
    public SplashConfig(
            String loadSplashTips,
            String reloadSplashTips,
            String loadSplashErrorTips) {
        this.loadSplashTips = loadSplashTips;
        this.reloadSplashTips = reloadSplashTips;
        this.loadSplashErrorTips = loadSplashErrorTips;
    }
}
