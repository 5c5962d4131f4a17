package testtools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import androidx.startup.AppInitializer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import app.feed.FeedChickenFarmModule;
import app.feed.RaiseChickenFeedModule;
import app.init.registry.ToolRegistryInitializer;
import app.module.impl.ModuleManager;
import testads.AdTestSupport;
import vch.qqf.common.module.IQfqModule;

/** The main screen's tabs come from the server's navigation config through the module loaders. */
@RunWith(RobolectricTestRunner.class)
public class ModuleTabsTest {

    @Test
    public void navigationConfigFillsTabsThroughLoadersAndToolRegistry() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppInitializer.getInstance(app).initializeComponent(ToolRegistryInitializer.class);
        // The server hands these tabs out for the normal and the verify navigation, so the test holds whichever the flags pick.
        AdTestSupport.tabs(2, "QFQ_FEEDCHICK", "UNKNOWN_TAB", "QFQ_FEEDCHICK_GUIDE", "QFQ_AI_AUDIT");

        ModuleManager manager = ModuleManager.getInstance();
        manager.loadModules(app);

        List<IQfqModule> modules = manager.getModules();
        assertEquals(3, modules.size());
        assertTrue(modules.get(0) instanceof RaiseChickenFeedModule);
        assertTrue(modules.get(1) instanceof FeedChickenFarmModule);
        assertEquals("QFQ_AI_AUDIT", modules.get(2).getConfig().getName());
        assertEquals(1, manager.getCurrentIndex());
    }
}
