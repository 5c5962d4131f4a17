/*
 * Resets the history database session, inserts two image records, adds AuditFragment to a bare
 * FragmentActivity and waits for its list to load them. The test expects both rows to be listed
 * and the empty-state image to be INVISIBLE.
 */
package testtools;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.dao.ImageBean;
import app.identify.HistoryManager;
import app.main.identify.R;
import identify.audit.AuditFragment;

/** Job 5: the audit tab lists the audit records saved in the history database. */
@RunWith(RobolectricTestRunner.class)
public class AuditHistoryTest {

    @Test
    public void auditTabListsSavedRecords() throws Exception {
        HistoryManager manager = HistoryManager.getInstance();
        manager.setSession(null);
        manager.initDatabase(RuntimeEnvironment.getApplication());
        manager.getFeatureDao().insert(new ImageBean(null, "/a.jpg", 1L, "rose", 0.9, 4));
        manager.getFeatureDao().insert(new ImageBean(null, "/b.jpg", 2L, "cat", 0.8, 5));

        FragmentActivity host = Robolectric.setupActivity(FragmentActivity.class);
        AuditFragment fragment = AuditFragment.newInstance();
        // commitNow attaches the fragment synchronously, so getView() below is already non-null.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();

        RecyclerView list = fragment.getView().findViewById(R.id.rv_history);
        // Loading may finish on another thread and post back to the main looper. The loop
        // therefore sleeps 20 ms and drains the looper up to 50 times, about one second, stopping
        // once rows appear.
        for (int i = 0; i < 50 && list.getAdapter().getItemCount() == 0; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals(View.INVISIBLE, fragment.getView().findViewById(R.id.iv_empty_history).getVisibility());
    }
}
