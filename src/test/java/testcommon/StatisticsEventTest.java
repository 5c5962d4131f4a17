package testcommon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import app.dialog.misc.LocationPermissionDialog;
import cn.evrizo.raise_chickens.RaiseChickenApplication;
import server.AppServer;
import app.tools.identify.R;
import vch.qqf.common.QfqStatistics;

/** A screen's click event reaches the statistics loader the app installs, with its params. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class StatisticsEventTest {

    @Test
    public void cancelInTheLocationDialogSendsItsEventToTheInstalledLoader() throws Exception {
        List<String> names = new ArrayList<>();
        List<JSONObject> params = new ArrayList<>();
        QfqStatistics.init((eventName, json) -> {
            names.add(eventName);
            params.add(json);
        });
        List<Boolean> results = new ArrayList<>();
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light);
        LocationPermissionDialog dialog = new LocationPermissionDialog();
        dialog.setResultListener(results::add);
        dialog.show(activity.getSupportFragmentManager(), "location");

        dialog.rootView.findViewById(R.id.tv_cancel).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, names.size());
        assertEquals("measureTemper_function", names.get(0));
        assertEquals("btnCancel", params.get(0).getString("measureTemper_function_desc"));
        assertEquals(1, results.size());
        assertFalse(results.get(0));
    }

    @Test
    @Config(application = RaiseChickenApplication.class)
    public void theLoaderTheAppInstallsAtStartCarriesTheEventToTheServersReport() throws Exception {
        AppServer.start();
        String[] report = new String[1];
        AppServer.route("report/event", req -> {
            report[0] = req.param("");
            return AppServer.wrap(AppServer.map());
        });
        RuntimeEnvironment.getApplication(); // its start ran QfqSdkManager.initialize

        QfqStatistics.create("measureTemper_function").params("measureTemper_function_desc", "btnCancel").send();

        long end = System.currentTimeMillis() + 10000;
        while (report[0] == null && System.currentTimeMillis() < end) {
            Thread.sleep(20);
        }
        // The report's keys are hidden strings (""), so the event name, put last, is what the server reads under "".
        assertEquals("measureTemper_function", report[0]);
    }
}
