package testcommonui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.home.pager.R;
import app.home.pager.model.TitleDesc;
import app.permission.PermissionActivity;
import app.permission.SettingsActivity;
import app.permission3.PermissionTipActivity;
import app.ui.permission.PermissionTipView;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class PermissionScreensTest {

    @Test
    public void permissionListOpensTheAppsSettingsPageAndBackCloses() {
        // The main screen hands the list over before anything opens this screen.
        PermissionActivity.setItems(Arrays.asList(new TitleDesc("Camera", "to scan codes")));
        PermissionActivity activity = Robolectric.buildActivity(PermissionActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv_list);
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        View row = list.getChildAt(0);
        assertEquals("Camera", ((TextView) row.findViewById(R.id.tv_title)).getText().toString());

        row.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, next.getAction());
        assertEquals("package:" + activity.getPackageName(), next.getDataString());

        activity.findViewById(R.id.iv_back).performClick();
        assertTrue(activity.isFinishing());

        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        settings.findViewById(R.id.iv_back).performClick();
        assertTrue(settings.isFinishing());
    }

    @Test
    public void tipsShowOnlyOnceUnderTheirNoShowKey() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        PermissionTipView.Options options = new PermissionTipView.Options(host)
                .setTitle("Storage").setNoShowKey("tip_storage").setDismissible(true);

        PermissionTipActivity.showIfNeeded(options);
        Intent started = shadowOf(host).getNextStartedActivity();
        PermissionTipActivity tip = Robolectric.buildActivity(PermissionTipActivity.class, started).setup().get();
        PermissionTipActivity.finishCurrent();
        assertTrue(tip.isFinishing());
        PermissionTipActivity.showIfNeeded(options);
        assertNull(shadowOf(host).getNextStartedActivity());

        // The overlay form keeps its own count: the same key now stops it too.
        ViewGroup content = host.findViewById(android.R.id.content);
        int before = content.getChildCount();
        PermissionTipView.show(options);
        assertEquals(before, content.getChildCount());
        PermissionTipView.show(options.setNoShowKey(null));
        assertEquals(before + 1, content.getChildCount());
        content.getChildAt(before).performClick();
        assertEquals(before, content.getChildCount());
    }
}
