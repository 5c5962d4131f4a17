package testads;

import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Map;
import java.util.function.BooleanSupplier;

import app.ads.sdk.AccountService;
import app.ads.sdk.AdSdkFacade;
import app.ads4.AdLoader;
import app.module.impl.ModuleManager;
import app.sdk.init.QfqSdkManager;
import app.sdk.core.ads.model.UserProfile;
import server.AppServer;
import testidentify.Steps;

/**
 * Has the app server's stand-in hand out an ad configuration and logs in, so that the program fetches and keeps it:
 * one position of each given type (none: no positions), the reward gates (ft), the tabs' navigation list.
 */
public final class AdTestSupport {
    private AdTestSupport() {
    }

    public static void configure(String code, int... types) {
        serve(code, types);
        login();
    }

    /** The positions the server hands out at the next login. */
    public static void serve(String code, int... types) {
        AppServer.adPositions.clear();
        AppServer.adPositions.put(code, types);
        AppServer.adFt = "0";
        AppServer.adsOn = true;
    }

    /** As configure, with the reward gates on (ft = 1). */
    public static void rewardsOn(String code, int... types) {
        serve(code, types);
        AppServer.adFt = "1";
        login();
    }

    /** The navigation list of the given tabs; the tab shell, which reads it once per process, reads it anew. */
    public static void tabs(int defaultIndex, String... names) throws Exception {
        AppServer.tabs.clear();
        AppServer.tabs.addAll(Arrays.asList(names));
        AppServer.defaultTab = defaultIndex;
        serve("none");
        login();
        for (String cached : new String[]{"navigationConfig", "bottomNavigation"}) {
            Field field = ModuleManager.class.getDeclaredField(cached);
            field.setAccessible(true);
            field.set(ModuleManager.getInstance(), null);
        }
    }

    /**
     * No ad configuration, and an empty loaded-ad cache. The cache (app.ads4.AdLoader) keys its slots by a hidden
     * format string, "" here, so an ad one test left loaded would reach another test's ad of another type.
     */
    public static void clear() {
        AppServer.adsOn = false;
        AppServer.adFields.clear();
        login();
        try {
            Field slots = AdLoader.class.getDeclaredField("slots");
            slots.setAccessible(true);
            ((Map<?, ?>) slots.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Logs in as the app does (QfqSdkManager) and waits for the ad configuration the login fetches. */
    public static void sdkLogin() {
        AppServer.start();
        QfqSdkManager.getInstance().login(RuntimeEnvironment.getApplication(), null);
        await(() -> QfqSdkManager.getInstance().isLoginSuccess());
    }

    /** Logs in through the SDK's account service and waits for the ad configuration the login fetches. */
    private static void login() {
        AppServer.start();
        boolean[] in = new boolean[1];
        AdSdkFacade.getAdSession().login("tester", new AccountService.AdResultListener() {
            @Override
            public void onSuccess(UserProfile profile, String json) {
                in[0] = true;
            }

            @Override
            public void onError(String message) {
            }
        });
        await(() -> in[0]);
    }

    /** Waits for the login and the ad configuration it fetches, then drops the user again: the tests had none before. */
    private static void await(BooleanSupplier loggedIn) {
        try {
            Steps.waitFor(() -> loggedIn.getAsBoolean() && !AdSdkFacade.getAdConfig().checkShown());
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        AdSdkFacade.getAdSession().logout();
    }
}
