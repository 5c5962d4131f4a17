package testtools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.startup.AppInitializer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCameraCharacteristics;

import java.time.Duration;

import app.identify.dailytool.FlashlightFragment;
import app.identify.dailytool.RulerFragment;
import app.init.registry.ToolRegistryInitializer;
import app.module.identify.R;
import app.module.impl.ModuleManager;
import measure.tool.activity.CameraMirrorActivity;
import measure.tool.activity.DailyCounterActivity;
import measure.tool.activity.FlashLightActivity;
import measure.tool.activity.ProtractorActivity;
import measure.tool.activity.RuleActivity;
import measure.tool.activity.ToolContainerActivity;
import measure.tool.activity.ToolDetailInfoActivity;
import testads.AdTestSupport;
import vch.qqf.common.module.QfqFragmentModule;

/** The tool tabs open the measuring tools, and each tool answers its input. */
@RunWith(RobolectricTestRunner.class)
public class MeasureToolsTest {

    private Fragment open(int toolType) {
        FragmentActivity caller = Robolectric.setupActivity(FragmentActivity.class);
        ToolContainerActivity.start(caller, toolType);
        Intent started = shadowOf(caller).getNextStartedActivity();
        ToolContainerActivity activity = Robolectric.buildActivity(ToolContainerActivity.class, started).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity.getSupportFragmentManager().findFragmentById(R.id.fl_container);
    }

    /** Hosts the page of the tool tab that the navigation config names, as the main screen does. */
    private static Fragment tab(FragmentActivity host, String name) throws Exception {
        AppInitializer.getInstance(RuntimeEnvironment.getApplication()).initializeComponent(ToolRegistryInitializer.class);
        AdTestSupport.tabs(0, name);
        ModuleManager.getInstance().loadModules(RuntimeEnvironment.getApplication());
        Fragment page = ((QfqFragmentModule) ModuleManager.getInstance().getModules().get(0)).createFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        return page;
    }

