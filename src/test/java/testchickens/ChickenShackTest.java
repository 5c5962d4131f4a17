package testchickens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import com.blankj.utilcode.util.TimeUtils;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

import app.chicken.ChickenDatabaseHelper;
import app.feed.FeedChickenFarmModule;
import cn.evrizo.raise_chicken_lib.bean.chicken.record.ChickenBreedRecord;
import cn.evrizo.raise_chicken_lib.bean.chicken.record.ChickenFactoryRecord;
import cn.evrizo.raise_chicken_lib.bean.chicken.record.RecordItemBean;
import cn.evrizo.raise_chicken_lib.ui.chicken.record.activity.CreateChickenShackRecordActivity;
import cn.evrizo.raise_chicken_lib.ui.chicken.record.fragment.ProductionRecordsIndexFragment;
import cn.evrizo.raise_chicken_lib.ui.chicken.record.activity.CreateChickenShackActivity;
import app.module.main.application.SdkApplication;
import server.AppServer;
import vch.qqf.common.dto.QfqModuleConfig;
import vch.qfq.raise_chicken_lib.R;

/**
 * A chicken shack created on its screen is stored in the greenDAO chicken database and read back; a day's record
 * is stored and read back into the records tab; the raising-guide tab lists its bundled pages.
 */
@RunWith(RobolectricTestRunner.class)
public class ChickenShackTest {

    @BeforeClass
    public static void startServer() {
        AppServer.start();
    }

    /** The app's start-up as when its SDK login has answered (initSdks: database, settings). */
    @Before
    public void startApp() {
        ((SdkApplication) RuntimeEnvironment.getApplication()).runInit(true);
    }

    private static CreateChickenShackActivity commit(String name, String count) {
        // the app opens the chicken database once its SDK start-up has answered
        assertTrue(Waits.until(() -> ChickenDatabaseHelper.getInstance().getSession() != null));
        ActivityController<CreateChickenShackActivity> c = Robolectric.buildActivity(CreateChickenShackActivity.class).setup();
        CreateChickenShackActivity activity = c.get();
        ((EditText) activity.findViewById(R.id.et_shack_name)).setText(name);
        ((EditText) activity.findViewById(R.id.et_chick_count)).setText(count);
        activity.findViewById(R.id.tv_commit).performClick();
        return activity;
    }

    @Test
    public void createdShackIsListedWithItsCount() {
        assertTrue(Waits.until(commit("Shack A", "120")::isFinishing));
        List<RecordItemBean> page = ChickenDatabaseHelper.getInstance().getRecordItemPage(1, 20);
        RecordItemBean found = null;
        for (RecordItemBean bean : page) {
            if ("Shack A".equals(bean.getName())) {
                found = bean;
            }
        }
        assertEquals(120L, found.getSurvivalCount());
    }

    @Test
    public void aSecondShackOfTheSameNameIsRefused() {
        assertTrue(Waits.until(commit("Shack B", "10")::isFinishing));
        CreateChickenShackActivity second = commit("Shack B", "20");
        // the refusal shows its toast and stores nothing
        assertTrue(Waits.until(() -> ShadowToast.getLatestToast() != null));
        assertFalse(second.isFinishing());
        assertEquals(1, ChickenDatabaseHelper.getInstance().getAllFactories().stream().filter(f -> "Shack B".equals(f.getName())).count());
    }

    /**
     * A shack's day's record entered on CreateChickenShackRecordActivity is stored and read back into the summary of the
     * records tab (ProductionRecordsIndexFragment, as FeedChickenFarmModule hands it on).
     */
    @Test
    public void aDaysRecordIsStoredAndReadBackIntoTheRecordsTab() {
        assertTrue(Waits.until(commit("Shack R", "50")::isFinishing));
        ChickenFactoryRecord shack = ChickenDatabaseHelper.getInstance().getAllFactories().stream()
                .filter(f -> "Shack R".equals(f.getName())).findFirst().get();
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ProductionRecordsIndexFragment records = ProductionRecordsIndexFragment.newInstance();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, records).commitNow();

        // as the list's record button opens it
        Intent intent = new Intent(host, CreateChickenShackRecordActivity.class)
                .putExtra("factoryId", shack.getId()).putExtra("factoryName", shack.getName());
        CreateChickenShackRecordActivity record = Robolectric.buildActivity(CreateChickenShackRecordActivity.class, intent).setup().get();
        ((EditText) record.findViewById(R.id.et_alive_count)).setText("48");
        ((EditText) record.findViewById(R.id.et_loss)).setText("1.5");
        ((EditText) record.findViewById(R.id.et_egg)).setText("30");
        ((EditText) record.findViewById(R.id.et_died)).setText("2");
        record.findViewById(R.id.tv_commit).performClick();
        assertTrue(Waits.until(record::isFinishing));

