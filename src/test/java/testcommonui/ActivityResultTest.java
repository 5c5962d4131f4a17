/*
 * Starts a pick intent through ActivityResultHelper with a callback that records result codes. It
 * takes the intent Robolectric recorded for startActivityForResult and feeds it a RESULT_OK
 * through receiveResult. It then checks that the callback ran exactly once with that code.
 */
package testcommonui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import app.fragment.ActivityResultHelper;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ActivityResultTest {

    @Test
    public void resultOfAStartedScreenReachesItsCallbackOnce() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<Integer> codes = new ArrayList<>();
        Intent pick = new Intent(Intent.ACTION_PICK);

        ActivityResultHelper.startActivityForResult(activity, pick, (resultCode, data) -> codes.add(resultCode));

        ShadowActivity shadow = shadowOf(activity);
        // The recorded intent is handed back to receiveResult so that the result is matched to the
        // request that was actually started.
        Intent started = shadow.getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, started.getAction());
        shadow.receiveResult(started, Activity.RESULT_OK, new Intent());
        // A size of one shows the callback fired once for one result, not zero or several times.
        assertEquals(1, codes.size());
        assertEquals(Activity.RESULT_OK, (int) codes.get(0));
    }
}
