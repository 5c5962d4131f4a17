package testrewards;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.function.Function;


import app.checkin.NpYbRewardDialog;
import app.checkin.RewardDrawActivity;
import app.checkin.redpacket.NewcomerRewardDialog;
import app.core.reward.task.CountdownTaskManager;
import app.sdk.reward.R;
import server.AppServer;
import testads.AdTestSupport;

/** The newcomer red packet, and the coin flow that the countdown task's state opens. */
@RunWith(RobolectricTestRunner.class)
public class NewcomerRedPacketTest {

    @Test
    public void closeAppearsAfterTheCountdown() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewcomerRewardDialog.class).putExtra("", "0.30");
        NewcomerRewardDialog dialog = Robolectric.buildActivity(NewcomerRewardDialog.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.iv_close).getVisibility());

        dialog.findViewById(R.id.iv_close).performClick();
        assertTrue(dialog.isFinishing());
    }

    /** The coin reward: the task state from the server opens NpYbRewardDialog, whose confirm opens RewardDrawActivity. */
    @Test
    public void coinRewardOpensTheDraw() throws InterruptedException {
        AppServer.start();
        Function<AppServer.Req, Object> config = AppServer.routeOf("");
        // the task's state comes from the root path, where its hidden path lands
        AppServer.route("", req -> AppServer.wrap(AppServer.map("valid", true, "amount", 3000)));
        AdTestSupport.rewardsOn("none");
        try {
            CountdownTaskManager.getInstance().fetchCountdownData(null);
            for (int i = 0; i < 1500 && CountdownTaskManager.getInstance().getCurrentState() == null; i++) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(20);
            }
            assertTrue(CountdownTaskManager.getInstance().getCurrentState().valid);
            NpYbRewardDialog dialog = Robolectric.buildActivity(NpYbRewardDialog.class).setup().get();
            assertTrue(((TextView) dialog.findViewById(app.module.newcomer.R.id.tv_money)).getText().length() > 0);
            dialog.findViewById(app.module.newcomer.R.id.btn_positive).performClick();
            Intent draw = shadowOf(dialog).getNextStartedActivity();
            assertEquals(RewardDrawActivity.class.getName(), draw.getComponent().getClassName());
        } finally {
            AppServer.route("", config);
            AdTestSupport.clear();
        }
    }

    /** A draw whose reward was not earned through an ad ends at once. */
    @Test
    public void drawNotEarnedByAnAdEndsAtOnce() throws InterruptedException {
        AppServer.start();
        Function<AppServer.Req, Object> config = AppServer.routeOf("");
        AppServer.route("", req -> AppServer.wrap(AppServer.map("valid", true, "amount", 3000)));
        AdTestSupport.rewardsOn("none");
        try {
            boolean[] fetched = new boolean[1];
            CountdownTaskManager.getInstance().fetchCountdownData(data -> fetched[0] = true);
            for (int i = 0; i < 1500 && !fetched[0]; i++) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(20);
            }
            // created only: its reward video comes after a delay
            RewardDrawActivity draw = Robolectric.buildActivity(RewardDrawActivity.class).create().get();
            draw.onRewardConfirmed(false);
            assertTrue(draw.isFinishing());
        } finally {
            AppServer.route("", config);
            AdTestSupport.clear();
        }
    }
}
