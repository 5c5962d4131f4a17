/*
 * Saves one history record with two result rows through HistoryManager's DAOs, reloads it, and
 * opens the history detail screen on it through MemoryCache. The result rows are tied to the
 * record by the id its insert returned, and the loaded record's relation reads them back. The test
 * then checks that the pager holds one page per result.
 */
package testidentify;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.List;

import androidx.viewpager2.widget.ViewPager2;

import app.camera.MemoryCache;
import app.dao.LogoBean;
import app.dao.TemplateBean;
import app.identify.HistoryManager;
import app.identify.module.ui.module.history.HistoryDetailActivity;
import vch.qfq.raise_chickens.R;

/** Job 11: a saved recognition opens in the history detail with one page per result. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HistoryDetailTest {

    @Test
    public void savedResultsAreShownOnePagePerResult() throws Exception {
        HistoryManager history = HistoryManager.getInstance();
        // The database is initialised before any DAO is taken from the manager.
        history.initDatabase(Steps.app());
        LogoBean record = new LogoBean(null, "2026-12-15", 4, Steps.picture("rose.png", 40, 40).getAbsolutePath(), 0, null);
        long id = history.getMainDao().insert(record);
        for (String name : new String[]{"rose", "tulip"}) {
            TemplateBean result = new TemplateBean();
            // setUpdateTime carries the parent record's id here; the two results found through
            // getTemplates below show that this field links them.
            result.setUpdateTime(id);
            result.setAuthor(name);
            result.setPrice(0.8);
            history.getPageDao().insert(result);
        }
        LogoBean saved = history.getMainDao().load(id);
        List<TemplateBean> results = saved.getTemplates();
        assertEquals(2, results.size());

        // The detail screen takes its record from MemoryCache, so it is put there before the
        // activity is built.
        MemoryCache.getInstance().put("HISTORY_DETAIL_DATA", saved);
        HistoryDetailActivity detail = Robolectric.buildActivity(HistoryDetailActivity.class).setup().get();
        ViewPager2 pages = detail.findViewById(R.id.vp2);
        assertEquals(2, pages.getAdapter().getItemCount());
    }
}
