/*
 * Starts AppServer once for the class, builds the withdraw dialog, and polls with Waits.until
 * until its RecyclerView has an adapter holding at least one item.
 */
package testchickens;

import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import cn.evrizo.raise_chicken_lib.activity_dialog.WithDrawActivityDialog;
import server.AppServer;
import vch.qfq.raise_chicken_lib.R;

/** Job 6: the withdraw dialog lists the withdrawal options that the server offers. */
@RunWith(RobolectricTestRunner.class)
public class WithdrawTest {

    @BeforeClass
    public static void startServer() {
        AppServer.start();
    }

    @Test
    public void withdrawOptionsAreListed() {
        WithDrawActivityDialog dialog = Robolectric.buildActivity(WithDrawActivityDialog.class).setup().get();
        RecyclerView list = dialog.findViewById(R.id.rv_withdraw);
        // The null check comes first because the list may still have no adapter when polling
        // begins, and getItemCount cannot be called without one.
        assertTrue(Waits.until(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0));
    }
}
