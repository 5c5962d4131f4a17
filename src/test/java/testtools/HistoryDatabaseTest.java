package testtools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.FileOutputStream;
import java.util.List;

import app.camera.FileHelper;
import app.camera.MemoryCache;
import app.dao.LogoBean;
import app.dao.TemplateBean;
import app.history.detail.DataTransferActivity;
import app.history.detail.HistoryActivity;
import app.history.detail.IdentifyResultActivity;
import app.identify.HistoryManager;
import app.identify.ShortcutHelper;
import app.identify.dialog.IdentifySaveSuccessActivity;
import app.model.search.PlantResult;
import history.HistoryEntry;
import testidentify.Steps;

/** Records saved into history-db.db come back grouped by day; a result screen saves into it; the trampoline hands on. */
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
        assertEquals("car", days.get(0).getPhotos().get(0).getTag());
        assertEquals("2026-12-14", days.get(1).getTitle());
        assertEquals(3, manager.getActiveHistory().size());
    }

    @Test
    public void resultScreenSavesOnceAndTheHistoryScreenListsIt() throws Exception {
        Application application = RuntimeEnvironment.getApplication();
        HistoryManager manager = HistoryManager.getInstance();
        manager.setSession(null);
        manager.initDatabase(application);
        shadowOf(application).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        try (FileOutputStream out = new FileOutputStream(FileHelper.getPicFile(application))) {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        MemoryCache.getInstance().put("IDENTIFY_PLANT_DATA", new Gson().fromJson(
                "{\"result\":[{\"name\":\"rose\",\"score\":0.9},{\"name\":\"tulip\",\"score\":0.4}]}", PlantResult.class));

        IdentifyResultActivity result = Robolectric.buildActivity(IdentifyResultActivity.class,
                new Intent().putExtra("IDENTIFY_TYPE", 4)).setup().get();
        View save = result.findViewById(app.identify.module.R.id.tv_copy_save);
        save.performClick();
        Steps.waitFor(() -> {
            Intent next = shadowOf(result).peekNextStartedActivity();
            return next != null && IdentifySaveSuccessActivity.class.getName().equals(next.getComponent().getClassName());
        });
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        save.performClick();                    // already saved: no second record
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idle();

        List<LogoBean> saved = manager.getActiveHistory();
        assertEquals(1, saved.size());
        assertEquals(4, (int) saved.get(0).getType());
        List<TemplateBean> items = saved.get(0).getTemplates();
        assertEquals(2, items.size());
        assertEquals("rose", items.get(0).getAuthor());

        HistoryActivity history = Robolectric.buildActivity(HistoryActivity.class).setup().get();
        RecyclerView list = history.findViewById(app.module.R.id.rv_content);
        Steps.waitFor(() -> list.getAdapter().getItemCount() > 0);
        assertEquals(View.GONE, history.findViewById(app.module.R.id.tv_no_scan_record).getVisibility());
    }

    @Test
    public void widgetAndPinnedShortcutOpenTheLauncherWithTheirExtras() {
        Context app = RuntimeEnvironment.getApplication();
        Bundle data = new Bundle();
        data.putInt("jumpType", 2);
        Intent fromWidget = new Intent(app, DataTransferActivity.class).putExtra("source", "appWidget").putExtra("dataBundle", data);
        DataTransferActivity widget = Robolectric.buildActivity(DataTransferActivity.class, fromWidget).setup().get();
        Intent launched = shadowOf(widget).getNextStartedActivity();
        assertEquals(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()).getComponent().getClassName(),
                launched.getComponent().getClassName());
        assertEquals("appWidget", launched.getStringExtra("source"));
        assertEquals(2, launched.getBundleExtra("dataBundle").getInt("jumpType"));
        assertTrue(widget.isFinishing());

        ShortcutManager shortcuts = app.getSystemService(ShortcutManager.class);
        shadowOf(shortcuts).setIsRequestPinShortcutSupported(true);
        ShortcutHelper.getInstance().createPinnedShortcut(app, "MEASURE_PINNED_SHORTCUT_ID");
        List<ShortcutInfo> pinned = shortcuts.getPinnedShortcuts();
        assertEquals(1, pinned.size());
        DataTransferActivity shortcut = Robolectric.buildActivity(DataTransferActivity.class, pinned.get(0).getIntent()).setup().get();
        launched = shadowOf(shortcut).getNextStartedActivity();
        assertNotNull(launched);
        assertEquals("shortcut", launched.getStringExtra("source"));
        assertEquals("MEASURE_PINNED_SHORTCUT_ID", launched.getStringExtra("shortcutId"));
    }
}
