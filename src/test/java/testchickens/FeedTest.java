package testchickens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.atomic.AtomicReference;

import app.chicken2.IndexViewModel;
import cn.evrizo.raise_chicken_lib.fragment.RaiseChickFragment;
import cn.evrizo.raise_chicken_lib.ui.chicken.new_comer.NewComerActivity;
import server.AppServer;

/**
 * Job 2: the chicken screen loads the index from the server, a new player first gets the newcomer screen,
 * and once the screen is ready the feed in stock is fed to the chicken, which gains the server's weight.
 */
@RunWith(RobolectricTestRunner.class)
public class FeedTest {

    @BeforeClass
    public static void startServer() {
        AppServer.start();
    }

    @Test
    public void feedInStockIsFedOnceReady() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new RaiseChickFragment()).commitNow();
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
    }
}
