package testrewards;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

import app.cache.CachedJsonRequest;
import app.config.RemoteConfig;
import app.config3.ConfigManager;
import app.splash.SplashAdManager;
import server.AppServer;

/**
 * The remote config comes from the app's server, is handed to each listener and sets the splash's timeout; a cached
 * request asks the server again once its cache is cleared.
 */
@RunWith(RobolectricTestRunner.class)
public class RemoteConfigTest {

    @BeforeClass
    public static void startServer() {
        AppServer.start();
    }

    @Test
    public void configArrivesFromTheServer() throws Exception {
        Function<AppServer.Req, Object> root = AppServer.routeOf("");
        // the config's hidden path lands on the root path
        AppServer.route("", req -> AppServer.wrap(AppServer.map("splash2Time", 12)));
        List<RemoteConfig> got = new ArrayList<>();
        try {
            ConfigManager.clearConfig();
            // A request that an earlier test started (the app's start asks for the config) ended with that test's
            // looper, leaving the manager and its remote config marked as loading, with the manager's callback queued: mark them
            // idle and empty the queue so that this request goes out.
            Field loading = ConfigManager.class.getDeclaredField("loading");
            loading.setAccessible(true);
            loading.setBoolean(null, false);
            Field requesting = app.config6.RemoteConfig.class.getDeclaredField("requesting");
            requesting.setAccessible(true);
            requesting.setBoolean(app.config6.RemoteConfig.getInstance(), false);
            Field callbacks = app.config6.RemoteConfig.class.getDeclaredField("callbacks");
            callbacks.setAccessible(true);
            ((List<?>) callbacks.get(app.config6.RemoteConfig.getInstance())).clear();
            ConfigManager.requestConfig(got::add);
            for (int i = 0; i < 1500 && got.isEmpty(); i++) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(20);
            }
        } finally {
            AppServer.route("", root);
        }
        assertEquals(1, got.size());
        assertEquals(12, got.get(0).getSplash2Time());
        assertEquals(12000, SplashAdManager.getInstance().getConfig().getMaxTimeout());
    }

    @Test
    public void clearedCacheIsFetchedAgain() throws Exception {
        int[] version = {1};
        AppServer.route("cache/test", req -> AppServer.wrap(AppServer.map("version", version[0])));
        CachedJsonRequest request = new CachedJsonRequest() {
            @Override
            public String getUrl() {
                return "cache/test";
            }

            @Override
            public String getCacheKey() {
                return "cache_test";
            }
        };
        try {
            assertEquals(1, fetch(request).optInt("version"));
            version[0] = 2;
            request.clearCache();
            assertEquals(2, fetch(request).optInt("version"));
        } finally {
            AppServer.route("cache/test", null);
        }
    }

    private static JSONObject fetch(CachedJsonRequest request) throws InterruptedException {
        List<JSONObject> got = new ArrayList<>();
        request.fetch(got::add);
        for (int i = 0; i < 1500 && got.isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        return got.get(0);
    }
}
