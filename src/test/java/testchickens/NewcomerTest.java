package testchickens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Function;

import cn.evrizo.raise_chicken_lib.ui.chicken.new_comer.NewComerActivity;
import cn.evrizo.raise_chicken_lib.ui.chicken.new_comer.RemitActivity;
import server.AppServer;
import vch.qfq.raise_chicken_lib.R;
import testads.AdTestSupport;

/**
 * Closing the newcomer screen claims the newcomer reward from the server and shows its result; doubling it
 * opens the remit screen with twice the amount, which claims the reward after its reward ad.
 */
@RunWith(RobolectricTestRunner.class)
public class NewcomerTest {

    @BeforeClass
    public static void startServer() {
        AppServer.start();
    }

    @Test
    public void closingClaimsTheRewardAndShowsIt() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewComerActivity.class).putExtra("chick_np_money", 0.3);
        NewComerActivity activity = Robolectric.buildActivity(NewComerActivity.class, intent).setup().get();
        activity.findViewById(R.id.iv_close).performClick();
        assertTrue(Waits.until(() -> activity.getSupportFragmentManager().findFragmentByTag("newcomerAwardResult") != null));
    }

    @Test
    public void doublingRemitsTwiceTheAmountAfterTheRewardAd() {
        AdTestSupport.configure("np_reward", 4);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewComerActivity.class).putExtra("chick_np_money", 0.3);
        NewComerActivity activity = Robolectric.buildActivity(NewComerActivity.class, intent).setup().get();
        activity.findViewById(R.id.ll_double).performClick();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(RemitActivity.class.getName(), next.getComponent().getClassName());
        RemitActivity remit = Robolectric.buildActivity(RemitActivity.class, next).setup().get();
        assertEquals("0.60", ((TextView) remit.findViewById(R.id.tv_money)).getText().toString());
        assertTrue(Waits.until(() -> remit.getSupportFragmentManager().findFragmentByTag("newcomerAwardResult") != null));
        AdTestSupport.clear();
    }

    /** Back pressed after close, before the claim's answer: the reward is claimed once. */
    @Test
    public void closeThenBackClaimsTheRewardOnce() {
        String path = "game/chick/np-do-first/np-do-first";
        Function<AppServer.Req, Object> claim = AppServer.routeOf(path);
        AtomicInteger claims = new AtomicInteger();
        AppServer.route(path, req -> {
            claims.incrementAndGet();
            return claim.apply(req);
        });
        try {
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewComerActivity.class).putExtra("chick_np_money", 0.3);
            NewComerActivity activity = Robolectric.buildActivity(NewComerActivity.class, intent).setup().get();
            activity.findViewById(R.id.iv_close).performClick();
            activity.onBackPressed();
            assertTrue(Waits.until(() -> activity.getSupportFragmentManager().findFragmentByTag("newcomerAwardResult") != null));
            ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("newcomerAwardResult")).dismiss();
            assertTrue(Waits.until(activity::isFinishing));
            assertEquals(1, claims.get());
        } finally {
            AppServer.route(path, claim);
        }
    }
}
