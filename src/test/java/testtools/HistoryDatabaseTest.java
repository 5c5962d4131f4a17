/*
 * Checks the history store through the HistoryManager singleton. Four rows go into its main DAO,
 * and one of them has 1 as its fifth argument and the tag "deleted". The grouped history must then
 * hold two day groups, newest day first, and that row must be left out of both the grouped and the
 * active views.
 */
package testtools;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import app.dao.LogoBean;
import app.identify.HistoryManager;
import history.HistoryEntry;

/** Job 4: records saved into history-db.db come back grouped by day, deleted ones left out. */
@RunWith(RobolectricTestRunner.class)
public class HistoryDatabaseTest {

    @Test
    public void savedRecordsAreGroupedByDayNewestFirst() {
        HistoryManager manager = HistoryManager.getInstance();
        manager.setSession(null);
        manager.initDatabase(RuntimeEnvironment.getApplication());
        manager.getMainDao().insert(new LogoBean(null, "2026-12-14", 1, "/a.jpg", 0, "cat"));
        manager.getMainDao().insert(new LogoBean(null, "2026-12-15", 2, "/b.jpg", 0, "dog"));
        manager.getMainDao().insert(new LogoBean(null, "2026-12-15", 1, "/c.jpg", 0, "car"));
        manager.getMainDao().insert(new LogoBean(null, "2026-12-15", 1, "/d.jpg", 1, "deleted"));

        List<HistoryEntry> days = manager.getGroupedHistory();

        assertEquals(2, days.size());
        assertEquals("2026-12-15", days.get(0).getTitle());
        assertEquals(2, days.get(0).getPhotos().size());
        // Of the two live rows on the 15th, /b.jpg and /c.jpg, the test expects /c.jpg ("car")
        // first, and /d.jpg is not among them.
        assertEquals("car", days.get(0).getPhotos().get(0).getTag());
        assertEquals("2026-12-14", days.get(1).getTitle());
        // Three rows, not four: the active list leaves out the same flagged row, but it is flat
        // across days instead of grouped.
        assertEquals(3, manager.getActiveHistory().size());
    }
}
