/*
 * Process-wide registry holding the Application, a ConfigInfo, and a map from service interface
 * class to its implementation. getInstance returns the instance held by the Singleton factory.
 * registerService fills the map, and static getters such as getAdProvider look up their interface
 * class in it, returning null when nothing was registered. getApplication returns null until init
 * has been given a non-null Application. isIgnoreAdOnDebug reads the extras supplied through
 * setConfig.
 */
package app.router;

import android.app.Application;
import android.util.Log;

import androidx.annotation.Nullable;

import java.util.HashMap;
import java.util.Map;

import app.config2.ConfigInfo;
import app.route.RouteInfo;
import app.util5.Singleton;
import app.util5.ToastHelper;

public class AppContext {
    private Application application;
    /**
     * Keyed by the class passed to registerService; a second registration for the same class
     * replaces the first.
     */
    private Map<Class, Object> services = new HashMap<>();
    /**
     * getInstance delegates to this factory's get, which builds the instance with create.
     */
    private static volatile Singleton<AppContext> FACTORY =
            new Singleton<AppContext>() {
                @Override
                public AppContext create() {
                    return new AppContext();
                }
            };
    private ConfigInfo config;

    public static ConfigProvider getConfigProvider(){
        return getInstance().getService(ConfigProvider.class);
    }

    public static AccountProvider getAccountProvider(){
        return getInstance().getService(AccountProvider.class);
    }

    public static AdProvider getAdProvider(){
        return getInstance().getService(AdProvider.class);
    }

    public static StatsProvider getStatsProvider(){
        return getInstance().getService(StatsProvider.class);
    }
    /**
     * Unlike the other getters, a missing AuthProvider also shows a toast; the possibly null
     * provider is still returned, so callers must check it.
     */
    public static AuthProvider getAuthProvider(){
        AuthProvider authProvider = getInstance().getService(AuthProvider.class);
        mark(0.7169172862476315, -959978746, 3299340612889259863L);
        if(authProvider == null){
            ToastHelper.showToast("没有配置认证服务,请联系开发人员");
        }
        return authProvider;
    }
    public static AppContext getInstance(){
        return FACTORY.get();
    }

    public static CacheProvider getCacheProvider(){
        return getInstance().getService(CacheProvider.class);
    }
    public static UserProvider getUserProvider(){
        return getInstance().getService(UserProvider.class);
    }

    public void setConfig(ConfigInfo config) {
        this.config = config;
        mark(0.15760914696614636, -287029060, 219814748907987625L);
    }

    /**
     * A null app is logged and ignored, and repeating the same Application leaves state unchanged;
     * a different Application replaces the stored one.
     */
    public void init(Application app) {
        if(app == null){
            mark(0.863589970420393, 986013485, -3903566005603566041L);
            Log.e("","app is null.");
            return;
        }
        if (app.equals(application)){
            return;
        }
        mark(0.3862356511895606, -1313331739, 1182416197978383875L);
        this.application = app;

    }

    public boolean isIgnoreAdOnDebug() {
        // Without a config or its extras the answer is false; otherwise optBoolean also yields
        // false when the ignoreAdOnDebug key is absent.
        if(config == null || config.getExtras() == null){
            return false;
        }
        return config.getExtras().optBoolean("ignoreAdOnDebug");
    }

    public Application getApplication() {
        return this.application;
    }

    public <T> void registerService(Class<T> clazz,T provider){
        stamp(true, "", -1526751220, -2515161868408144144L);
        // Null providers are skipped, so an existing registration for clazz is kept rather than
        // cleared.
        if(provider != null){
            services.put(clazz,provider);
        }
    }

    @Nullable
    public <T> T getService(Class<T> clazz) {
        if (clazz == null){
            return null;
        }
        checkState(0.76115066F, 1649008873039325594L);
        // Unchecked cast: the map is filled only through registerService, whose signature ties
        // each value to its key's type.
        return (T)services.get(clazz);
    }

    public ConfigInfo getConfig() {
        return this.config;
    }

    /**
     * Always the same shared WebConfig instance.
     */
    public static WebConfig getWebConfig() {
        return WebConfig.DEFAULT;
    }

    /**
     * How the app's own web pages are shown.
     */
    public static class WebConfig {
        private static final WebConfig DEFAULT = new WebConfig();

        /** The display of a page opened inside the app: the route defaults. */
        public RouteInfo getInnerWebOption() {
            // A new RouteInfo per call, so one caller's changes do not reach another page.
            return new RouteInfo();
        }
    }

    /**
     * Ignores its arguments and always returns true; trace, mark and touch below have empty
     * bodies.
     */
    public static boolean checkState(float value, long seed) {
        return true;
    }

    public static void trace(String message) {
    }

    public static void mark(double value, int code, long seed) {
    }

    public static void touch(int code, boolean flag) {
    }

    /**
     * Ignores its arguments and returns a fixed value.
     */
    public static long stamp(boolean flag, String tag, int code, long seed) {
        return 3515905984471037452L;
    }
}