    private static View row(RecyclerView list, int position) {
        shadowOf(Looper.getMainLooper()).idle();
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String started(Activity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    private static void touch(View view, int action, float x, float y) {
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
    }

    private static int image(ImageView view) {
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void toolTypePicksTheHostedTool() {
        assertTrue(open(2) instanceof RulerFragment);
        assertTrue(open(11) instanceof FlashlightFragment);
    }

    @Test
    public void dailyToolTabOpensEachToolAndAsksForTheCameraFirst() throws Exception {
        FragmentActivity host = Robolectric.setupActivity(FragmentActivity.class);
        Fragment page = tab(host, "QFQ_DAILY_TOOL");
        RecyclerView list = page.getView().findViewById(R.id.rv_content);
        assertEquals(5, list.getAdapter().getItemCount());

        row(list, 0).performClick();
        assertEquals(RuleActivity.class.getName(), started(host));
        row(list, 3).performClick();
        assertEquals(FlashLightActivity.class.getName(), started(host));
        row(list, 4).performClick();
        assertEquals(DailyCounterActivity.class.getName(), started(host));

        // The protractor needs the camera: without it, the permission tip comes up instead.
        row(list, 1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(started(host));
        assertNotNull(page.getChildFragmentManager().findFragmentByTag("permissionTip"));

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        row(list, 2).performClick();
        assertEquals(CameraMirrorActivity.class.getName(), started(host));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        row(list, 1).performClick();
        assertEquals(ProtractorActivity.class.getName(), started(host));
    }

    @Test
    public void flashlightSwitchAndSosDriveTheTorch() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA_FLASH, true);
        CameraManager cameras = (CameraManager) app.getSystemService(Context.CAMERA_SERVICE);
        CameraCharacteristics back = ShadowCameraCharacteristics.newCameraCharacteristics();
        shadowOf(back).set(CameraCharacteristics.LENS_FACING, CameraCharacteristics.LENS_FACING_BACK);
        shadowOf(back).set(CameraCharacteristics.FLASH_INFO_AVAILABLE, true);
        shadowOf(cameras).addCamera("0", back);

        FlashLightActivity flash = Robolectric.setupActivity(FlashLightActivity.class);
        ImageView lamp = flash.findViewById(R.id.iv_flash);
        flash.findViewById(R.id.cb_switch_status).performClick();
        assertTrue(shadowOf(cameras).getTorchMode("0"));
        assertEquals(R.drawable.pub_identify_4_flash_light_turn_on, image(lamp));

        // SOS blinks the light every half second.
        flash.findViewById(R.id.tv_sos).performClick();
        boolean[] seen = new boolean[2];
        for (int i = 0; i < 100 && !(seen[0] && seen[1]); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
            if (image(lamp) == R.drawable.pub_identify_4_flash_light_turn_on) {
                seen[0] = shadowOf(cameras).getTorchMode("0");
            } else if (seen[0]) {
                seen[1] = !shadowOf(cameras).getTorchMode("0");
            }
        }
        assertTrue("the light blinked on and off", seen[0] && seen[1]);

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        flash.findViewById(R.id.tv_sos).performClick();
        assertEquals(R.drawable.pub_identify_4_flash_light_turn_off, image(lamp));
        assertEquals(false, shadowOf(cameras).getTorchMode("0"));
        Thread.sleep(600);
        shadowOf(Looper.getMainLooper()).idle();
        int settled = image(lamp);
        Thread.sleep(1100);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("the blinking stopped", settled, image(lamp));
    }

    @Test
    public void counterCountsDownNoFurtherThanZeroAndResets() {
        DailyCounterActivity counter = Robolectric.setupActivity(DailyCounterActivity.class);
        TextView count = counter.findViewById(R.id.tv_count_number);
        View add = counter.findViewById(R.id.add_view);
        View subtract = counter.findViewById(R.id.subtract_view);
        add.performClick();
        add.performClick();
        assertEquals("2", count.getText().toString());
        subtract.performClick();
        subtract.performClick();
        subtract.performClick();
        assertEquals("0", count.getText().toString());
        add.performClick();
        counter.findViewById(R.id.tv_reset).performClick();
        assertEquals("0", count.getText().toString());

        counter.findViewById(R.id.tv_cb_desc).performClick();
        add.performClick();
        assertEquals(100, shadowOf((android.os.Vibrator) counter.getSystemService(Context.VIBRATOR_SERVICE))
                .getMilliseconds());
        counter.findViewById(R.id.iv_tip).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(counter.getSupportFragmentManager().findFragmentByTag("dailyCounterTip"));
    }

    @Test
    public void protractorAndRulerShowTheDraggedValue() {
        ProtractorActivity protractor = Robolectric.setupActivity(ProtractorActivity.class);
        View dial = protractor.findViewById(R.id.protractor_view);
        dial.layout(0, 0, 200, 100);
        touch(dial, MotionEvent.ACTION_DOWN, 100, 50);
        touch(dial, MotionEvent.ACTION_MOVE, 150, 50);   // 50 right of the centre, 50 up: 135 degrees
        assertEquals("135", ((TextView) protractor.findViewById(R.id.tv_result)).getText().toString());
        touch(dial, MotionEvent.ACTION_MOVE, 0, 100);    // flat on the left: 0 degrees
        assertEquals("0", ((TextView) protractor.findViewById(R.id.tv_result)).getText().toString());

        RuleActivity rule = Robolectric.setupActivity(RuleActivity.class);
        View ruler = rule.findViewById(R.id.rule_view);
        ruler.layout(0, 0, 1000, 300);
        touch(ruler, MotionEvent.ACTION_MOVE, ruler.getPaddingLeft() + 160f, 100);
        String shown = ((TextView) rule.findViewById(R.id.tv_result)).getText().toString();
        float mm = 160f / com.blankj.utilcode.util.ScreenUtils.getScreenXDpi() * 25.4f;
        assertEquals(String.format(" % .2f ", mm / 10f) + "CM", shown);
    }

    @Test
    public void toolIndexOpensTheDetailPageOfEachTool() throws Exception {
        FragmentActivity host = Robolectric.setupActivity(FragmentActivity.class);
        Fragment page = tab(host, "QFQ_TOOL_INDEX");
        RecyclerView tools = page.getView().findViewById(R.id.rv_tool);
        row(tools, 0).performClick();
        Intent toDetail = shadowOf(host).getNextStartedActivity();
        assertEquals(ToolDetailInfoActivity.class.getName(), toDetail.getComponent().getClassName());
        ToolDetailInfoActivity detail = Robolectric.buildActivity(ToolDetailInfoActivity.class, toDetail).setup().get();
        assertEquals(detail.getString(R.string.pub_identify_gradienter_baike),
                ((TextView) detail.findViewById(R.id.tv_title)).getText().toString());

        row(tools, 2).performClick();
        detail = Robolectric.buildActivity(ToolDetailInfoActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        assertEquals(detail.getString(R.string.pub_identify_focus_moment),
                ((TextView) detail.findViewById(R.id.tv_title)).getText().toString());

        // Without a type the page closes at once.
        assertTrue(Robolectric.buildActivity(ToolDetailInfoActivity.class).setup().get().isFinishing());
    }
}
