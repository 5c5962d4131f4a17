/*
 * Builds the newcomer screen with a money extra of 0.3, taps its close button, and then waits
 * through Waits.until until a fragment tagged newcomerAwardResult has been added. AppServer is
 * started once for the whole class, so the claim made on close has a server to reach.
 */
package testchickens;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.evrizo.raise_chicken_lib.ui.chicken.new_comer.NewComerActivity;
import server.AppServer;
import vch.qfq.raise_chicken_lib.R;

/** Job 7: closing the newcomer screen claims the newcomer reward from the server and shows its result. */
@RunWith(RobolectricTestRunner.class)
public class NewcomerTest {

    @BeforeClass
    public static void startServer() {
        AppServer.start();
    }

    @Test
    public void closingClaimsTheRewardAndShowsIt() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewComerActivity.class).putExtra("chick_np_money", 0.3);
        // setup() takes the activity through create, start and resume, so its close view exists
        // and can be clicked.
        NewComerActivity activity = Robolectric.buildActivity(NewComerActivity.class, intent).setup().get();
        activity.findViewById(R.id.iv_close).performClick();
        assertTrue(Waits.until(() -> activity.getSupportFragmentManager().findFragmentByTag("newcomerAwardResult") != null));
    }
}
