/*
 * Checks that ModuleManager builds the main screen's modules from the bottom-navigation list in
 * the ad config. The tool registry is initialised through AndroidX Startup, and a config parsed
 * with Gson is set on AdManager2. loadModules then turns the listed names into modules.
 */
package testtools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import androidx.startup.AppInitializer;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import ads.sdk.AdManager2;
import app.feed.FeedChickenFarmModule;
import app.feed.RaiseChickenFeedModule;
import app.init.registry.ToolRegistryInitializer;
import app.module.impl.ModuleManager;
import app.sdk.core.ads.model.AdConfigResponse;
import vch.qqf.common.module.IQfqModule;

/** Job 1: the main screen's tabs come from the server's navigation config through the module loaders. */
@RunWith(RobolectricTestRunner.class)
public class ModuleTabsTest {

    @Test
    public void navigationConfigFillsTabsThroughLoadersAndToolRegistry() {
        Application app = RuntimeEnvironment.getApplication();
        // initializeComponent runs the registry initializer directly, before loadModules is
        // called.
        AppInitializer.getInstance(app).initializeComponent(ToolRegistryInitializer.class);
        // The same tabs for the normal and the verify navigation, so the test holds whichever the flags pick.
        String tabs = "{\"defaultIndex\":2,\"list\":[{\"name\":\"QFQ_FEEDCHICK\"},{\"name\":\"UNKNOWN_TAB\"},"
                + "{\"name\":\"QFQ_FEEDCHICK_GUIDE\"},{\"name\":\"QFQ_AI_AUDIT\"}]}";
        AdManager2.getInstance().setAdConfig(new Gson().fromJson("{\"template\":{\"bottomNavigationList\":" + tabs
                + ",\"verifyBottomNavigationList\":" + tabs + "}}", AdConfigResponse.AdConfigModel.class));

        ModuleManager manager = ModuleManager.getInstance();
        manager.loadModules(app);

        List<IQfqModule> modules = manager.getModules();
        // Four names go in and three modules come out: UNKNOWN_TAB is expected to be dropped. The
        // two QFQ_FEEDCHICK names map to the two chicken modules in list order, and QFQ_AI_AUDIT
        // keeps its name.
        assertEquals(3, modules.size());
        assertTrue(modules.get(0) instanceof RaiseChickenFeedModule);
        assertTrue(modules.get(1) instanceof FeedChickenFarmModule);
        assertEquals("QFQ_AI_AUDIT", modules.get(2).getConfig().getName());
        // defaultIndex 2 points at QFQ_FEEDCHICK_GUIDE among the four entries. With UNKNOWN_TAB
        // gone before it, that entry sits at index 1.
        assertEquals(1, manager.getCurrentIndex());
    }
}
