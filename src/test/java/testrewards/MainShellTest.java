package testrewards;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testcommonui.Places.placeOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ads.feed.view.TabBarView;
import app.home.pager.R;
import cn.evrizo.raise_chickens.RaiseChickenMainActivity;
import testads.AdTestSupport;
import testchickens.Waits;
import vch.qqf.common.dto.QfqModuleConfig;
import vch.qqf.common.module.IQfqModule;

/** The tab shell shows the selected page of the server's navigation list above its tab bar, and a tab shows its page; its first back press only warns (its text is hidden). */
@RunWith(RobolectricTestRunner.class)
public class MainShellTest {

    @Test
    public void firstBackPressWarnsAndKeepsTheShell() {
        RaiseChickenMainActivity activity = Robolectric.buildActivity(RaiseChickenMainActivity.class).setup().get();
        activity.onBackPressed();
        assertFalse(shadowOf(activity).isTaskMovedToBack());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(shadowOf(activity).isTaskMovedToBack());
    }

    @Test
    public void afterTheLoginTheShellShowsTheSelectedTabsPageAboveItsTabBar() throws Exception {
        AdTestSupport.tabs(2, "QFQ_FEEDCHICK", "NO_SUCH_MODULE", "QFQ_FEEDCHICK_FARM", "QFQ_FEEDCHICK_GUIDE");
        AdTestSupport.sdkLogin();
        // The chicken tab's red packet floats without end: paused, the choreographer draws frames only as the clock steps.
        ShadowChoreographer.setPaused(true);
        ActivityController<RaiseChickenMainActivity> controller = Robolectric.buildActivity(RaiseChickenMainActivity.class).setup();
        RaiseChickenMainActivity activity = controller.get();
        View container = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        TabBarView bar = activity.pageView.getBottomTabView();
        assertTrue(Waits.until(() -> pageShown(activity, 1)));
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < bar.getChildCount(); i++) {
            shown.add(((TextView) bar.getChildAt(i).findViewById(R.id.tv_name)).getText().toString());
        }
        assertEquals(List.of("QFQ_FEEDCHICK", "QFQ_FEEDCHICK_FARM", "QFQ_FEEDCHICK_GUIDE"), shown);
        assertTrue(container.isShown() && bar.isShown() && bar.getHeight() > 0);
        // the bar at the container's bottom, the page above it
        assertEquals(top(container) + container.getHeight(), top(bar) + bar.getHeight());
        assertTrue(bottom(activity, 1) <= top(bar));

        bar.getChildAt(0).findViewById(R.id.content).performClick();
        assertTrue(Waits.until(() -> pageShown(activity, 0)));
        assertTrue(bottom(activity, 0) <= top(bar));
        assertFalse(activity.pageView.getModule(1).getFragment().getView().isShown());
        controller.pause().stop().destroy();
    }

    @Test
    public void aShorterTabListReplacesTheBarsTabs() throws Exception {
        AdTestSupport.tabs(0, "QFQ_FEEDCHICK", "QFQ_FEEDCHICK_FARM", "QFQ_FEEDCHICK_GUIDE");
        AdTestSupport.sdkLogin();
        ShadowChoreographer.setPaused(true);
        ActivityController<RaiseChickenMainActivity> controller = Robolectric.buildActivity(RaiseChickenMainActivity.class).setup();
        RaiseChickenMainActivity activity = controller.get();
        TabBarView bar = activity.pageView.getBottomTabView();
        assertTrue(Waits.until(() -> bar.getChildCount() == 3));
        bar.setData(new ArrayList<>(List.of(bar.getTab(0))));
        bar.onWindowFocusChanged(true);
        assertEquals(1, bar.getChildCount());
        controller.pause().stop().destroy();
    }

    /** A tab whose ext config turns clipping off but gives no valid background colour still builds the bar (it crashed). */
    @Test
    public void tabTurningClippingOffWithoutAColourStillBuildsTheBar() throws Exception {
        AdTestSupport.tabs(0, "QFQ_FEEDCHICK", "QFQ_FEEDCHICK_FARM");
        AdTestSupport.sdkLogin();
        ShadowChoreographer.setPaused(true);
        ActivityController<RaiseChickenMainActivity> controller = Robolectric.buildActivity(RaiseChickenMainActivity.class).setup();
        TabBarView bar = controller.get().pageView.getBottomTabView();
        assertTrue(Waits.until(() -> bar.getChildCount() == 2));
        IQfqModule tab = bar.getTab(0);
        // the clipping flag under its hidden key, "" here, and no colour besides
        Field ext = QfqModuleConfig.class.getDeclaredField("ext");
        ext.setAccessible(true);
        ext.set(tab.getConfig(), new HashMap<>(Map.of("", false)));
        bar.setData(new ArrayList<>(List.of(tab)));
        assertEquals(1, bar.getChildCount());
        assertFalse(((ViewGroup) bar.getParent()).getClipChildren());
        controller.pause().stop().destroy();
    }

    /** The auto refresh waits out the foreground time of its minute only: time in the background, here 1.5 s, is not counted, however often the shell pauses. */
    @Test
    public void autoRefreshWaitsOutOnlyTheForegroundTime() throws Exception {
        AdTestSupport.tabs(1, "QFQ_FEEDCHICK", "QFQ_FEEDCHICK_FARM");
        AdTestSupport.sdkLogin();
        ShadowChoreographer.setPaused(true);
        ActivityController<RaiseChickenMainActivity> controller = Robolectric.buildActivity(RaiseChickenMainActivity.class).setup();
        RaiseChickenMainActivity activity = controller.get();
        assertTrue(Waits.until(() -> activity.statsSent));
        activity.enableAutoRefresh();
        assertTrue(Waits.until(() -> activity.startTime != 0));
        controller.pause();
        Thread.sleep(1500);
        controller.resume().pause().resume();
        long refreshed = activity.startTime;
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(59));
        assertEquals(refreshed, activity.startTime);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(activity.startTime != refreshed);
        controller.pause().stop().destroy();
    }

    private static boolean pageShown(RaiseChickenMainActivity activity, int index) {
        View page = activity.pageView.getModule(index).getFragment().getView();
        return activity.pageView.getCurPageIndex() == index && page.isShown() && page.getHeight() > 0;
    }

    private static int bottom(RaiseChickenMainActivity activity, int index) {
        View page = activity.pageView.getModule(index).getFragment().getView();
        return top(page) + page.getHeight();
    }

    private static int top(View view) {
        return placeOf(view).top;
    }
}