        long today = TimeUtils.string2Millis(TimeUtils.millis2String(System.currentTimeMillis(), "yyyy/MM/dd"), "yyyy/MM/dd");
        ChickenBreedRecord stored = ChickenDatabaseHelper.getInstance().findBreedByFactoryAndDay(shack.getId(), today);
        assertEquals(30L, (long) stored.getEggCount());
        TextView eggs = host.findViewById(R.id.tv_egg);
        long total = ChickenDatabaseHelper.getInstance().buildVerifyIndex().getTodayEggCount();
        assertTrue(total >= 30);
        assertTrue(Waits.until(() -> (total + "只").equals(eggs.getText().toString())));
    }

    /** A day's record whose first save failed (a loss of "Infinity") is stored once corrected and saved again. */
    @Test
    public void aDaysRecordIsStoredWhenSavedAgainAfterAFailedSave() {
        assertTrue(Waits.until(commit("Shack I", "50")::isFinishing));
        ChickenFactoryRecord shack = ChickenDatabaseHelper.getInstance().getAllFactories().stream()
                .filter(f -> "Shack I".equals(f.getName())).findFirst().get();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CreateChickenShackRecordActivity.class)
                .putExtra("factoryId", shack.getId()).putExtra("factoryName", shack.getName());
        CreateChickenShackRecordActivity record = Robolectric.buildActivity(CreateChickenShackRecordActivity.class, intent).setup().get();
        ((EditText) record.findViewById(R.id.et_alive_count)).setText("48");
        ((EditText) record.findViewById(R.id.et_loss)).setText("Infinity");
        ((EditText) record.findViewById(R.id.et_egg)).setText("30");
        ((EditText) record.findViewById(R.id.et_died)).setText("2");
        ShadowToast.reset();
        record.findViewById(R.id.tv_commit).performClick();
        // the failed save's toast; then past the commit button's 800 ms click throttle
        assertTrue(Waits.until(() -> ShadowToast.getLatestToast() != null));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        ((EditText) record.findViewById(R.id.et_loss)).setText("1.5");
        record.findViewById(R.id.tv_commit).performClick();

        long today = TimeUtils.string2Millis(TimeUtils.millis2String(System.currentTimeMillis(), "yyyy/MM/dd"), "yyyy/MM/dd");
        assertTrue(Waits.until(() -> ChickenDatabaseHelper.getInstance().findBreedByFactoryAndDay(shack.getId(), today) != null));
        assertEquals(30L, (long) ChickenDatabaseHelper.getInstance().findBreedByFactoryAndDay(shack.getId(), today).getEggCount());
    }

    /**
     * The records tab lists the shacks from its SmartRefreshLayout's refresh (autoRefresh once the template data is made),
     * ten to a page; loading more appends the next page.
     */
    @Test
    public void createdShacksAreListedInTheRecordsTabAndLoadingMoreAddsTheRest() {
        for (int i = 0; i < 11; i++) {
            assertTrue(Waits.until(commit("Shack P" + i, "5")::isFinishing));
        }
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, ProductionRecordsIndexFragment.newInstance()).commitNow();
        RecyclerView list = host.findViewById(R.id.rv_content);
        SmartRefreshLayout refresh = host.findViewById(R.id.smart_refresh);
        // the refresh's header has closed again
        assertTrue(Waits.until(() -> list.getAdapter().getItemCount() == 10 && refresh.getState() == RefreshState.None));

        // with the tab's template shack
        int total = ChickenDatabaseHelper.getInstance().getRecordItemPage(1, 100).size();
        assertEquals(12, total);
        assertTrue(refresh.autoLoadMore());
        assertTrue(Waits.until(() -> list.getAdapter().getItemCount() == total));
    }

    @Test
    public void raisingGuideTabListsItsPages() {
        FeedChickenFarmModule module = new FeedChickenFarmModule();
        module.init(RuntimeEnvironment.getApplication(), new Gson().fromJson("{\"name\":\"QFQ_FEEDCHICK_GUIDE\"}", QfqModuleConfig.class));
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, module.createFragment()).commitNow();
        RecyclerView list = host.findViewById(R.id.rv_content);
        assertTrue(Waits.until(() -> list.getChildCount() == 2));
        assertEquals("Feeding record", ((TextView) list.getChildAt(0).findViewById(R.id.tv_title)).getText().toString());
        assertEquals("What a daily egg record holds", ((TextView) list.getChildAt(1).findViewById(R.id.tv_content)).getText().toString());
    }
}
