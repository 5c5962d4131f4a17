package testtools;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import app.module.main.R;
import app.module.main.ui.setting.UserSettingActivity2;

/** The settings screen lists its seven entries; the version entry shows the installed version, no arrow. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    @Test
    public void settingsScreenListsItsMenuWithTheVersion() {
        String pkg = RuntimeEnvironment.getApplication().getPackageName();
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).getInternalMutablePackageInfo(pkg).versionName = "2.3.1";
        UserSettingActivity2 activity = Robolectric.setupActivity(UserSettingActivity2.class);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        assertEquals(7, list.getAdapter().getItemCount());
        // the entries' titles are hidden strings (SettingListFragment.loadSettingItems): only their ends are checked
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            View row = list.getChildAt(i);
            rows.add(((TextView) row.findViewById(R.id.moreTv)).getText()
                    + (row.findViewById(R.id.moreIv).getVisibility() == View.VISIBLE ? ">" : ""));
        }
        assertEquals(List.of(">", "2.3.1", ">"), rows);
    }
}
