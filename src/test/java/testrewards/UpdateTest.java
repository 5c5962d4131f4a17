package testrewards;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.download.service.DownloadService;
import app.home.pager.R;
import app.update.UpdateDialog;
import app.update.model.UpdateInfo;
import app.update.model.UpdateResponse;

/** The update dialog hands the new package's address to the download service. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class UpdateTest {

    private UpdateDialog show(Activity activity, int must) {
        UpdateInfo info = new UpdateInfo();
        info.setMust(must);
        info.setContent("fixes");
        info.setApk("http://127.0.0.1/app.apk");
        UpdateDialog dialog = new UpdateDialog(activity, info);
        dialog.show();
        return dialog;
    }

    @Test
    public void upgradeStartsTheDownload() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        UpdateDialog dialog = show(activity, 0);
        dialog.findViewById(R.id.positiveButton).performClick();

        Intent started = shadowOf(activity).getNextStartedService();
        assertEquals(DownloadService.class.getName(), started.getComponent().getClassName());
        boolean handed = false;
        for (String key : started.getExtras().keySet()) {
            handed |= "http://127.0.0.1/app.apk".equals(started.getExtras().get(key));
        }
        assertTrue(handed);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void forcedUpdateHidesCancelAndStaysOpen() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        UpdateDialog dialog = show(activity, 1);
        assertEquals(View.GONE, dialog.findViewById(R.id.negativeButton).getVisibility());
        dialog.findViewById(R.id.positiveButton).performClick();
        assertTrue(dialog.isShowing());
    }

    @Test
    public void responseWithoutExtensionParsesAsNoUpdate() {
        UpdateResponse response = (UpdateResponse) new UpdateResponse().jsonObjToJavaBean(new JSONObject());
        assertNull(response.getModel());
    }
}
