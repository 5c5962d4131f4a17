package testidentify;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;
import org.robolectric.annotation.GraphicsMode;

import java.util.List;

import androidx.viewpager2.widget.ViewPager2;

import app.camera.MemoryCache;
import app.dao.LogoBean;
import app.dao.TemplateBean;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import java.time.Duration;
import java.util.ArrayList;

import app.home.fragment.IdentifyIndexFragment;
import app.identify.FeatureNavigator;
import app.identify.HistoryManager;
import app.identify.module.ui.module.history.HistoryDetailActivity;
import app.main.identify.ui.identify.page.thermal.ThermalCameraActivity;
import vch.qfq.raise_chickens.R;

/**
 * A saved recognition opens in the history detail with one page per result; the home grid opens each feature
 * (the thermal camera first through its guide).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HistoryDetailTest {

    @Test
    public void savedResultsAreShownOnePagePerResult() throws Exception {
        HistoryManager history = HistoryManager.getInstance();
        history.initDatabase(Steps.app());
        LogoBean record = new LogoBean(null, "2026-12-15", 4, Steps.picture("rose.png", 40, 40).getAbsolutePath(), 0, null);
        long id = history.getMainDao().insert(record);
        for (String name : new String[]{"rose", "tulip"}) {
            TemplateBean result = new TemplateBean();
            result.setUpdateTime(id);
            result.setAuthor(name);
            result.setPrice(0.8);
            history.getPageDao().insert(result);
        }
        LogoBean saved = history.getMainDao().load(id);
        List<TemplateBean> results = saved.getTemplates();
        assertEquals(2, results.size());

        MemoryCache.getInstance().put("HISTORY_DETAIL_DATA", saved);
        HistoryDetailActivity detail = Robolectric.buildActivity(HistoryDetailActivity.class).setup().get();
        ViewPager2 pages = detail.findViewById(R.id.vp2);
        assertEquals(2, pages.getAdapter().getItemCount());
    }

    private static String opened(RecyclerView grid, int position) throws Exception {
        // a second apart, past the click throttle of a recycled item view
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // the item scrolled into the grid's window
        grid.scrollToPosition(position);
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 1080, 4000);
        grid.findViewHolderForAdapterPosition(position).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(Steps.app()).getNextStartedActivity();
        return next == null ? "none" : next.getComponent().getShortClassName() + ":" + next.getIntExtra("IDENTIFY_TYPE", -1);
    }

    @Test
    public void toolGridItemsOpenTheirFeatures() throws Exception {
        Steps.prepare();
        // the measuring tool needs these two sensors
        ShadowSensorManager sensors = shadowOf((SensorManager) Steps.app().getSystemService(Context.SENSOR_SERVICE));
        sensors.addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
        sensors.addSensor(ShadowSensor.newInstance(Sensor.TYPE_MAGNETIC_FIELD));
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, IdentifyIndexFragment.newInstance()).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView tools = host.findViewById(R.id.rv_tool);
        RecyclerView top = host.findViewById(R.id.rv_top);
        List<String> opened = new ArrayList<>();
        for (int i = 0; i < tools.getAdapter().getItemCount(); i++) {
            opened.add(opened(tools, i));
        }
        for (int i = 0; i < top.getAdapter().getItemCount(); i++) {
            opened.add(opened(top, i));
        }
        assertEquals(List.of("app.history.detail.IdentifyCameraActivity:5", "app.history.detail.IdentifyCameraActivity:4",
                "app.history.detail.IdentifyCameraActivity:6", "app.history.detail.IdentifyCameraActivity:3",
                "app.identify.qrcode.GenerateQrCodeIndexActivity:-1",
                "app.pub.identify.ui.identify.page.measure.MeasureHeightActivity:-1",
                "app.identify.album.OcrTakePicActivity:-1"), opened);

        // without the camera the tip explains first, and nothing opens
        shadowOf(Steps.app()).denyPermissions(Manifest.permission.CAMERA);
        assertEquals("none", opened(tools, 0));
        assertTrue(host.getSupportFragmentManager().findFragmentByTag("cameraPermissionTip") != null);
    }

    @Test
    public void thermalFeatureFirstShowsItsGuideWhoseButtonOpensTheCamera() {
        Steps.prepare();
        AppCompatActivity home = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        FeatureNavigator.getInstance().openFeature(home, 14);
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment guide = (DialogFragment) home.getSupportFragmentManager().findFragmentByTag("thermalImageGuide");
        guide.getDialog().findViewById(R.id.tv_experience).performClick();
        assertEquals(ThermalCameraActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }
}
