package testchickens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.concurrent.atomic.AtomicReference;

import app.chicken2.IndexViewModel;
import cn.evrizo.raise_chicken_lib.activity_dialog.FeedSuccessActivityDialog;
import cn.evrizo.raise_chicken_lib.activity_dialog.GetFeedActivityDialog;
import cn.evrizo.raise_chicken_lib.bean.index.IndexData;
import cn.evrizo.raise_chicken_lib.fragment.RaiseChickFragment;
import cn.evrizo.raise_chicken_lib.ui.chicken.new_comer.NewComerActivity;
import server.AppServer;
import vch.qfq.raise_chicken_lib.R;
import testads.AdTestSupport;

/**
 * Job 2: the chicken screen loads the index from the server, a new player first gets the newcomer screen,
 * and once the screen is ready the feed in stock is fed to the chicken, which gains the server's weight and opens
 * the feed-success dialog;
 * feed is got in the get-feed dialog, whose video mission plays a reward ad before the server grants it.
 */
@RunWith(RobolectricTestRunner.class)
public class FeedTest {

    @BeforeClass
    public static void startServer() {
        AppServer.start();
    }

    @Test
    public void feedInStockIsFedOnceReady() {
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
        assertTrue(Waits.until(() -> {
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            return next != null && FeedSuccessActivityDialog.class.getName().equals(next.getComponent().getClassName());
        }));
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
}
