package testjunk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FillerScreensTest {

    @Test
    public void fillerScreensOpenWithTheirLayouts() {
        Application app = RuntimeEnvironment.getApplication();
        Class<?>[] screens = {junk0.alpha.screens.FifthAlphaActivity.class, junk4.dmb9.dipmyaj32.Bsfrdb1Activity.class,
                junk9.dajarq9.bswqkyeqkfv50.Blfiaxiun4Activity.class};
        for (Class<?> screen : screens) {
            Intent intent = new Intent(app, screen);
            assertNotNull(screen.getName(), app.getPackageManager().resolveActivity(intent, 0));
            Activity activity = Robolectric.buildActivity(screen.asSubclass(Activity.class), intent).setup().get();
            ViewGroup content = activity.findViewById(android.R.id.content);
            // the screen's own layout; a float window follows it on every screen once the SDK login has succeeded
            assertEquals(FrameLayout.class, content.getChildAt(0).getClass());
        }
    }
}
