package testchickens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testcommonui.Places.placeOf;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Function;

import app.chicken2.IndexViewModel;
import cn.evrizo.raise_chicken_lib.activity_dialog.FeedSuccessActivityDialog;
import cn.evrizo.raise_chicken_lib.activity_dialog.GetFeedActivityDialog;
import cn.evrizo.raise_chicken_lib.bean.index.IndexData;
import cn.evrizo.raise_chicken_lib.fragment.RaiseChickFragment;
import cn.evrizo.raise_chicken_lib.ui.chicken.new_comer.NewComerActivity;
import cn.evrizo.raise_chicken_lib.view.GuideView;
import event.MessageEvent;
import server.AppServer;
import vch.qfq.raise_chicken_lib.R;
import testads.AdTestSupport;

/**
 * The chicken screen loads the index from the server, a new player first gets the newcomer screen,
 * and once the screen is ready the feed in stock is fed to the chicken, which gains the server's weight and opens
 * the feed-success dialog, whose texts are laid out apart;
 * feed is got in the get-feed dialog, whose video mission plays a reward ad before the server grants it; the tab's
 * views are laid out apart, and of its mission rows only the withdraw mission's shows a progress bar.
 */
@RunWith(RobolectricTestRunner.class)
public class FeedTest {

    @BeforeClass
    public static void startServer() {
        AppServer.start();
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void feedInStockIsFedOnceReady() {
        // a new player, whatever an earlier test did on the server
        AppServer.newAccount();
        // The tab's red packet floats without end: paused, the choreographer draws frames only as the test steps the clock.
        ShadowChoreographer.setPaused(true);
        ActivityController<FragmentActivity> screen = Robolectric.buildActivity(FragmentActivity.class).setup();
        screen.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, new RaiseChickFragment()).commitNow();
        AtomicReference<Intent> started = new AtomicReference<>();
        assertTrue(Waits.until(() -> {
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null && NewComerActivity.class.getName().equals(next.getComponent().getClassName())) {
                started.set(next);
            }
            return started.get() != null;
        }));
        double before = IndexViewModel.getInstance().getIndexData().getWeight();
        // the newcomer screen done, the screen is ready (as when no newcomer screen opens)
        IndexViewModel.getInstance().ready.setValue(true);
        assertTrue(Waits.until(() -> IndexViewModel.getInstance().getIndexData().getWeight() > before));
        assertEquals(0, IndexViewModel.getInstance().getFeed());
        // the chicken eats, then the feed-success dialog opens
        started.set(null);
        assertTrue(Waits.until(() -> {
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null && FeedSuccessActivityDialog.class.getName().equals(next.getComponent().getClassName())) {
                started.set(next);
            }
            return started.get() != null;
        }));
        // laid out, the dialog shows each of its texts (weight, money, withdraw progress) in its own place
        ActivityController<FeedSuccessActivityDialog> dialog = Robolectric.buildActivity(FeedSuccessActivityDialog.class, started.get()).setup();
        // the paused choreographer lays it out in the next frame
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        List<View> views = new ArrayList<>();
        views.add(dialog.get().findViewById(android.R.id.content));
        List<Rect> shown = new ArrayList<>();
        for (int i = 0; i < views.size(); i++) {
            View view = views.get(i);
            if (view instanceof ViewGroup) {
                for (int child = 0; child < ((ViewGroup) view).getChildCount(); child++) {
                    views.add(((ViewGroup) view).getChildAt(child));
                }
            } else if (view instanceof TextView && view.isShown() && ((TextView) view).length() > 0) {
                String text = ((TextView) view).getText().toString();
                assertTrue(text, view.getWidth() > 0 && view.getHeight() > 0);
                assertApart(shown, view, text);
            }
        }
        assertTrue(shown.size() >= 3);
        dialog.pause().stop().destroy();
        // closed, so that its chicken screen doesn't go on reloading (its answers zero the wallet's coins) for later tests
        screen.pause().stop().destroy();
    }

    @Test
    public void videoMissionGrantsFeedAfterTheRewardAd() {
        AdTestSupport.configure("chicken_getfoddernow_reward", 4);
        IndexData index = new IndexData();
        IndexViewModel.getInstance().setIndexData(index);
        GetFeedActivityDialog dialog = Robolectric.buildActivity(GetFeedActivityDialog.class).setup().get();
        RecyclerView tasks = dialog.findViewById(R.id.rv_task);
        assertTrue(Waits.until(() -> tasks.getChildCount() > 0));
        tasks.getChildAt(0).findViewById(R.id.ll_btn).performClick();
        assertTrue(Waits.until(() -> dialog.getSupportFragmentManager().findFragmentByTag("getFeedTipsDialogFragment") != null));
        assertEquals(5, index.getFeed());
        AdTestSupport.clear();
    }

    /** When the guide's free reward tip closes, the guide moves on to the video mission's row. */
    @Test
    public void nextGuideStepPointsAtTheVideoMission() {
        ActivityController<GetFeedActivityDialog> screen = Robolectric.buildActivity(GetFeedActivityDialog.class).setup();
        GetFeedActivityDialog dialog = screen.get();
        RecyclerView tasks = dialog.findViewById(R.id.rv_task);
        assertTrue(Waits.until(() -> tasks.getChildCount() > 0));
        // the event as the tip dialog posts it, to this dialog alone (not to those earlier cases left subscribed)
        dialog.messageEvent(new MessageEvent("NEXT_GUIDE_STEP", 7));
        ViewGroup content = dialog.findViewById(android.R.id.content);
        assertTrue(Waits.until(() -> content.getChildAt(content.getChildCount() - 1) instanceof GuideView));
        GuideView guide = (GuideView) content.getChildAt(content.getChildCount() - 1);
        assertEquals("点击看视频领1份", ((TextView) guide.getChildAt(0)).getText().toString());
        screen.pause().stop().destroy();
    }

    @Test
    public void chickenTabShowsEachViewInItsOwnPlace() {
        ShadowChoreographer.setPaused(true);
        ActivityController<FragmentActivity> screen = Robolectric.buildActivity(FragmentActivity.class).setup();
        FragmentActivity host = screen.get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new RaiseChickFragment()).commitNow();
        TextView money = host.findViewById(R.id.tv_money);
        // loaded, and laid out since (the answers come in one by one, each laid out in a later frame)
        assertTrue(Waits.until(() -> money.length() > 0 && !money.getRootView().isLayoutRequested()));
        // the bar's shine (pb_iv_shadow) is drawn over the bar
        int[] ids = {R.id.tv_account_balance, R.id.tv_money, R.id.tv_withdraw, R.id.tv_withdraw2, R.id.iv_get_red_packet,
                R.id.qfq_float_packet_view, R.id.tv_chicken_title, R.id.tv_feed_mark, R.id.lottie_chicken_move,
                R.id.lottie_chicken_eat, R.id.pb_chicken_weight, R.id.tv_current_weight, R.id.rv_content};
        List<Rect> shown = new ArrayList<>();
        for (int id : ids) {
            View view = host.findViewById(id);
            if (view.isShown() && view.getWidth() > 0 && view.getHeight() > 0) {
                assertApart(shown, view, host.getResources().getResourceEntryName(id));
            }
        }
        assertTrue(shown.size() >= 8);
        screen.pause().stop().destroy();
    }

    /** The view's place in its window overlaps none of those already shown, and joins them. */
    private static void assertApart(List<Rect> shown, View view, String name) {
        Rect place = placeOf(view);
        for (Rect other : shown) {
            assertFalse(name, Rect.intersects(place, other));
        }
        shown.add(place);
    }

    @Test
    public void onlyTheWithdrawMissionRowShowsItsProgress() {
        ShadowChoreographer.setPaused(true);
        ActivityController<FragmentActivity> screen = Robolectric.buildActivity(FragmentActivity.class).setup();
        screen.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, new RaiseChickFragment()).commitNow();
        RecyclerView list = screen.get().findViewById(R.id.rv_content);
        // the three red-packet group rows, then the server's withdraw mission (type 1) and answer mission (type 2)
        assertTrue(Waits.until(() -> list.getAdapter().getItemCount() == 5));
        for (int type = 1; type <= 2; type++) {
            int position = 2 + type;
            list.scrollToPosition(position);
            assertTrue(Waits.until(() -> list.findViewHolderForAdapterPosition(position) != null));
            View row = list.findViewHolderForAdapterPosition(position).itemView;
            int progress = type == 1 ? View.VISIBLE : View.GONE;
            for (int id : new int[]{R.id.pb_group, R.id.pb, R.id.tv_percent}) {
                assertEquals(progress, row.findViewById(id).getVisibility());
            }
        }
        screen.pause().stop().destroy();
    }

    /** A finished feed mission (type 5, status 2) adds its award to the feed count the chicken screen shows. */
    @Test
    public void finishedFeedMissionAddsItsAwardToThePendingFeed() {
        String path = "game/chick/chick-mission/chick-mission";
        Function<AppServer.Req, Object> missions = AppServer.routeOf(path);
        AppServer.route(path, req -> AppServer.wrap(AppServer.map("daymissionlist", AppServer.list(AppServer.map(
                "type", 5, "status", 2, "freezeseconds", 0, "data", AppServer.map("awardcount", 7))))));
        try {
            ShadowChoreographer.setPaused(true);
            ActivityController<FragmentActivity> screen = Robolectric.buildActivity(FragmentActivity.class).setup();
            screen.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, new RaiseChickFragment()).commitNow();
            TextView mark = screen.get().findViewById(R.id.tv_feed_mark);
            assertTrue(Waits.until(() -> "7".equals(mark.getText().toString())));
            screen.pause().stop().destroy();
        } finally {
            AppServer.route(path, missions);
        }
    }
}
