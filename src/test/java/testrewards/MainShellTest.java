package testrewards;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import cn.evrizo.raise_chickens.RaiseChickenMainActivity;

/** Job 1: the tab shell's first back press only warns (its text is hidden); the shell stays until a quick second press. */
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
}
