package testtools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import androidx.fragment.app.FragmentActivity;
import androidx.startup.AppInitializer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.List;

import app.feed.FeedChickenFarmModule;
import app.feed.RaiseChickenFeedModule;
import app.init.registry.ToolRegistryInitializer;
import app.module.impl.ModuleManager;
import app.sdk.core.ads.model.AdConfig2;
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

    /** With every tab preloading and the second the default, the second tab's page is preloaded shown, the first's hidden. */
    @Test
    public void preloadingShowsOnlyTheDefaultTabsPage() throws Exception {
        AdTestSupport.tabs(0, "QFQ_FEEDCHICK", "QFQ_FEEDCHICK_GUIDE");
        ModuleManager manager = ModuleManager.getInstance();
        manager.loadModules(RuntimeEnvironment.getApplication());
        // the list the manager keeps: the next load takes the second tab as its default and preloads each tab
        Field kept = ModuleManager.class.getDeclaredField("bottomNavigation");
        kept.setAccessible(true);
        AdConfig2.BottomNavigationList navigation = (AdConfig2.BottomNavigationList) kept.get(manager);
        navigation.setDefaultIndexV2(1);
        navigation.getList().forEach(tab -> tab.put("supportPreloading", 1));

        manager.loadModules(Robolectric.buildActivity(FragmentActivity.class).setup().get());
        assertFalse(manager.getModules().get(0).isShowing());
        assertTrue(manager.getModules().get(1).isShowing());
    }

    /** A custom provider's module for a tab is the tab's module, though the loaders hold a class of that name too. */
    @Test
    public void providersModuleIsKeptOverTheLoadersClass() throws Exception {
        AdTestSupport.tabs(0, "QFQ_FEEDCHICK", "QFQ_FEEDCHICK_GUIDE");
        IQfqModule provided = new IQfqModule() {};
        ModuleManager manager = ModuleManager.getInstance();
        manager.setModuleProvider(name -> "QFQ_FEEDCHICK".equals(name) ? provided : null);
        try {
            manager.loadModules(RuntimeEnvironment.getApplication());
        } finally {
            manager.setModuleProvider(null);
        }
        assertSame(provided, manager.getModules().get(0));
        assertTrue(manager.getModules().get(1) instanceof FeedChickenFarmModule);
    }
}
