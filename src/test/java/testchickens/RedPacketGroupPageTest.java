package testchickens;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ContentResolver;
import android.os.Looper;
import android.provider.CalendarContract;

import androidx.fragment.app.FragmentActivity;

import com.evrizo.lucky_group.redPacketWeb.RedPacketGroupWebViewActivity;
import com.evrizo.lucky_group.redPacketWeb.RedPacketGroupWebViewFragment;
import com.google.gson.Gson;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboCursor;
import org.robolectric.shadows.ShadowContentResolver;

import redpacket.web.RedPacketGroupBridge;
import server.AppServer;
import vch.qqf.common.dto.QfqModuleConfig;

/** The red-packet group page registers its bridge, which puts the page's schedule into the calendar. */
@RunWith(RobolectricTestRunner.class)
public class RedPacketGroupPageTest {

    private static String server;

    @BeforeClass
    public static void startServer() {
        server = AppServer.start();
    }

    @Test
    public void pageBridgeAddsTheScheduleToTheCalendar() {
        QfqModuleConfig config = new Gson().fromJson("{\"name\":\"RED_PACKET_GROUP\",\"url\":\""
                + server + "/redpacket\"}", QfqModuleConfig.class);
        RedPacketGroupWebViewFragment page = RedPacketGroupWebViewFragment.newInstance(config);
        FragmentActivity host = Robolectric.setupActivity(FragmentActivity.class);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        shadowOf(Looper.getMainLooper()).idle();

        android.webkit.WebView webView = (android.webkit.WebView) page.getWebView().getChildAt(0);
        RedPacketGroupBridge bridge = (RedPacketGroupBridge) shadowOf(webView).getJavascriptInterface("DRQFQ");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CALENDAR,
                Manifest.permission.WRITE_CALENDAR);
        ContentResolver resolver = host.getContentResolver();
        RoboCursor calendars = new RoboCursor(); // the device's calendar
        calendars.setColumnNames(java.util.Arrays.asList(CalendarContract.Calendars._ID));
        calendars.setResults(new Object[][]{{7L}});
        shadowOf(resolver).setCursor(CalendarContract.Calendars.CONTENT_URI, calendars);
        bridge.addCalendarSchedule("Red packet rain", 1_800_000_000_000L, 1_800_000_600_000L);

        ShadowContentResolver.InsertStatement event = shadowOf(resolver).getInsertStatements().stream()
                .filter(s -> s.getUri().equals(CalendarContract.Events.CONTENT_URI)).findFirst().get();
        assertEquals("Red packet rain", event.getContentValues().getAsString(CalendarContract.Events.TITLE));
        assertEquals(7L, (long) event.getContentValues().getAsLong(CalendarContract.Events.CALENDAR_ID));
        assertEquals(1_800_000_600_000L, (long) event.getContentValues().getAsLong(CalendarContract.Events.DTEND));

        // the page opens further pages of its own kind in the red-packet group screen
        bridge.openWebModuleWithType(0, server + "/redpacket/next", "");
        assertEquals(RedPacketGroupWebViewActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }
}
