package testrewards;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.blankj.utilcode.util.Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowChoreographer;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;
import java.util.function.Function;

import app.checkin.NpYbRewardDialog;
import app.checkin.redpacket.CheckInResultDialog;
import app.checkin.redpacket.RedPacketCheckInDialog;
import app.core.reward.task.CountdownTaskManager;
import app.sdk.reward.R;
import server.AppServer;
import testads.AdTestSupport;
import testchickens.Waits;

/**
 * From the main screen the countdown task opens the red-packet seven-day check-in on the server's days, and its
 * tasks run again when the app comes back from the background; the check-in result's close shows once its countdown
 * has run.
 */
@RunWith(RobolectricTestRunner.class)
public class CheckInDialogTest {

    private static String coin(Activity dialog, int dayCell) {
        return ((TextView) dialog.findViewById(dayCell).findViewById(R.id.tv_day_coin)).getText().toString();
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void checkInShowsTheServersDays() {
        AppServer.start();
        AdTestSupport.rewardsOn("none");
        // animation frames (the day's plays on) come as the wait moves the clock on; unpaused, each frame moves it
        ShadowChoreographer.setPaused(true);
        Function<AppServer.Req, Object> config = AppServer.routeOf("");
        // the task's state and the sign-in's days come from the root path, where their hidden paths land
        AppServer.route("", req -> AppServer.wrap(AppServer.map("valid", true, "ready", true, "currentDay", 2,
                "pendingReward", 5, "days", AppServer.list(10, 20, 30, 40, 50, 60, 70))));
        try {
            Activity host = Robolectric.buildActivity(Activity.class).setup().get();
            CountdownTaskManager.getInstance().attachMainActivity(host);
            CountdownTaskManager.getInstance().restart(null);
            Intent[] started = new Intent[1];
            assertTrue(Waits.until(() -> (started[0] = shadowOf(host).getNextStartedActivity()) != null));
            assertEquals(RedPacketCheckInDialog.class.getName(), started[0].getComponent().getClassName());
            ActivityController<RedPacketCheckInDialog> dialog = Robolectric.buildActivity(RedPacketCheckInDialog.class, started[0]);
            try {
                dialog.setup();
            } catch (RuntimeException hiddenColour) {
                // the days are bound first; its broadcast line then parses a hidden colour, "" here (RedPacketCheckInDialog.java:169)
            }
            assertEquals("10", coin(dialog.get(), R.id.ll_day1));
            assertEquals("60", coin(dialog.get(), R.id.ll_day6));
            assertEquals(View.VISIBLE, dialog.get().findViewById(R.id.ll_day2).findViewById(R.id.lv_day).getVisibility());
            assertEquals(View.GONE, dialog.get().findViewById(R.id.ll_day1).findViewById(R.id.lv_day).getVisibility());
            // laid out on a 1080x1920 screen, the seven day cells and the close button are sized and on it
            ViewGroup root = (ViewGroup) ((ViewGroup) dialog.get().findViewById(android.R.id.content)).getChildAt(0);
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
            root.layout(0, 0, 1080, root.getMeasuredHeight());
            for (int id : new int[]{R.id.ll_day1, R.id.ll_day2, R.id.ll_day3, R.id.ll_day4, R.id.ll_day5, R.id.ll_day6, R.id.ll_day7, R.id.iv_close}) {
                View view = dialog.get().findViewById(id);
                Rect place = new Rect(0, 0, view.getWidth(), view.getHeight());
                root.offsetDescendantRectToMyCoords(view, place);
                assertTrue(root.getResources().getResourceEntryName(id) + " " + place, !place.isEmpty() && new Rect(0, 0, 1080, 1920).contains(place));
            }
            dialog.get().finish();
        } finally {
            AppServer.route("", config);
            AdTestSupport.clear();
        }
    }

    /** A check-in opened while one is showing closes itself; the one showing stays. */
    @Test
    public void aSecondCheckInClosesItselfWhileOneIsShowing() {
        AppServer.start();
        AdTestSupport.rewardsOn("none");
        Function<AppServer.Req, Object> config = AppServer.routeOf("");
        AppServer.route("", req -> AppServer.wrap(AppServer.map("valid", true, "ready", true, "currentDay", 2,
                "pendingReward", 5, "days", AppServer.list(10, 20, 30, 40, 50, 60, 70))));
        try {
            Activity host = Robolectric.buildActivity(Activity.class).setup().get();
            CountdownTaskManager.getInstance().attachMainActivity(host);
            CountdownTaskManager.getInstance().restart(null);
            Intent[] started = new Intent[1];
            assertTrue(Waits.until(() -> (started[0] = shadowOf(host).getNextStartedActivity()) != null));
            ActivityController<RedPacketCheckInDialog> first = Robolectric.buildActivity(RedPacketCheckInDialog.class, started[0]);
            ActivityController<RedPacketCheckInDialog> second = Robolectric.buildActivity(RedPacketCheckInDialog.class, started[0]);
            for (ActivityController<RedPacketCheckInDialog> dialog : List.of(first, second)) {
                try {
                    dialog.setup();
                } catch (StringIndexOutOfBoundsException hiddenColour) {
                    // the broadcast line parses a hidden colour, "" here (RedPacketCheckInDialog.java:169)
                }
            }
            assertTrue(second.get().isFinishing());
            assertFalse(first.get().isFinishing());
            first.get().finish();
        } finally {
            AppServer.route("", config);
            AdTestSupport.clear();
        }
    }

    /** Clears what earlier test classes leave in the shared task and screen list that keeps the task from running. */
    private static void freshTasks() throws Exception {
        // a deadline that an earlier test left (a draw that ends without its reward sets the first ten minutes on)
        // keeps the task waiting: clear them
        for (String deadline : new String[]{"firstDeadline", "thirdDeadline", "countdownEnd"}) {
            Field field = CountdownTaskManager.class.getDeclaredField(deadline);
            field.setAccessible(true);
            field.setLong(CountdownTaskManager.getInstance(), 0L);
        }
        // the task runs only with its screen on top of Utils' screen list; Utils keeps the application it first saw,
        // where an earlier class's screen left open stays on top: move it to this test's application
        Utils.init(RuntimeEnvironment.getApplication());
    }

    @Test
    public void countdownTaskRunsAgainAfterTheAppWasInTheBackground() throws Exception {
        freshTasks();
        AppServer.start();
        LifecycleRegistry process = (LifecycleRegistry) ProcessLifecycleOwner.get().getLifecycle();
        process.handleLifecycleEvent(Lifecycle.Event.ON_START);
        Function<AppServer.Req, Object> config = AppServer.routeOf("");
        // a state that asks for a login: the task opens the login reward
        AppServer.route("", req -> AppServer.wrap(AppServer.map("login", true)));
        AdTestSupport.rewardsOn("none");
        try {
            Activity host = Robolectric.buildActivity(Activity.class).setup().get();
            CountdownTaskManager.getInstance().attachMainActivity(host);
            CountdownTaskManager.getInstance().start(host, null);
            assertTrue(Waits.until(() -> opens(host, NpYbRewardDialog.class)));
            // the reward is taken, the app goes to the background with nothing left to do and comes back
            CountdownTaskManager.getInstance().updateFirstTask(true);
            process.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
            process.handleLifecycleEvent(Lifecycle.Event.ON_START);
            CountdownTaskManager.getInstance().start(host, null);
            assertTrue(Waits.until(() -> opens(host, NpYbRewardDialog.class)));
        } finally {
            CountdownTaskManager.getInstance().updateFirstTask(true);
            process.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
            AppServer.route("", config);
            AdTestSupport.clear();
        }
    }

    /** Released once its screen has finished, the task's posted login deadline no longer opens the login reward on it. */
    @Test
    public void releaseAfterTheScreenFinishedDropsItsPostedDeadline() throws Exception {
        freshTasks();
        AppServer.start();
        LifecycleRegistry process = (LifecycleRegistry) ProcessLifecycleOwner.get().getLifecycle();
        process.handleLifecycleEvent(Lifecycle.Event.ON_START);
        Function<AppServer.Req, Object> config = AppServer.routeOf("");
        AppServer.route("", req -> AppServer.wrap(AppServer.map("login", true)));
        AdTestSupport.rewardsOn("none");
        CountdownTaskManager tasks = CountdownTaskManager.getInstance();
        try {
            Activity host = Robolectric.buildActivity(Activity.class).setup().get();
            tasks.attachMainActivity(host);
            tasks.start(host, null);
            assertTrue(Waits.until(() -> opens(host, NpYbRewardDialog.class)));
            // the reward is not taken: its deadline, ten minutes on, is posted; then the screen finishes
            tasks.updateFirstTask(false);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            host.finish();
            tasks.release();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(11));
            for (int i = 0; i < 50; i++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                Thread.sleep(20);
            }
            assertFalse(opens(host, NpYbRewardDialog.class));
        } finally {
            tasks.updateFirstTask(true);
            process.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
            AppServer.route("", config);
            AdTestSupport.clear();
        }
    }

    private static boolean opens(Activity host, Class<?> screen) {
        for (Intent next; (next = shadowOf(host).getNextStartedActivity()) != null; ) {
            if (next.getComponent().getClassName().equals(screen.getName())) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void resultCloseAppearsAfterItsCountdown() {
        // the result's keys are hidden strings, "" here: a doubling offer (2) whose close waits its countdown (2 s)
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CheckInResultDialog.class).putExtra("", "{\"\":{\"\":2}}");
        CheckInResultDialog result = Robolectric.buildActivity(CheckInResultDialog.class, intent).setup().get();
        View close = result.findViewById(app.modules.newcomer.R.id.iv_close);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(View.GONE, close.getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(View.VISIBLE, close.getVisibility());
    }
}
