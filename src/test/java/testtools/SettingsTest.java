/*
 * Opens the settings activity, idles the main looper and expects the recycler's adapter to report
 * seven entries.
 */
package testtools;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.module.main.R;
import app.module.main.ui.setting.UserSettingActivity2;

/** Job 10: the settings screen lists its seven menu entries. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    @Test
    public void settingsScreenListsItsMenu() {
        UserSettingActivity2 activity = Robolectric.setupActivity(UserSettingActivity2.class);
        // Idling lets work that the activity posted during setup run before the count is read.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        assertEquals(7, list.getAdapter().getItemCount());
    }
}
