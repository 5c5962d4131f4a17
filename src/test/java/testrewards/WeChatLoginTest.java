/*
 * Calls the auth provider's code login on a device where the required app is absent. It checks
 * that the callback has already fired once with false before the call returns, and that no
 * activity was launched.
 */
package testrewards;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import app.router.AppContext;

/** Job 10: WeChat login where no WeChat is installed fails at once and opens nothing. */
@RunWith(RobolectricTestRunner.class)
public class WeChatLoginTest {

    @Test
    public void loginWithoutWeChatFails() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<Boolean> results = new ArrayList<>();
        AppContext.getAuthProvider().loginWithCode(activity, 1, (success, msg) -> results.add(success));
        // The size is checked right after the call, so a callback posted to run later would fail
        // here.
        assertEquals(1, results.size());
        assertEquals(false, results.get(0));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
