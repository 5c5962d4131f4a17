package testads;

import static org.junit.Assert.assertNotNull;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import ads.feed.view.PagerTabView;

/** Job 8: the bottom tab pager that PagerActivity uses inflates with its tab bar. */
@RunWith(RobolectricTestRunner.class)
public class AdViewsTest {

    @Test
    public void pagerTabViewHasItsBottomTabBar() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        PagerTabView pager = new PagerTabView(activity);
        assertNotNull(pager.getBottomTabView());
    }
}
