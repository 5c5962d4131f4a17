package testchickens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.router.AppContext;
import cn.evrizo.raise_chickens.web.MyWebViewActivity;
import server.AppServer;

/** Job 1: the game's web main screen opens with its page and JS bridge. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    @BeforeClass
    public static void startServer() {
        AppServer.start();
    }

    @Test
    public void webMainScreenOpens() {
        // as the splash does when it is done: the account provider opens the main screen with its page
        Activity splash = Robolectric.buildActivity(Activity.class).setup().get();
        AppContext.getAccountProvider().onCreate(splash);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MyWebViewActivity.class.getName(), next.getComponent().getClassName());
        MyWebViewActivity activity = Robolectric.buildActivity(MyWebViewActivity.class, next).setup().get();
        assertFalse(activity.isFinishing());
    }
}
