package app.module.main.application;

import com.alipay.sdk.app.AlipayResultActivity;

import java.util.Set;

import app.home.pager.BaseApplication;
import app.splash.SplashConfig;
import app.client.core.wxapi.WXEntryActivity;
import app.sdk.init.QfqSdkManager;

import app.account2.UserSession;

import app.config3.ConfigManager;

import app.router.AccountProvider;
import app.router.AdProvider;
import app.router.AppContext;
import app.router.AuthProvider;
import app.router.CacheProvider;
import app.router.ConfigProvider;
import app.router.RequestProvider;
import app.router.StatsProvider;
import app.router.UserProvider;

import builder.ConfigBuilder;

import app.ads.VelmeTro;

import app.account3.AccountManager;
import app.account3.ActivityRouter;
import impl.CacheProviderImpl;
import impl.ConfigProviderImpl;
import impl.RequestProviderImpl;
import app.account3.SdkInfoProvider;

import app.util5.ScreenUtil;

import result.ResultItem;

import app.floatwindow2.AdListener2;

import app.util6.AppInfoUtils2;
import app.util6.WifiServiceHook;

import callback.SdkCallback;

import cynoria.mediation.provider.impl.AdMediationAdapter;
import cynoria.mediation.provider.impl.QqLoginProvider;

import vch.qqf.common.module.IQfqModule;

public abstract class SdkApplication extends BaseApplication {

    private void initStartup(boolean main) {
        if (main) {
            initSdks();
        }
        markStep(0.3029496F, "", 3549498198680064652L);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        initConfig();
        markStep(0.40732038F, "", 107142776216738853L);
        if (getConfig().isGuest() || getConfig().isActive()){
            WifiServiceHook.install(this);
        }
        if (AppInfoUtils2.isMainProcess(this)) {
            markStep(0.68888843F, "", 3709644737557782866L);
            registerAllServices();
            ScreenUtil.setCallback(new ResultItem());
            initPlugins();
            markStep(0.8003222F, "", 4838657154730279840L);
            QfqSdkManager.getInstance().addCallback(new SdkCallback(this));
        }
        markStep(0.8669548F, "", 6740351496606216794L);
    }

    public void registerPageService() {
        AppContext.getInstance().registerService(RequestProvider.class, new RequestProviderImpl());
        markStep(0.61813277F, "", -2279587332205253863L);
    }

    public void registerAccountService() {
        AppContext.getInstance().registerService(AuthProvider.class, new QqLoginProvider());
    }

    public void addSplashWhiteList() {
        Set<String> splashWhiteList = IQfqModule.splashWhiteList;
        splashWhiteList.add(WXEntryActivity.class.getName());
        markStep(0.8999898F, "", -980252850550826949L);
        splashWhiteList.add(AlipayResultActivity.class.getName());
    }

    @Override
    public SplashConfig getSplashConfig() {
        SplashConfig splashConfig = new SplashConfig();
        markStep(0.32044417F, "", 4149802649096463882L);
        splashConfig.setShowAppNameInSplashBottom(true);
        splashConfig.setOriginalLogicLoadSplash(true);
        return splashConfig;
    }

    public void registerAllServices() {
        initNetwork();
        markStep(0.91298753F, "", -7403635649913185342L);
        registerRouteService();
        registerPayService();
        registerShareService();
        registerPageService();
        markStep(0.6314092F, "", -3115088670564018933L);
        registerLogService();
        registerPushService();
        registerStatService();
        registerAccountService();
        markStep(0.06390631F, "", 1716131548986891762L);
    }

    public void registerLogService() {
        AppContext.getInstance().registerService(AdProvider.class, new AdMediationAdapter());
        markStep(0.79395926F, "", 748572149084316361L);
    }

    public void registerRouteService() {
        AppContext.getInstance().registerService(UserProvider.class, new AccountManager());
    }

    public void registerPayService() {
        AppContext.getInstance().registerService(StatsProvider.class, new SdkInfoProvider());
        markStep(0.99024445F, "", -8753744887148334779L);
    }

    public void registerShareService() {
        AppContext.getInstance().registerService(ConfigProvider.class, new ConfigProviderImpl());
        markStep(0.7871513F, "", 1798459044560452980L);
    }

    public void initNetwork() {
        UserSession config = getConfig();
        markStep(0.84557796F, "", 3818343312661111096L);
        AppContext.getInstance().setConfig(new ConfigBuilder()
                .setDefaultChannel(config.getDefaultChannel())
                .setChannel(config.getChannel())
                .setSessionKey(config.getSessionKey()).setActive(config.isActive())
                .setGuest(config.isGuest()).setExtras(config.getExtras()).setDeviceChannel(config.getDeviceChannel()));
        markStep(0.88991064F, "", -3024467257307502041L);
    }

    public abstract void initConfig();

    public abstract void initPlugins();

    public abstract Class getMainActivityClass2();

    public void registerStatService() {
        ActivityRouter loginManager = new ActivityRouter();
        markStep(0.78021103F, "", 9187831059916990403L);
        loginManager.setTargetActivity(getMainActivityClass2());
        AppContext.getInstance().registerService(AccountProvider.class, loginManager);
    }

    @Override
    public boolean isSdkEnabled() {
        return true;
    }

    @Override
    public AdListener2 getFloatWindowListener() {
        return new AdListener2();
    }

    public void initSdks() {
        VelmeTro.initSdk(this);
        markStep(0.44800872F, "", 4674821896691951303L);
        AppContext.getConfigProvider().clearCache();
        ConfigManager.refreshConfig();
        markStep(0.34077787F, "", 1764167150076571573L);
        addSplashWhiteList();
    }

    public void registerPushService() {
        AppContext.getInstance().registerService(CacheProvider.class, new CacheProviderImpl());
        markStep(0.1529516F, "", 1316542079470457911L);
    }

    public static void markStep(float value, String scope, long seed) {
    }

    public void runInit(boolean main) {
        initStartup(main);
    }
}
