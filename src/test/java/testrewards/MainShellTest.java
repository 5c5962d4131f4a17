package testrewards;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import ads.feed.view.TabBarView;
import app.home.pager.R;
import cn.evrizo.raise_chickens.RaiseChickenMainActivity;
import testads.AdTestSupport;

/** Job 1: the tab shell shows the tabs of the server's navigation list; its first back press only warns (its text is hidden). */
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
    public void afterTheLoginTheShellShowsTheTabsOfTheServersNavigationList() throws Exception {
        AdTestSupport.tabs(1, "QFQ_FEEDCHICK", "QFQ_FEEDCHICK_GUIDE");
        AdTestSupport.sdkLogin();
        RaiseChickenMainActivity activity = Robolectric.buildActivity(RaiseChickenMainActivity.class).setup().get();
        TabBarView bar = activity.pageView.getBottomTabView();
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < bar.getChildCount(); i++) {
            shown.add(((TextView) bar.getChildAt(i).findViewById(R.id.tv_name)).getText().toString());
        }
        assertEquals(List.of("QFQ_FEEDCHICK", "QFQ_FEEDCHICK_GUIDE"), shown);
        assertEquals(1, bar.getCurPageIndex());
    }
}
