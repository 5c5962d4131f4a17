package testrewards;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.bridge.ResultItem;
import app.sdk.core.R;
import client.module.main.ui.web.page.AdWebActivity;
import testads.AdTestSupport;

/** The ad web page opens with the toolbar that its page config asks for. */
@RunWith(RobolectricTestRunner.class)
public class AdWebTest {

    @After
    public void tearDown() {
        AdTestSupport.clear();
    }

    @Test
    public void pageShowsItsToolbarTitle() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AdWebActivity.class)
                .putExtra("", "{\"toolbar\":{\"title\":\"Farm news\",\"toolbarBgColor\":\"#FFFFFF\"}}");
        AdWebActivity page = Robolectric.buildActivity(AdWebActivity.class, intent).setup().get();
        TextView title = page.findViewById(R.id.title_tv);
        assertEquals("Farm news", title.getText().toString());
    }

    /** With back intercepted, a volume key is not the back key: the page leaves it to the system (it was consumed). */
    @Test
    public void backInterceptLeavesOtherKeysAlone() {
        AdWebActivity page = Robolectric.buildActivity(AdWebActivity.class).setup().get();
        page.enableBackIntercept();
        assertFalse(page.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP)));
    }

    /**
     * The page removes its banner (a full-screen event; the action, a hidden string, is empty here) before the shown
     * banner's size report runs: no crash.
     */
    @Test
    public void bannerRemovedBeforeItsSizeReportRuns() {
        AdTestSupport.configure("AdWebActivity", 0);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AdWebActivity.class)
                .putExtra("", "{\"toolbar\":{\"title\":\"Farm news\"}}");
        AdWebActivity page = Robolectric.buildActivity(AdWebActivity.class, intent).setup().get();
        ResultItem banner = new ResultItem();
        banner.action = "";
        page.showAd(banner);
        ResultItem fullscreen = new ResultItem();
        fullscreen.action = "";
        fullscreen.fullscreen = true;
        page.showAd(fullscreen);
        shadowOf(Looper.getMainLooper()).idle();
    }
}
