/*
 * Checks that the tool container picks its fragment from the tool type passed to its static start
 * method. A plain caller activity calls start, and the intent it starts is replayed into a real
 * ToolContainerActivity. The fragment found in the container view is then inspected: type 2 must
 * give the ruler and type 11 the flashlight.
 */
package testtools;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.identify.dailytool.FlashlightFragment;
import app.identify.dailytool.RulerFragment;
import app.module.identify.R;
import measure.tool.activity.ToolContainerActivity;

/** Job 2: the tool container hosts the daily tool that its tool type names. */
@RunWith(RobolectricTestRunner.class)
public class MeasureToolsTest {

    private Fragment open(int toolType) {
        FragmentActivity caller = Robolectric.setupActivity(FragmentActivity.class);
        ToolContainerActivity.start(caller, toolType);
        Intent started = shadowOf(caller).getNextStartedActivity();
        ToolContainerActivity activity = Robolectric.buildActivity(ToolContainerActivity.class, started).setup().get();
        // Idling the main looper lets any fragment transaction posted during setup finish before
        // the fragment manager is asked.
        shadowOf(Looper.getMainLooper()).idle();
        return activity.getSupportFragmentManager().findFragmentById(R.id.fl_container);
    }

    @Test
    public void toolTypePicksTheHostedTool() {
        assertTrue(open(2) instanceof RulerFragment);
        assertTrue(open(11) instanceof FlashlightFragment);
    }
}
