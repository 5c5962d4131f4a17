package testchickens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.concurrent.atomic.AtomicReference;

import app.chicken2.IndexViewModel;
import dratano.redpacket.RedPacketResultActivity;
import dratano.redpacket.RedPacketResultDialog;
import cn.evrizo.raise_chicken_lib.activity_dialog.ExtraRPAccountActivityDialog;
import cn.evrizo.raise_chicken_lib.activity_dialog.ExtraRedPacketActivityDialog;
import cn.evrizo.raise_chicken_lib.activity_dialog.RedPacketFeedActivityDialog;
import cn.evrizo.raise_chicken_lib.fragment.RaiseChickFragment;
import cn.evrizo.raise_chicken_lib.activity_dialog.FeedSuccessActivityDialog;
import cn.evrizo.raise_chicken_lib.bean.index.IndexData;
import cn.evrizo.raise_chicken_lib.activity_dialog.RedPacketRewardActivityDialog;
import server.AppServer;
import vch.qfq.raise_chicken_lib.R;
import testads.AdTestSupport;

/**
 * After a feed, the success dialog hands its gain to the red-packet reward dialog, which shows it; the extra
 * red packet is opened through a reward ad and the server's award, and the floating packet lists the red-packet
 * missions. A red-packet result shows an amount under a cent to four places.
 */
@RunWith(RobolectricTestRunner.class)
public class RedPacketTest {

    @BeforeClass
    public static void startServer() {
        AppServer.start();
    }

    private static Intent nextStarted(String className) {
        AtomicReference<Intent> found = new AtomicReference<>();
        Waits.until(() -> {
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null && className.equals(next.getComponent().getClassName())) {
                found.set(next);
            }
            return found.get() != null;
        });
        return found.get();
    }

    @Test
    public void feedGainBecomesARedPacketReward() {
        IndexData index = new IndexData();
        index.setWeight(10);
        index.setAwardweight(100);
        IndexViewModel.getInstance().setIndexData(index);
        IndexViewModel.getInstance().setAddWeight(1.25);
        FeedSuccessActivityDialog success = Robolectric.buildActivity(FeedSuccessActivityDialog.class).setup().get();
        success.findViewById(R.id.iv_ok).performClick();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(RedPacketRewardActivityDialog.class.getName(), next.getComponent().getClassName());
        RedPacketRewardActivityDialog reward = Robolectric.buildActivity(RedPacketRewardActivityDialog.class, next).setup().get();
        assertEquals("+0.13Yuan", ((TextView) reward.findViewById(R.id.tv_money)).getText().toString());
    }

    @Test
    public void feedGainOf1_15IsRoundedUpToTwelveCents() {
        IndexData index = new IndexData();
        index.setWeight(10);
        index.setAwardweight(100);
        IndexViewModel.getInstance().setIndexData(index);
        IndexViewModel.getInstance().setAddWeight(1.15);
        FeedSuccessActivityDialog success = Robolectric.buildActivity(FeedSuccessActivityDialog.class).setup().get();
        success.findViewById(R.id.iv_ok).performClick();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        RedPacketRewardActivityDialog reward = Robolectric.buildActivity(RedPacketRewardActivityDialog.class, next).setup().get();
        assertEquals("+0.12Yuan", ((TextView) reward.findViewById(R.id.tv_money)).getText().toString());
    }

    @Test
    public void extraRedPacketIsPaidThroughTheRewardAd() {
        AdTestSupport.configure("chicken_ext_reward", 4);
        IndexViewModel.getInstance().setIndexData(new IndexData());
        ExtraRedPacketActivityDialog extra = Robolectric.buildActivity(ExtraRedPacketActivityDialog.class).setup().get();
        extra.findViewById(R.id.iv_open).performClick();
        Intent account = nextStarted(ExtraRPAccountActivityDialog.class.getName());
        assertEquals(1, account.getIntExtra("missionType", 0));
        assertTrue(extra.isFinishing());
        // the server's award of 1 weight is shown as 0.1 Yuan, and accepting it opens the reward dialog
        ExtraRPAccountActivityDialog shown = Robolectric.buildActivity(ExtraRPAccountActivityDialog.class, account).setup().get();
        assertEquals("0.1", ((TextView) shown.findViewById(R.id.tv_money)).getText().toString());
        shown.findViewById(R.id.iv_accept).performClick();
        assertEquals(RedPacketRewardActivityDialog.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        AdTestSupport.clear();
    }

    /** Closed by back before its 1.5 s entrance ends, the extra packet starts no endless finger animation afterwards. */
    @Test
    public void extraRedPacketClosedDuringItsEntranceStartsNoFingerAnimation() {
        // paused, the choreographer draws the entrance's frames only as the test steps the clock
        ShadowChoreographer.setPaused(true);
        IndexViewModel.getInstance().setIndexData(new IndexData());
        ActivityController<ExtraRedPacketActivityDialog> screen = Robolectric.buildActivity(ExtraRedPacketActivityDialog.class).setup();
        View finger = screen.get().findViewById(R.id.iv_finger);
        screen.get().onBackPressed();
        screen.pause().stop().destroy();
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        }
        assertEquals(View.INVISIBLE, finger.getVisibility());
    }

    /** 55 coins (0.0055 Yuan) show as 0.0055, not floored to 0, on the result screen and in the result dialog. */
    @Test
    public void redPacketResultScreenShowsAFewDozenCoins() {
        RedPacketResultActivity screen = Robolectric.buildActivity(RedPacketResultActivity.class,
                new Intent().putExtra("coin", 55d)).setup().get();
        assertEquals("0.0055", ((TextView) screen.findViewById(R.id.tv_small_money)).getText().toString());
    }

    @Test
    public void redPacketResultDialogShowsAFewDozenCoins() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        RedPacketResultDialog dialog = new RedPacketResultDialog();
        dialog.show(host.getSupportFragmentManager(), 55, false, null);
        assertEquals("0.0055", ((TextView) dialog.rootView.findViewById(R.id.tv_small_money)).getText().toString());
    }

    @Test
    public void floatingPacketListsTheRedPacketMissions() {
        // The packet floats without end: paused, the choreographer draws frames only as the test steps the clock.
        ShadowChoreographer.setPaused(true);
        ActivityController<FragmentActivity> screen = Robolectric.buildActivity(FragmentActivity.class).setup();
        FragmentActivity host = screen.get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new RaiseChickFragment()).commitNow();
        host.findViewById(R.id.iv_float_view).performClick();
        Intent feed = nextStarted(RedPacketFeedActivityDialog.class.getName());
        RedPacketFeedActivityDialog dialog = Robolectric.buildActivity(RedPacketFeedActivityDialog.class, feed).setup().get();
        RecyclerView list = dialog.findViewById(R.id.rv_content);
        assertTrue(Waits.until(() -> list.getAdapter().getItemCount() == 1));
        // closed, so that its chicken screen doesn't go on reloading (its answers zero the wallet's coins) for later tests
        screen.pause().stop().destroy();
    }
}
